package androidx.activity;

/** QueueDrainRunnable under the short name its callers use. */
public final class i_2 extends QueueDrainRunnable {
    public i_2(int id, Object obj) {
        super(id, obj);
    }
}
