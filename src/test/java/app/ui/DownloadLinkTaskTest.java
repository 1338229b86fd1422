/*
 * Drives DownloadLinkTask.showQualityPicker inside a running MainActivity and reads back the
 * labels of the dialog it opens. Each call passes one stream with a fixed audio label and a list
 * of quality strings. Each expected label pairs a height with that audio label.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListAdapter;

import com.bridador.mobile.AppDriver;
import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The download quality picker: each height once, highest first, labels without a height skipped, 720p when none is left. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLinkTaskTest {
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
        // Resets the shared OfflineDownloads instance that offered obtained through getInstance,
        // so the next test does not start from it.
        OfflineDownloads.setInstance(null);
    }

    /**
     * Opens the picker for one stream and returns the items of the newest dialog's list, in order,
     * as strings.
     */
    private List<String> offered(MainActivity activity, JSONArray qualities) throws Exception {
        JSONObject stream = new JSONObject().put("audio_label", "دوبله").put("qualities", qualities);
        PlaybackRequest item = new PlaybackRequest("movies/6/play-links", "مدار هفتم", "", "", "", 0, 0, "", 0);
        DownloadLinkTask.showQualityPicker(Arrays.asList(stream), activity, OfflineDownloads.getInstance(activity), item,
                new JSONObject(), new JSONObject(), 0);
        // getLatestDialog takes the newest dialog, so the second call reads its own picker and not
        // the first one.
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            labels.add(String.valueOf(items.getItem(i)));
        }
        return labels;
    }

    @Test
    public void offersEachHeightOnceHighestFirstElse720() throws Exception {
        app = AppDriver.start();
        MainActivity activity = (MainActivity) app.activity();
        // From 480p, auto, 1080p, 480 and 0p: 480 counts as the same height as 480p and appears
        // once, auto and 0p give no label, and 1080 comes before 480.
        assertEquals(Arrays.asList("1080p · دوبله", "480p · دوبله"),
                offered(activity, new JSONArray(Arrays.asList("480p", "auto", "1080p", "480", "0p"))));
        // With only auto there is no height at all, so 720p is the single choice.
        assertEquals(Arrays.asList("720p · دوبله"), offered(activity, new JSONArray(Arrays.asList("auto"))));
    }
}
