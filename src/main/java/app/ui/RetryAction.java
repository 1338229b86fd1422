package app.ui;

/** A retry button's action: kind 1 loads the comments again through the loader that failed. */
public final class RetryAction extends p4.g_2 implements functions.Action, callbacks.Action {
    public final int kind;
    public final Object loader;

    public RetryAction(int kind, Object loader) {
        super(0);
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final Object c() {
        // Kind 1, the only kind built, retries through the loader.
        return ((kotlin.jvm.functions.Function0) loader).invoke();
    }
}
