/*
 * Zero-argument task that restarts one of the HomeLoader jobs for a MainActivity, passing the
 * stored activity and task reference through. The id fixed at construction selects the job, and
 * c() runs execute() and returns kotlin.Unit whatever the id.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

public final class ActivityTask extends p4.g_2 implements o4.a_2 {

    public final int id;
    public final MainActivity activity;
    public final p4.m_2 task;

    public ActivityTask(MainActivity mainActivity, p4.m_2 task, int i4) {
        super(0);
        this.id = i4;
        this.activity = mainActivity;
        this.task = task;
    }

    public final void execute() {
        // Ids 1 and 2 both restart the footer job. Any id other than 0, 1 or 2 restarts the
        // sidebar job, so an unexpected id still runs a job instead of failing.
        switch (id) {
            case 0:
                HomeLoader.restartHeaderJob(this.activity, this.task);
                return;
            case 1:
                HomeLoader.restartFooterJob(this.activity, this.task);
                return;
            case 2:
                HomeLoader.restartFooterJob(this.activity, this.task);
                return;
            default:
                HomeLoader.restartSidebarJob(this.activity, this.task);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (id) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
