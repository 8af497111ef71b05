/*
 * Builds a ListenableFuture from four dependencies each time get is called. Every call re-queries
 * all four providers and passes their values to BitmapUtils.provideFuture, so nothing is cached
 * here. A null future fails the checkNotNull call instead of being returned.
 */
package unnamed;

public final class CompositeProvider implements ValueFactory {

    public final ValueProvider<QueueSource> volleyRequestQueueProvider;
    public final ValueProvider<ListenableFuture<ExecutorHandle>> blockingExecutorProvider;
    public final ValueProvider<RequestResources> requestResourcesProvider;
    public final ValueProvider<AsyncResult<AsyncRequestResources>> aSyncRequestResourcesProvider;

    public CompositeProvider(ValueProvider<QueueSource> volleyRequestQueueProvider, ValueProvider<ListenableFuture<ExecutorHandle>> blockingExecutorProvider, ValueProvider<RequestResources> requestResourcesProvider, ValueProvider<AsyncResult<AsyncRequestResources>> aSyncRequestResourcesProvider) {
        this.volleyRequestQueueProvider = volleyRequestQueueProvider;
        this.blockingExecutorProvider = blockingExecutorProvider;
        this.requestResourcesProvider = requestResourcesProvider;
        this.aSyncRequestResourcesProvider = aSyncRequestResourcesProvider;
    }

    @Override
    public final Object get() {
        // The arguments are evaluated in order: the request queue, the blocking executor future,
        // the request resources, then the async request resources.
        ListenableFuture future = BitmapUtils.provideFuture(this.volleyRequestQueueProvider.get(), this.blockingExecutorProvider.get(), this.requestResourcesProvider.get(), this.aSyncRequestResourcesProvider.get());
        BitmapUtils.checkNotNull(future, "Cannot return null from a non-@Nullable @Provides method");
        return future;
    }
}
