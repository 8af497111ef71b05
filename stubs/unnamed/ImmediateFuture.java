// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture<V> implements ListenableFuture<V> {
    public ImmediateFuture(V value) {
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        // Null here, while a real immediate future returns the constructor's value.
        return null;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return null;
    }
}
