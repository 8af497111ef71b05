/*
 * Creates threads named with a fixed worker prefix followed by a sequence number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
    implements ThreadFactory
{

    public NamedThreadFactory(TaskExecutors executors)
    {
        // Starts at 1. getAndIncrement gives each thread a distinct number (1, 2, 3, ...) even
        // when threads are created concurrently.
        counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        return new Thread(runnable, AppUtils.concat(42, "AdWorker(SCION_TASK_EXECUTOR) #", counter.getAndIncrement()));
    }

    public final AtomicInteger counter;
}
