package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.Analytics;
import app.ui.ImageLoaderFactory;
import app.ui.OfflineDownloads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the player and the downloads, started from the home screen as a person would. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private AppDriver app;

    @Before
    public void freshStores() {
        // The app's one download store and tracker outlive a test in the shared class loader.
        OfflineDownloads.setInstance(null);
        Analytics.lastSession = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("bridador.server.ads");
        if (app != null) {
            app.stop();
        }
        freshStores();
    }

    /** Opens the first home slide's title page. */
    private void openTitle() {
        app = AppDriver.start(true);
        assertTrue(app.screen(), app.waitForText("نشان کردن", 10000));
        app.tap("تماشا");
        assertTrue(app.screen(), app.waitForText("پخش فیلم", 10000));
    }

    private void play() {
        openTitle();
        app.tap("پخش فیلم");
        assertTrue(app.screen(), app.waitFor(() -> app.activity() instanceof PlayerActivity, 10000));
    }

    /** Taps the entry of the open dialog (a list dialog's item or a row of a sheet) that shows text. */
    private void choose(String text) {
        assertTrue("no dialog offers " + text, app.waitFor(() -> entry(text) != null, 10000));
        Object found = entry(text);
        if (found instanceof Integer) {
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem((Integer) found);
        } else {
            View target = (View) found;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        }
        app.settle(300);
    }

    private static Object entry(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : null;
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains(text)) {
                return i;
            }
        }
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long folderBytes(File folder) {
        long total = 0;
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            total += files[i].isDirectory() ? folderBytes(files[i]) : files[i].length();
        }
        return total;
    }

    @Test
    public void downloadsATitleAndPlaysItOffline() {
        openTitle();
        app.tap("دانلود");
        choose("720p");
        assertTrue(app.screen(), app.waitForText("تماشای بدون اینترنت", 10000));
        assertTrue(app.screen(), app.waitForText("آمادهٔ تماشای آفلاین", 20000));
        View play = exact(app.activity().getWindow().getDecorView(), "تماشا");
        assertNotNull(app.screen(), play);
        app.server.stop(); // offline: the media comes from the download folder
        play.performClick();
        assertTrue(app.screen(), app.waitFor(() -> app.activity() instanceof PlayerActivity, 10000));
        assertTrue(app.activity().getIntent().hasExtra("offline_download_id"));
        PlayerActivity player = (PlayerActivity) app.activity();
        assertTrue(app.waitFor(() -> player.player != null && player.player.F() == 120000L, 10000));
    }

    private static View exact(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = exact(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void downloadServiceFetchesTheMediaIntoTheDownloadFolder() {
        openTitle();
        app.tap("دانلود");
        choose("720p");
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded-media");
        assertTrue(app.waitFor(() -> app.services.stream().anyMatch(s -> s instanceof MediaDownloadService), 10000));
        assertTrue("media not in " + folder, app.waitFor(() -> folderBytes(folder) >= 64 * 1024, 15000));
    }

    @Test
    public void playsWithControlsSubtitlesAndSpeed() {
        play();
        assertTrue(app.screen(), app.waitForText("مدار هفتم", 10000));
        app.tap("سرعت");
        choose("1.5×");
        assertEquals(1.5f, ((PlayerActivity) app.activity()).player.H().q, 0f);
        app.tap("زیرنویس");
        choose("فارسی");
        app.tap("زیرنویس");
        assertTrue(app.waitFor(() -> entry("فارسی  ✓") != null, 5000));
    }

    @Test
    public void reportsWatchProgressToTheServer() throws Exception {
        play();
        assertTrue(app.screen(), app.waitForText("مدار هفتم", 15000));
        app.settle(6000);
        app.back();
        assertTrue(app.waitFor(() -> get("account/watch-history?page=1").contains("مدار هفتم"), 10000));
    }

    @Test
    public void theCloseSendsItsPositionThoughThePausesSendIsStillOut() {
        play();
        PlayerActivity player = (PlayerActivity) app.activity();
        assertTrue(app.screen(), app.waitFor(() -> player.contentPlaying, 15000));
        player.player.j(5, 10000L); // the 10 s sample waits in the batch
        assertTrue(app.waitFor(() -> player.lastPositionMs >= 11000L, 15000));
        // Closing pauses (sending the samples so far), then sends the position at close; the screen
        // is gone before the pause's send is answered.
        player.onBackPressed();
        long atClose = player.lastPositionMs / 1000L;
        app.stack.remove(app.stack.size() - 1).pause().stop().destroy();
        app.stack.get(0).resume();
        assertTrue(app.waitFor(() -> get("account/watch-history?page=1").contains("\"watched_seconds\":" + atClose), 10000));
    }

    @Test
    public void showsPrerollAndMidrollAdsAndTheLandingPage() {
        System.setProperty("bridador.server.ads", "on");
        play();
        assertTrue(app.screen(), app.waitForText("مشاهدهٔ تبلیغ", 10000));
        app.tap("مشاهدهٔ تبلیغ");
        assertTrue(app.waitFor(() -> app.activity() instanceof AdLandingActivity, 10000));
        assertTrue(((AdLandingActivity) app.activity()).webView.getUrl().endsWith("ads/landing"));
        app.back();
        assertTrue(app.screen(), app.waitForText("رد کردن تبلیغ", 15000));
        app.tap("رد کردن تبلیغ");
        PlayerActivity player = (PlayerActivity) app.activity();
        assertTrue(app.screen(), app.waitFor(() -> player.contentPlaying && !player.adPlaying, 10000));
        player.player.j(5, 59000L); // past half the film: the midroll ad
        assertTrue(app.screen(), app.waitFor(() -> player.adPlaying && app.find("تبلیغ") != null, 15000));
    }

    @Test
    public void sendsAnalyticsHitsToTheTrackerUrl() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer tracker = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tracker.createContext("/", exchange -> {
            hits.add(new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        tracker.start();
        try {
            // The app's tracker as it builds it, with the URL pointed at the local socket.
            w5.c_2 config = new w5.c_2();
            config.d = "http://127.0.0.1:" + tracker.getAddress().getPort() + "/matomo.php";
            android.content.Context context = RuntimeEnvironment.getApplication();
            w5.a_2 sdk = w5.a_2.e.r(context);
            sdk.d = new ImageLoaderFactory(context);
            w5.b_2 built = new w5.b_2(sdk, config);
            ((x5.a_2) built.f).h = 1000L;
            ((x5.a_2) built.f).b();
            Analytics.lastSession = built;
            openTitle();
            assertTrue(hits.toString(), app.waitFor(() -> hits.stream().anyMatch(h -> h.contains("movies%2F6") || h.contains("movies/6")), 15000));
        } finally {
            tracker.stop(0);
        }
    }

    private String get(String path) {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bridador", 0);
        java.net.HttpURLConnection http;
        try {
            http = (java.net.HttpURLConnection) new java.net.URL(app.server.baseUrl() + "api/v1/android-tv/" + path).openConnection();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        http.setRequestProperty("Authorization", "Bearer " + prefs.getString("auth_token", ""));
        try {
            return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
