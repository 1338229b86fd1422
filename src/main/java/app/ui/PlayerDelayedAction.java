/*
 * Runs one of four deferred actions on a PlayerActivity, chosen by kind: clearing promptBlocked,
 * moving focus to the ad skip button, moving focus to the skip button, or updating the skip button
 * position. Each case reads activity views that must already be initialized, or it throws.
 */
package app.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDelayedAction implements Runnable {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerDelayedAction(int i, PlayerActivity playerActivity) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // In every case, checkNotNullParameter throws if the activity is null.
        PlayerActivity playerActivity = this.activity;
        switch (i) {
            case 0:
                int cc = PlayerActivity.backgroundColor;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.promptBlocked = false;
                break;
            case 1:
                int cc2 = PlayerActivity.backgroundColor;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Focus moves to the ad skip button only when three things hold: an ad is showing,
                // the button is visible (0 is VISIBLE), and the ad call-to-action does not already
                // hold focus.
                if (playerActivity.adShowing) {
                    View view = playerActivity.adSkipButton;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adSkipButton");
                        throw null;
                    }
                    if (view.getVisibility() == 0) {
                        View view2 = playerActivity.adCta;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adCta");
                            throw null;
                        }
                        if (!view2.hasFocus()) {
                            View view3 = playerActivity.adSkipButton;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adSkipButton");
                                throw null;
                            }
                            view3.requestFocus();
                            break;
                        }
                    }
                }
                break;
            case 2:
                int cc3 = PlayerActivity.backgroundColor;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Focus goes to skipButton only if it is visible; a hidden button is left alone.
                View view4 = playerActivity.skipButton;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("skipButton");
                    throw null;
                }
                if (view4.getVisibility() == 0) {
                    View view5 = playerActivity.skipButton;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skipButton");
                        throw null;
                    }
                    view5.requestFocus();
                    break;
                }
                break;
            default:
                int cc4 = PlayerActivity.backgroundColor;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // The default case covers every kind other than 0, 1 and 2. A missing view throws
                // instead of skipping the update.
                PlayerView playerView = playerActivity.view;
                if (playerView != null) {
                    playerActivity.updateSkipButtonPosition(playerView.c(), false);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
        }
    }
}
