/*
 * Continuation state for ApiClient.refreshProfile. client, text and prefs hold values across a
 * suspension, and label records where to resume. invokeSuspend saves the result and re-enters
 * refreshProfile with this object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public ApiClient client;
    public String text;
    public AuthPrefs prefs;
    /**
     * The value delivered on resume, read by refreshProfile.
     */
    public Object result;
    public int label;
    public final ApiClient target;

    public SuspendingContinuation(ApiClient target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit tells the suspend call that it is being resumed
        label |= 0x80000000;
        // The return value is either a suspension marker or the final result.
        return target.refreshProfile(this);
    }
}
