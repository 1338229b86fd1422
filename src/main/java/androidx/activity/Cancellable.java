package androidx.activity;

/** Something registered that can be taken back again; cancel() undoes the registration. */
public interface Cancellable {
    void cancel();
}
