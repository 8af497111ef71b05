/*
 * Matches an EventWrapper whose wrapped listener equals the given one. Null or other listeners
 * give false, and a non-EventListener argument throws ClassCastException.
 */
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
        EventListener candidate = (EventListener) o;
        return candidate instanceof EventWrapper && ((EventWrapper) candidate).listener.equals(listener);
    }
}
