/*
 * Drives the app through its UI against a running server to exercise playback and downloads. The
 * tests cover an offline download and its playback, speed and subtitle choices, HLS quality
 * switching, skipping the intro and moving to the next episode, ads with their landing page,
 * watch-progress reports and analytics hits. Each test reaches a title through openTitle or play
 * and then polls for on-screen text or for fields of PlayerActivity. The download store singleton
 * and the last analytics session are reset before and after every test, because they outlive a
 * test in the shared class loader.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import app.ui.Analytics;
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
        // Ads are switched on by one test through this JVM-wide property; clearing it here keeps
        // it from reaching later tests.
        System.clearProperty("bridador.server.ads");
        if (app != null) {
            app.stop();
        }
        // Reset again after the test, so a store or session created during it is gone before the
        // next test class runs.
        freshStores();
    }

    /** Opens the first home slide's title page. */
    private void openTitle() {
        app = AppDriver.start(true);
        // The screen description is the failure message, so a timeout reports what was showing.
        assertTrue(app.screen(), app.waitForText("نشان کردن", 10000));
        app.tap("تماشا");
        // Tapping the watch button on the slide leads to the title page, recognised by its play
        // label.
        assertTrue(app.screen(), app.waitForText("پخش فیلم", 10000));
    }

    /** Opens a title's page from the drawer's quick search. */
    private void openTitle(String query, String card) {
        app = AppDriver.start(true);
        assertTrue(app.screen(), app.waitForText("جستجو", 10000));
        app.tap("جستجو");
        assertTrue(app.screen(), app.waitForText("چی تماشا کنیم؟", 10000));
        // The result card only appears once the typed query has been answered, hence the wait
        // before tapping it.
        app.type(query);
        assertTrue(app.screen(), app.waitForText(card, 10000));
        app.tap(card);
    }

    private void play() {
        openTitle();
        app.tap("پخش فیلم");
        // Playback runs in its own activity, so arriving there means the top activity becoming a
        // PlayerActivity.
        assertTrue(app.screen(), app.waitFor(() -> app.activity() instanceof PlayerActivity, 10000));
    }

    /** Taps the entry of the open dialog (a list dialog's item or a row of a sheet) that shows text. */
    private void choose(String text) {
        // Dialogs can open after the tap returns, so the entry is polled for first; the assertion
        // message names the missing entry.
        assertTrue("no dialog offers " + text, app.waitFor(() -> entry(text) != null, 10000));
        app.tap(text);
    }

    private static View entry(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, and only while it is showing, so entries of a
        // dismissed dialog count as absent.
        return dialog == null || !dialog.isShowing() ? null : AppDriver.find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Sums file sizes recursively. listFiles returns null for a missing folder, which the loop
     * guard turns into zero bytes.
     */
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
        // Two waits: the offline section shows first, then the ready label, which gets the longer
        // 20 s timeout.
        assertTrue(app.screen(), app.waitForText("آمادهٔ تماشای آفلاین", 20000));
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded-media");
        // At least 64 KiB must be on disk under downloaded-media, so an empty or nearly empty
        // download fails here.
        assertTrue("media not in " + folder, folderBytes(folder) >= 64 * 1024);
        // Looked up while the title page is still current, then clicked directly once the server
        // is down.
        View play = app.find("تماشا");
        assertNotNull(app.screen(), play);
        app.server.stop(); // offline: the media comes from the download folder
        play.performClick();
        assertTrue(app.screen(), app.waitFor(() -> app.activity() instanceof PlayerActivity, 10000));
        // The extra shows that the player was opened for a stored download.
        assertTrue(app.activity().getIntent().hasExtra("offline_download_id"));
        PlayerActivity player = (PlayerActivity) app.activity();
        assertTrue(app.waitFor(() -> player.player != null && player.player.F() == 120000L, 10000));
    }

    @Test
    public void playsWithControlsSubtitlesAndSpeed() {
        play();
        assertTrue(app.screen(), app.waitForText("مدار هفتم", 10000));
        app.tap("سرعت");
        choose("1.5×");
        // Read straight off the player after the choice; a delta of 0 demands exactly 1.5.
        assertEquals(1.5f, ((PlayerActivity) app.activity()).player.H().q, 0f);
        app.tap("زیرنویس");
        choose("فارسی");
        // Reopening the subtitle menu must show the chosen language marked with two spaces and a
        // check mark.
        app.tap("زیرنویس");
        assertTrue(app.waitFor(() -> entry("فارسی  ✓") != null, 5000));
    }

    @Test
    public void reportsWatchProgressToTheServer() throws Exception {
        play();
        assertTrue(app.screen(), app.waitForText("مدار هفتم", 15000));
        // Lets playback run for six seconds so that there is progress to report before leaving.
        app.settle(6000);
        app.back();
        // Polled through the API, because the report can reach the server after the player has
        // closed.
        assertTrue(app.waitFor(() -> app.api("GET", "account/watch-history?page=1", null).contains("مدار هفتم"), 10000));
    }

    @Test
    public void theCloseSendsItsPositionThoughThePausesSendIsStillOut() {
        play();
        PlayerActivity player = (PlayerActivity) app.activity();
        // contentPlaying becomes true only once the film itself is playing, not an ad.
        assertTrue(app.screen(), app.waitFor(() -> player.contentPlaying, 15000));
        player.player.j(5, 10000L); // the 10 s sample waits in the batch
        // Passing 11 s shows that playback moved on from the 10 s point.
        assertTrue(app.waitFor(() -> player.lastPositionMs >= 11000L, 15000));
        // Closing pauses (sending the samples so far), then sends the position at close; the screen
        // is gone before the pause's send is answered.
        player.onBackPressed();
        // Taken right after back, in whole seconds, the unit of watched_seconds; for example
        // lastPositionMs 11400 gives 11.
        long atClose = player.lastPositionMs / 1000L;
        // The player's controller is paused, stopped and destroyed by hand, and the first activity
        // is resumed, so the screen is gone while the pause's send may still be unanswered.
        app.stack.remove(app.stack.size() - 1).pause().stop().destroy();
        app.stack.get(0).resume();
        // Passes only if the history ends up holding the close position, not just the earlier
        // batched sample.
        assertTrue(app.waitFor(() -> app.api("GET", "account/watch-history?page=1", null).contains("\"watched_seconds\":" + atClose), 10000));
    }

    @Test
    public void showsPrerollAndMidrollAdsAndTheLandingPage() {
        System.setProperty("bridador.server.ads", "on");
        play();
        assertTrue(app.screen(), app.waitForText("مشاهدهٔ تبلیغ", 10000));
        app.tap("مشاهدهٔ تبلیغ");
        assertTrue(app.waitFor(() -> app.activity() instanceof AdLandingActivity, 10000));
        // The landing page's WebView must have loaded a URL ending in ads/landing.
        assertTrue(((AdLandingActivity) app.activity()).webView.getUrl().endsWith("ads/landing"));
        app.back();
        // Going back from the landing page returns to the preroll, where the skip button must
        // appear.
        assertTrue(app.screen(), app.waitForText("رد کردن تبلیغ", 15000));
        app.tap("رد کردن تبلیغ");
        PlayerActivity player = (PlayerActivity) app.activity();
        // The skip counts only when the content plays and no ad is flagged.
        assertTrue(app.screen(), app.waitFor(() -> player.contentPlaying && !player.adPlaying, 10000));
        player.player.j(5, 59000L); // past half the film: the midroll ad
        // The midroll counts only when the player flags an ad and an ad label is on screen.
        assertTrue(app.screen(), app.waitFor(() -> player.adPlaying && app.find("تبلیغ") != null, 15000));
    }

    @Test
    public void sendsAnalyticsHitsToTheTrackerUrl() {
        // The app builds its own tracker; its stand-in sends the batches to the stand-in server.
        openTitle();
        // The collected hits double as the failure message; any hit whose URL-encoded text
        // contains movies/6 passes.
        assertTrue(app.server.hits.toString(), app.waitFor(() -> app.server.hits.stream().anyMatch(h -> h.contains("movies%2F6")), 20000));
    }

    @Test
    public void switchesTheQualityOfAnHlsTitle() {
        // Opened through search, with the result card matched by its English title.
        openTitle("خانه", "A House by the Sea");
        assertTrue(app.screen(), app.waitForText("پخش فیلم", 10000));
        app.tap("پخش فیلم");
        // Both conditions are awaited together, because the quality button can appear after the
        // activity does.
        assertTrue(app.screen(), app.waitFor(() -> app.activity() instanceof PlayerActivity && app.find("کیفیت") != null, 15000));
        app.tap("کیفیت");
        choose("720p");
        app.tap("کیفیت");
        // entry is looked up twice; the check mark at the end of the label shows that 720p is now
        // the current choice.
        assertTrue(app.waitFor(() -> entry("720p") instanceof TextView && ((TextView) entry("720p")).getText().toString().endsWith("✓"), 5000));
    }

    @Test
    public void skipsTheIntroAndPlaysTheNextEpisodeFromTheEndCredits() {
        openTitle("راز کوچه", "Cypress");
        assertTrue(app.screen(), app.waitForText("پخش قسمت", 10000));
        app.tap("پخش قسمت");
        assertTrue(app.screen(), app.waitForText("رد کردن تیتراژ", 15000));
        PlayerActivity player = (PlayerActivity) app.activity();
        app.tap("رد کردن تیتراژ");
        // The skip must bring the player's reading to at least 20000 within 5 s.
        assertTrue(app.waitFor(() -> player.player.A() >= 20000L, 5000));
        player.player.j(5, 101000L); // into the end credits
        assertTrue(app.screen(), app.waitForText("قسمت بعدی", 10000));
        app.tap("قسمت بعدی");
        // The next episode opens as a new activity whose intent carries episode_number 2; if the
        // extra is missing, the default of 0 fails the check.
        assertTrue(app.screen(), app.waitFor(() -> app.activity() != player && app.activity().getIntent().getIntExtra("episode_number", 0) == 2, 10000));
    }
}
