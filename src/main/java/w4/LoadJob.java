package w4;

/** kotlinx's Job under the name LoadJob; it is also read as an ActiveJob, CancellableJob or Cancellable. */
public interface LoadJob extends ActiveJob, CancellableJob, Cancellable {
}
