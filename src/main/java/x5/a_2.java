package x5;

/**
 * The analytics tracker SDK's dispatcher under the short name the app makes it by: the stand-in
 * dispatcher (batch.BatchWorker) whose thread runs the SDK's drain loop, which sits in the app's
 * merged runnable (QueueDrainRunnable, under an id without a case of its own). h is the dispatch
 * interval in ms (-1: only when asked); b() puts it in force and starts dispatching.
 */
public final class a_2 extends batch.BatchWorker {
    public long h = intervalMs;

    public a_2(g_2 eventCache, z5.a_2 connectivity, j_2 packetFactory, b_2 packetSender) {
        super(eventCache, connectivity, packetFactory, packetSender);
    }

    @Override
    protected Runnable loop() {
        return new androidx.activity.QueueDrainRunnable(2, this);
    }

    public void b() {
        intervalMs = h;
        launch();
    }
}
