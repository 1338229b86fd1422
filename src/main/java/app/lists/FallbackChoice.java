package app.lists;

/** A chosen fallback after a failed load: its type (1 location, 2 track) and how long the failed one stays excluded. */
public final class FallbackChoice {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackChoice(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
