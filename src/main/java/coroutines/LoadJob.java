package coroutines;

/** kotlinx's Job under the name LoadJob. */
public interface LoadJob extends kotlinx.coroutines.Job {
}
