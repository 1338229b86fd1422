package jobs;

/** kotlinx's Job under the name LaunchedJob, as a launch hands it back; it is also a CancellableJob. */
public interface LaunchedJob extends CancellableJob {
}
