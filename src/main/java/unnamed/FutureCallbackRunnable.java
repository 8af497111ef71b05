/*
 * Reads a future's result and forwards the outcome to a ResultCallback2: a value goes to onSuccess
 * and a failure to onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunnable implements Runnable
{
    public final ResultCallback2 callback;
    public final ListenableFuture future;

    public FutureCallbackRunnable(ResultCallback2 callback, ListenableFuture future)
    {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public final void run()
    {
        try
        {
            callback.onSuccess(future.get());
        }
        catch (ExecutionException e)
        {
            // Unwrapping gives the callback the task's own exception.
            callback.onFailure(e.getCause());
        }
        catch (InterruptedException e)
        {
            // Catching cleared the interrupt flag, so it is restored for code further up the
            // stack.
            Thread.currentThread().interrupt();
            callback.onFailure(e);
        }
        catch (Exception e)
        {
            // An exception thrown by onSuccess itself also ends up here and reaches onFailure.
            callback.onFailure(e);
        }
    }
}
