package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.mobile.R;

import java.util.Locale;

/**
 * Stand-in for Media3's PlayerView: a black frame (this player shows no video) with the subtitle
 * view and a controller at the bottom: the play/pause button (R.id.exo_play_pause), the time bar
 * (R.id.exo_progress) and the position. The controller shows on h(), on a touch and on a key, and
 * hides after the show timeout (0: never on its own); c() tells whether it is showing.
 */
public class PlayerView extends FrameLayout {
    private final SubtitleView subtitleView;
    private final LinearLayout controller;
    private final ImageButton playPause;
    private final DefaultTimeBar timeBar;
    private final TextView positionView;
    private final Runnable hideAction = this::hideController;
    private final Runnable updateProgress = this::updateProgress;
    private final b0.f1_2 listener = new b0.f1_2() {
        @Override
        public void G(b0.h1_2 player, b0.e1_2 events) {
            updateControls();
        }

        @Override
        public void d(d0.c_2 cueGroup) {
            subtitleView.setCues(cueGroup.cues);
        }
    };
    private l0.h0_2 player;
    private int controllerShowTimeoutMs = 5000;
    private boolean scrubbing;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No video surface or artwork view is added, so the frame stays black. Media3's PlayerView
        // adds a surface that the player renders video into.
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The controller holds only play/pause, the time bar and the position. Media3's controller
        // also has previous, next, rewind, fast-forward and settings buttons.
        controller = new LinearLayout(context);
        controller.setGravity(Gravity.CENTER_VERTICAL);
        controller.setBackgroundColor(0x99000000);
        int pad = (int) (8 * density);
        controller.setPadding(pad, pad, pad, pad);
        playPause = new ImageButton(context);
        playPause.setId(R.id.exo_play_pause);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setOnClickListener(v -> togglePlayPause());
        controller.addView(playPause, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        timeBar = new DefaultTimeBar(context);
        timeBar.setId(R.id.exo_progress);
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long positionMs) {
                scrubbing = true;
                removeCallbacks(hideAction);
            }

            @Override
            public void onScrubMove(TimeBar bar, long positionMs) {
                positionView.setText(format(positionMs) + " / " + format(player == null ? -1 : player.F()));
            }

            @Override
            public void onScrubStop(TimeBar bar, long positionMs, boolean canceled) {
                scrubbing = false;
                if (!canceled && player != null) {
                    player.j(5, positionMs);
                }
                scheduleHide();
            }
        });
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        controller.addView(timeBar, barParams);
        positionView = new TextView(context);
        positionView.setTextColor(Color.WHITE);
        positionView.setPadding(pad, 0, 0, 0);
        controller.addView(positionView);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateControls();
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public l0.h0_2 getPlayer() {
        return player;
    }

    /** Shows and controls this player (null for none). */
    public void setPlayer(l0.h0_2 newPlayer) {
        if (player != null) {
            player.removeListener(listener);
        }
        player = newPlayer;
        subtitleView.setCues(null);
        if (newPlayer != null) {
            newPlayer.addListener(listener);
        }
        updateControls();
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        controllerShowTimeoutMs = timeoutMs;
        if (c()) {
            scheduleHide();
        }
    }

    /** Shows the controller and restarts its hide timeout. */
    public void h() {
        controller.setVisibility(VISIBLE);
        updateControls();
        scheduleHide();
    }

    public void hideController() {
        removeCallbacks(hideAction);
        controller.setVisibility(GONE);
    }

    /** Whether the controller is showing. */
    public boolean c() {
        return controller.getVisibility() == VISIBLE;
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (controllerShowTimeoutMs > 0 && !scrubbing) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    private void togglePlayPause() {
        if (player == null) {
            return;
        }
        int state = player.I();
        if (!player.G() || state == 1 || state == 4) {
            if (state == 1) {
                player.Q();
            } else if (state == 4) {
                player.j(5, 0);
            }
            player.U(true);
        } else {
            player.U(false);
        }
        scheduleHide();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key-down shows the controller. While it was hidden, every key except media
        // play/pause is swallowed. Media3's view swallows only D-pad keys in that case, and its
        // controller also handles other media keys such as fast-forward, rewind, next and
        // previous.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean wasShowing = c();
            h();
            // The first key only brings the controller up, unless it is a media key.
            if (!wasShowing && event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                togglePlayPause();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (c()) {
            hideController();
        } else {
            h();
        }
        return true;
    }

    private void updateControls() {
        boolean playing = player != null && player.G() && player.I() != 1 && player.I() != 4;
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPause.setContentDescription(playing ? "توقف" : "پخش");
        updateProgress();
    }

    private void updateProgress() {
        removeCallbacks(updateProgress);
        long duration = player == null ? -1 : player.F();
        long position = player == null ? 0 : player.A();
        timeBar.setDuration(duration < 0 ? 0 : duration);
        timeBar.setPosition(position);
        if (!scrubbing) {
            positionView.setText(format(position) + " / " + format(duration));
        }
        if (player != null && player.h() && c()) {
            postDelayed(updateProgress, 200L);
        }
    }

    private static String format(long ms) {
        if (ms < 0) {
            return "--:--";
        }
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
