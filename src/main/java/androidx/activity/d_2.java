package androidx.activity;

/** DispatchRunnable under the short name its callers use. */
public final class d_2 extends DispatchRunnable {
    public d_2(int id, Object target) {
        super(id, target);
    }
}
