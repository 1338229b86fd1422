/*
 * Builds and applies a chosen subtitle look for a media3 SubtitleView: text size, text color and
 * background, each stored as an index into a fixed option list in the "subtitle_appearance"
 * preferences. createDialog lays out a panel with a live preview, one button row per option list,
 * and Done and reset buttons. Each row button gets a ClickHandler that carries its index, this
 * object, the preview and all three button lists. saveAndRefresh writes the indices, and
 * refreshSelection then restyles the preview and marks the chosen buttons. applyStyle rereads the
 * preferences first, so any unsaved index change is lost.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media3.ui.SubtitleView;

import com.bridador.mobile.R;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleStyleDialog {

    /**
     * Serves as the context for every view and drawable this class creates; it is also the object
     * the preferences are read from.
     */
    public final Activity activity;

    public final UiFactory builder;

    public final SharedPreferences prefs;

    /**
     * Position matters: applyStyle checks for index 3 and gives that text color a white edge
     * instead of a black one.
     */
    public final List<Swatch> foregroundColors = g4.f_2.J(new Swatch[]{
        new Swatch("سفید", Color.WHITE),
        new Swatch("کرم", 0xFFFFEAC2),
        new Swatch("زرد", 0xFFFFDF55),
        new Swatch("مشکی", Color.BLACK)
    });

    /**
     * Index 3 is the transparent entry that applyStyle checks for, so reordering this list would
     * move that special case to another color.
     */
    public final List<Swatch> backgroundColors = g4.f_2.J(new Swatch[]{
        new Swatch("تیره", 0xCC101116),
        new Swatch("مشکی", Color.BLACK),
        new Swatch("روشن", 0xE6F5F5F5),
        new Swatch("بدون زمینه", Color.TRANSPARENT)
    });

    /**
     * Each scale multiplies the SubtitleView default text fraction in applyStyle; index 1, the
     * 1.00 entry, is the default when nothing is stored.
     */
    public final List<FontSize> fontSizes = g4.f_2.J(new FontSize[]{
        new FontSize("کوچک", 0.80f),
        new FontSize("متوسط", 1.00f),
        new FontSize("بزرگ", 1.25f),
        new FontSize("خیلی بزرگ", 1.50f)
    });

    /**
     * The three indices are positions in the lists above. They are read from preferences in the
     * constructor and in loadPreferences, set by the reset button, and written by saveAndRefresh.
     */
    public int fontSizeIndex;

    public int foregroundIndex;

    public int backgroundIndex;

    public SubtitleStyleDialog(ThemedActivity activity) {
        super();

        this.activity = activity;
        builder = new UiFactory(activity);
        prefs = activity.getSharedPreferences("subtitle_appearance", Activity.MODE_PRIVATE);

        // When a key is missing, the defaults are 1 for font size and 0 for both colors, the same
        // values the reset button writes.
        fontSizeIndex = e4.c_2.n(prefs.getInt("font_size", 1), g4.f_2.z(fontSizes));
        foregroundIndex = e4.c_2.n(prefs.getInt("foreground", 0), g4.f_2.z(foregroundColors));
        backgroundIndex = e4.c_2.n(prefs.getInt("background", 0), g4.f_2.z(backgroundColors));
    }

    /**
     * Adds a label and then a row of equal-width buttons, one per entry of values, to rootView.
     * Every button is appended to targetButtons, which must be the one of the three lists that
     * belongs to this row, so that a button's position in that list matches the option index
     * refreshSelection reads. Each ClickHandler gets the button's index along with the preview and
     * all three lists.
     */
    public static final void addOptionRow(
        LinearLayout rootView,
        SubtitleStyleDialog host,
        o4.a_2 onApplied,
        SubtitleView preview,
        ArrayList<Button> fontButtons,
        ArrayList<Button> foregroundButtons,
        ArrayList<Button> backgroundButtons,
        String label,
        ArrayList<String> values,
        ArrayList<Button> targetButtons,
        SettingsIntSetter setter
    ) {
        TextView labelView = UiFactory.createTextView(host.builder, label, 12f, 0, true, 4);
        UiFactory builder = host.builder;
        LinearLayout.LayoutParams labelParams = builder.createLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0
        );
        labelParams.topMargin = builder.dpToPx(14);
        labelParams.bottomMargin = builder.dpToPx(7);
        rootView.addView(labelView, labelParams);

        ViewGroup row = builder.createRowLayout();
        // Counts from 0, so button k gets index k in its ClickHandler, the same position its value
        // had in values.
        int index = 0;

        for (String value : values) {
            Activity activity = host.activity;
            Button button = new Button(activity);
            button.setId(View.generateViewId());
            button.setText(value);
            button.setTextSize(11f);
            button.setTypeface(builder.regularTypeface);
            button.setAllCaps(false);
            button.setMinimumWidth(0);
            button.setPadding(0, 0, 0, 0);
            button.setStateListAnimator(null);
            button.setBackground(activity.getDrawable(R.drawable.player_button_background));
            button.setTextColor(j.c_2.b(activity));
            button.setOnClickListener(
                new ClickHandler(setter, index, host, onApplied, preview, fontButtons, foregroundButtons, backgroundButtons)
            );

            targetButtons.add(button);

            // A width of 0 with weight 1 splits the row evenly among the buttons; every button
            // after the first gets an 8 dp start gap.
            ViewGroup.MarginLayoutParams spacingValue = new LinearLayout.LayoutParams(
                0,
                builder.dpToPx(44),
                1f
            );

            if (index > 0) {
                spacingValue.setMarginStart(builder.dpToPx(8));
            }

            row.addView(button, spacingValue);
            index++;
        }

        // Keep focus from leaving the row at either end.
        ((Button) d4.m_2.o0(targetButtons)).setNextFocusRightId(((Button) d4.m_2.o0(targetButtons)).getId());
        ((Button) d4.m_2.u0(targetButtons)).setNextFocusLeftId(((Button) d4.m_2.u0(targetButtons)).getId());

        rootView.addView(
            row,
            builder.createLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0
            )
        );
    }

    /**
     * Brings the preview and all buttons in line with the current indices. applyStyle first
     * reloads the indices from preferences, so an index changed in memory but not saved is
     * reverted here.
     */
    public static final void refreshSelection(
        SubtitleStyleDialog host,
        SubtitleView preview,
        List<Button> fontButtons,
        List<Button> foregroundButtons,
        List<Button> backgroundButtons
    ) {
        // After applyStyle sets the player-sized text, the next line replaces it with scale times
        // 0.18, so the 1.25 entry gives 0.225 of the preview height.
        host.applyStyle(preview);
        // The preview box is small, so its text size is scaled separately.
        preview.setFractionalTextSize(host.fontSizes.get(host.fontSizeIndex).scale * 0.18f);

        int index = 0;

        // Button k is selected only when k equals the current index. Its content description names
        // option k and adds a selected suffix when chosen, so no button list may hold more buttons
        // than its option list has entries.
        for (Button button : fontButtons) {
            button.setSelected(host.fontSizeIndex == index);
            button.setContentDescription("اندازهٔ فونت: " + host.fontSizes.get(index).name + (button.isSelected() ? "، انتخاب شده" : ""));
            index++;
        }

        index = 0;

        for (Button button : foregroundButtons) {
            button.setSelected(host.foregroundIndex == index);
            button.setContentDescription("رنگ متن: " + host.foregroundColors.get(index).name + (button.isSelected() ? "، انتخاب شده" : ""));
            index++;
        }

        index = 0;

        for (Button button : backgroundButtons) {
            button.setSelected(host.backgroundIndex == index);
            button.setContentDescription("پس‌زمینه: " + host.backgroundColors.get(index).name + (button.isSelected() ? "، انتخاب شده" : ""));
            index++;
        }
    }

    /**
     * Saves before refreshing because refreshSelection reloads the indices from preferences
     * through applyStyle. apply() updates the in-memory preferences at once, so the reload sees
     * the new values even before the disk write ends. onApplied.c() runs last, once the preview is
     * up to date.
     */
    public static final void saveAndRefresh(
        SubtitleStyleDialog host,
        o4.a_2 onApplied,
        SubtitleView preview,
        List<Button> fontButtons,
        List<Button> foregroundButtons,
        List<Button> backgroundButtons
    ) {
        host.prefs.edit()
            .putInt("foreground", host.foregroundIndex)
            .putInt("background", host.backgroundIndex)
            .putInt("font_size", host.fontSizeIndex)
            .apply();

        refreshSelection(host, preview, fontButtons, foregroundButtons, backgroundButtons);
        onApplied.c();
    }

    /**
     * Reloads the indices and then styles the given view; a null view still gets the reload. The
     * 1.50 entry gives 1.5 times SubtitleView.DEFAULT_TEXT_SIZE_FRACTION.
     */
    public final void applyStyle(@Nullable SubtitleView subtitleView) {
        loadPreferences();

        if (subtitleView == null) {
            return;
        }

        subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * fontSizes.get(fontSizeIndex).scale);
        // With embedded styles and font sizes turned off, styling carried inside the subtitle
        // track does not override these choices.
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setApplyEmbeddedFontSizes(false);
        // Without a background the text gets an outline; black text gets a white edge.
        subtitleView.setStyle(
            new j2.d_2(
                foregroundColors.get(foregroundIndex).color,
                backgroundColors.get(backgroundIndex).color,
                Color.TRANSPARENT,
                backgroundIndex == 3 ? 1 : 0,
                foregroundIndex == 3 ? Color.WHITE : Color.BLACK,
                builder.regularTypeface
            )
        );
    }

    /**
     * Builds the dialog without showing it. The panel holds, in order, the title, hint, preview,
     * font size row, text color row, background row and then the Done and reset buttons, all
     * inside a ScrollView so it can scroll on short screens. onApplied is handed to every
     * ClickHandler and to saveAndRefresh.
     */
    public final Dialog createDialog(o4.a_2 onApplied) {
        loadPreferences();

        Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout rootView = builder.createColumnLayout();

        // The panel is laid out right to left, so rows fill from the right and start margins fall
        // on the right side.
        rootView.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
        rootView.setPadding(
            builder.dpToPx(24),
            builder.dpToPx(20),
            builder.dpToPx(24),
            builder.dpToPx(20)
        );
        rootView.setBackground(
            builder.createStrokedBackground(
                builder.placeholderColor,
                builder.backgroundColor,
                16
            )
        );

        rootView.addView(UiFactory.createTextView(builder, "ظاهر زیرنویس", 21f, 0, true, 4));

        TextView hintView = UiFactory.createTextView(
            builder,
            "انتخاب‌ها خودکار برای تماشاهای بعدی ذخیره می‌شوند",
            11f,
            builder.borderColor,
            false,
            8
        );
        LinearLayout.LayoutParams hintParams = builder.createLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0
        );
        hintParams.topMargin = builder.dpToPx(6);
        hintParams.bottomMargin = builder.dpToPx(16);
        rootView.addView(hintView, hintParams);

        // The preview is a bare SubtitleView inside a frame with a 10 dp corner radius and a
        // gradient; clipping to the outline keeps it inside those corners.
        SubtitleView preview = new SubtitleView(activity, null);
        FrameLayout previewContainer = new FrameLayout(activity);
        GradientDrawable previewBackground = new GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            new int[]{ 0xFF425469, 0xFF202734 }
        );

        previewBackground.setCornerRadius(builder.dpToPx(10));
        previewContainer.setBackground(previewBackground);
        previewContainer.setClipToOutline(true);
        previewContainer.addView(
            preview,
            new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        );

        rootView.addView(previewContainer, builder.createLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            104,
            0
        ));

        preview.setCues(
            g4.f_2.I(
                new d0.b_2(
                    "هر داستان، یک دنیای تازه است.",
                    null,
                    null,
                    null,
                    0.5f,
                    0,
                    1,
                    -3.4028235E38F,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    false,
                    Color.BLACK,
                    Integer.MIN_VALUE,
                    0f
                )
            )
        );

        // Filled by addOptionRow, one list per row; all three go to every row so each button can
        // be handed the full set.
        ArrayList<Button> fontButtons = new ArrayList<>();
        ArrayList<Button> foregroundButtons = new ArrayList<>();
        ArrayList<Button> backgroundButtons = new ArrayList<>();

        ArrayList<String> fontNames = new ArrayList<>(d4.j_2.g0(fontSizes, 10));
        for (FontSize size : fontSizes) {
            fontNames.add(size.name);
        }

        addOptionRow(
            rootView,
            this,
            onApplied,
            preview,
            fontButtons,
            foregroundButtons,
            backgroundButtons,
            "اندازهٔ فونت",
            fontNames,
            fontButtons,
            new SettingsIntSetter(this, 0)
        );

        ArrayList<String> foregroundNames = new ArrayList<>(d4.j_2.g0(foregroundColors, 10));
        for (Swatch swatch : foregroundColors) {
            foregroundNames.add(swatch.name);
        }

        addOptionRow(
            rootView,
            this,
            onApplied,
            preview,
            fontButtons,
            foregroundButtons,
            backgroundButtons,
            "رنگ متن",
            foregroundNames,
            foregroundButtons,
            new SettingsIntSetter(this, 1)
        );

        ArrayList<String> backgroundNames = new ArrayList<>(d4.j_2.g0(backgroundColors, 10));
        for (Swatch swatch : backgroundColors) {
            backgroundNames.add(swatch.name);
        }

        addOptionRow(
            rootView,
            this,
            onApplied,
            preview,
            fontButtons,
            foregroundButtons,
            backgroundButtons,
            "پس‌زمینه",
            backgroundNames,
            backgroundButtons,
            new SettingsIntSetter(this, 2)
        );

        ViewGroup actionRow = builder.createRowLayout();

        Button closeButton = UiFactory.createActionButton(
            builder,
            "تمام",
            null,
            true,
            () -> {
                // Done only closes the dialog and writes nothing itself.
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            },
            2
        );

        actionRow.addView(
            closeButton,
            new LinearLayout.LayoutParams(
                0,
                builder.dpToPx(44),
                1f
            )
        );

        Button defaultButton = UiFactory.createActionButton(
            builder,
            "بازگشت به پیش‌فرض",
            null,
            false,
            () -> {
                // These are the same defaults that the constructor and loadPreferences use when a
                // key is missing. They must be saved before refreshing, because the refresh
                // reloads from preferences.
                foregroundIndex = 0;
                backgroundIndex = 0;
                fontSizeIndex = 1;

                saveAndRefresh(this, onApplied, preview, fontButtons, foregroundButtons, backgroundButtons);
                return kotlin.Unit.INSTANCE;
            },
            6
        );

        ViewGroup.MarginLayoutParams defaultParams = new LinearLayout.LayoutParams(
            0,
            builder.dpToPx(44),
            1f
        );
        defaultParams.setMarginStart(builder.dpToPx(10));
        actionRow.addView(defaultButton, defaultParams);

        LinearLayout.LayoutParams actionRowParams = builder.createLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0
        );
        actionRowParams.topMargin = builder.dpToPx(20);
        rootView.addView(actionRow, actionRowParams);

        refreshSelection(this, preview, fontButtons, foregroundButtons, backgroundButtons);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(rootView);
        dialog.setContentView(scrollView);

        Window window = dialog.getWindow();
        if (window != null) {
            // Each side is the smaller of a target and the screen size minus a margin. For
            // example, if 480 dp came to 1440 px on a 1080 px wide screen and 32 dp came to 96 px,
            // the width would be 1080 - 96 = 984.
            int targetWidth = builder.dpToPx(480);
            int availableWidth = activity.getResources().getDisplayMetrics().widthPixels - builder.dpToPx(32);

            int targetHeight = builder.dpToPx(560);
            int availableHeight = activity.getResources().getDisplayMetrics().heightPixels - builder.dpToPx(48);

            // A transparent window background leaves only the root view's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.55f);
            window.setGravity(Gravity.CENTER);
            window.setLayout(
                targetWidth > availableWidth ? availableWidth : targetWidth,
                targetHeight > availableHeight ? availableHeight : targetHeight
            );
        }

        dialog.setOnShowListener(new DialogShowListener(foregroundButtons, 1, this));
        return dialog;
    }

    /**
     * Uses the same keys and defaults as the constructor. It runs at the start of applyStyle and
     * createDialog, so both use what is stored and drop any unsaved index change.
     */
    public final void loadPreferences() {
        fontSizeIndex = e4.c_2.n(prefs.getInt("font_size", 1), g4.f_2.z(fontSizes));
        foregroundIndex = e4.c_2.n(prefs.getInt("foreground", 0), g4.f_2.z(foregroundColors));
        backgroundIndex = e4.c_2.n(prefs.getInt("background", 0), g4.f_2.z(backgroundColors));
    }
}
