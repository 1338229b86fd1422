/*
 * A Runnable posted for an auth screen whose kind code picks one of two delayed steps. Both do
 * nothing once the screen's finished flag is set, so a run that arrives after the screen closed
 * touches no views. Kind 0 reapplies the system bar style when the hosting activity is a
 * ThemedActivity; any other kind moves focus to the phone field, and a null field reaches e4.c_2.W
 * and then a throw.
 */
package app.ui;

import android.view.View;

/**
 * The kind code selects the branch in run; 0 is the bar style and every other value is the focus
 * step.
 */
public final class DelayedAction2 implements Runnable {
    public final int kind;
    public final AuthScreen host;

    public DelayedAction2(AuthScreen authScreen, int i) {
        this.kind = i;
        this.host = authScreen;
    }

    @Override
    public final void run() {
        ThemedActivity themedActivity;
        AuthScreen authScreen = this.host;
        switch (this.kind) {
            case 0:
                e4.c_2.i(authScreen, "this$0");
                if (authScreen.finished) {
                    return;
                }
                androidx.activity.m_2 activity = authScreen.activity;
                themedActivity = activity instanceof ThemedActivity ? (ThemedActivity) activity : null;
                if (themedActivity != null) {
                    themedActivity.applySystemBarStyle();
                    return;
                }
                return;
            default:
                e4.c_2.i(authScreen, "this$0");
                if (!authScreen.finished) {
                    View view = authScreen.phoneField;
                    if (view == null) {
                        e4.c_2.W("field");
                        throw null;
                    }
                    view.requestFocus();
                    return;
                }
                return;
        }
    }
}
