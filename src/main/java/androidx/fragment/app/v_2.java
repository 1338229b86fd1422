package androidx.fragment.app;

/**
 * The fragment host's back step, which this app never reaches: it has no fragments, so i() never
 * returns normally.
 */
public interface v_2 {
    void i();
}
