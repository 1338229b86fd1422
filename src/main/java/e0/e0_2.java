package e0;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factories that were merged under this name, chosen by kind. Kind 1 makes the worker of
 * the analytics tracker's executor (app.ui.TaskExecutor): a daemon thread named after the owner,
 * at background priority, so tracking never holds the app up.
 */
public final class e0_2 implements ThreadFactory {
    public final int kind;
    public final Object owner;

    public e0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, owner.getClass().getSimpleName());
        thread.setDaemon(true);
        return thread;
    }
}
