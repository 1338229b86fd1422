package app.ui;

/** How far an episode of a title page has been watched: not started, part way, or to the end. */
public enum WatchStatus {
    Unwatched,
    Watching,
    Watched
}
