/*
 * Subscribes a fixed key and listener on the EventSink it is applied to, then returns that same
 * sink wrapped in an ImmediateFuture.
 */
package unnamed;

public final class SubscribeAction implements EventAction
{
    public final String key;
    public final EventListener listener;

    public SubscribeAction(String key, EventListener listener)
    {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final ListenableFuture apply(Object o)
    {
        EventSink sink = (EventSink) o;
        sink.subscribe(key, listener);
        return new ImmediateFuture<>(sink);
    }
}
