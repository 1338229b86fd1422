package app.ui;

/** A two-argument callback of the home feed (a slider or box opening a listing): Kotlin's Function2. */
public interface PairCallback<P1, P2, R> extends callbacks.PairHandler<P1, P2, R> {
}
