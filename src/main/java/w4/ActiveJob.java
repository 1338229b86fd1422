package w4;

/** kotlinx's Job under the name ActiveJob. */
public interface ActiveJob extends kotlinx.coroutines.Job {
}
