package batch;

import java.util.concurrent.Semaphore;

/**
 * Stand-in for the analytics tracker SDK's DefaultDispatcher: hits go into the store, and a thread
 * running loop() (the app's drain loop) sends them in batches every intervalMs while the network
 * is there (canDrain), backing off after failures. The thread ends when the store is empty or the
 * interval is negative, and submit() starts it again.
 */
public abstract class BatchWorker {
    public static final String TAG = "TrackerDispatcher";

    public final x5.g_2 store;
    public final z5.a_2 connectivity;
    public final x5.j_2 batcher;
    public final x5.b_2 uploader;
    public final Object lock = new Object();
    public final Semaphore wakeSignal = new Semaphore(0);
    public volatile long intervalMs = 120_000L;
    public volatile boolean running;
    public int failures;

    protected BatchWorker(x5.g_2 store, z5.a_2 connectivity, x5.j_2 batcher, x5.b_2 uploader) {
        this.store = store;
        this.connectivity = connectivity;
        this.batcher = batcher;
        this.uploader = uploader;
    }

    /** The drain loop the thread runs. */
    protected abstract Runnable loop();

    public static boolean canDrain(BatchWorker worker) {
        return worker.connectivity.b();
    }

    /** Starts the thread unless it runs. */
    public void launch() {
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
        }
        Thread thread = new Thread(loop(), TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public void submit(x5.f_2 event) {
        store.a(event);
        if (intervalMs != -1L) {
            launch();
        }
    }

    /** Sends what waits now instead of at the end of the interval. */
    public void dispatch() {
        wakeSignal.release();
        launch();
    }
}
