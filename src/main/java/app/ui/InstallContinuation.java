/*
 * Continuation for InstallSuspendFunction.fetchAll that stores the resumed value and re-enters
 * fetchAll with itself.
 */
package app.ui;

public final class InstallContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final InstallSuspendFunction owner;

    public InstallContinuation(InstallSuspendFunction owner, g4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result.
    @Override
    public final Object q(Object value) {
        this.result = value;
        // Setting the sign bit lets fetchAll tell this re-entry apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAll(this);
    }
}
