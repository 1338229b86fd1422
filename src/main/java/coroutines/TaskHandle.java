package coroutines;

/** kotlinx's Job under the name TaskHandle. */
public interface TaskHandle extends kotlinx.coroutines.Job {
}
