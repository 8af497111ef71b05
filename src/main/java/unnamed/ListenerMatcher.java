package unnamed;

public final class ListenerMatcher implements EventPredicate
{

    public final EventListener listener;

    public ListenerMatcher(EventListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final boolean test(Object o)
    {
        EventListener listener = this.listener;
        EventListener o1 = (EventListener) o;
        // Only wrappers whose inner listener equals this one match. A bare listener never does.
        return o1 instanceof EventWrapper && ((EventWrapper) o1).listener.equals(listener);
    }
}
