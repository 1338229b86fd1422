package w4;

/** kotlinx's Job under the name CancellableJob. */
public interface CancellableJob extends kotlinx.coroutines.Job {
}
