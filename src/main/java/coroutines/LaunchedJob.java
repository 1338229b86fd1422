package coroutines;

/** kotlinx's Job under the name LaunchedJob, as a launch hands it back; it is also a Cancellable. */
public interface LaunchedJob extends Cancellable {
}
