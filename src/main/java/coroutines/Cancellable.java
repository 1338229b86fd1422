package coroutines;

/** kotlinx's Job under the name Cancellable. */
public interface Cancellable extends kotlinx.coroutines.Job {
}
