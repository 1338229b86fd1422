/*
 * Wraps an IllegalStateException message together with two integer codes, which the constructor
 * stores unchanged in final fields.
 */
package app.ui;

/** An IllegalStateException carrying two integer codes. */
public class StateCodeException extends IllegalStateException {
    public final int stateCode;
    public final int stateDetail;

    public StateCodeException(int stateCode, int stateDetail, String message) {
        super(message);
        this.stateCode = stateCode;
        this.stateDetail = stateDetail;
    }
}
