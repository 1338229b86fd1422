package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Seek-bar thumbnail preview of the player. While the user scrubs, the cue of the scrub position
 * is looked up in the title's preview cues (the webvtt sprite list, or the downloaded sprites when
 * offline); its sprite file is fetched through Glide, and the cropped frame is decoded and shown
 * in a small frame above the seek bar, next to the scrub time.
 */
public final class SeekPreviewController {
    public final PlayerActivity activity;
    public final PlayerView playerView;
    public final View seekBar;
    public final FrameLayout previewFrame;
    public final ImageView previewImage;
    public final TextView timeLabel;
    /** HTTP client of the cue-list request. */
    public final c4.e_2<b5.v_2> glideFallback = new c4.e_2<>(TlsSupport::getTlsClient);
    /** Serialises the decoding of preview frames. */
    public final kotlinx.coroutines.sync.Mutex loadTracker = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public boolean previewEnabled;
    public boolean scrubbing;
    public long scrubPosition;
    /** The cue list: a ResolvedImageList once loaded, null before or when the title has none. */
    public Object chapterList;
    /** The sprite address whose download failed, so it is not asked for again on every move. */
    public String chapterKey;
    /** The sprite file of the cue now requested, once Glide has it. */
    public File previewFile;
    public ImageTarget glideTarget;
    public w4.h1_2 renderJob;
    public w4.h1_2 loadJob;

    public SeekPreviewController(PlayerActivity activity, PlayerView playerView, View seekBar) {
        this.activity = activity;
        this.playerView = playerView;
        this.seekBar = seekBar;
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(activity);
        GradientDrawable border = new GradientDrawable();
        border.setColor(0xFF000000);
        border.setStroke((int) (2 * density), Color.WHITE);
        border.setCornerRadius(6 * density);
        frame.setBackground(border);
        frame.setPadding((int) (2 * density), (int) (2 * density), (int) (2 * density), (int) (2 * density));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView time = new TextView(activity);
        time.setTextColor(Color.WHITE);
        time.setTextSize(12f);
        time.setShadowLayer(3f, 0f, 0f, Color.BLACK);
        time.setGravity(Gravity.CENTER);
        frame.addView(time, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        frame.setVisibility(View.GONE);
        this.previewFrame = frame;
        this.previewImage = image;
        this.timeLabel = time;
    }

    /**
     * Takes the cue list of a stream: a ResolvedImageList is used as it is, a webvtt address is
     * fetched; anything else leaves the preview without cues.
     */
    public final void loadThumbnail(Object source) {
        if (loadJob != null) {
            loadJob.s(null);
            loadJob = null;
        }
        chapterList = null;
        if (source instanceof ResolvedImageList) {
            chapterList = source;
        } else if (source instanceof String && !((String) source).isEmpty()) {
            loadJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new WallDataLoader(this, (String) source), 3);
        }
    }

    /** Shows the frame of positionMs while scrubbing; a position without a cue hides the preview. */
    public final void updatePreview(long positionMs) {
        scrubPosition = positionMs;
        PreviewCue cue = chapterList instanceof ResolvedImageList ? ((ResolvedImageList) chapterList).cueAt(positionMs) : null;
        if (!previewEnabled || !scrubbing || cue == null || cue.imageUrl.equals(chapterKey)) {
            hidePreview();
            return;
        }
        timeLabel.setText(formatTime(positionMs));
        previewFrame.setVisibility(View.VISIBLE);
        // Positioned after layout, when the frame's width is known.
        previewFrame.post(new androidx.activity.DispatchRunnable(25, this));
        ImageTarget target = glideTarget;
        PreviewCue requested = target != null ? (PreviewCue) target.item : null;
        if (requested != null && requested.imageUrl.equals(cue.imageUrl)) {
            // Same sprite: the file may already be here; the crop of the new cue is drawn from it.
            if (previewFile != null) {
                renderFrame(cue);
            }
            return;
        }
        if (target != null) {
            Glide.with(activity).clear((Target) target);
        }
        previewFile = null;
        ImageTarget next = new ImageTarget(this, 2, cue);
        glideTarget = next;
        Glide.with(activity).downloadOnly().load(cue.imageUrl).into((Target) next);
    }

    /** Draws the frame of the current cue from the sprite file that has arrived. */
    public final void refreshPreview() {
        ImageTarget target = glideTarget;
        if (target == null || previewFile == null) {
            return;
        }
        PreviewCue cue = chapterList instanceof ResolvedImageList ? ((ResolvedImageList) chapterList).cueAt(scrubPosition) : null;
        renderFrame(cue != null && cue.imageUrl.equals(((PreviewCue) target.item).imageUrl) ? cue : (PreviewCue) target.item);
    }

    private void renderFrame(PreviewCue cue) {
        if (renderJob != null) {
            renderJob.s(null);
        }
        renderJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new LoadBitmapCoroutine(this, previewFile, cue), 3);
    }

    /** Centres the frame above the scrub position on the seek bar, kept inside the player. */
    public final void positionPreview() {
        l0.h0_2 player = activity.player;
        long duration = player != null ? player.F() : 0L;
        if (duration <= 0L || seekBar.getWidth() == 0) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, scrubPosition / (float) duration));
        int[] bar = new int[2];
        int[] host = new int[2];
        seekBar.getLocationInWindow(bar);
        playerView.getLocationInWindow(host);
        float offset = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        // The seek bar runs right to left in a right-to-left layout.
        if (seekBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            offset = seekBar.getWidth() - offset;
        }
        float centre = bar[0] - host[0] + offset;
        float left = Math.max(0f, Math.min(centre - previewFrame.getWidth() / 2f, playerView.getWidth() - previewFrame.getWidth()));
        previewFrame.setX(left);
        previewFrame.setY(bar[1] - host[1] - previewFrame.getHeight() - 8 * activity.getResources().getDisplayMetrics().density);
    }

    public final void hidePreview() {
        if (renderJob != null) {
            renderJob.s(null);
            renderJob = null;
        }
        previewFrame.setVisibility(View.GONE);
    }

    /** Forgets the cues and the sprite of the stream, as when the stream changes or the player closes. */
    public final void resetPreview() {
        hidePreview();
        if (loadJob != null) {
            loadJob.s(null);
            loadJob = null;
        }
        ImageTarget target = glideTarget;
        glideTarget = null;
        if (target != null && !activity.isDestroyed()) {
            Glide.with(activity).clear((Target) target);
        }
        chapterList = null;
        chapterKey = null;
        previewFile = null;
        scrubbing = false;
        previewImage.setImageDrawable(null);
    }

    /** A playback time as h:mm:ss or m:ss. */
    public static String formatTime(long ms) {
        long seconds = Math.max(0L, ms) / 1000L;
        long h = seconds / 3600L, m = seconds / 60L % 60L, s = seconds % 60L;
        return h > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(java.util.Locale.US, "%d:%02d", m, s);
    }
}
