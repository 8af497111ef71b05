/*
 * Waits for a future, transforms its value and hands the outcome to a result callback. Success
 * sets the transformed value, cancellation cancels the result, and any failure becomes the
 * result's exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunnable2
    implements Runnable
{

    public FutureCallbackRunnable2(ResultCallback2 resultcallback2, Transformer transformer, ListenableFuture listenablefuture)
    {
        result = resultcallback2;
        function = transformer;
        future = listenablefuture;
    }

    @Override
    public final void run()
    {
        try
        {
            // future.get() blocks until the future completes. An exception thrown by
            // function.apply is caught by the last handler and reported through setException.
            result.set(function.apply(future.get()));
            return;
        }
        catch(CancellationException cancellationexception)
        {
            // CancellationException is unchecked, so this handler must stay ahead of the generic
            // Exception catch. Otherwise a cancellation would be reported as a failure.
            result.cancel(true);
            return;
        }
        catch(ExecutionException executionexception)
        {
            Throwable cause = executionexception.getCause();
            // Unwraps the underlying failure and falls back to the wrapper only when it has no
            // cause.
            result.setException(cause != null ? cause : executionexception);
            return;
        }
        catch(InterruptedException interruptedexception)
        {
            // Restores the interrupt flag, which was cleared when InterruptedException was thrown,
            // before reporting the interruption.
            Thread.currentThread().interrupt();
            result.setException(interruptedexception);
            return;
        }
        catch(Exception exception)
        {
            result.setException(exception);
            return;
        }
    }

    public final ResultCallback2 result;
    public final Transformer function;
    public final ListenableFuture future;
}
