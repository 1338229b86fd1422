package tasks;

/**
 * A task that finishes once count parts have come in (each part counts down under lock):
 * complete() when the last one arrives, fail(e) when more arrive than were expected. Once
 * cancelled, parts are ignored.
 */
public abstract class Countdown {
    public final Object lock = new Object();
    public boolean cancelled;
    public long count;

    public Countdown(long count) {
        this.count = count;
    }

    public abstract void fail(Exception error);

    public abstract void complete();
}
