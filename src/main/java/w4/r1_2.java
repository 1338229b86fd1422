package w4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The coroutine that launch starts (kotlinx's StandaloneCoroutine): a child of its scope's job
 * whose uncaught failure goes to the context's exception handler. It is the job every launch
 * hands back, under each name the callers store it by.
 */
public class r1_2 extends a_2 implements LoadJob, coroutines.LoadJob, coroutines.LaunchedJob, coroutines.JobHandle,
        coroutines.TaskHandle, jobs.LaunchedJob {
    public r1_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
