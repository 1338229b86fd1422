package com.bridador.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;

import app.ui.ActionClickListener2;
import app.ui.ActionClickListener3;
import app.ui.ActionHandler3;
import app.ui.AdDiagnostics;
import app.ui.AdWaiter;
import app.ui.ApiClient;
import app.ui.BisectTracker;
import app.ui.CancelListener;
import app.ui.Choice;
import app.ui.OfflineDownloads;
import app.ui.ControllerRestoreListener;
import app.ui.ErrorReporter;
import app.ui.EventBatcher;
import app.ui.ImageTarget;
import app.ui.KeyNavigationListener2;
import app.ui.NextEpisodeLookup;
import app.ui.OfflineEntry;
import app.ui.OnboardingStep;
import app.ui.PlaybackEvent;
import app.ui.PlaybackMetrics2;
import app.ui.PlaybackTicker;
import app.ui.PlayerAction;
import app.ui.PlayerClickListener;
import app.ui.PlayerContinuation;
import app.ui.PlayerContinuation2;
import app.ui.PlayerDeferredAction;
import app.ui.PlayerDelayedAction;
import app.ui.PlayerDialogListener;
import app.ui.PlayerEpisode;
import app.ui.PlayerEpisodeRoute;
import app.ui.PlayerEventListener;
import app.ui.PlayerResumeState;
import app.ui.PlayerSeason;
import app.ui.PlayerSetupTask;
import app.ui.PlayerTask;
import app.ui.RecommendationView;
import app.ui.RecommendationsLoader;
import app.ui.ResolvedImageList;
import app.ui.SamplesHandler;
import app.ui.SearchQueryHandler;
import app.ui.SeekPreviewController;
import app.ui.ShelfRendererFactory;
import app.ui.SkipMarkers;
import app.ui.SubtitleStyleDialog;
import app.ui.ThemedActivity;
import app.ui.TimeRange;
import app.ui.TlsSupport;
import app.ui.UserSettings;
import app.ui.VastIcon;
import app.ui.VastLinear;
import app.ui.VastParser;
import app.ui.VastProgressTracking;
import app.ui.VastTrackingCoroutine;
import app.ui.ViewFactory;
import app.ui.WatchTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video player screen. It plays stream "index" of the play-links data that PlayLinkLoader or
 * an offline download hands over in the intent, with preroll and midroll VAST ads, quality, audio,
 * subtitle and speed choices, skip of the opening and end credits, seek previews, the
 * end-of-movie recommendations and the next episode, and it reports watch progress while it
 * plays. The result carries the key and the last position for the screen that started it.
 */
public final class PlayerActivity extends ThemedActivity {
    /** Colour behind the video. */
    public static final int backgroundColor = 0xFF000000;
    /** Player screens alive now. */
    public static int instanceCount;
    /** Read by the listeners and tasks only so that this class is loaded before they use it. */
    public static final int REQUEST_CODE = 0, requestCode = 0, LEVEL = 0, classMarker = 0, initMarker = 0,
            playerFlag = 0, stability = 0, stateFlag = 0;
    /** How long after the start the end-of-movie prompt stays blocked. */
    private static final long PROMPT_BLOCK_MS = 15000L;
    /** The end-of-movie prompt shows in the end credits, or in the last minute when they are unknown. */
    private static final long PROMPT_WINDOW_MS = 60000L;

    public final c4.e_2<ApiClient> apiClientLazy = new c4.e_2<>(new PlayerTask(0, this));
    public final c4.e_2<JSONObject> dataLazy = new c4.e_2<>(new PlayerTask(2, this));
    public final c4.e_2<PlayerEpisodeRoute> episodeRefLazy = new c4.e_2<>(new PlayerTask(3, this));
    public final c4.e_2<String> keyLazy = new c4.e_2<>(new PlayerTask(4, this));
    /** The offline download id; null for online playback. */
    public final c4.e_2<String> episodeIdProvider = new c4.e_2<>(new PlayerTask(5, this));
    public final c4.e_2<SharedPreferences> progressPrefs = new c4.e_2<>(new PlayerTask(10, this));
    public final c4.e_2<String> movieIdLazy = new c4.e_2<>(new PlayerTask(11, this));
    /** The elapsed-realtime clock of the play request (0 when unknown). */
    public final c4.e_2<Long> playRequestStartTime = new c4.e_2<>(new PlayerTask(12, this));
    public final c4.e_2<Boolean> restrictedProfile = new c4.e_2<>(new PlayerTask(13, this));
    public final c4.e_2<Long> searchIdLazy = new c4.e_2<>(new PlayerTask(14, this));
    public final c4.e_2<List> streamsLazy = new c4.e_2<>(new PlayerTask(17, this));
    /** The subtitle look; subtitleStyleProvider is the same value under the setup's name. */
    public final c4.e_2<SubtitleStyleDialog> subtitleHolder = new c4.e_2<>(new PlayerTask(18, this));
    public final c4.e_2<SubtitleStyleDialog> subtitleStyleProvider = subtitleHolder;
    public final c4.e_2<ViewFactory> viewFactoryLazy = new c4.e_2<>(new PlayerTask(19, this));

    public final ErrorReporter analyticsState = new ErrorReporter(new PlayerAction(0, this));
    public final PlaybackMetrics2 watchTracker = new PlaybackMetrics2(new PlayerAction(1, this));
    public final HashSet<String> firedEvents = new HashSet<>();
    public final ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    private final PlaybackTicker adTicker = new PlaybackTicker(0, this);
    private final PlaybackTicker contentTicker = new PlaybackTicker(1, this);

    public l0.h0_2 player;
    /** The player view; view is the same view under the name most listeners use. */
    public PlayerView playerView;
    public PlayerView view;
    public SeekPreviewController seekPreview;
    public EventBatcher recommendationTimer;
    public AdDiagnostics adTracker;
    public SkipMarkers stepTimeline = SkipMarkers.EMPTY;
    /** The midroll cue tracker; midrollState is the same tracker. */
    public BisectTracker midroll;
    public BisectTracker midrollState;
    public OfflineEntry offlineEpisode;
    public ResolvedImageList resolvedImages;
    /** Recommended movies for the end of a movie, once loaded. */
    public List recommendations;
    /** The next episode of the season, started by the skip button in the end credits. */
    public PlayerEpisode outroTemplate;

    public boolean contentPlaying;
    public boolean adPlaying;
    public boolean adShowing;
    /** The ad now playing is a midroll, after which the content resumes where it stopped. */
    public boolean adResumePending;
    public boolean adImageLoaded;
    /** A frame of the content has shown, so the start of playback can be reported. */
    public boolean keyHandled;
    public boolean introSkipped;
    public boolean outroSkipped;
    public boolean pendingQualityRestore;
    /** The user chose to keep watching the credits instead of the end-of-movie prompt. */
    public boolean playRequested;
    public boolean promptBlocked;
    public boolean controlsVisible;
    public boolean isClosing;
    public int streamIndex;
    /** The video height the viewer chose (0 for automatic); preferredVideoHeight is the one restored on a new player. */
    public int qualityHeight;
    public int preferredVideoHeight;
    public long lastPositionMs;
    private long lastSavedAt;

    public VastLinear currentAd;
    public VastLinear midrollAd;
    public VastLinear pendingMidrollAd;
    public ImageTarget adImageTarget;
    public w4.a_2 midrollJob;
    public w4.a_2 skipJob;
    private w4.a_2 adJob;
    public Dialog trackDialog;
    /** The error or setup dialog now shown. */
    public Dialog subtitleDialog;
    public View activeOverlay;
    public Dialog activePopup;

    private FrameLayout root;
    private LinearLayout topBar;
    private LinearLayout trackBar;
    private DefaultTimeBar timeBar;
    private View adMarker;
    private TextView adLabel;
    public View adLoading;
    public View adSkipButton;
    public ImageView adCta;
    public View skipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceCount++;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        streamIndex = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), getStreams().size() - 1));
        qualityHeight = new UserSettings(this).getQualityHeight();
        buildViews();
        h().a(this, new androidx.fragment.app.r_2(5, this));
        WatchTarget target = watchTarget();
        if (target != null) {
            recommendationTimer = new EventBatcher(new PlayerAction(2, this), new SamplesHandler(this, target));
            view.postDelayed(new PlaybackTicker(2, this), 30000L);
        }
        setupAndPlay();
    }

    // ── values from the intent ───────────────────────────────────────────────

    public final String getKey() {
        return keyLazy.a();
    }

    public final JSONObject getData() {
        return dataLazy.a();
    }

    public final List getStreams() {
        return streamsLazy.a();
    }

    public final PlayerEpisodeRoute getEpisodeRef() {
        return episodeRefLazy.a();
    }

    public final ApiClient getApiClient() {
        return apiClientLazy.a();
    }

    public final ViewFactory getViewFactory() {
        return viewFactoryLazy.a();
    }

    public final boolean isOffline() {
        return episodeIdProvider.a() != null;
    }

    /** Where the stream comes from, as the playback analytics name it. */
    public final String getSourceLabel() {
        return isOffline() ? "Offline" : "Online";
    }

    private JSONObject stream(int index) {
        List streams = getStreams();
        return index >= 0 && index < streams.size() ? (JSONObject) streams.get(index) : null;
    }

    /** Whether the stream at index has its subtitles burnt into the picture. */
    public final boolean isHardSubbed(int index) {
        JSONObject stream = stream(index);
        return stream != null && (stream.optBoolean("hardsub") || "hardsub".equals(stream.optString("audio_type")));
    }

    /** The title watch progress is reported for: the movie of the key, else the type and id of the data. */
    private WatchTarget watchTarget() {
        String movieId = movieIdLazy.a();
        if (movieId != null) {
            return new WatchTarget("movie", Integer.parseInt(movieId));
        }
        JSONObject data = getData();
        int id = data.optInt("id");
        String type = data.optString("type");
        return id > 0 && !type.isEmpty() ? new WatchTarget(type, id) : null;
    }

    private String accessToken() {
        String token = getSharedPreferences("bridador", 0).getString("auth_token", null);
        return token == null || token.trim().isEmpty() ? null : token;
    }

    /** The VAST tag address of an ad slot ("preroll" or "midroll"): a URL string or an object with "url". */
    private String adTag(String slot) {
        Object value = getData().opt(slot);
        String url = value instanceof JSONObject ? ((JSONObject) value).optString("url", null)
                : value instanceof String ? (String) value : null;
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }

    // ── views and controls ───────────────────────────────────────────────────

    private void buildViews() {
        root = new FrameLayout(this);
        root.setBackgroundColor(backgroundColor);
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        PlayerView pv = new PlayerView(this);
        playerView = pv;
        view = pv;
        pv.setControllerShowTimeoutMs(5000);
        pv.setFocusable(true);
        pv.setOnKeyListener(new KeyNavigationListener2(1, this));
        root.addView(pv, new FrameLayout.LayoutParams(-1, -1));
        // The controller of the view brings play/pause and the time bar; the title and the track
        // choices sit above and below it and show and hide with it.
        timeBar = pv.findViewById(R.id.exo_progress);
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long positionMs) {
                seekPreview.scrubbing = true;
                seekPreview.updatePreview(positionMs);
            }

            @Override
            public void onScrubMove(TimeBar bar, long positionMs) {
                seekPreview.updatePreview(positionMs);
            }

            @Override
            public void onScrubStop(TimeBar bar, long positionMs, boolean canceled) {
                seekPreview.scrubbing = false;
                seekPreview.hidePreview();
            }
        });

        topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(dp(16), dp(12), dp(16), dp(12));
        topBar.setBackgroundColor(0x99000000);
        topBar.addView(controlButton("بستن", View.NO_ID, new PlayerClickListener(0, this)));
        TextView title = new TextView(this);
        title.setText(titleLine());
        title.setTextColor(Color.WHITE);
        title.setTextSize(15f);
        title.setPadding(dp(12), 0, dp(12), 0);
        topBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        pv.addView(topBar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));

        trackBar = new LinearLayout(this);
        trackBar.setGravity(Gravity.CENTER_VERTICAL);
        trackBar.setPadding(dp(16), dp(8), dp(16), dp(8));
        trackBar.addView(controlButton("کیفیت", R.id.player_quality, new ActionClickListener3(16, new PlayerTask(6, this))));
        trackBar.addView(controlButton("صدا", R.id.player_audio, new ActionClickListener3(16, new PlayerTask(7, this))));
        trackBar.addView(controlButton("زیرنویس", R.id.player_subtitles, new ActionClickListener3(16, new PlayerTask(8, this))));
        trackBar.addView(controlButton("سرعت", R.id.player_speed, new ActionClickListener3(16, new PlayerTask(9, this))));
        trackBar.addView(controlButton("قسمت‌ها", R.id.player_episodes, new PlayerClickListener(5, this)));
        FrameLayout.LayoutParams trackParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        trackParams.bottomMargin = dp(64);
        pv.addView(trackBar, trackParams);

        adMarker = new View(this);
        adMarker.setBackgroundColor(0xFFFFC400);
        adMarker.setVisibility(View.GONE);
        root.addView(adMarker, new FrameLayout.LayoutParams(dp(3), dp(10)));

        Button skip = controlButton("", View.NO_ID, new PlayerClickListener(1, this));
        skip.setVisibility(View.GONE);
        skipButton = skip;
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(-2, dp(44), Gravity.BOTTOM | Gravity.START);
        skipParams.setMargins(dp(24), 0, dp(24), dp(24));
        root.addView(skip, skipParams);

        adLabel = new TextView(this);
        adLabel.setText("تبلیغ");
        adLabel.setTextColor(Color.BLACK);
        adLabel.setBackgroundColor(0xFFFFC400);
        adLabel.setPadding(dp(8), dp(2), dp(8), dp(2));
        adLabel.setVisibility(View.GONE);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START);
        labelParams.setMargins(dp(24), dp(24), dp(24), 0);
        root.addView(adLabel, labelParams);
        Button adSkip = controlButton("", View.NO_ID, new PlayerClickListener(2, this));
        adSkip.setVisibility(View.GONE);
        adSkipButton = adSkip;
        FrameLayout.LayoutParams adSkipParams = new FrameLayout.LayoutParams(-2, dp(44), Gravity.BOTTOM | Gravity.END);
        adSkipParams.setMargins(dp(24), 0, dp(24), dp(24));
        root.addView(adSkip, adSkipParams);
        adCta = new ImageView(this);
        adCta.setFocusable(true);
        adCta.setContentDescription("مشاهده\u0654 تبلیغ");
        adCta.setOnClickListener(new PlayerClickListener(4, this));
        adCta.setVisibility(View.GONE);
        FrameLayout.LayoutParams ctaParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START);
        ctaParams.setMargins(dp(24), 0, dp(24), dp(24));
        root.addView(adCta, ctaParams);

        ProgressBar loading = new ProgressBar(this);
        loading.setIndeterminate(true);
        adLoading = loading;
        root.addView(loading, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));

        seekPreview = new SeekPreviewController(this, pv, timeBar);
        root.addView(seekPreview.previewFrame, new FrameLayout.LayoutParams(dp(160), dp(90)));
        pv.getViewTreeObserver().addOnGlobalLayoutListener(this::syncControls);
        setContentView(root);
        hideControls();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private Button controlButton(String text, int id, View.OnClickListener listener) {
        Button button = new Button(this);
        if (id != View.NO_ID) {
            button.setId(id);
        }
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setTextSize(13f);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setBackground(getDrawable(R.drawable.player_button_background));
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, dp(40));
        params.setMarginEnd(dp(8));
        button.setLayoutParams(params);
        return button;
    }

    /** The title line: the series, season and episode for an episode, else the title and year. */
    private String titleLine() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String series = intent.getStringExtra("series_title");
        int season = intent.getIntExtra("season_number", 0);
        int episode = intent.getIntExtra("episode_number", 0);
        if (series != null && season > 0 && episode > 0) {
            return series + "  •  فصل " + ViewFactory.valueToString(season) + "، قسمت " + ViewFactory.valueToString(episode);
        }
        String year = intent.getStringExtra("year");
        return (title == null ? "" : title) + (year == null || year.isEmpty() || year.equals("null") ? "" : "  •  " + year);
    }

    /** Shows the controller with the title and the track choices; they hide again after its timeout. */
    public final void showControls() {
        if (adPlaying) {
            return;
        }
        view.h();
        syncControls();
    }

    public final void hideControls() {
        view.hideController();
        syncControls();
    }

    /**
     * Keeps the title and track bars with the view's controller (no controls during an ad) and
     * moves the skip buttons when the controls come or go.
     */
    private void syncControls() {
        if (adPlaying && view.c()) {
            view.hideController();
        }
        boolean shown = view.c();
        int visibility = shown ? View.VISIBLE : View.GONE;
        if (shown == controlsVisible && topBar.getVisibility() == visibility) {
            return;
        }
        controlsVisible = shown;
        topBar.setVisibility(visibility);
        trackBar.setVisibility(visibility);
        view.post(new PlayerDeferredAction(this, visibility, 1));
        updateAdMarkers();
    }

    /** Moves focus to the control viewId, showing the controls first. */
    public final void focusControl(int viewId) {
        showControls();
        View control = findViewById(viewId);
        if (control != null) {
            control.requestFocus();
        }
        view.post(new PlayerDeferredAction(this, viewId, 0));
    }

    /** D-pad Up and Down: shows the controls with focus on viewId; from the seek bar Left and Right seek. */
    public final void seekBy(int viewId) {
        focusControl(viewId);
    }

    /** Moves the skip buttons above the controls while they show. */
    public final void updateSkipButtonPosition(boolean controlsShown, boolean animate) {
        float shift = controlsShown ? -(dp(64) + trackBar.getHeight()) : 0f;
        for (View button : new View[]{skipButton, adSkipButton}) {
            if (animate) {
                button.animate().translationY(shift).setDuration(200L).start();
            } else {
                button.setTranslationY(shift);
            }
        }
    }

    /** Shows which track choices the stream offers: quality, audio, subtitles, speed and the episode list. */
    public final void updateTrackButtons() {
        setShown(R.id.player_quality, getTrackOptions(2).size() > 1);
        setShown(R.id.player_audio, getStreams().size() > 1 || getTrackOptions(1).size() > 1);
        setShown(R.id.player_subtitles, !isHardSubbed(streamIndex) && !getTrackOptions(3).isEmpty());
        setShown(R.id.player_speed, player != null);
        setShown(R.id.player_episodes, getEpisodeRef() != null);
    }

    private void setShown(int id, boolean shown) {
        View control = findViewById(id);
        if (control != null) {
            control.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    // ── scrubbing and seek previews ──────────────────────────────────────────

    /** The seek-preview cues of the stream: the downloaded sprites offline, else the webvtt address. */
    public final Object thumbnailSource() {
        if (isOffline()) {
            return resolvedImages;
        }
        JSONObject stream = stream(streamIndex);
        String url = stream != null ? stream.optString("webvtt", "") : "";
        return url.isEmpty() ? getData().optString("webvtt", "") : url;
    }

    // ── setup ────────────────────────────────────────────────────────────────

    /** Starts (or retries) the player setup: profile check or offline lookup, player, ads and content. */
    public final void setupAndPlay() {
        Dialog dialog = subtitleDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        subtitleDialog = null;
        adLoading.setVisibility(View.VISIBLE);
        g4.g_2.s(com.bumptech.glide.c_2.J(this), null, new PlayerSetupTask(this), 3);
    }

    /** Replaces the player by a new one bound to the view, with the stream's text and quality settings. */
    public final l0.h0_2 createPlayer() {
        releasePlayer();
        l0.h0_2 p = new l0.h0_2(this, new ShelfRendererFactory(this));
        p.addListener(new PlayerEventListener(this, p));
        z0.h_2 builder = new z0.h_2(p.K());
        builder.f(3, isHardSubbed(streamIndex));
        p.X(builder.h());
        playerView.setPlayer(p);
        preferredVideoHeight = qualityHeight;
        pendingQualityRestore = qualityHeight > 0;
        player = p;
        return p;
    }

    private void releasePlayer() {
        l0.h0_2 p = player;
        if (p != null) {
            player = null;
            playerView.setPlayer(null);
            p.release();
        }
    }

    /** Loads what the content needs beside its stream: skip markers, seek previews and the track buttons. */
    public final void loadPlayData() {
        loadSkipSegments();
        seekPreview.previewEnabled = true;
        seekPreview.loadThumbnail(thumbnailSource());
        updateTrackButtons();
    }

    /** Reads the opening and end credits of the stream (or of the data): {"start", "end"} in seconds. */
    public final void loadSkipSegments() {
        JSONObject stream = stream(streamIndex);
        JSONObject data = getData();
        TimeRange intro = TimeRange.fromSeconds(stream != null && stream.has("intro") ? stream.optJSONObject("intro") : data.optJSONObject("intro"));
        TimeRange outro = TimeRange.fromSeconds(stream != null && stream.has("outro") ? stream.optJSONObject("outro") : data.optJSONObject("outro"));
        ArrayList<TimeRange> markers = new ArrayList<>();
        if (intro != null) markers.add(intro);
        if (outro != null) markers.add(outro);
        stepTimeline = markers.isEmpty() ? SkipMarkers.EMPTY : new SkipMarkers(markers, intro, outro);
    }

    /**
     * Blocks the end-of-title prompt for the first seconds and loads what it offers: the
     * recommendations of a movie, or the next episode of a series.
     */
    public final void scheduleAutoPrompt() {
        promptBlocked = true;
        postTracked(new PlayerDelayedAction(0, this), PROMPT_BLOCK_MS);
        String movieId = movieIdLazy.a();
        if (movieId != null) {
            if (!restrictedProfile.a()) {
                g4.g_2.s(com.bumptech.glide.c_2.J(this), null, new RecommendationsLoader(this, movieId), 3);
            }
        } else if (getEpisodeRef() != null) {
            g4.g_2.s(com.bumptech.glide.c_2.J(this), null, new NextEpisodeLookup(this), 3);
        }
    }

    private void postTracked(Runnable task, long delayMs) {
        pendingRunnables.add(task);
        view.postDelayed(task, delayMs);
    }

    /** Plays the preroll first when the data names one; otherwise the content starts at once. */
    public final void startPreroll() {
        if (isOffline() || adTag("preroll") == null) {
            startContent();
            return;
        }
        adLoading.setVisibility(View.VISIBLE);
        adJob = g4.g_2.s(com.bumptech.glide.c_2.J(this), null, new AdWaiter(this), 3);
    }

    /** Starts the content stream where the viewer left it. */
    public final void startContent() {
        l0.h0_2 p = player;
        if (p == null || isClosing) {
            return;
        }
        if (stream(streamIndex) == null) {
            showStreamError();
            return;
        }
        long start = resumePositionMs();
        midroll = new BisectTracker(start, isOffline() || adTag("midroll") == null);
        midrollState = midroll;
        keyHandled = false;
        playContentFrom(p, start);
        focusControl(R.id.exo_play_pause);
    }

    private void playContentFrom(l0.h0_2 p, long positionMs) {
        contentPlaying = true;
        lastPositionMs = positionMs;
        p.p(mediaSource(), positionMs);
        p.Q();
        p.U(true);
        seekPreview.previewEnabled = true;
        adLoading.setVisibility(View.GONE);
        view.removeCallbacks(contentTicker);
        view.post(contentTicker);
        updateTrackButtons();
        updateAdMarkers();
    }

    /** The media of the current stream with the subtitle files of the data, read from the download cache offline. */
    public final MediaSource mediaSource() {
        JSONObject stream = stream(streamIndex);
        String url = stream != null ? stream.optString("url") : "";
        MediaItem.Builder builder = new MediaItem.Builder().setUri(Uri.parse(url));
        if (url.toLowerCase(Locale.ROOT).contains(".m3u8")) {
            builder.setMimeType("application/x-mpegURL");
        }
        ArrayList<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        JSONArray list = getData().optJSONArray("subtitles");
        if (list != null && !isHardSubbed(streamIndex)) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                String subtitleUrl = item != null ? item.optString("url") : "";
                if (subtitleUrl.startsWith("http://") || subtitleUrl.startsWith("https://")) {
                    String language = item.optString("language", item.optString("lang", "und"));
                    subtitles.add(new MediaItem.SubtitleConfiguration(Uri.parse(subtitleUrl), "text/vtt", language, item.optString("label", null)));
                }
            }
        }
        builder.setSubtitleConfigurations(subtitles);
        return new HlsMediaSource.Factory(dataSources()).createMediaSource(builder.build());
    }

    /** Where media bytes come from: the network, through the download cache when offline. */
    private h0.g_2 dataSources() {
        h0.g_2 http = new OkHttpDataSource.Factory(TlsSupport.getTlsClient());
        OfflineDownloads store = isOffline() ? OfflineDownloads.getInstance(this) : null;
        return store == null ? http : new CacheDataSource.Factory().setCache(store.mediaCache).setUpstreamDataSourceFactory(http);
    }

    private void showStreamError() {
        adLoading.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("پخش ممکن نیست")
                .setMessage("برای این عنوان لینک پخشی پیدا نشد.")
                .setPositiveButton("بازگشت", new PlayerDialogListener(0, this))
                .setNegativeButton("تلاش دوباره", new PlayerDialogListener(1, this))
                .setOnCancelListener(new CancelListener(1, this))
                .create();
        dialog.show();
        subtitleDialog = dialog;
    }

    // ── progress ─────────────────────────────────────────────────────────────

    /** The content tick: position, skip button, the end prompt and a periodic save of the position. */
    public final void onProgress(l0.h0_2 p) {
        if (p != player) {
            return;
        }
        long position = p.A();
        long duration = p.F();
        if (contentPlaying && !adPlaying) {
            lastPositionMs = position;
            updateSkipOverlay(position);
            updatePrompt(position, duration);
            long now = SystemClock.elapsedRealtime();
            if (now - lastSavedAt >= 10000L) {
                lastSavedAt = now;
                savePosition();
            }
        }
    }

    /** Reacts to a jump or a start of playback: progress, skip button and the end prompt. */
    public final void onPlayerProgress(l0.t_2 p) {
        l0.h0_2 current = player;
        if (current == null || p != current) {
            return;
        }
        onProgress(current);
    }

    /** Start of content playback (first frame and playing): reports the start once per viewing. */
    public static void onPlaybackStarted(PlayerActivity activity) {
        ErrorReporter state = activity.analyticsState;
        if (!state.playbackStarted) {
            state.playbackStarted = true;
            state.logger.n(PlaybackEvent.START, null);
        }
        PlaybackMetrics2 tracker = activity.watchTracker;
        // The play request has an outcome now, and a viewing runs.
        tracker.seeking = true;
        tracker.ended = true;
        tracker.paused = true;
        tracker.active = true;
        activity.adLoading.setVisibility(View.GONE);
    }

    /** Player events of the content: play state, tracks and the end of the title. */
    public final void handleContentEvents() {
        l0.h0_2 p = player;
        if (p == null) {
            return;
        }
        if (p.h()) {
            view.removeCallbacks(contentTicker);
            view.post(contentTicker);
        } else {
            savePosition();
        }
        if (p.I() == 4) {
            showControls();
        }
        updateTrackButtons();
    }

    /** Player events of ads and content: the loading indicator follows buffering. */
    public final void handlePlayerEvents() {
        l0.h0_2 p = player;
        boolean buffering = p != null && p.I() == 2 && p.G();
        adLoading.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    private long resumePositionMs() {
        String key = getKey();
        long position = progressPrefs.a().getLong(key, 0L);
        if (position <= 0L) {
            try {
                String stored = getSharedPreferences("guest_watch_history", 0).getString(key, null);
                position = stored == null ? 0L : new JSONObject(stored).optLong("position_ms");
            } catch (JSONException e) {
                position = 0L;
            }
        }
        return Math.max(0L, position);
    }

    /** Keeps the position for resuming; a guest's also goes to the local continue-watching list. */
    public final void savePosition() {
        l0.h0_2 p = player;
        if (p == null || !contentPlaying || adPlaying) {
            return;
        }
        long position = p.A();
        long duration = p.F();
        if (position <= 0L) {
            return;
        }
        String key = getKey();
        // A finished title starts again from the beginning next time.
        boolean finished = duration > 0 && position >= duration * 93 / 100;
        progressPrefs.a().edit().putLong(key, finished ? 0L : position).apply();
        if (accessToken() == null) {
            try {
                JSONObject record = new JSONObject().put("position_ms", position).put("duration_ms", Math.max(0L, duration)).put("updated_at", System.currentTimeMillis()).put("card", continueCard());
                getSharedPreferences("guest_watch_history", 0).edit().putString(key, record.toString()).apply();
            } catch (JSONException ignored) {
                // Only numbers and strings go in, which JSONObject always takes.
            }
        }
    }

    /** The card a guest's continue-watching list shows for this title. */
    private JSONObject continueCard() throws JSONException {
        Intent intent = getIntent();
        JSONObject card = new JSONObject();
        PlayerEpisodeRoute route = getEpisodeRef();
        if (route != null) {
            card.put("type", "series").put("id", route.seriesId).put("name", intent.getStringExtra("series_title"))
                    .put("season_number", route.season).put("episode_number", route.episode);
        } else {
            card.put("type", "movie").put("id", movieIdLazy.a()).put("name", intent.getStringExtra("title"))
                    .put("name_en", intent.getStringExtra("title_en")).put("year", intent.getStringExtra("year"));
        }
        return card.put("image", intent.getStringExtra("continue_poster"));
    }

    // ── skip of the credits, the end prompt ──────────────────────────────────

    /** Shows the skip button inside the opening or end credits, or the next-episode button. */
    public final void updateSkipOverlay(long positionMs) {
        OnboardingStep step = contentPlaying && !adPlaying ? stepTimeline.findMarker(positionMs, introSkipped, outroSkipped) : null;
        Button button = (Button) skipButton;
        if (step == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(step == OnboardingStep.Intro ? "رد کردن تیتراژ" : outroTemplate != null ? "قسمت بعدی" : "رد کردن تیتراژ پایانی");
        if (button.getVisibility() != View.VISIBLE) {
            button.setVisibility(View.VISIBLE);
            if (!controlsVisible) {
                postTracked(new PlayerDelayedAction(2, this), 100L);
            }
        }
    }

    /** Shows the recommendations near the end of a movie, unless the viewer chose to watch the credits. */
    private void updatePrompt(long position, long duration) {
        List movies = recommendations;
        if (activeOverlay != null || promptBlocked || playRequested || movies == null || movies.isEmpty() || duration <= 0) {
            return;
        }
        TimeRange outro = stepTimeline.outro;
        boolean inCredits = outro != null ? position >= outro.startMs : duration - position <= PROMPT_WINDOW_MS;
        if (!inCredits) {
            return;
        }
        RecommendationView overlay = new RecommendationView(this, movies, new PlayerTask(1, this), new androidx.fragment.app.j_2(6, this));
        overlay.setVisibility(View.VISIBLE);
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        activeOverlay = overlay;
        hideControls();
        View first = overlay.findViewWithTag("first_recommendation");
        if (first != null) {
            first.requestFocus();
        }
    }

    /** Applies the viewer's choice on the end prompt: watching on closes the prompt and plays. */
    public final void updatePlayback() {
        View overlay = activeOverlay;
        if (playRequested && overlay != null) {
            root.removeView(overlay);
            activeOverlay = null;
        }
        l0.h0_2 p = player;
        if (p != null && contentPlaying && !p.G()) {
            p.U(true);
        }
    }

    /** Opens a recommended movie: the player closes and the screen that started it opens the movie. */
    public final void openRecommendation(JSONObject movie) {
        savePosition();
        isClosing = true;
        setResult(RESULT_OK, resultIntent().putExtra("open_type", movie.optString("type", "movie")).putExtra("open_id", movie.optString("id")));
        finish();
    }

    // ── tracks ───────────────────────────────────────────────────────────────

    /** The tracks of one type (1 audio, 2 video, 3 text) as (group, index in group) pairs. */
    public final ArrayList getTrackOptions(int type) {
        ArrayList<c4.b_2<b0.x1_2, Integer>> options = new ArrayList<>();
        l0.h0_2 p = player;
        if (p == null) {
            return options;
        }
        for (b0.x1_2 group : p.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    options.add(new c4.b_2<>(group, i));
                }
            }
        }
        return options;
    }

    /** Plays track index of group for its type (1 audio, 2 video, 3 text) in place of the player's own pick. */
    public final void selectTrack(int type, b0.x1_2 group, int index) {
        l0.h0_2 p = player;
        if (p == null) {
            return;
        }
        z0.h_2 builder = new z0.h_2(p.K());
        builder.a(type);
        builder.f(type, false);
        builder.setOverrideForType(new b0.s1_2(group.mediaTrackGroup, index));
        p.X(builder.h());
        updateTrackButtons();
    }

    /** A track's name: its label, else its language's name, else fallback. */
    public static String trackLabel(b0.z_2 format, String fallback) {
        if (format.label != null && !format.label.trim().isEmpty()) {
            return format.label;
        }
        String language = format.s;
        if (language != null && !language.isEmpty() && !language.equals("und")) {
            String name = new Locale(language).getDisplayLanguage(new Locale("fa"));
            return name.isEmpty() ? language : name;
        }
        return fallback;
    }

    /**
     * Shows a choice sheet for the control anchorId: a row per choice, the selected one marked, and
     * for subtitles a row for their look (extra). The controls stay up while it is open.
     */
    public final void showChoiceSheet(int anchorId, String title, String subtitle, ArrayList choices, o4.a_2 extra) {
        if (trackDialog != null || adPlaying) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        column.setPadding(dp(20), dp(18), dp(20), dp(14));
        column.setBackgroundColor(0xFF11131A);
        TextView heading = new TextView(this);
        heading.setText(title);
        heading.setTextColor(Color.WHITE);
        heading.setTextSize(19f);
        column.addView(heading);
        TextView note = new TextView(this);
        note.setText(subtitle);
        note.setTextColor(0xFFB8BCC8);
        note.setTextSize(12f);
        note.setPadding(0, dp(4), 0, dp(12));
        column.addView(note);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        View selectedRow = null;
        for (Object item : choices) {
            Choice choice = (Choice) item;
            Button row = sheetRow(choice.selected ? choice.label + "  ✓" : choice.label);
            row.setSelected(choice.selected);
            row.setOnClickListener(new ActionClickListener2(choice, this, dialog, 2));
            rows.addView(row);
            if (choice.selected) {
                selectedRow = row;
            }
        }
        if (extra != null) {
            Button style = sheetRow("ظاهر زیرنویس");
            style.setOnClickListener(new ActionClickListener3(16, new ActionHandler3(dialog, this, extra, 15)));
            rows.addView(style);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        column.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        dialog.setContentView(column);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.END);
            window.setLayout(Math.min(dp(380), getResources().getDisplayMetrics().widthPixels), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnDismissListener(new ControllerRestoreListener(anchorId, this));
        trackDialog = dialog;
        seekPreview.hidePreview();
        view.setControllerShowTimeoutMs(0);
        view.h();
        showControls();
        dialog.show();
        if (selectedRow != null) {
            selectedRow.requestFocus();
        }
    }

    private Button sheetRow(String text) {
        Button row = new Button(this);
        row.setText(text);
        row.setAllCaps(false);
        row.setTextColor(Color.WHITE);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        row.setBackground(getDrawable(R.drawable.player_button_background));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dp(46));
        params.bottomMargin = dp(8);
        row.setLayoutParams(params);
        return row;
    }

    // ── ads ──────────────────────────────────────────────────────────────────

    /** Plays a linear ad on the player; a midroll remembers where the content stopped. */
    public final void playAd(VastLinear ad, boolean midrollAd) {
        l0.h0_2 p = player;
        if (p == null || isClosing) {
            return;
        }
        if (midrollAd) {
            lastPositionMs = p.A();
            savePosition();
        }
        contentPlaying = false;
        currentAd = ad;
        adPlaying = true;
        adShowing = true;
        adResumePending = midrollAd;
        adImageLoaded = false;
        firedEvents.clear();
        Dialog dialog = trackDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        hideControls();
        seekPreview.hidePreview();
        skipButton.setVisibility(View.GONE);
        adLabel.setVisibility(View.VISIBLE);
        adCta.setVisibility(View.GONE);
        updateAdSkipButton(0L);
        VastIcon icon = ad.icon;
        if (icon != null) {
            ImageTarget target = new ImageTarget(this, 0, icon);
            adImageTarget = target;
            Glide.with(this).load(icon.imageUrl).into((Target) target);
        }
        if (adTracker != null) {
            adTracker.log(midrollAd ? "PLAY_MIDROLL" : "PLAY_PREROLL");
        }
        MediaItem media = new MediaItem.Builder().setUri(Uri.parse(ad.mediaUrl)).setMimeType(ad.mediaType).build();
        p.p(new HlsMediaSource.Factory(new OkHttpDataSource.Factory(TlsSupport.getTlsClient())).createMediaSource(media), 0L);
        p.Q();
        p.U(true);
        view.removeCallbacks(contentTicker);
        view.removeCallbacks(adTicker);
        view.post(adTicker);
        postTracked(new PlayerDelayedAction(1, this), 500L);
    }

    /**
     * Ends the ad now playing: sends its skip, error or complete beacons, then starts the content,
     * or after a midroll resumes it where it stopped.
     */
    public final void stopAdPlayback(boolean skipped, boolean error) {
        if (!adPlaying) {
            return;
        }
        VastLinear ad = currentAd;
        if (ad != null) {
            if (error) {
                sendTrackingEvents("error", ad.errors);
            } else if (skipped) {
                sendTrackingEvents("skip", trackingUrls(ad, "skip"));
            } else if (firedEvents.add("complete")) {
                sendTrackingEvents("complete", trackingUrls(ad, "complete"));
            }
        }
        if (adTracker != null) {
            adTracker.log(error ? "AD_ERROR" : skipped ? "AD_SKIPPED" : "AD_COMPLETE");
        }
        boolean wasMidroll = adResumePending;
        adPlaying = false;
        adShowing = false;
        adResumePending = false;
        currentAd = null;
        ImageTarget target = adImageTarget;
        adImageTarget = null;
        if (target != null) {
            Glide.with(this).clear((Target) target);
        }
        adCta.setVisibility(View.GONE);
        adSkipButton.setVisibility(View.GONE);
        adLabel.setVisibility(View.GONE);
        view.removeCallbacks(adTicker);
        if (isClosing) {
            return;
        }
        l0.h0_2 p = player;
        if (wasMidroll && p != null) {
            if (midroll != null) {
                midroll.reverse = true;
            }
            playContentFrom(p, lastPositionMs);
        } else {
            startContent();
        }
    }

    private List trackingUrls(VastLinear ad, String event) {
        Object urls = ad.tracking != null ? ad.tracking.get(event) : null;
        return urls instanceof List ? (List) urls : Collections.emptyList();
    }

    /** Sends the beacons of an ad event; the URL macros get a cache buster and the error code. */
    public final void sendTrackingEvents(String name, List urls) {
        if (urls == null) {
            return;
        }
        String buster = String.valueOf(10000000 + (int) (Math.random() * 89999999));
        for (Object item : urls) {
            String url = item == null ? "" : item.toString().trim();
            if (url.isEmpty()) {
                continue;
            }
            url = url.replace("[CACHEBUSTING]", buster).replace("%5BCACHEBUSTING%5D", buster)
                    .replace("[ERRORCODE]", "405").replace("%5BERRORCODE%5D", "405");
            g4.g_2.s(com.bumptech.glide.c_2.J(this), null, new VastTrackingCoroutine(this, url, name), 3);
        }
    }

    /** Sends the start, quartile and progress beacons the ad has reached. */
    public final void fireProgressEvents() {
        VastLinear ad = currentAd;
        l0.h0_2 p = player;
        if (ad == null || p == null || !adPlaying) {
            return;
        }
        long position = p.A();
        long duration = ad.durationMs != null && ad.durationMs > 0 ? ad.durationMs : p.F();
        fireEvent(ad, "start", true);
        if (duration > 0) {
            fireEvent(ad, "firstQuartile", position * 4 >= duration);
            fireEvent(ad, "midpoint", position * 2 >= duration);
            fireEvent(ad, "thirdQuartile", position * 4 >= duration * 3);
        }
        if (ad.progressTracking != null) {
            for (Object item : ad.progressTracking) {
                VastProgressTracking tracking = (VastProgressTracking) item;
                long at = tracking.offsetMs != null ? tracking.offsetMs
                        : tracking.offsetPercent != null && duration > 0 ? (long) (duration * tracking.offsetPercent / 100.0) : -1L;
                if (at >= 0 && position >= at && firedEvents.add("progress " + tracking.url)) {
                    sendTrackingEvents("progress", Collections.singletonList(tracking.url));
                }
            }
        }
    }

    private void fireEvent(VastLinear ad, String event, boolean reached) {
        if (reached && firedEvents.add(event)) {
            sendTrackingEvents(event, trackingUrls(ad, event));
        }
    }

    /** The skip button of the ad: a countdown until the skip offset, then "skip". */
    public final void updateAdSkipButton(long positionMs) {
        VastLinear ad = currentAd;
        Long offset = ad != null ? ad.skipOffsetMs : null;
        Button button = (Button) adSkipButton;
        if (!adPlaying || offset == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        if (positionMs >= offset) {
            button.setText("رد کردن تبلیغ");
        } else {
            long seconds = (offset - positionMs + 999L) / 1000L;
            button.setText("رد کردن تا " + ViewFactory.valueToString(Integer.valueOf((int) seconds)) + " ثانیه");
        }
    }

    /** Shows the ad's icon (its call to action) in its time window, sending its view beacons once. */
    public static void updateSkipCta(PlayerActivity activity, long positionMs) {
        VastLinear ad = activity.currentAd;
        VastIcon icon = ad != null ? ad.icon : null;
        boolean show = activity.adPlaying && icon != null && activity.adImageLoaded && positionMs >= icon.offsetMs
                && (icon.durationMs == null || positionMs < icon.offsetMs + icon.durationMs);
        activity.adCta.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && activity.firedEvents.add("iconView")) {
            activity.sendTrackingEvents("iconView", icon.viewTracking);
        }
    }

    /** Plays the midroll that has arrived once the content reaches its cue. */
    public final void checkMidroll(l0.t_2 slot) {
        l0.h0_2 p = player;
        VastLinear ad = pendingMidrollAd;
        if (p == null || slot != p || ad == null || !contentPlaying || adPlaying || midroll == null || midroll.reverse) {
            return;
        }
        Long cue = BisectTracker.halfOrNull(p.F());
        if (cue == null || p.A() < cue) {
            return;
        }
        pendingMidrollAd = null;
        midrollAd = ad;
        playAd(ad, true);
    }

    /** Marks the midroll cue on the seek bar while a midroll can still come. */
    public final void updateAdMarkers() {
        l0.h0_2 p = player;
        BisectTracker tracker = midroll;
        long duration = p != null ? p.F() : 0L;
        Long cue = BisectTracker.halfOrNull(duration);
        boolean shown = controlsVisible && tracker != null && !tracker.reverse && tracker.converged && midrollAd == null
                && cue != null && timeBar.getWidth() > 0;
        adMarker.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            int[] bar = new int[2];
            int[] host = new int[2];
            timeBar.getLocationInWindow(bar);
            root.getLocationInWindow(host);
            float offset = timeBar.getWidth() * (cue / (float) duration);
            if (timeBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                offset = timeBar.getWidth() - offset;
            }
            adMarker.setX(bar[0] - host[0] + offset);
            adMarker.setY(bar[1] - host[1] + (timeBar.getHeight() - adMarker.getHeight()) / 2f);
        }
    }

    // ── closing ──────────────────────────────────────────────────────────────

    /** Back: closes the end prompt if it shows, else the player. */
    public final void closePlayer() {
        if (activeOverlay != null) {
            playRequested = true;
            updatePlayback();
            return;
        }
        finishWithResult();
    }

    /** The error dialog was cancelled: the player closes. */
    public final void handleDialogCancel() {
        finishWithResult();
    }

    private Intent resultIntent() {
        l0.h0_2 p = player;
        return new Intent().putExtra("key", getKey()).putExtra("position_ms", lastPositionMs)
                .putExtra("duration_ms", p != null ? Math.max(0L, p.F()) : 0L);
    }

    /** Saves the position, sends the last watch samples and closes with the key and position as result. */
    public final void finishWithResult() {
        if (isClosing) {
            return;
        }
        savePosition();
        isClosing = true;
        l0.h0_2 p = player;
        if (p != null) {
            p.U(false);
        }
        if (watchTracker.active) {
            watchTracker.endPlayback(SystemClock.elapsedRealtime());
        }
        closeBatcher();
        setResult(RESULT_OK, resultIntent());
        finish();
    }

    /** The session has ended: the player closes and asks the screen that started it to sign in again. */
    public final void openMainWithLogin(Object request) {
        isClosing = true;
        setResult(RESULT_FIRST_USER, resultIntent().putExtra("login_required", true));
        finish();
    }

    private void closeBatcher() {
        EventBatcher batcher = recommendationTimer;
        if (batcher != null && !batcher.closed) {
            if (contentPlaying && lastPositionMs > 0) {
                batcher.add((int) (lastPositionMs / 1000L));
            }
            batcher.closed = true;
            batcher.flush(true);
        }
    }

    /** An ad has no play control: back from its landing page or the background, it plays on. */
    @Override
    public void onResume() {
        super.onResume();
        l0.h0_2 p = player;
        if (p != null && adPlaying) {
            p.U(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        savePosition();
        l0.h0_2 p = player;
        if (p != null && !isChangingConfigurations()) {
            p.U(false);
        }
    }

    @Override
    public void onStop() {
        EventBatcher batcher = recommendationTimer;
        if (batcher != null) {
            batcher.flush(false);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        instanceCount--;
        isClosing = true;
        for (Runnable task : pendingRunnables) {
            view.removeCallbacks(task);
        }
        pendingRunnables.clear();
        view.removeCallbacks(adTicker);
        view.removeCallbacks(contentTicker);
        closeBatcher();
        recommendationTimer = null;
        seekPreview.resetPreview();
        Dialog dialog = trackDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        releasePlayer();
        super.onDestroy();
    }

    // ── suspend functions (Kotlin callers reach them through the app.ui extensions) ──

    /** The seasons of the series of route with their episodes (GET series/{id}). */
    public static Object loadSeasons(PlayerActivity activity, PlayerEpisodeRoute route, g4.d_2 continuation) {
        PlayerResumeState frame;
        if (continuation instanceof PlayerResumeState && (((PlayerResumeState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PlayerResumeState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PlayerResumeState(activity, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.job = route;
                frame.label = 1;
                result = activity.getApiClient().fetchJson(route.seriesPath(), activity.accessToken(), frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        JSONObject response = (JSONObject) result;
        JSONObject series = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
        ArrayList<PlayerSeason> seasons = new ArrayList<>();
        JSONArray seasonList = series.optJSONArray("seasons");
        for (int i = 0; seasonList != null && i < seasonList.length(); i++) {
            JSONObject season = seasonList.optJSONObject(i);
            if (season == null) {
                continue;
            }
            ArrayList<PlayerEpisode> episodes = new ArrayList<>();
            JSONArray episodeList = season.optJSONArray("episodes");
            for (int j = 0; episodeList != null && j < episodeList.length(); j++) {
                JSONObject episode = episodeList.optJSONObject(j);
                if (episode != null) {
                    episodes.add(new PlayerEpisode(episode.optInt("episode_number"), episode.optBoolean("can_play_online", true)));
                }
            }
            seasons.add(new PlayerSeason(season.optInt("season_number"), episodes));
        }
        return seasons;
    }

    /**
     * Resolves the ad tag of the slot now due (the preroll before the content, the midroll during
     * it) to a playable linear ad, following its wrappers; null when there is no ad.
     */
    public static Object loadPrerollAd(PlayerActivity activity, g4.d_2 continuation) {
        PlayerContinuation2 frame;
        if (continuation instanceof PlayerContinuation2 && (((PlayerContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PlayerContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PlayerContinuation2(activity, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                frame.player = activity;
                String tag = activity.adTag(activity.contentPlaying ? "midroll" : "preroll");
                if (tag == null) {
                    return null;
                }
                AdDiagnostics tracker = activity.adTracker != null ? activity.adTracker : new AdDiagnostics(activity, "AD " + activity.getKey());
                activity.adTracker = tracker;
                SearchQueryHandler fetch = new SearchQueryHandler(activity, tracker);
                Function2 fetchXml = (url, cont) -> fetch.invoke((String) url, (Continuation) cont);
                frame.label = 1;
                result = VastParser.INSTANCE.resolveVast(tag, (Function2) new app.ui.MultiStepLambda<>(4, tracker), fetchXml, (Continuation) frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }

    /**
     * Replaces the playing episode by episode of season: its play links are fetched and a new
     * player screen takes over, with this screen's result target.
     */
    public static Object openEpisodePlayer(PlayerActivity activity, int season, int episode, Continuation continuation) {
        PlayerContinuation frame;
        if (continuation instanceof PlayerContinuation && (((PlayerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PlayerContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PlayerContinuation(activity, continuation instanceof runtime.Resumable ? (runtime.Resumable) continuation : new Caller(continuation));
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PlayerEpisodeRoute route = activity.getEpisodeRef();
                if (route == null) {
                    throw new IllegalStateException("No series is playing.");
                }
                frame.playerRef = activity;
                frame.first = season;
                frame.second = episode;
                frame.text = route.seriesPath() + "/seasons/" + season + "/episodes/" + episode + "/play-links";
                frame.time = SystemClock.elapsedRealtime();
                frame.label = 1;
                result = activity.getApiClient().requestWithAuthRetry(frame.text, frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        JSONObject response = (JSONObject) result;
        JSONObject data = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
        JSONArray streams = data.optJSONArray("streams");
        if (!data.optBoolean("has_playable_content") || streams == null || streams.length() == 0) {
            throw new IllegalStateException("لینک پخش در دسترس نیست");
        }
        PlayerActivity self = frame.playerRef;
        Intent current = self.getIntent();
        Intent next = new Intent(self, PlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .putExtra("data", data.toString())
                .putExtra("index", Math.min(self.streamIndex, streams.length() - 1))
                .putExtra("title", current.getStringExtra("series_title"))
                .putExtra("title_en", current.getStringExtra("title_en"))
                .putExtra("year", current.getStringExtra("year"))
                .putExtra("key", frame.text)
                .putExtra("continue_poster", current.getStringExtra("continue_poster"))
                .putExtra("series_title", current.getStringExtra("series_title"))
                .putExtra("season_number", frame.first)
                .putExtra("episode_number", frame.second)
                .putExtra("analytics_requested_at", frame.time)
                .putExtra("analytics_search_id", self.searchIdLazy.a());
        self.savePosition();
        self.closeBatcher();
        self.isClosing = true;
        self.startActivity(next);
        self.finish();
        return kotlin.Unit.INSTANCE;
    }

    /** A Kotlin caller's continuation in the shape the episode frame takes. */
    private static final class Caller implements runtime.Resumable<Object> {
        private final Continuation<Object> delegate;

        Caller(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
