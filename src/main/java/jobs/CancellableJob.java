package jobs;

/** kotlinx's Job under the name CancellableJob. */
public interface CancellableJob extends kotlinx.coroutines.Job {
}
