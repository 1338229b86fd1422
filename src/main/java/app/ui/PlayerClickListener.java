/*
 * Routes taps on the player screen to a PlayerActivity, and the action code fixed at construction
 * picks the behaviour. Each branch reads the activity's shared state (player, skipJob, ad flags,
 * timeline flags, trackDialog). It either acts or returns quietly when a precondition is not met.
 * Code 0 finishes the activity, 1 handles the intro or outro marker, 2 stops an ad once its skip
 * offset is reached, 3 does nothing, and 4 opens the current ad icon's click-through page. Any
 * other code opens the chapter picker dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.AdLandingActivity;
import com.bridador.mobile.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 4 have their own cases, and any other value takes
     * the default branch, which opens the picker.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(int i, PlayerActivity playerActivity) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.finishWithResult();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                l0.h0_2 player = playerActivity.player;
                if (player != null) {
                    w4.a_2 runningSkip = playerActivity.skipJob;
                    // Ignores the tap while skipJob is set and its a() returns true, so repeated
                    // taps do not launch a second job.
                    if (runningSkip == null || !runningSkip.a()) {
                        PlayerEpisode outroTemplate = playerActivity.outroTemplate;
                        // When an outro template exists and the marker found for player.A() with
                        // the current skipped flags is Outro, the next-episode job is launched and
                        // the intro and outro branches below are not used.
                        if (outroTemplate == null || playerActivity.stepTimeline.findMarker(player.A(), playerActivity.introSkipped, playerActivity.outroSkipped) != OnboardingStep.Outro) {
                            OnboardingStep step = playerActivity.stepTimeline.findMarker(player.A(), playerActivity.introSkipped, playerActivity.outroSkipped);
                            int stepIndex;
                            if (step == null) {
                                stepIndex = -1;
                            } else {
                                // The marker's ordinal is mapped through the switch table. Mapped
                                // value 1 handles the intro and 2 the outro; any other mapped
                                // value changes nothing and only refreshes the overlay.
                                stepIndex = LiSwitchMap.$SwitchMap$b4$li[step.ordinal()];
                            }
                            // No marker at all: return without refreshing the overlay.
                            if (stepIndex == -1) {
                                return;
                            }
                            TimeRange range;
                            if (stepIndex != 1) {
                                if (stepIndex == 2) {
                                    // The flag is set before the range check, so the outro counts
                                    // as skipped even when the timeline has no outro range, and
                                    // later findMarker calls receive the updated flag.
                                    playerActivity.outroSkipped = true;
                                    range = playerActivity.stepTimeline.outro;
                                    if (range != null) {
                                        player.j(5, range.endMs);
                                    }
                                }
                            } else {
                                // Same order as the outro case: introSkipped is set first, and
                                // only a non-null intro range has its endMs passed to player.j.
                                playerActivity.introSkipped = true;
                                range = playerActivity.stepTimeline.intro;
                                if (range != null) {
                                    player.j(5, range.endMs);
                                }
                            }
                        } else {
                            // The launched job is kept in skipJob, which the check above reads to
                            // reject further taps.
                            playerActivity.skipJob = g4.g_2.s(com.bumptech.glide.c_2.J(playerActivity), null, new NextEpisodeJob(playerActivity, outroTemplate, null), 3);
                        }
                        // Runs after every path that got past the marker check, so the overlay is
                        // redrawn from the updated skipped flags.
                        playerActivity.updateSkipOverlay(player.A());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                VastLinear currentAd = playerActivity.currentAd;
                Long skipOffset = currentAd != null ? currentAd.skipOffsetMs : null;
                // Nothing happens unless an ad is playing and its skipOffsetMs is set.
                if (!playerActivity.adPlaying || skipOffset == null) {
                    return;
                }
                l0.h0_2 adPlayer = playerActivity.player;
                // A null player compares as 0, so the ad can then only be stopped when the offset
                // is 0 or less. Example: an offset of 5000 and player.A() at 4200 leave the ad
                // running, and at 5000 or above stopAdPlayback(true, false) is called.
                if ((adPlayer != null ? adPlayer.A() : 0L) >= skipOffset) {
                    playerActivity.stopAdPlayback(true, false);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                VastLinear shownAd = playerActivity.currentAd;
                VastIcon adIcon = shownAd != null ? shownAd.icon : null;
                String clickUrl = adIcon != null ? adIcon.clickThrough : null;
                // Needs both a click-through URL on the current ad's icon and an ad that is still
                // playing.
                if (clickUrl == null || !playerActivity.adPlaying) {
                    return;
                }
                View adCta = playerActivity.adCta;
                if (adCta == null) {
                    // adCta is a late-initialised property, so reading it before it is set throws
                    // instead of returning.
                    Intrinsics.throwUninitializedPropertyAccessException("adCta");
                    throw null;
                } else if (adCta.getVisibility() == 0) {
                    playerActivity.startActivity(new Intent(playerActivity, AdLandingActivity.class).putExtra("url", clickUrl));
                    playerActivity.sendTrackingEvents("beacon", adIcon.clickTracking);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PlayerEpisodeRoute episodeRoute = playerActivity.getEpisodeRef();
                // Opens the picker only when an episode route exists, trackDialog is empty, no ad
                // is playing and contentPlaying is true. Any one failing condition ignores the
                // tap.
                if (episodeRoute == null || playerActivity.trackDialog != null || playerActivity.adPlaying || !playerActivity.contentPlaying) {
                    return;
                }
                Dialog dialog = new ChapterPickerDialog(playerActivity, com.bumptech.glide.c_2.J(playerActivity), episodeRoute, new PlayerPrepareJob(playerActivity, episodeRoute, null), new PlayerPositionSaver(playerActivity, null));
                // Kept in trackDialog, which the guard above reads to refuse a second picker while
                // it is set.
                playerActivity.trackDialog = dialog;
                SeekPreviewController previewState = playerActivity.seekPreview;
                if (previewState != null) {
                    previewState.hidePreview();
                    PlayerView playerView = playerActivity.view;
                    if (playerView != null) {
                        // In Media3's PlayerView a show timeout of 0 stops the controller from
                        // hiding on its own while the dialog is open.
                        playerView.setControllerShowTimeoutMs(0);
                        PlayerView playerView2 = playerActivity.view;
                        if (playerView2 != null) {
                            playerView2.h();
                            // The dismiss listener is registered before show() so that a dismissal
                            // right after showing still reaches the activity.
                            dialog.setOnDismissListener(new PlayerDismissListener(0, playerActivity));
                            dialog.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("seekPreview");
                throw null;
        }
    }
}
