package w4;

/**
 * kotlinx's CancellableContinuation under its short name: a() tells whether it still waits, and
 * l(result) resumes it with a Result value.
 */
public interface i_2 {
    boolean a();

    void l(Object result);
}
