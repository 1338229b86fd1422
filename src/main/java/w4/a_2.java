package w4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** kotlinx's AbstractCoroutine under its short name; a() tells whether it is still active. */
public abstract class a_2 extends AbstractCoroutine<Object> implements h1_2 {
    public a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }
}
