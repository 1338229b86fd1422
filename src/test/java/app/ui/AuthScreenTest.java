/*
 * Drives the whole app through AppDriver against its test server and checks two failed sign-ins: a
 * wrong password and a wrong SMS code. Each test finds screen elements by their visible texts and
 * fills fields by index under the window's decor view. It checks that auth_token stays empty after
 * each failure. stop() shuts the app down after each test.
 */
package app.ui;

import static com.bridador.mobile.AccountJobsTest.field;
import static com.bridador.mobile.AccountJobsTest.pref;
import static com.bridador.mobile.AccountJobsTest.press;
import static com.bridador.mobile.AccountJobsTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bridador.mobile.AppDriver;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in screen's error paths: the server's 422 messages, and the SMS code step. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {
    private AppDriver app;

    @After
    public void stop() {
        // The check covers a test that failed before AppDriver.start() set app.
        if (app != null) {
            app.stop();
        }
    }

    private View root() {
        return app.activity().getWindow().getDecorView();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        app.tap("ورود با رمز عبور");
        // Field 0 takes the mobile number. Pressing with no password yet must show a message on
        // screen, and field 1 then takes the password.
        field(root(), 0).setText("09120000001");
        press(app, "ورود به حساب");
        assertNotNull(app.find("رمز عبور را وارد کنید."));
        field(root(), 1).setText("wrong");
        press(app, "ورود به حساب");
        assertTrue(app.waitForText("شماره یا رمز عبور درست نیست.", 10000));
        // A rejected sign-in leaves the stored auth_token empty.
        assertEquals("", pref("auth_token"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void smsCodeWrongThenRight() throws Exception {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        // The number is typed with Persian digits and spaces, yet the server's code is looked up
        // under 09120000001. The number is therefore normalised before it is sent.
        field(root(), 0).setText("۰۹۱۲ ۰۰۰ ۰۰۰۱");
        press(app, "دریافت کد تأیید");
        assertTrue(app.waitForText("ارسال دوباره", 10000));
        // Reads the code the test server issued from its smsCodes map, keyed by the normalised
        // number; element 0 of the array is the code.
        long code = ((Map<String, long[]>) state(state(app.server, "api"), "smsCodes")).get("09120000001")[0];
        // (code + 1) % 10000 formatted as four digits always differs from the real code; for
        // example, 9999 becomes 0000.
        app.type(String.format("%04d", (code + 1) % 10000));
        press(app, "تأیید و ورود");
        assertTrue(app.waitForText("کد تأیید درست نیست", 10000));
        assertEquals("", pref("auth_token"));
        // Field 0 now holds the code. The right code signs in, after which the number is shown in
        // Persian digits and stored in auth_mobile.
        field(root(), 0).setText(String.format("%04d", code));
        press(app, "تأیید و ورود");
        assertTrue(app.waitForText("۰۹۱۲۰۰۰۰۰۰۱", 10000));
        assertEquals("09120000001", pref("auth_mobile"));
    }
}
