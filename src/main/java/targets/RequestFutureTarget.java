package targets;

/** A load whose result is waited for with get() (j3.e_2) under this package's name. */
public class RequestFutureTarget extends j3.e_2 {
    public RequestFutureTarget(int width, int height) {
        super(width, height);
    }
}
