package app.ui;

/** What the poster wall does with the poster tapped at full zoom: Kotlin's Function1 of the poster. */
public interface PosterClickHandler<R> extends functions.Function1<Object, R> {
}
