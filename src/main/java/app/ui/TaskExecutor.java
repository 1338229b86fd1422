/*
 * Runs tasks one at a time on a single worker that exits after 30 seconds idle; up to 128 wait in
 * the queue, further submissions are silently dropped, and close interrupts the worker and
 * discards queued tasks.
 */
package app.ui;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor implements AutoCloseable {
    public final ThreadPoolExecutor executor;

    public TaskExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(128), new e0.e0_2(1, this), new ThreadPoolExecutor.DiscardPolicy());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        this.executor.shutdownNow();
    }
}
