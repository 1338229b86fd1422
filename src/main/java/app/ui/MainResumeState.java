/*
 * Holds the suspended state of MainActivity.checkForUpdate and re-enters that method, passing
 * itself, when resumed.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainResumeState extends ContinuationImpl {
    public MainActivity activity;
    public Object result;
    public final MainActivity owner;
    public int state;
    public long startTime;

    public MainResumeState(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.owner = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the next call as a resumption rather than a fresh
        // start.
        this.state |= Integer.MIN_VALUE;
        return MainActivity.checkForUpdate(this.owner, this);
    }
}
