/*
 * A Future that also accepts a Runnable to run on a given Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<A> extends Future<A> {
    void addListener(Runnable runnable, Executor executor);
}
