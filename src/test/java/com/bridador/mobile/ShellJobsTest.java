/*
 * Drives the app through its real UI to check startup and the navigation shell: the splash, stored
 * sessions, the profile chooser, tabs, drawer and lists popup, back navigation, offline browsing,
 * settings, and the in-app update flow. Tests start the app through AppDriver and confirm where it
 * went by reading MainActivity's screen field and shared preferences. They find views by shown
 * text, by tag or by type. Network state is set through Robolectric's ConnectivityManager shadow
 * and update offers through system properties. tearDown clears those properties and unpauses the
 * choreographer, so nothing carries into the next test.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.MobileNavigationShell;
import app.ui.SplashView;

/** The startup, shell, offline, settings and update jobs, used through the UI. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
        // The release and checksum properties are JVM-wide, so they are cleared after every test.
        System.clearProperty("bridador.server.release");
        System.clearProperty("bridador.server.release.sha256");
        // Choreographer pausing is static shadow state; one test turns it on, and leaving it on
        // would hold frames back in every later test.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /**
     * The app's own preference file, where these tests read and write the session, the server and
     * the dismissed update code.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bridador", Context.MODE_PRIVATE);
    }

    /** The first view under root (depth first) that is a type, or null. */
    private static <T extends View> T findType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MobileNavigationShell shell() {
        // Searched afresh on each call rather than cached, so it always reflects the current
        // activity's window.
        return findType(app.activity().getWindow().getDecorView(), MobileNavigationShell.class);
    }

    /** The view of root showing text (or its nearest clickable parent), clicked. */
    private void tapIn(View root, String text) {
        View found = AppDriver.find(root, text);
        assertNotNull("nothing shows " + text, found);
        // Labels often sit inside a clickable row, so the walk climbs to the nearest clickable
        // ancestor. It stops at the top of the tree when no parent is a View.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        // Settling for 300 ms lets the work the click posted run before the next step.
        app.settle(300);
    }

    private MainActivity main() {
        // Index 0 of the stack is used as MainActivity even while another activity is on top, as
        // in the update tests.
        return (MainActivity) app.stack.get(0).get();
    }

    private static void setOnline(boolean online) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo; offline sets no active network. No
        // registered callback is notified here.
        shadowOf(manager).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    private View splash() {
        // Null once the splash has left the view tree, which the splash test waits for.
        return app.activity().getWindow().getDecorView().findViewWithTag("startup-splash");
    }

    @Test
    public void splashShowsTheBrandAndPosterWallUntilHomeLoads() {
        app = AppDriver.start();
        SplashView splash = (SplashView) splash();
        assertNotNull("the splash is the first screen", splash);
        assertNotNull(app.find("دنیایی برای تماشا"));
        // The bundled posters reach the wall.
        assertTrue(app.waitFor(() -> !splash.wall.posters.isEmpty(), 10000));
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        // The splash must leave within 5 s of home showing.
        assertTrue(app.waitFor(() -> splash() == null, 5000));
    }

    @Test
    public void aStoredTokenTheServerRefusesIsClearedAndTheLoginShows() {
        // commit writes the refused session before the app starts, so the startup check sees it.
        prefs().edit().putString("auth_token", "expired-token").putString("auth_mobile", "09120000001")
                .putString("auth_user_id", "1").commit();
        app = AppDriver.start();
        // The refusal arrives asynchronously, so the cleared token is polled for.
        assertTrue(app.waitFor(() -> prefs().getString("auth_token", null) == null, 10000));
        assertTrue(app.screen(), app.waitForText("شماره موبایل", 10000));
        // The login screen follows from the refused token being dropped.
        assertEquals("login", main().screen);
    }

    @Test
    public void aValidStoredSessionGoesHomeSignedIn() {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        assertEquals("home", main().screen);
        assertNotNull(prefs().getString("auth_token", null));
        // authChecked shows that the session check ran rather than the token only being present.
        assertTrue(main().authChecked);
        assertNotNull("the header shows the account", app.find("حساب من"));
    }

    /** A JSON request to the server's API with a bearer token. */
    private static void call(server.BridadorServer server, String method, String path, String token, String json) throws Exception {
        // Paths are relative to the server's android-tv API root. A body is written for every
        // request.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/v1/android-tv/" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Any status other than 200 fails the test at the calling line.
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aSessionWithProfilesToChooseFromGoesToTheProfileChooser() throws Exception {
        // A separate server instance started just for this test, so the two profiles it creates do
        // not reach other tests; finally stops it.
        server.BridadorServer stand = server.BridadorServer.start(0);
        try {
            // optString gives an empty string when the reply has no token.
            String token = AppDriver.post(stand, "auth/password", "{\"phone\":\"09120000001\",\"password\":\"bridador-demo\"}").optString("token");
            call(stand, "POST", "profiles", token, "{\"name\":\"سارا\",\"age_ceiling\":\"all\"}");
            call(stand, "POST", "profiles", token, "{\"name\":\"کیان\",\"age_ceiling\":\"+6\"}");
            // A new sign-in has no profile chosen yet.
            token = AppDriver.post(stand, "auth/password", "{\"phone\":\"09120000001\",\"password\":\"bridador-demo\"}").optString("token");
            // The app is pointed at this server and given the fresh token; commit makes them
            // visible before the activity is built.
            prefs().edit().putString("server", stand.baseUrl()).putString("auth_token", token)
                    .putString("auth_mobile", "09120000001").putString("auth_user_id", "1").commit();
            // Built directly rather than through AppDriver, so the loop below idles the main
            // looper itself until a profile name shows or 10 s pass.
            org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            long end = System.currentTimeMillis() + 10000;
            while (AppDriver.find(main.getWindow().getDecorView(), "کیان") == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // The 25 ms sleeps give replies handled on other threads time to arrive between
                // idles.
                Thread.sleep(25);
            }
            assertEquals("profiles", main.screen);
            assertNotNull(AppDriver.find(main.getWindow().getDecorView(), "کیان"));
            // The app records that a profile still has to be chosen.
            assertTrue(prefs().getBoolean("auth_choose_profile", false));
            // The controller is torn down by hand because app is still null and tearDown will not
            // stop it.
            controller.pause().stop().destroy();
        } finally {
            stand.stop();
        }
    }

    @Test
    public void tabBarDrawerAndListsPopupNavigate() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("سریال‌ها");
        assertTrue(app.waitFor(() -> "series".equals(main().screen), 5000));
        // The drawer opens from the menu tab and closes with back.
        app.tap("منو");
        // drawer is non-null while the drawer is open and becomes null once it closes.
        assertNotNull(shell().drawer);
        assertNotNull(app.find("تنظیمات"));
        app.back();
        assertTrue(app.waitFor(() -> shell().drawer == null, 3000));
        // The lists popup leads to the categories.
        app.tap("فهرست‌ها");
        MobileNavigationShell shell = shell();
        assertNotNull(shell.listsPopup);
        // The popup's content lives outside the activity window, so it is searched through its
        // content view.
        tapIn(shell.listsPopup.getContentView(), "دسته‌بندی‌ها");
        assertTrue(app.waitFor(() -> "categories".equals(main().screen), 5000));
        assertTrue(app.waitForText("ANIMATION", 10000));
        // The header's account button opens the login when signed out.
        app.tap("ورود به پنل");
        assertTrue(app.waitFor(() -> "login".equals(main().screen), 5000));
        // Back to home, where the drawer switches the app to its light look.
        app.back();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        // The drawer's search tab asks the server as the query is typed.
        tapIn(shell().tabBar, "جستجو");
        app.type("مدار");
        assertTrue(app.waitForText("The Seventh Orbit", 10000));
        app.tap("تم روشن");
        // The theme choice is stored in user_settings, not in the app's own preference file.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE)
                .getBoolean("light_mode", false));
    }

    @Test
    public void backFromATitleOpenedAfterTheLoginReturnsToItsListing() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("ورود به حساب");
        assertTrue(app.waitFor(() -> "login".equals(main().screen), 5000));
        app.back();
        assertTrue(app.waitFor(() -> "home".equals(main().screen), 15000));
        // Runs the shared title-and-back steps after the login was entered and left.
        backFromATitleReturnsToItsListing();
    }

    private void backFromATitleReturnsToItsListing() {
        app.tap("فیلم‌ها");
        assertTrue(app.screen(), app.waitForText("The Seventh Orbit", 10000));
        // Recorded so that back from the title can be compared with the exact listing it came
        // from.
        String listing = main().screen;
        app.tap("The Seventh Orbit");
        assertTrue(app.waitFor(() -> "detail".equals(main().screen), 10000));
        app.back();
        // Waits for any screen other than detail, then the assertion requires it to be the
        // listing.
        assertTrue(app.waitFor(() -> !"detail".equals(main().screen), 10000));
        assertEquals(listing, main().screen);
    }

    @Test
    public void backStillWorksAfterABackOnHomeLeftTheApp() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        // The title-and-back steps must still work after this back on home.
        app.back();
        backFromATitleReturnsToItsListing();
    }

    @Test
    public void offlineTheNoticeShowsAndCachedPagesStillOpen() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("فهرست‌ها");
        tapIn(shell().listsPopup.getContentView(), "دسته‌بندی‌ها");
        assertTrue(app.waitForText("ANIMATION", 10000));
        View notice = app.activity().getWindow().getDecorView().findViewWithTag("offline-notice");
        // The notice is hidden while online.
        assertEquals(View.GONE, notice.getVisibility());
        setOnline(false);
        // Home comes from the pages stored while online, under the offline notice.
        app.tap("خانه");
        assertTrue(app.screen(), app.waitForText("مدار هفتم", 15000));
        // The offline browsing message from the app's string resources must be on screen.
        assertNotNull(app.find(RuntimeEnvironment.getApplication().getString(R.string.offline_browsing_message)));
        app.tap("فهرست‌ها");
        tapIn(shell().listsPopup.getContentView(), "دسته‌بندی‌ها");
        assertTrue(app.screen(), app.waitForText("ANIMATION", 10000));
        View shown = app.activity().getWindow().getDecorView().findViewWithTag("offline-notice");
        assertEquals(View.VISIBLE, shown.getVisibility());
        // It folds to its icon and opens again.
        View message = shown.findViewWithTag("offline-notice-message");
        // Closing folds the message away while the notice itself stays, and tapping the icon
        // brings the message back.
        shown.findViewWithTag("offline-notice-close").performClick();
        assertEquals(View.GONE, message.getVisibility());
        shown.findViewWithTag("offline-notice-icon").performClick();
        assertEquals(View.VISIBLE, message.getVisibility());
        // The notice leaves once the network is back.
        setOnline(true);
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // setOnline notifies no callbacks, so each registered callback is told by hand that a
        // network is available.
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        }
        // The notice must hide within 3 s of that callback.
        assertTrue(app.waitFor(() -> shown.getVisibility() == View.GONE, 3000));
    }

    @Test
    public void offlineAnUnvisitedTitleOffersToTryAgain() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("فیلم‌ها");
        assertTrue(app.screen(), app.waitForText("The Final Match", 10000));
        setOnline(false);
        app.tap("The Final Match");
        // The title was never opened online, so the error with a retry is expected instead of its
        // page.
        assertTrue(app.screen(), app.waitForText("اتصال برقرار نیست", 10000));
        setOnline(true);
        // Retrying once back online must load the title page.
        app.tap("تلاش دوباره");
        assertTrue(app.screen(), app.waitForText("پخش فیلم", 10000));
    }

    @Test
    public void settingsSaveChoicesAndLeadBackToMain() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("منو");
        app.tap("تنظیمات");
        assertTrue(app.activity() instanceof SettingsActivity);
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        // The label uses Persian digits; the choice is stored as the integer 720 under
        // quality_height and marks its button selected.
        app.tap("۷۲۰p");
        assertEquals(720, settings.getInt("quality_height", 0));
        assertTrue(app.find("۷۲۰p").isSelected());
        app.tap("روشن");
        assertTrue(settings.getBoolean("light_mode", false));
        app.tap("تنظیم ظاهر زیرنویس");
        View subtitles = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapIn(subtitles, "خیلی بزرگ");
        SharedPreferences look = RuntimeEnvironment.getApplication().getSharedPreferences("subtitle_appearance", Context.MODE_PRIVATE);
        // The largest size is stored as 3; the default of 1 in the read makes an unsaved choice
        // fail.
        assertEquals(3, look.getInt("font_size", 1));
        tapIn(subtitles, "تمام");
        app.tap("حریم خصوصی");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Dismissed by hand so that the tab tap below reaches the settings screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // A tab of the settings' bar goes back to MainActivity with its key.
        app.tap("سریال‌ها");
        assertTrue(app.activity() instanceof MainActivity);
        // The tab's key must arrive as MainActivity's screen.
        assertTrue(app.waitFor(() -> "series".equals(((MainActivity) app.activity()).screen), 5000));
    }

    @Test
    public void aDrawerDestinationChosenInSettingsOpensInMain() {
        app = AppDriver.start();
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        app.tap("منو");
        app.tap("تنظیمات");
        // The settings screen opens its own drawer from the menu tab, and a chip is chosen there.
        app.tap("منو");
        app.tap("دوبله فارسی");
        // The chip's destination (all kinds, dubbed) comes back to MainActivity as its listing.
        assertTrue(app.activity() instanceof MainActivity);
        assertTrue(app.waitFor(() -> "genre".equals(((MainActivity) app.activity()).screen), 5000));
        assertNotNull(app.find("فیلم‌ها و سریال‌ها"));
        // Signed out, its first load asks the website for both halves at once.
        assertTrue(app.screen(), app.waitForText("۹ عنوان برای تماشا", 10000));
    }

    /** Offers version 999, taps "دانلود و نصب" in its dialog and waits until the dialog shows text; returns the dialog. */
    private View downloadTheUpdate(String text) {
        // The offered release is version 999, so the dialog shows 1.0.999.
        System.setProperty("bridador.server.release", "999");
        app = AppDriver.start();
        // main() reads stack index 0, which the update dialog's flag is set on.
        assertTrue(app.waitFor(() -> main().updateDialogShown, 10000));
        View content = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.find(content, "1.0.999"));
        // The install permission screen opens first; allowed there, the download starts on return.
        tapIn(content, "دانلود و نصب");
        // content is the same dialog view across the download, so later text is looked for in it;
        // the wait allows 20 s.
        assertTrue(app.screen(), app.waitFor(() -> AppDriver.find(content, text) != null, 20000));
        return content;
    }

    @Test
    public void anUpdateOnOfferDownloadsIsCheckedAndGoesToTheInstaller() {
        downloadTheUpdate("نصب را روی صفحه");
        // The last intent the driver recorded as started is the one handed to the installer.
        android.content.Intent install = app.started.get(app.started.size() - 1);
        assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
        // The APK is handed over as a FileProvider content URI for cache/updates/bridador.apk,
        // with the package-archive MIME type.
        assertEquals("content://com.bridador.mobile.fileprovider/cache/updates/bridador.apk", String.valueOf(install.getData()));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anUpdateWhoseFileDiffersFromTheOfferIsDeletedAndLaterIsRemembered() {
        // Overrides the offered checksum; with it the test expects the mismatch message.
        System.setProperty("bridador.server.release.sha256", "0000000000000000000000000000000000000000000000000000000000000000");
        View content = downloadTheUpdate("فایل دانلودشده با نسخه");
        // After the mismatch the downloaded file is gone from the cache.
        assertFalse(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "updates/bridador.apk").exists());
        tapIn(content, "بعداً");
        // Choosing later stores the offered code, which keeps that version from being offered
        // again unless it is mandatory.
        assertEquals(999L, prefs().getLong("dismissed_update_version_code", 0));
    }

    @Test
    public void anUpdateRetriedAfterAMismatchEndsInTheErrorAgain() {
        // Frames wait for the clock, as in the console, so a layout's barrier holds plain posts back a while.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Same checksum override as the previous test, so every attempt ends in the mismatch.
        System.setProperty("bridador.server.release.sha256", "0000000000000000000000000000000000000000000000000000000000000000");
        View content = downloadTheUpdate("فایل دانلودشده با نسخه");
        tapIn(content, "تلاش دوباره");
        // Waits for the retry button to return after the second attempt.
        assertTrue(app.waitFor(() -> AppDriver.find(content, "تلاش دوباره") != null, 20000));
        app.settle(1000);
        // After a further second of settling, the mismatch message must still show and retry must
        // be enabled again.
        assertNotNull(app.screen(), AppDriver.find(content, "فایل دانلودشده با نسخه"));
        assertTrue(AppDriver.find(content, "تلاش دوباره").isEnabled());
    }

    @Test
    public void theUpdateOfferStaysUntilItIsAnswered() {
        System.setProperty("bridador.server.release", "999");
        app = AppDriver.start(true);
        // The dialog can come up before home has loaded, so the two are awaited one after the
        // other.
        assertTrue(app.waitFor(() -> main().updateDialogShown, 10000));
        assertTrue(app.waitForText("دسته‌بندی‌ها", 15000));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Its heading reads against its card.
        TextView heading = (TextView) AppDriver.find(offer.getWindow().getDecorView(), "\u0646\u0633\u062e\u0647\u0654 \u062a\u0627\u0632\u0647");
        android.graphics.drawable.GradientDrawable card = (android.graphics.drawable.GradientDrawable) ((View) heading.getParent()).getBackground();
        // The card's fill colour and the heading's text colour must differ.
        assertFalse(card.getColor().getDefaultColor() == heading.getCurrentTextColor());
        // Home opening (as after the session check) leaves the offer up.
        app.tap("خانه");
        // Navigating within MainActivity must not dismiss the offer.
        assertTrue(offer.isShowing());
        // A recreate (the theme switch) takes it down unanswered: it is offered again.
        app.stack.get(0).recreate();
        assertTrue(app.waitFor(() -> main().updateDialogShown, 10000));
        // Nothing was stored as dismissed, so the recreated activity offers the update again.
        assertEquals(0L, prefs().getLong("dismissed_update_version_code", 0));
    }
}
