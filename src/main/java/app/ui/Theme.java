/*
 * Builds one ViewFactory for the activity and copies its colour roles into final fields, so those
 * fields keep the values the factory had when the Theme was made. Most methods are aliases that
 * pass straight through to one of three builders: createFocusBackground for panels, createIcon for
 * tinted icon discs and messageCard for status cards. The static variants first apply a bit mask
 * to their arguments, then delegate. messageCard itself uses createFocusBackground and createIcon,
 * so a change to the panel or icon look also changes every status card.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The look of the account-side pages (sign-in, profiles, lists, history, inbox, requests and
 * comments): colour roles taken from a ViewFactory, and the backgrounds, buttons, icons and status
 * cards built from them.
 */
public class Theme {
    /**
     * Context for the one view built directly here, createIcon's ImageView; every other view comes
     * from the factory.
     */
    public final Activity activity;
    /** One ViewFactory, read under three names. */
    public final ViewFactory viewFactory;
    public final ViewFactory factory;
    public final ViewFactory formatter;
    /**
     * Adjusts colours for surfaceColor, resolveColor and textColor, and supplies the light flag.
     */
    public final ThemeColors palette;
    /** Main text. */
    public final int textColor, primaryText, primaryTextColor, text, titleColor, primaryColor;
    /** Secondary and muted text. */
    public final int secondaryText, secondaryTextColor, subtitleColor, bodyColor, labelColor, mutedText, secondaryColor;
    /** Faint text such as times (the palette's muted text). */
    public final int tertiaryColor;
    /**
     * Tints the discs and highlighted panels at 0x26 alpha and strokes focused panels at full
     * strength.
     */
    public final int accent, accentColor;
    /** Card and panel fill. */
    public final int surface, card;
    /** Card and panel stroke. */
    public final int border;
    /** The palette's light flag (ThemeColors.light). */
    public final boolean light;

    public Theme(Activity activity) {
        e4.c_2.i(activity, "activity");
        this.activity = activity;
        // A single factory per Theme is shared by all three factory fields, so every builder here
        // uses the same dp conversion and colours.
        ViewFactory viewFactory = new ViewFactory(activity);
        this.viewFactory = this.factory = this.formatter = viewFactory;
        this.palette = viewFactory.palette;
        this.textColor = this.primaryText = this.primaryTextColor = this.text = this.titleColor = this.primaryColor = viewFactory.palette.textColor;
        // Secondary text roles come from the factory's borderColor, while the border field takes
        // strokeColor, so text and panel outlines can differ.
        this.secondaryText = this.secondaryTextColor = this.subtitleColor = this.bodyColor = this.labelColor = this.mutedText = this.secondaryColor = viewFactory.borderColor;
        this.tertiaryColor = viewFactory.palette.textMuted;
        this.accent = this.accentColor = viewFactory.accentColor;
        // Panel fill comes from the factory's placeholderColor.
        this.surface = this.card = viewFactory.placeholderColor;
        this.border = viewFactory.strokeColor;
        this.light = palette.light;
    }

    /** A fill colour adjusted to the palette (softenForLight). */
    public final int surfaceColor(int color) {
        return palette.softenForLight(color);
    }

    /**
     * The same palette adjustment as surfaceColor, under another name.
     */
    public final int resolveColor(int color) {
        return palette.softenForLight(color);
    }

    /** A text colour adjusted to the palette (readableOnLight). */
    public final int textColor(int color) {
        return palette.readableOnLight(color);
    }

    /** The page background. */
    public final Drawable backgroundDrawable() {
        // backgroundColor is read from the factory at each call, not copied in the constructor
        // like the other colours.
        return new ColorDrawable(viewFactory.backgroundColor);
    }

    public final Drawable createBackground() {
        return backgroundDrawable();
    }

    public final Drawable getBackground() {
        return backgroundDrawable();
    }

    /**
     * A 14dp rounded panel: highlighted panels get an accent-tinted fill, and focus gives a 2dp
     * accent stroke instead of the 1dp border.
     */
    public final GradientDrawable createFocusBackground(boolean highlighted, boolean focused) {
        // Example: with an accent of 0xFF3366CC, a highlighted panel is filled with 0x263366CC;
        // otherwise it takes the plain surface fill.
        GradientDrawable drawable = new GradientDrawable();
        // 0x26 alpha over the accent colour.
        drawable.setColor(highlighted ? (accentColor & 0x00FFFFFF) | 0x26000000 : surface);
        drawable.setCornerRadius(viewFactory.dpToPx(14));
        // Width and colour both switch on focused, so a focused panel shows the 2dp accent stroke
        // whether or not it is highlighted.
        drawable.setStroke(viewFactory.dpToPx(focused ? 2 : 1), focused ? accentColor : border);
        return drawable;
    }

    /**
     * j, toggleBackground, createRowBackground and cardBackground each return
     * createFocusBackground for the same two flags.
     */
    public final GradientDrawable j(boolean highlighted, boolean focused) {
        return createFocusBackground(highlighted, focused);
    }

    public final GradientDrawable toggleBackground(boolean highlighted, boolean focused) {
        return createFocusBackground(highlighted, focused);
    }

    public final GradientDrawable createRowBackground(boolean highlighted, boolean focused) {
        return createFocusBackground(highlighted, focused);
    }

    public final GradientDrawable cardBackground(boolean highlighted, boolean focused) {
        return createFocusBackground(highlighted, focused);
    }

    /** Mask bit 1 clears highlighted and bit 2 clears focused. */
    public static GradientDrawable panelBackground(Theme theme, boolean highlighted, boolean focused, int mask) {
        // The mask can only clear flags, never set them: mask 3 gives a plain unfocused panel
        // whatever the arguments, and mask 0 passes both through.
        if ((mask & 1) != 0) {
            highlighted = false;
        }
        if ((mask & 2) != 0) {
            focused = false;
        }
        return theme.createFocusBackground(highlighted, focused);
    }

    public static GradientDrawable createPanelBackground(Theme theme, boolean highlighted, boolean focused, int mask) {
        return panelBackground(theme, highlighted, focused, mask);
    }

    public static GradientDrawable createCardBackground$default(Theme theme, boolean highlighted, boolean focused, int mask) {
        return panelBackground(theme, highlighted, focused, mask);
    }

    public static GradientDrawable k(Theme theme, boolean highlighted, boolean focused, int mask) {
        return panelBackground(theme, highlighted, focused, mask);
    }

    public final Button createButton(String title, String iconName, o4.a_2 onClick) {
        // The accent argument is always false here, so both button methods give the factory's
        // non-accent button.
        return viewFactory.createButton(title, iconName, false, onClick);
    }

    public final Button button(String title, String iconName, o4.a_2 onClick) {
        return createButton(title, iconName, onClick);
    }

    /**
     * An accent icon on a round accent-tinted disc. Mask bit 4 gives the 22dp default icon size;
     * a size of 0 means the same.
     */
    public static ImageView createIcon(Theme theme, String name, int sizeDp, int mask) {
        // Example: mask 0 with sizeDp 30 keeps 30, while mask 4, or a size of 0 or below, gives
        // 22; messageCard passes 0 and 4.
        if ((mask & 4) != 0 || sizeDp <= 0) {
            sizeDp = 22;
        }
        ViewFactory viewFactory = theme.viewFactory;
        ImageView imageView = new ImageView(theme.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(viewFactory.createIconDrawable(theme.accentColor, sizeDp, name));
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        // The same 0x26 accent tint as a highlighted panel, so discs and highlighted panels match.
        disc.setColor((theme.accentColor & 0x00FFFFFF) | 0x26000000);
        imageView.setBackground(disc);
        // The icon is hidden from accessibility services; the text beside it carries the meaning.
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return imageView;
    }

    /**
     * createIcon$default and createIconView both hand the same arguments to createIcon.
     */
    public static ImageView createIcon$default(Theme theme, String name, int sizeDp, int mask) {
        return createIcon(theme, name, sizeDp, mask);
    }

    public static ImageView createIconView(Theme theme, String name, int sizeDp, int mask) {
        return createIcon(theme, name, sizeDp, mask);
    }

    /** Page header: a title column with an optional subtitle, and the back button at the end. */
    public final View createHeader(String title, String subtitle, Button backButton) {
        LinearLayout row = viewFactory.createRowLayout();
        // The padding value is taken as dp and converted here, like the fixed 20dp top and 12dp
        // bottom.
        int padding = viewFactory.getHorizontalPadding();
        row.setPadding(viewFactory.dpToPx(padding), viewFactory.dpToPx(20), viewFactory.dpToPx(padding), viewFactory.dpToPx(12));
        LinearLayout column = viewFactory.createColumnLayout();
        // The title is 20 on compact screens and 24 otherwise.
        column.addView(viewFactory.createTextView(title, viewFactory.isCompactScreen() ? 20.0f : 24.0f, titleColor, true));
        // A null subtitle stops the test before the o0 call, so o0 is never given null.
        if (subtitle != null && !v4.l_2.o0(subtitle)) {
            LinearLayout.LayoutParams subtitleParams = viewFactory.createLayoutParams(-1, -2, 0);
            subtitleParams.topMargin = viewFactory.dpToPx(4);
            column.addView(viewFactory.createTextView(subtitle, 12.0f, subtitleColor, false), subtitleParams);
        }
        LinearLayout.LayoutParams columnParams = viewFactory.createLayoutParams(0, -2, 0);
        // Width 0 with weight 1 lets the column take the row's leftover width, leaving the back
        // button its own width at the end.
        columnParams.weight = 1.0f;
        row.addView(column, columnParams);
        if (backButton != null) {
            row.addView(backButton, viewFactory.createLayoutParams(-2, 40, 0));
        }
        return row;
    }

    /**
     * A centred card with an icon, a title, a message and an optional button, for empty, busy and
     * failed states.
     */
    public final LinearLayout messageCard(String title, String message, String iconName, Button button) {
        LinearLayout card = viewFactory.createColumnLayout();
        // Gravity 1 centres the children horizontally; the title and message use 17 to centre
        // their own text as well.
        card.setGravity(1);
        // The unhighlighted, unfocused panel: surface fill with the 1dp border.
        card.setBackground(createFocusBackground(false, false));
        card.setPadding(viewFactory.dpToPx(22), viewFactory.dpToPx(24), viewFactory.dpToPx(22), viewFactory.dpToPx(22));
        // Mask 4 gives the 22dp icon, drawn inside a 52 by 52 box.
        card.addView(createIcon(this, iconName, 0, 4), viewFactory.createLayoutParams(52, 52, 0));
        TextView titleView = viewFactory.createTextView(title, 17.0f, titleColor, true);
        titleView.setGravity(17);
        LinearLayout.LayoutParams titleParams = viewFactory.createLayoutParams(-1, -2, 0);
        titleParams.topMargin = viewFactory.dpToPx(14);
        card.addView(titleView, titleParams);
        if (message != null && !v4.l_2.o0(message)) {
            TextView messageView = viewFactory.createTextView(message, 12.0f, secondaryTextColor, false);
            messageView.setGravity(17);
            // The 3dp of extra spacing is added to each line of a message that wraps.
            messageView.setLineSpacing(viewFactory.dpToPx(3), 1.0f);
            LinearLayout.LayoutParams messageParams = viewFactory.createLayoutParams(-1, -2, 0);
            messageParams.topMargin = viewFactory.dpToPx(6);
            card.addView(messageView, messageParams);
        }
        if (button != null) {
            LinearLayout.LayoutParams buttonParams = viewFactory.createLayoutParams(-2, 40, 0);
            // Gravity 1 centres the button, which keeps its own width, within the card's column.
            buttonParams.gravity = 1;
            buttonParams.topMargin = viewFactory.dpToPx(18);
            card.addView(button, buttonParams);
        }
        return card;
    }

    /**
     * createStatus, createStatusCard, createStatusView, emptyState, createMessage and createPanel
     * all return the same messageCard and differ only in declared return type.
     */
    public final View createStatus(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }

    public final View createStatusCard(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }

    public final View createStatusView(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }

    public final View emptyState(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }

    public final View createMessage(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }

    public final ViewGroup createPanel(String title, String message, String iconName, Button button) {
        return messageCard(title, message, iconName, button);
    }
}
