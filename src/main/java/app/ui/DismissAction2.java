/*
 * Serves as a dismiss listener for several dialogs, with the cleanup chosen by the kind code
 * stored alongside the target. Kind 0 refocuses a source view, 1 cancels an install job and
 * unregisters its receiver, 2 runs a close callback, and 3 cancels a poster preview job and drops
 * the panel's preview references. Any other kind releases a taste-card dialog's scope, preview
 * image and cached bitmap.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import e4.Intrinsics;
import g4.CollectionUtils;
import o4.Function0;
import w4.CancellableJob;

public final class DismissAction2 implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Each case casts this field, so its runtime type must match the kind code; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public DismissAction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                View view = (View) target;
                Intrinsics.i(view, "$source");
                // Focus is restored only while the source view is still attached to a window.
                if (view.isAttachedToWindow()) {
                    view.requestFocus();
                    return;
                }
                return;
            case 1:
                ApkInstaller owner = (ApkInstaller) target;
                Intrinsics.i(owner, "this$0");
                CancellableJob cancellableJob = owner.installJob;
                if (cancellableJob != null) {
                    cancellableJob.cancel(null);
                }
                owner.unregisterInstallReceiver();
                return;
            case 2:
                Function0 function0 = (Function0) target;
                Intrinsics.i(function0, "$onClose");
                function0.invoke();
                return;
            case 3:
                PosterGalleryPanel posterGalleryPanel = (PosterGalleryPanel) target;
                Intrinsics.i(posterGalleryPanel, "this$0");
                CancellableJob previewJob = posterGalleryPanel.previewJob;
                if (previewJob != null) {
                    previewJob.cancel(null);
                }
                // Both fields are cleared even when no job was running, which leaves the panel
                // with neither a preview job nor a dialog.
                posterGalleryPanel.previewJob = null;
                posterGalleryPanel.previewDialog = null;
                return;
            default:
                TasteCardDialog tasteCardDialog = (TasteCardDialog) target;
                Intrinsics.i(tasteCardDialog, "this$0");
                CollectionUtils.f(tasteCardDialog.scope);
                // The image is removed from the view before the bitmap is recycled, so the view
                // never draws a recycled bitmap.
                tasteCardDialog.preview.setImageDrawable(null);
                Bitmap bitmap = tasteCardDialog.cachedBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                tasteCardDialog.cachedBitmap = null;
                return;
        }
    }
}
