package app.ui;

/** A one-argument callback of the home feed (a section, header or "more" handler): Kotlin's Function1. */
public interface FeedCallback<P1, R> extends callbacks.Handler<P1, R> {
}
