/*
 * Runs one action on a PlayerActivity when c() is called, picked by the action code given at
 * construction. Some codes build and return values read from the activity: an ApiClient, intent
 * extras, preferences, parsed stream data, a SubtitleStyleDialog or a ViewFactory. Others act and
 * return Unit: resuming playback, or filling choice sheets for quality, audio, subtitles and
 * speed, where each entry carries its own action object. Code 8 passes a code-16 task to the
 * subtitle sheet, code 16 opens the style dialog with a code-15 task, and code 15 applies the
 * chosen style to the player's subtitle view.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerTask extends p4.g_2 implements o4.a_2 {
    /**
     * Codes 0 to 18 each have a case; any other value falls through to building a ViewFactory.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerTask(int i, PlayerActivity playerActivity) {
        super(0);
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final Object c() {
        // Stays null unless activity.player is set, so cases 6, 8 and 9 show no sheet while there
        // is no player.
        l0.h0_2 player = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0:
                return new ApiClient(playerActivity);
            case 1:
                // The flag is set before updatePlayback so that call runs with the request already
                // recorded; focus then moves to the play/pause control.
                playerActivity.playRequested = true;
                playerActivity.updatePlayback();
                playerActivity.focusControl(R.id.exo_play_pause);
                return unit;
            case 2:
                String data = playerActivity.getIntent().getStringExtra("data");
                try {
                    // A missing extra parses as an empty object; malformed JSON is rethrown
                    // unchanged as an unchecked throw.
                    return new JSONObject(data == null ? "{}" : data);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            case 3:
                return l3.a_2.i(playerActivity.getKey());
            case 4:
                String stringExtra = playerActivity.getIntent().getStringExtra("key");
                // An absent key yields an empty string, never null, unlike case 5, which may
                // return null.
                return stringExtra == null ? "" : stringExtra;
            case 5:
                return playerActivity.getIntent().getStringExtra("offline_download_id");
            case 6:
                l0.h0_2 player2 = playerActivity.player;
                if (player2 != null) {
                    player = player2;
                }
                if (player != null) {
                    // "Auto" is selected while no video track override is set
                    AbstractCollection overrides = player.K().P.values();
                    boolean isAuto = true;
                    for (Object override : overrides) {
                        // An override for track type 2, the same type listed below, means a fixed
                        // quality was chosen, so Auto is not marked.
                        if (((b0.s1_2) override).q.s == 2) {
                            isAuto = false;
                            break;
                        }
                    }
                    Choice[] choiceArr = {new Choice("خودکار · متناسب با اینترنت", isAuto, new DispatchTask(playerActivity, 26, player))};
                    ArrayList qualityChoices = g4.f_2.L(choiceArr);
                    // Each option is a pair of a track group (q) and the index of one track in it
                    // (r).
                    for (c4.b_2 pair : (List<c4.b_2>) d4.m_2.z0(playerActivity.getTrackOptions(2), new m2.p_2(17))) {
                        b0.x1_2 group = (b0.x1_2) pair.q;
                        int trackIndex = ((Number) pair.r).intValue();
                        b0.z_2 format = group.a(trackIndex);
                        e4.c_2.h(format, "getTrackFormat(...)");
                        int height = format.H;
                        // A height of 720 gives "720p"; a zero or negative height falls back to a
                        // fixed label.
                        String label = height > 0 ? String.valueOf(height).concat("p") : "کیفیت اصلی";
                        int bitrate = format.x;
                        // The bitrate is shown in millions with one decimal under Locale.US, so
                        // the separator is a dot on any device: 2,500,000 gives "2.5" followed by
                        // " Mbps". A value of zero or less appends nothing.
                        String fullLabel = label.concat(bitrate > 0 ? a.a_2.w("  ·  ", String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(bitrate / 1000000.0f)}, 1)), " Mbps") : "");
                        // While Auto is active no quality row is marked, not even the track the
                        // player picked.
                        qualityChoices.add(new Choice(fullLabel, !isAuto && group.u[trackIndex], new PlaybackRestoreLambda(playerActivity, format, group, trackIndex)));
                    }
                    playerActivity.showChoiceSheet(R.id.player_quality, "کیفیت پخش", "کیفیت دلخواه خود را انتخاب کنید", qualityChoices, null);
                }
                return unit;
            case 7:
                ArrayList audioChoices;
                // With several streams the sheet switches whole streams; with one or none it lists
                // the audio tracks of the current media.
                if (playerActivity.getStreams().size() > 1) {
                    Iterable streams = playerActivity.getStreams();
                    audioChoices = new ArrayList(d4.j_2.g0(streams, 10));
                    int streamIndex = 0;
                    for (Object obj : streams) {
                        int next = streamIndex + 1;
                        if (streamIndex < 0) {
                            g4.f_2.c0();
                            throw null;
                        }
                        JSONObject stream = (JSONObject) obj;
                        ViewFactory viewFactory = playerActivity.getViewFactory();
                        // The fallback label counts from one: the stream at index 0 gets number 1,
                        // formatted by the ViewFactory.
                        String strOptString = stream.optString("audio_label", "صدا ".concat(viewFactory.formatNumber(Integer.valueOf(next))));
                        e4.c_2.h(strOptString, "optString(...)");
                        PlayerTrackSwitch playerTrackSwitch = new PlayerTrackSwitch(streamIndex, playerActivity);
                        // Marked when this position equals the activity's current streamIndex.
                        Choice choice = new Choice(strOptString, streamIndex == playerActivity.streamIndex, playerTrackSwitch);
                        audioChoices.add(choice);
                        streamIndex = next;
                    }
                } else {
                    ArrayList audioOptions = playerActivity.getTrackOptions(1);
                    audioChoices = new ArrayList(d4.j_2.g0(audioOptions, 10));
                    for (Object obj : audioOptions) {
                        c4.b_2 pair2 = (c4.b_2) obj;
                        b0.x1_2 group = (b0.x1_2) pair2.q;
                        int trackIndex = ((Number) pair2.r).intValue();
                        b0.z_2 format = group.a(trackIndex);
                        e4.c_2.h(format, "getTrackFormat(...)");
                        PlayerUpdateTask playerUpdateTask = new PlayerUpdateTask(playerActivity, group, trackIndex);
                        Choice choice2 = new Choice(PlayerActivity.trackLabel(format, "صدای اصلی"), group.u[trackIndex], playerUpdateTask);
                        audioChoices.add(choice2);
                    }
                }
                playerActivity.showChoiceSheet(R.id.player_audio, "صدای فیلم", "زبان و صدای دلخواه خود را انتخاب کنید", audioChoices, null);
                return unit;
            case 8:
                l0.h0_2 player3 = playerActivity.player;
                if (player3 != null) {
                    player = player3;
                }
                if (player != null) {
                    // When type 3 is in Q, Off is marked and, through !zContains below, no
                    // subtitle row is.
                    boolean zContains = player.K().Q.contains(3);
                    ArrayList trackOptions2 = playerActivity.getTrackOptions(3);
                    // "Off" is selected when text tracks are disabled or none is selected
                    boolean z;
                    if (!zContains) {
                        boolean noneSelected = true;
                        Iterator it = trackOptions2.iterator();
                        while (it.hasNext()) {
                            c4.b_2 pair3 = (c4.b_2) it.next();
                            b0.x1_2 group = (b0.x1_2) pair3.q;
                            int trackIndex = ((Number) pair3.r).intValue();
                            if (group.u[trackIndex]) {
                                noneSelected = false;
                                break;
                            }
                        }
                        z = noneSelected;
                    } else {
                        z = true;
                    }
                    Choice[] choiceArr2 = {new Choice("خاموش", z, new androidx.lifecycle.j0_2(9, player))};
                    ArrayList subtitleChoices = g4.f_2.L(choiceArr2);
                    for (Object obj : trackOptions2) {
                        c4.b_2 pair4 = (c4.b_2) obj;
                        b0.x1_2 group = (b0.x1_2) pair4.q;
                        int trackIndex = ((Number) pair4.r).intValue();
                        b0.z_2 format = group.a(trackIndex);
                        e4.c_2.h(format, "getTrackFormat(...)");
                        ViewFactory viewFactory = playerActivity.getViewFactory();
                        // The fallback label uses the track's index within its group plus one.
                        subtitleChoices.add(new Choice(PlayerActivity.trackLabel(format, "زیرنویس ".concat(viewFactory.formatNumber(Integer.valueOf(trackIndex + 1)))), !zContains && group.u[trackIndex], new PlayerResumeAction(player, format, playerActivity, group, trackIndex)));
                    }
                    // The code-16 task is passed as the sheet's extra action; no other sheet here
                    // gets one.
                    playerActivity.showChoiceSheet(R.id.player_subtitles, "زیرنویس", "زبان زیرنویس را انتخاب کنید", subtitleChoices, new PlayerTask(16, playerActivity));
                }
                return unit;
            case 9:
                l0.h0_2 player4 = playerActivity.player;
                if (player4 != null) {
                    player = player4;
                }
                if (player != null) {
                    // A fixed ladder: only these five speeds can be chosen from the sheet.
                    Iterable speeds = g4.f_2.J(new Float[]{Float.valueOf(0.75f), Float.valueOf(1.0f), Float.valueOf(1.25f), Float.valueOf(1.5f), Float.valueOf(2.0f)});
                    ArrayList speedChoices = new ArrayList(d4.j_2.g0(speeds, 10));
                    Iterator it2 = speeds.iterator();
                    while (it2.hasNext()) {
                        float speed = ((Number) it2.next()).floatValue();
                        // 1.0 gets its own label; the others print the float, so 1.5 shows "1.5×"
                        // and 2.0 shows "2.0×".
                        String label = speed == 1.0f ? "معمولی · 1×" : speed + "×";
                        // Marked only on an exact match, so a current speed of, say, 1.1 set
                        // elsewhere marks no row.
                        boolean selected = (player.H().q == speed ? 1 : 0) != 0;
                        ValueSetter valueSetter = new ValueSetter(player, speed);
                        Choice choice3 = new Choice(label, selected, valueSetter);
                        speedChoices.add(choice3);
                    }
                    playerActivity.showChoiceSheet(R.id.player_speed, "سرعت پخش", "فیلم را با سرعت دلخواه تماشا کنید", speedChoices, null);
                }
                return unit;
            case 10:
                // Mode 0 is Context.MODE_PRIVATE.
                return playerActivity.getSharedPreferences("progress", 0);
            case 11:
                // Movie id taken from a key of the form movies/<id>/play-links
                String key = playerActivity.getKey();
                // The id must start with 1–9, and matches() needs the whole key:
                // "movies/42/play-links" returns "42", while "movies/042/play-links" or a key with
                // a suffix returns null.
                Pattern moviePattern = Pattern.compile("movies/([1-9][0-9]*)/play-links");
                Matcher matcher = moviePattern.matcher(key);
                return matcher.matches() ? matcher.group(1) : null;
            case 12:
                // 0 when the extra is absent; the same holds for case 14.
                return Long.valueOf(playerActivity.getIntent().getLongExtra("analytics_requested_at", 0L));
            case 13:
                e4.c_2.i(playerActivity, "context");
                SharedPreferences sharedPreferences = playerActivity.getSharedPreferences("bridador", 0);
                // ceiling is null when the key is missing, and is then treated as an empty string.
                String ceiling = sharedPreferences.contains("auth_profile_ceiling") ? sharedPreferences.getString("auth_profile_ceiling", "all") : null;
                boolean locked = sharedPreferences.getBoolean("auth_profile_locked", false);
                String trimmedCeiling = ceiling != null ? v4.l_2.L0(ceiling).toString() : null;
                if (trimmedCeiling == null) {
                    trimmedCeiling = "";
                }
                // A set ceiling other than "all" restricts the profile; otherwise the lock flag decides
                return Boolean.valueOf(!v4.l_2.o0(trimmedCeiling) ? !e4.c_2.b(trimmedCeiling, "all") : locked);
            case 14:
                return Long.valueOf(playerActivity.getIntent().getLongExtra("analytics_search_id", 0L));
            case 15:
                // The dialog from subtitleHolder.a() supplies the style; view must already be set,
                // or this path throws.
                SubtitleStyleDialog styleDialog = (SubtitleStyleDialog) playerActivity.subtitleHolder.a();
                PlayerView subtitleHost = playerActivity.view;
                if (subtitleHost == null) {
                    e4.c_2.W("view");
                    throw null;
                }
                styleDialog.applyStyle(subtitleHost.getSubtitleView());
                return unit;
            case 16:
                // Opens only when no track dialog is set, no ad is playing and content is playing.
                // Storing the dialog in trackDialog makes repeated calls do nothing while it stays
                // set.
                if (playerActivity.trackDialog == null && !playerActivity.adPlaying && playerActivity.contentPlaying) {
                    PlayerTask playerTask = new PlayerTask(15, playerActivity);
                    Dialog dialogB = ((SubtitleStyleDialog) playerActivity.subtitleHolder.a()).createDialog(playerTask);
                    playerActivity.trackDialog = dialogB;
                    PlayerView playerView = playerActivity.view;
                    if (playerView == null) {
                        e4.c_2.W("view");
                        throw null;
                    }
                    // A zero timeout keeps the player controller from hiding on its own while the
                    // dialog is open.
                    playerView.setControllerShowTimeoutMs(0);
                    PlayerView playerView2 = playerActivity.view;
                    if (playerView2 == null) {
                        e4.c_2.W("view");
                        throw null;
                    }
                    playerView2.h();
                    // The listener is attached before show, so the dismiss of this dialog always
                    // reaches it.
                    dialogB.setOnDismissListener(new PlayerDismissListener(1, playerActivity));
                    dialogB.show();
                }
                return unit;
            case 17:
                JSONArray streamsArray = playerActivity.getData().optJSONArray("streams");
                // A missing array yields d4.o_2.q instead of null.
                Object streamList = streamsArray != null ? g4.f_2.R(streamsArray) : null;
                return streamList == null ? d4.o_2.q : streamList;
            case 18:
                return new SubtitleStyleDialog(playerActivity);
            default:
                return new ViewFactory(playerActivity);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
