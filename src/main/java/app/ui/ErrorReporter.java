package app.ui;

/** Reports the first error once, tagged as a startup or a playback error. */
public final class ErrorReporter {

    public final o4.p_2 logger;

    public boolean playbackStarted;

    public boolean playbackEnded;

    public boolean reported;

    /** Cleared when the user retries after an error, so the repeated attempt sends no second error. */
    public boolean enabled = true;

    public ErrorReporter(PlayerAction playerAction) {
        this.logger = playerAction;
    }

    /**
     * Only the first call logs. Later calls are dropped even if the playback phase has changed.
     */
    public final void report(String reason) {
        String phase;
        if (reported) {
            return;
        }
        reported = true;
        // The tag is "During playback" only between start and end. Before the start or after the
        // end it is "Startup", e.g. "Startup / <reason>".
        phase = playbackStarted && !playbackEnded ? "During playback" : "Startup";
        logger.n(PlaybackEvent.ERROR, phase + " / " + reason);
    }

    /** A playback error code, reported while reporting is enabled. */
    public final void reportError(String code) {
        if (enabled) {
            report(code);
        }
    }

    /** A failure reason of the player's setup, reported like an error code. */
    public final void track(String reason) {
        reportError(reason);
    }
}
