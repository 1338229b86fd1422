/*
 * Account tests drive the whole app through AppDriver against the local server, and the static
 * helpers here are also used by the app.ui tests. pref reads stored preferences, field and press
 * find views in a tree, state reads server objects by reflection, and answerLink posts the link
 * page's form. Each test starts its own AppDriver, some already signed in through start(true), and
 * the After method stops it. Checks mix what the screen shows with what the preferences and the
 * server's stores hold.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5-9: sign-in by password or temporary link, profiles, the account screen and viewing insights. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Null until a test starts the app, which is why stop checks it.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Reads the bridador preferences file the app writes; a missing key reads as an empty string,
     * which the tests take as unset.
     */
    public static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bridador", Context.MODE_PRIVATE).getString(key, "");
    }

    /** The n-th visible text field under root, in view-tree order, or null. */
    public static EditText field(View root, int n) {
        // n is the number of matches to pass over, so field(root, 1) passes the first text field
        // and returns the second.
        return (EditText) find(root, v -> v instanceof EditText, new int[]{n});
    }

    /** Clicks the visible button under root whose whole text is label. */
    public static void press(AppDriver app, View root, String label) {
        // A skip of 0 takes the first match, so of two buttons with the same text the one earlier
        // in tree order is pressed.
        View button = find(root, v -> v instanceof Button && ((Button) v).getText().toString().equals(label), new int[]{0});
        assertNotNull("no button " + label + " in\n" + app.screen(), button);
        button.performClick();
        // Lets the click's posted work run before the next step reads the screen.
        app.settle(300);
    }

    public static void press(AppDriver app, String label) {
        // Searches only the activity's own window, unlike AppDriver.tap, which also looks in
        // dialog windows.
        press(app, app.activity().getWindow().getDecorView(), label);
    }

    /**
     * Depth first, each view is tested before its children, and an invisible view hides its whole
     * subtree. skip is one counter shared across the recursion and drops only on a match: with {1}
     * the first match checks 1 == 0, fails and leaves 0, and the second checks 0 == 0 and is
     * returned.
     */
    private static View find(View view, java.util.function.Predicate<View> match, int[] skip) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view) && skip[0]-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A package-private field of a stand-in server object, read as a test reads the server's SMS. */
    public static Object state(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass is not found and throws NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Answers the temporary link's page as the browser would post its form; returns the status. */
    public static int answerLink(AppDriver app, String code, String form) throws java.io.IOException {
        // Goes to baseUrl, not the httpsUrl held in the app's server preference.
        HttpURLConnection http = (HttpURLConnection) new URL(app.server.baseUrl() + "tv/link/" + code).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the answer, so the post has been handled
        // when this returns.
        return http.getResponseCode();
    }

    /**
     * Waits for the account tab, opens it and waits for its profile button, so callers start on
     * the account screen.
     */
    private void openAccount() {
        assertTrue(app.waitForText("حساب من", 10000));
        app.tap("حساب من");
        assertTrue(app.waitForText("تغییر پروفایل", 10000));
    }

    @Test
    public void signInWithPassword() {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        app.tap("ورود با رمز عبور");
        View root = app.activity().getWindow().getDecorView();
        field(root, 0).setText("09120000001");
        field(root, 1).setText("bridador-demo");
        press(app, "ورود به حساب");
        // The signed-in screen shows the mobile in Persian digits, while the preference keeps
        // Latin digits.
        assertTrue(app.waitForText("۰۹۱۲۰۰۰۰۰۰۱", 10000));
        assertEquals("09120000001", pref("auth_mobile"));
        assertFalse(pref("auth_token").isEmpty());
    }

    @Test
    public void signInWithTemporaryLink() throws Exception {
        app = AppDriver.start();
        assertTrue(app.waitForText("ورود به حساب", 10000));
        app.tap("ورود به حساب");
        app.tap("ورود با لینک موقت");
        assertTrue(app.waitForText("کد درخواست ورود", 10000));
        String hint = ((TextView) app.find("کد درخواست ورود")).getText().toString();
        // A denied link shows as expired, and its countdown stops with it.
        assertEquals(200, answerLink(app, hint.substring(hint.lastIndexOf(' ') + 1), "phone=09120000001&action=deny"));
        assertTrue(app.waitForText("لینک موقت جدید دریافت کنید", 20000));
        // Gives the countdown 2.5 s in which it could redraw the panel before checking that the
        // expired text still shows.
        app.settle(2500);
        assertNotNull(app.screen(), app.find("لینک منقضی شد"));
        press(app, "دریافت لینک جدید");
        assertTrue(app.waitForText("کد درخواست ورود", 10000));
        hint = ((TextView) app.find("کد درخواست ورود")).getText().toString();
        String code = hint.substring(hint.lastIndexOf(' ') + 1);
        // The link shown must be the server's https address followed by tv/link/ and the new code.
        assertNotNull(app.find(app.server.httpsUrl() + "tv/link/" + code));
        assertEquals(200, answerLink(app, code, "phone=09120000001&action=approve"));
        assertTrue(app.waitForText("۰۹۱۲۰۰۰۰۰۰۱", 20000));
        assertFalse(pref("auth_token").isEmpty());
    }

    @Test
    public void profilesChooseSwitchCreateEditDelete() throws Exception {
        app = AppDriver.start(true);
        openAccount();
        app.tap("تغییر پروفایل");
        assertTrue(app.waitForText("چه کسی تماشا می‌کند؟", 10000));
        app.tap("پروفایل جدید");
        assertTrue(app.waitForText("سقف سنی", 10000));
        field(app.activity().getWindow().getDecorView(), 0).setText("کودک");
        app.tap("۶ تا ۱۲ سال");
        app.tap("تصویر پروفایل ۵");
        press(app, "ذخیره");
        assertTrue(app.waitForText("کودک، ۶ تا ۱۲ سال", 10000));
        assertTrue(app.api("GET", "auth/me", null).contains("face-05"));
        app.tap("کودک، ۶ تا ۱۲ سال");
        assertTrue(app.waitForText("تغییر پروفایل", 10000));
        // Kept so the later wait can tell that the switch away from the child really happened.
        String child = pref("auth_profile_id");
        assertNotNull(app.find("عکس کودک"));

        // Leaving a child profile needs the owner's SMS code.
        app.tap("تغییر پروفایل");
        assertTrue(app.waitForText("من، همه", 10000));
        app.tap("من، همه");
        assertTrue(app.waitForText("کد تأیید ارسال شد", 10000));
        Object owner = ((Map<?, ?>) state(state(app.server, "store"), "users")).get("09120000001");
        app.type((String) state(owner, "ownerCode"));
        press(app, "تأیید و ادامه");
        // Success is judged by the stored profile id changing, not by a screen text.
        assertTrue(app.waitFor(() -> !pref("auth_profile_id").equals(child), 10000));

        app.tap("تغییر پروفایل");
        assertTrue(app.waitForText("مدیریت پروفایل‌ها", 10000));
        app.tap("مدیریت پروفایل‌ها");
        // tap falls back to a substring match, so the trailing comma and space pick the child's
        // row whatever age text follows.
        app.tap("کودک، ");
        assertTrue(app.waitForText("ویرایش پروفایل", 10000));
        // Emptied with the keys, the name breaks its rule.
        app.type("");
        // One DEL per char of the old name leaves the field empty.
        for (int i = 0; i < "کودک".length(); i++) {
            app.key("DEL");
        }
        press(app, "ذخیره");
        // The rule's message is shown as a toast, read here from Robolectric's latest toast.
        assertEquals("نام حداقل دو حرف باشد.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.type("نوه");
        press(app, "ذخیره");
        assertTrue(app.waitForText("نوه، ", 10000));
        app.tap("نوه، ");
        press(app, "حذف پروفایل");
        press(app, "حذف پروفایل");
        // The owner's row must remain while the deleted row is gone.
        assertTrue(app.waitFor(() -> app.find("نوه، ") == null && app.find("من، همه") != null, 10000));
        // The server is checked too: auth/me no longer names the profile.
        assertFalse(app.api("GET", "auth/me", null).contains("نوه"));
    }

    @Test
    public void accountScreenShowsStatsAndSignsOut() throws Exception {
        app = AppDriver.start(true);
        app.api("POST", "watch/track-batch", "{\"content_type\":\"movie\",\"content_id\":6,\"samples\":[{\"position\":3000}]}");
        openAccount();
        assertNotNull(app.find("۰۹۱۲۰۰۰۰۰۰۱"));
        assertTrue(app.waitForText("۵۰", 10000));
        assertNotNull(app.find("۱ اعلان خوانده‌نشده"));
        // Kept so that after sign-out the server's sessions map, keyed by token, can be checked
        // not to hold it.
        String token = pref("auth_token");
        press(app, "خروج از حساب");
        assertTrue(app.waitFor(() -> pref("auth_token").isEmpty(), 10000));
        assertFalse(((Map<?, ?>) state(state(app.server, "store"), "sessions")).containsKey(token));
    }

    @Test
    public void insightsAndTasteCardShare() throws Exception {
        app = AppDriver.start(true);
        // Gives the account a tracked movie before the insights are read.
        app.api("POST", "watch/track-batch", "{\"content_type\":\"movie\",\"content_id\":6,\"samples\":[{\"position\":3000}]}");
        openAccount();
        assertTrue(app.waitForText("داستان سلیقه‌ام را بخوانم", 10000));
        assertNotNull(app.find("سینمادوست"));
        app.tap("داستان سلیقه‌ام را بخوانم");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's parts are found by their tags inside the dialog's own window.
        TextView narrative = sheet.getWindow().getDecorView().findViewWithTag("insights-narrative");
        assertEquals("بیشتر وقت تماشای شما به فیلم‌های سینمایی گذشته است.", narrative.getText().toString());
        sheet.getWindow().getDecorView().findViewWithTag("insights-share").performClick();
        app.settle(300);
        Dialog card = ShadowDialog.getLatestDialog();
        // Looked up in the card dialog's window; press cannot be used here, as it searches only
        // the activity's window.
        View share = find(card.getWindow().getDecorView(), v -> v instanceof Button && ((Button) v).getText().toString().equals("اشتراک‌گذاری تصویر"), new int[]{0});
        // Waits up to 15 s for the button to become enabled before it is clicked.
        assertTrue(app.waitFor(share::isEnabled, 15000));
        assertNotNull("the card is drawn over the account's own posters", AppDriver.find(card.getWindow().getDecorView(), "پوسترهای پرتماشای این حساب"));
        share.performClick();
        // Read directly from the application with no settle in between; a driver pass would have
        // taken the intent first.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The card is written as exactly one PNG under the cache folder viewer-taste.
        String[] cards = new File(app.activity().getCacheDir(), "viewer-taste").list();
        assertEquals(1, cards.length);
        assertTrue(cards[0].endsWith(".png"));
    }
}
