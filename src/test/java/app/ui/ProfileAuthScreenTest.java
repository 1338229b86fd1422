/*
 * Signs in with start(true), then creates and activates a child profile through the API. It then
 * walks the switch-profile screen back to the owner's profile with a wrong owner code. The test
 * expects the error text and that auth/me still reports the child as the viewing profile.
 */
package app.ui;

import static com.bridador.mobile.AccountJobsTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridador.mobile.AppDriver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving a child profile: a wrong owner code shows the server's 422 message and keeps the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAuthScreenTest {
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void wrongOwnerCodeKeepsTheChildProfile() throws Exception {
        app = AppDriver.start(true);
        JSONArray profiles = new JSONObject(app.api("POST", "profiles", "{\"name\":\"کودک\",\"age_ceiling\":\"G\"}")).getJSONObject("data").getJSONArray("profiles");
        // The new profile is the last entry of the profiles list that the create call returns.
        long child = profiles.getJSONObject(profiles.length() - 1).getLong("id");
        app.api("POST", "profiles/" + child + "/activate", "{}");
        assertTrue(app.waitForText("حساب من", 10000));
        app.tap("حساب من");
        assertTrue(app.waitForText("تغییر پروفایل", 10000));
        app.tap("تغییر پروفایل");
        assertTrue(app.waitForText("من، همه", 10000));
        app.tap("من، همه");
        assertTrue(app.waitForText("کد تأیید ارسال شد", 10000));
        // The real owner code is read by reflection from the server's users map, keyed by the
        // seeded phone number.
        Object owner = ((java.util.Map<?, ?>) state(state(app.server, "store"), "users")).get("09120000001");
        // Types whichever of 0000 and 1111 differs from the real code, so it is wrong whatever
        // code the server made.
        app.type("0000".equals(state(owner, "ownerCode")) ? "1111" : "0000");
        app.tap("تأیید و ادامه");
        assertTrue(app.waitForText("کد تأیید درست نیست.", 10000));
        assertEquals(child, new JSONObject(app.api("GET", "auth/me", null)).getJSONObject("data").getJSONObject("viewing_profile").getLong("id"));
    }
}
