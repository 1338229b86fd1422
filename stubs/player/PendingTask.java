package player;

/** Stand-in for a Media3 player task waiting to run on the playback thread: execute() runs it once. */
public final class PendingTask {
    private Runnable work;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        Runnable run = work;
        work = null;
        if (run != null) {
            run.run();
        }
    }
}
