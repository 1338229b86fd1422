package download;

/** A queue of tasks that runs the ones waiting in it. */
public interface TaskQueue {
    void drain();
}
