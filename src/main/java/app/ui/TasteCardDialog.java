/*
 * Shows a dialog with a card-image preview, a progress bar, a status label, a share button and two
 * maps of selection buttons keyed by theme and by layout. The constructor builds the views and
 * fixes the starting theme and layout. Each reload() resets the view state, marks the buttons that
 * match the current theme and layout, and starts a LoadCardPreviewJob in the dialog's scope. That
 * job receives a fresh request number and copies of the theme and layout as they were at the call.
 * updateSelection() holds the styling rule both button loops share.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import g4.f_2;
import g4.g_2;
import w4.h0_2;
import w4.h1_2;
import w4.r1_2;
import w4.t1_2;
import y4.r_2;

public final class TasteCardDialog {
    public Bitmap cachedBitmap;
    public File cachedFile;
    public final Activity activity;
    public final ViewFactory cardStyler;
    public final LinkedHashMap themeButtons;
    public final LinkedHashMap layoutButtons;
    public final long sessionId;
    public final Dialog dialog;
    public final ImageView preview;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final Button shareButton;
    public final ViewerPersona persona;
    public final y4.e_2 scope;
    public CardTheme theme;
    public CardFormat layout;
    public int requestId;
    public r1_2 pendingJob;

    public TasteCardDialog(Activity activity, ViewerPersona viewerPersona) {
        e4.c_2.i(activity, "activity");
        e4.c_2.i(viewerPersona, "persona");
        this.activity = activity;
        this.persona = viewerPersona;
        this.cardStyler = new ViewFactory(activity);
        this.dialog = new Dialog(activity);

        h1_2 job = new t1_2(null);
        z4.d_2 dispatcher = h0_2.a;
        // The scope is built from a new job combined with an element taken from r_2.a.
        this.scope = f_2.a(job.u(((x4.d_2) r_2.a).v));

        this.theme = CardTheme.MIDNIGHT;
        this.layout = CardFormat.STORY;
        // Drawn once here, so it stays the same across every reload of this dialog.
        this.sessionId = q4.e_2.r.e().nextLong();

        this.preview = new ImageView(activity);
        this.preview.setTag("taste-card-preview");
        this.preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.preview.setContentDescription("پیش‌نمایش کارت سینمای من؛ این سلیقهٔ منه. چقدر هم‌سلیقه‌ایم؟");
        // The value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers always reach the
        // preview.
        this.preview.setImportantForAccessibility(1);

        this.progressBar = new ProgressBar(activity);
        this.statusText = ViewFactory.createLabel(
                this.cardStyler,
                "در حال ساخت کارت سینمایی…",
                11.0f,
                this.cardStyler.borderColor,
                false, 8
        );
        // Gravity 17 is CENTER.
        this.statusText.setGravity(17);
        // A polite live region, so screen readers announce each status change without the user
        // moving focus.
        this.statusText.setAccessibilityLiveRegion(1);

        this.shareButton = this.cardStyler.createButton(
                "اشتراک‌گذاری تصویر",
                "share",
                true,
                new ShareFileAction(this, 0)
        );
        this.shareButton.setTag("taste-card-share");
        // Starts disabled, and reload() disables it again for every new load.
        this.shareButton.setEnabled(false);
        this.themeButtons = new LinkedHashMap();
        this.layoutButtons = new LinkedHashMap();
    }

    public final void reload() {
        h1_2 pendingJob = this.pendingJob;
        if (pendingJob != null) {
            // Any job from an earlier load gets s(null) before the request number moves on.
            pendingJob.s(null);
        }
        // Pre-increment, so the first reload gets 1 from the field's starting 0, and each later
        // call gets a distinct, larger number for its job.
        int requestId = ++this.requestId;
        // Drops the file from an earlier theme or layout so it can't be shared with a new preview.
        this.cachedFile = null;
        this.shareButton.setEnabled(false);
        // Visibility 0 is VISIBLE.
        this.progressBar.setVisibility(0);
        this.statusText.setText("در حال ساخت کارت سینمایی…");

        // Keys are compared by reference, so at most one button per map is marked selected, the
        // one whose key is the current field.
        for (Map.Entry entry : (Set<Map.Entry>) this.themeButtons.entrySet()) {
            CardTheme theme = (CardTheme) entry.getKey();
            Button button = (Button) entry.getValue();
            this.updateSelection(button, theme == this.theme);
        }

        for (Map.Entry entry : (Set<Map.Entry>) this.layoutButtons.entrySet()) {
            CardFormat layout = (CardFormat) entry.getKey();
            Button button = (Button) entry.getValue();
            this.updateSelection(button, layout == this.layout);
        }

        // Stored so the next reload() can pass it s(null) first.
        this.pendingJob = g_2.s(
                this.scope, null,
                new LoadCardPreviewJob(this, requestId, this.theme, this.layout, null),
                3
        );
    }

    public final void updateSelection(Button button, boolean selected) {
        button.setSelected(selected);
        button.setBackground(
                this.cardStyler.createStrokedBackground(
                        selected ? this.cardStyler.accentColor : this.cardStyler.placeholderColor,
                        selected ? this.cardStyler.accentColor : this.cardStyler.backgroundColor,
                        12
                )
        );
        // -1 is opaque white, set against the accent fill of a selected button.
        button.setTextColor(selected ? -1 : this.cardStyler.palette.textColor);
        CharSequence text = button.getText();
        String suffix = selected ? "، انتخاب‌شده" : "";
        // Appending the suffix only when selected lets screen readers hear the state. A null
        // button text would come out as the word "null".
        button.setContentDescription(text + suffix);
    }
}
