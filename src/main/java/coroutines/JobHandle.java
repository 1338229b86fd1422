package coroutines;

/** kotlinx's Job under the name JobHandle. */
public interface JobHandle extends kotlinx.coroutines.Job {
}
