/*
 * Runs the app with a release on offer and checks how the update dialog treats a version the user
 * already dismissed. The test stores a dismissed version code equal to the offered one and starts
 * the app. Once home has loaded it expects no dialog. It then restarts with the offer marked
 * mandatory and expects the dialog, with no option to postpone and with back disabled. The offer
 * is set through JVM-wide system properties, so tearDown clears them as well as stopping the
 * driver.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check's rules: a dismissed version stays quiet unless the update is mandatory. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reassigned by each start; tearDown stops whichever run is current, and skips this when no
     * test got as far as starting one.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
        // System properties are shared by the whole JVM, so an offer left here would reach later
        // tests.
        System.clearProperty("bridador.server.release");
        System.clearProperty("bridador.server.release.mandatory");
    }

    /**
     * Depth-first search for any TextView under view whose text contains text. It lets the test
     * check which buttons the dialog holds.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aDismissedUpdateIsNotOfferedAgainUnlessMandatory() {
        System.setProperty("bridador.server.release", "999");
        // commit writes synchronously, so the dismissed code is stored before the app starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("bridador", Context.MODE_PRIVATE).edit()
                .putLong("dismissed_update_version_code", 999).commit();
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        MainActivity main = (MainActivity) app.activity();
        assertFalse(main.updateDialogShown);
        assertNull(ShadowDialog.getLatestDialog());
        // Stopped so the second start builds a fresh MainActivity that runs the update check
        // again, now with the mandatory flag.
        app.stop();

        System.setProperty("bridador.server.release.mandatory", "true");
        app = AppDriver.start();
        MainActivity again = (MainActivity) app.activity();
        // The dialog is awaited on the new activity's flag, because a mandatory offer must show
        // despite the stored dismissal.
        assertTrue(app.waitFor(() -> again.updateDialogShown, 10000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "دانلود و نصب"));
        assertFalse("a mandatory update has no later", shows(dialog, "بعداً"));
        assertTrue(again.backDisabled);
    }
}
