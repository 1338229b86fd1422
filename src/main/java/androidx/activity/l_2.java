package androidx.activity;

import android.view.View;

/**
 * Runs work once the activity's next frame has been drawn (its ReportFullyDrawnExecutor): r is the
 * work waiting, run and cleared by d_2 kind 1 on the next animation frame.
 */
public final class l_2 {
    public final ComponentActivity activity;
    public Runnable r;

    public l_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public final void execute(Runnable runnable) {
        this.r = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        decorView.postOnAnimation(new d_2(1, this));
    }
}
