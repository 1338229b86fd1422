package app.ui;

import static com.bridador.mobile.AccountJobsTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridador.mobile.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        String hint = ((TextView) app.find("کد درخواست ورود")).getText().toString();
        HttpURLConnection http = (HttpURLConnection) new URL(app.server.baseUrl() + "tv/link/" + hint.substring(hint.lastIndexOf(' ') + 1)).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write("action=deny".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        assertTrue(app.waitForText("لینک منقضی شد", 20000));
        assertEquals("", pref("auth_token"));
    }
}
