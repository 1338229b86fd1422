/*
 * Image-load target shared by three owners, with kind choosing the behaviour: 0 for
 * PlayerActivity's ad icon, 1 for a PosterWallView artwork tile, 2 or any other value for
 * SeekPreviewController's preview file. Each callback first checks that the owner still holds this
 * exact instance (adImageTarget, targets.get(key) or glideTarget), so callbacks for a replaced
 * target change nothing. Every branch casts owner and item to its kind's types, so callers must
 * pair kind with matching objects. In d only kinds 1 and 2 act, while h and i send every kind
 * other than 0 and 1 to the seek preview path.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bridador.mobile.PlayerActivity;

import java.io.File;

public final class ImageTarget extends k3.c_2 {
    // 0: ad call-to-action icon, 1: poster wall artwork, 2: seek preview file
    public final int kind;
    /**
     * Owner whose state is updated; its type depends on kind.
     */
    public final Object owner;
    /**
     * Per-kind payload: VastIcon for 0, ArtworkKey for 1, PreviewCue for 2.
     */
    public final Object item;

    /**
     * Poster wall constructor: kind is fixed to 1, and i and i2 go to the superclass constructor,
     * unlike the general constructor, which calls the no-argument one.
     */
    public ImageTarget(PosterWallView posterWallView, ArtworkKey artworkKey, int i, int i2) {
        super(i, i2);
        this.kind = 1;
        this.owner = posterWallView;
        this.item = artworkKey;
    }

    /**
     * d: for a poster tile, it retires the key from targets into failedKeys and schedules a wall
     * update. For the seek preview, it records the cue's imageUrl as chapterKey and hides
     * previewFrame. Kind 0 does nothing here.
     */
    @Override
    public final void d(Drawable drawable) {
        switch (this.kind) {
            case 1:
                PosterWallView posterWallView = (PosterWallView) this.owner;
                ArtworkKey artworkKey = (ArtworkKey) this.item;
                if (posterWallView.targets.get(artworkKey) == this) {
                    posterWallView.targets.remove(artworkKey);
                    // The key moves from targets to failedKeys, and it is removed only while this
                    // target still owns it.
                    posterWallView.failedKeys.add(artworkKey);
                    // Posts an Actions runnable built with code 2 and this target, apart from the
                    // shared update task below.
                    posterWallView.post(new Actions(posterWallView, 2, this));
                    // updatePosted merges several callbacks into one posted updateTask until
                    // that task runs.
                    if (!posterWallView.updatePosted) {
                        posterWallView.updatePosted = true;
                        posterWallView.post(posterWallView.updateTask);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SeekPreviewController seekPreviewController = (SeekPreviewController) this.owner;
                if (seekPreviewController.glideTarget == this) {
                    seekPreviewController.chapterKey = ((PreviewCue) this.item).imageUrl;
                    // Visibility 4 is View.INVISIBLE, so the frame keeps its layout space.
                    seekPreviewController.previewFrame.setVisibility(4);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * h clears what this target supplied. Kind 0 empties the adCta image. Kind 1 drops only the
     * cached bitmap and leaves the targets entry. Other kinds call s(null) on any renderJob, clear
     * previewFile and empty previewImage.
     */
    @Override
    public final void h(Drawable drawable) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.owner;
                if (playerActivity.adImageTarget == this) {
                    ImageView imageView = playerActivity.adCta;
                    if (imageView != null) {
                        imageView.setImageDrawable(null);
                        return;
                    } else {
                        e4.c_2.W("adCta");
                        throw null;
                    }
                }
                return;
            case 1:
                PosterWallView posterWallView = (PosterWallView) this.owner;
                ArtworkKey artworkKey = (ArtworkKey) this.item;
                if (posterWallView.targets.get(artworkKey) == this) {
                    // The key stays in targets, so a later i call from this same target can still
                    // store a bitmap.
                    posterWallView.bitmaps.remove(artworkKey);
                    return;
                }
                return;
            default:
                SeekPreviewController seekPreviewController = (SeekPreviewController) this.owner;
                if (seekPreviewController.glideTarget == this) {
                    w4.h1_2 renderJob = seekPreviewController.renderJob;
                    if (renderJob != null) {
                        renderJob.s(null);
                    }
                    seekPreviewController.previewFile = null;
                    seekPreviewController.previewImage.setImageDrawable(null);
                    return;
                }
                return;
        }
    }

    /**
     * i receives the loaded value, whose type follows kind: a Drawable for 0, a Bitmap for 1 and a
     * File otherwise.
     */
    @Override
    public final void i(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                PlayerActivity playerActivity = (PlayerActivity) this.owner;
                // The icon is applied only while adPlaying is true and b accepts the current ad's
                // icon (null when currentAd is null) against this target's VastIcon.
                if (playerActivity.adImageTarget == this && playerActivity.adPlaying) {
                    VastLinear vastLinear = playerActivity.currentAd;
                    if (e4.c_2.b(vastLinear != null ? vastLinear.icon : null, (VastIcon) this.item)) {
                        ImageView imageView = playerActivity.adCta;
                        if (imageView == null) {
                            e4.c_2.W("adCta");
                            throw null;
                        }
                        imageView.setImageDrawable(drawable);
                        // Marks the image as loaded, then refreshes the skip control with the
                        // player's A() value or, with no player, lastPositionMs.
                        playerActivity.adImageLoaded = true;
                        l0.h0_2 player = playerActivity.player;
                        PlayerActivity.updateSkipCta(playerActivity, player != null ? player.A() : playerActivity.lastPositionMs);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                PosterWallView posterWallView = (PosterWallView) this.owner;
                ArtworkKey artworkKey = (ArtworkKey) this.item;
                if (posterWallView.targets.get(artworkKey) == this) {
                    // Caches the bitmap under its key and invalidates so the wall redraws, then
                    // schedules the shared update the same way the d path does.
                    posterWallView.bitmaps.put(artworkKey, bitmap);
                    posterWallView.invalidate();
                    if (!posterWallView.updatePosted) {
                        posterWallView.updatePosted = true;
                        posterWallView.post(posterWallView.updateTask);
                        return;
                    }
                    return;
                }
                return;
            default:
                File file = (File) obj;
                SeekPreviewController seekPreviewController = (SeekPreviewController) this.owner;
                if (seekPreviewController.glideTarget == this) {
                    // previewFile is stored in every case, but the preview is redrawn at once only
                    // while scrubbing is true.
                    seekPreviewController.previewFile = file;
                    if (seekPreviewController.scrubbing) {
                        seekPreviewController.refreshPreview();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * General constructor; the caller supplies kind together with owner and item objects of the
     * matching types.
     */
    public ImageTarget(Object obj, int i, Object obj2) {
        super();
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }
}
