package app.ui;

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
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen's error paths: the server's 422 messages, and the SMS code step. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bridador", android.content.Context.MODE_PRIVATE).getString(key, "");
    }

    private android.widget.EditText field(int n) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(app.activity().getWindow().getDecorView(), out);
        return (android.widget.EditText) out.get(n);
    }

    private static void collect(View view, java.util.List<View> out) {
        if (view instanceof android.widget.EditText && view.getVisibility() == View.VISIBLE) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the button whose whole text is label (step labels repeat the buttons' words). */
    private void press(String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        app.activity().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof android.widget.Button && ((android.widget.Button) view).getText().toString().equals(label)) {
                view.performClick();
                app.settle(300);
                return;
            }
        }
        throw new AssertionError("no button " + label + " in\n" + app.screen());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        app.tap("ورود با رمز عبور");
        field(0).setText("09120000001");
        press("ورود به حساب");
        assertNotNull(app.find("رمز عبور را وارد کنید."));
        field(1).setText("wrong");
        press("ورود به حساب");
        assertTrue(app.waitForText("شماره یا رمز عبور درست نیست.", 10000));
        assertEquals("", pref("auth_token"));
    }

    @Test
    public void smsCodeWrongThenRight() throws Exception {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        field(0).setText("۰۹۱۲ ۰۰۰ ۰۰۰۱");
        press("دریافت کد تأیید");
        assertTrue(app.waitForText("ارسال دوباره", 10000));
        java.lang.reflect.Field api = app.server.getClass().getDeclaredField("api");
        api.setAccessible(true);
        java.lang.reflect.Field codes = api.getType().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        long code = ((Map<String, long[]>) codes.get(api.get(app.server))).get("09120000001")[0];
        app.type(String.format("%04d", (code + 1) % 10000));
        press("تأیید و ورود");
        assertTrue(app.waitForText("کد تأیید درست نیست", 10000));
        assertEquals("", pref("auth_token"));
        field(0).setText(String.format("%04d", code));
        press("تأیید و ورود");
        assertTrue(app.waitForText("۰۹۱۲۰۰۰۰۰۰۱", 10000));
        assertEquals("09120000001", pref("auth_mobile"));
    }
}
