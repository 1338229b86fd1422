/*
 * Opens the temporary-link sign-in, reads the request code from its hint and posts a deny for it
 * to the server's link page through answerLink. The screen must then show the expired text, and no
 * session token may be stored.
 */
package app.ui;

import static com.bridador.mobile.AccountJobsTest.answerLink;
import static com.bridador.mobile.AccountJobsTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridador.mobile.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A temporary link refused in the browser ends as an expired link, with no sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginLinkPanelTest {
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void deniedLinkExpires() throws Exception {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        app.tap("ورود با لینک موقت");
        assertTrue(app.waitForText("کد درخواست ورود", 10000));
        // The code is the text after the hint's last space.
        String hint = ((TextView) app.find("کد درخواست ورود")).getText().toString();
        assertEquals(200, answerLink(app, hint.substring(hint.lastIndexOf(' ') + 1), "action=deny"));
        assertTrue(app.waitForText("لینک منقضی شد", 20000));
        // pref returns an empty string for a missing key, so empty here means no token was saved.
        assertEquals("", pref("auth_token"));
    }
}
