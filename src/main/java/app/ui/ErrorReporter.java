package app.ui;

/** Reports the first error once, tagged as a startup or a playback error. */
public final class ErrorReporter {

    public final o4.p_2 logger;

    public boolean playbackStarted;

    public boolean playbackEnded;

    public boolean reported;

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
        logger.n(Severity.ERROR, phase + " / " + reason);
    }
}
