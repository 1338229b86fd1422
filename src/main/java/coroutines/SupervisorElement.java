package coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** kotlinx's SupervisorJob(parent): a child job whose children fail without cancelling it. */
public final class SupervisorElement extends JobImpl {
    public SupervisorElement(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
