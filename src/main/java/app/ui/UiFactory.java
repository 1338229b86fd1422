/*
 * Builds the app's styled Android views and drawables for one activity, and reads common fields
 * out of item JSONObjects. The constructor captures theme colours from ThemeColors, the two
 * typefaces from ApiUtils.FETCHER and the screen width in final fields, and the builders read them
 * from there. Each static method ending in WithDefaults takes a bit mask whose set bits replace
 * arguments with fixed values before it calls the matching instance builder. Many further methods
 * are plain aliases that forward their arguments unchanged to one of these builders or readers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.lists.ApiUtils;

public class UiFactory {
    public final Activity activity;
    public final ThemeColors palette;
    /**
     * A fixed ARGB value set in the constructor, not taken from ThemeColors. Accent buttons,
     * selected pills, header bars, poster-cell initials and selection outlines use it.
     */
    public final int accentColor;
    public final int textColor;
    /**
     * Card fill from the palette. It fills non-accent buttons, unselected pills, cards and image
     * placeholders.
     */
    public final int placeholderColor;
    /**
     * Besides feeding the muted-colour aliases below, it is the text colour of header subtitles
     * and the fill of divider dots.
     */
    public final int borderColor;
    /**
     * The stroke of non-accent buttons and of pills that are neither focused nor selected, and the
     * placeholder stroke in poster cells.
     */
    public final int backgroundColor;
    public final int dividerColor = -602518;
    public final Typeface boldTypeface;
    public final Typeface regularTypeface;
    /** The palette again, under the name some screens read it by. */
    public final ThemeColors theme;
    /** The muted text colour (borderColor) under the names the screens use. */
    public final int secondaryColor, secondaryTextColor, mutedColor, mutedTextColor, subtextColor, hintColor, border;
    /** The card fill (placeholderColor) under the names the screens use. */
    public final int surfaceColor, cardBackgroundColor, inputColor;
    /** Stroke of cards, inputs and dividers: the palette's divider colour. */
    public final int cardBorderColor, strokeColor;
    /** The regular face, for inputs. */
    public final Typeface typeface;
    /** Screen width in dp when this factory was built. */
    public final int screenWidth;
    /** The activity, as the context views are built in. */
    public final Context context;
    /** Fill of input fields: the card fill. */
    public final int fieldColor;
    /** Fixed ARGB red for error messages, taken from neither the theme nor the palette. */
    public final int errorColor = -42401;

    /**
     * The constructor reads ThemeColors, fonts and the screen width once, so the factory must be
     * built with a live activity whose resources are available.
     */
    public UiFactory(Activity activity) {
        e4.c_2.i(activity, "activity");
        this.activity = activity;
        ThemeColors themeColors = new ThemeColors(activity);
        this.palette = themeColors;
        // The accent is a fixed value rather than a palette entry, so it stays the same whatever
        // ThemeColors returns.
        this.accentColor = -38091;
        this.textColor = themeColors.textColor;
        this.placeholderColor = themeColors.placeholderColor;
        this.borderColor = themeColors.borderColor;
        this.backgroundColor = themeColors.backgroundColor;
        ApiUtils apiUtilsFetcher = ApiUtils.FETCHER;
        // The bold face is field r and the regular face is field q of the loadFonts result;
        // loadFonts is called once for each face.
        this.boldTypeface = (Typeface) apiUtilsFetcher.loadFonts(activity).r;
        this.regularTypeface = (Typeface) apiUtilsFetcher.loadFonts(activity).q;
        this.theme = themeColors;
        // These aliases copy fields assigned above. Java rejects reading a blank final field
        // before it is assigned, so these lines must stay after the fields they copy.
        this.secondaryColor = this.secondaryTextColor = this.mutedColor = this.mutedTextColor = this.subtextColor = this.hintColor = this.border = borderColor;
        this.surfaceColor = this.cardBackgroundColor = this.inputColor = placeholderColor;
        this.cardBorderColor = this.strokeColor = themeColors.divider;
        this.typeface = regularTypeface;
        // A snapshot taken at construction: unlike getScreenWidthDp, this field does not follow
        // later configuration changes.
        this.screenWidth = getScreenWidthDp();
        this.context = activity;
        this.fieldColor = placeholderColor;
    }

    /**
     * Bit 2 of mask resets the size to 15sp, bit 4 forces colour -1 (opaque white) and bit 8
     * forces regular weight; other bits have no effect. For example, createShelfHeader passes
     * colour 0 with mask 4, so its title is white before createTextView adjusts the colour.
     */
    public static TextView createTextViewWithDefaults(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        float size;
        if ((mask & 2) != 0) {
            size = 15.0f;
        } else {
            size = textSize;
        }
        int color = textColor;
        if ((mask & 4) != 0) {
            color = -1;
        }
        if ((mask & 8) != 0) {
            bold = false;
        }
        return uiFactory.createTextView(text, size, color, bold);
    }

    /**
     * The size is in sp, as TextView.setTextSize(float) takes it, and bold chooses between the two
     * faces read in the constructor. Font padding is turned off so that the text box is no taller
     * than the glyphs, and gravity START (8388611) aligns the text to the start edge.
     */
    public final TextView createTextView(String value, float textSize, int textColor, boolean bold) {
        e4.c_2.i(value, "value");
        TextView textView = new TextView(activity, null, 0);
        textView.setText(value);
        textView.setTextSize(textSize);
        // The color passes through readableOnLight, so the rendered color can differ from the
        // argument.
        textView.setTextColor(palette.readableOnLight(textColor));
        textView.setTypeface(bold ? boldTypeface : regularTypeface);
        textView.setIncludeFontPadding(false);
        textView.setGravity(8388611);
        return textView;
    }

    /**
     * Bit 2 drops the icon and bit 4 forces a non-accent button. createShelfHeader passes mask 4,
     * so its show-all button keeps the "back" icon and is never accented.
     */
    public static Button createButtonWithDefaults(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        String icon = iconName;
        if ((mask & 2) != 0) {
            icon = null;
        }
        return uiFactory.createButton(title, icon, (mask & 4) != 0 ? false : accent, onClick);
    }

    /**
     * Builds a one-line, ellipsized 12sp bold button with an id from View.generateViewId(). Accent
     * buttons get white text with accent fill and stroke; the others get palette.surface text,
     * placeholderColor fill and backgroundColor stroke. Both kinds use 10dp corners from mask 4.
     */
    public final Button createButton(String title, String iconName, boolean accent, o4.a_2 onClick) {
        e4.c_2.i(title, "title");
        e4.c_2.i(onClick, "onClick");
        Button button = new Button(activity, null, 0);
        button.setId(View.generateViewId());
        button.setText(title);
        button.setTextSize(12.0f);
        button.setTypeface(boldTypeface);
        button.setAllCaps(false);
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        // A tap does not move focus here, while setFocusable(true) below still lets key navigation
        // focus the button.
        button.setFocusableInTouchMode(false);
        button.setGravity(17);
        button.setFocusable(true);
        button.setClickable(true);
        // Clearing the state list animator removes the platform's default press elevation
        // animation on buttons.
        button.setStateListAnimator(null);
        button.setPadding(dpToPx(14), dpToPx(5), dpToPx(14), dpToPx(5));
        button.setTextColor(accent ? -1 : palette.surface);
        button.setCompoundDrawablePadding(dpToPx(7));
        // The icon comes from mask 4, so it is 18dp and takes the text colour;
        // setCompoundDrawablesRelative places it on the start side.
        if (iconName != null) {
            button.setCompoundDrawablesRelative(createIconDrawableWithDefaults(this, iconName, accent ? -1 : palette.surface, 0, 4), null, null, null);
        }
        button.setBackground(createStrokedBackgroundWithDefaults(this, accent ? accentColor : placeholderColor, accent ? accentColor : backgroundColor, 0, 4));
        button.setOnFocusChangeListener(new FocusStyleListener2(button, this, accent, 4));
        button.setOnClickListener(new ActionClickListener3(14, onClick));
        return button;
    }

    /**
     * Bit 2 replaces the colour with palette.surface, and bit 4 replaces the size with 18dp.
     * Unlike createIconDrawable, which takes colour, size and then name, this method takes the
     * name first.
     */
    public static PlaceholderDrawable createIconDrawableWithDefaults(UiFactory uiFactory, String iconName, int color, int sizeDp, int mask) {
        if ((mask & 2) != 0) {
            color = uiFactory.palette.surface;
        }
        if ((mask & 4) != 0) {
            sizeDp = 18;
        }
        return uiFactory.createIconDrawable(color, sizeDp, iconName);
    }

    /**
     * The bounds are set here because setCompoundDrawablesRelative draws a drawable at the bounds
     * it already has. Both sides are dpToPx(sizeDp), so a sizeDp of 0 gives an empty 0x0 box.
     */
    public final PlaceholderDrawable createIconDrawable(int color, int sizeDp, String name) {
        e4.c_2.i(name, "name");
        PlaceholderDrawable drawable = new PlaceholderDrawable(name, color);
        drawable.setBounds(0, 0, dpToPx(sizeDp), dpToPx(sizeDp));
        return drawable;
    }


    /**
     * Does nothing below API 23, the first level at which View has setForeground. When active, it
     * draws a rounded outline with 12dp corners and a 3dp accent stroke over the layout. When
     * inactive, a null foreground removes any outline set earlier.
     */
    public final void applySelectionOutline(LinearLayout linearLayout, boolean active) {
        if (Build.VERSION.SDK_INT >= 23) {
            GradientDrawable outline = null;
            if (active) {
                GradientDrawable d = createStrokedBackground(0, accentColor, 12);
                // Replaces the 1dp stroke that createStrokedBackground set with a 3dp one in the
                // same accent.
                d.setStroke(dpToPx(3), accentColor);
                outline = d;
            }
            linearLayout.setForeground(outline);
        }
    }

    /** Number of grid columns for the current screen width, between 2 and 6. */
    public static int getGridColumnCount(UiFactory uiFactory) {
        // Reserves 24dp, then gives one column per 150dp of the rest, rounded down: 800dp gives
        // 776 / 150 = 5, and 400dp gives 376 / 150 = 2. e4.c_2.m then receives that count together
        // with 2 and 6. The width is read live, not from the screenWidth field.
        return e4.c_2.m((uiFactory.getScreenWidthDp() - 24) / 150, 2, 6);
    }

    /**
     * Multiplies by the display density and truncates toward zero: 5dp at density 2.625 gives 13
     * px, and 1dp at density 0.75 gives 0. Negative inputs are scaled too, so callers that pass -1
     * or -2 as layout constants must bypass this, as createLayoutParams does.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Reads the live configuration on each call; a width of 600dp or more counts as not compact.
     */
    public final boolean isCompactScreen() {
        return activity.getResources().getConfiguration().screenWidthDp < 600;
    }

    /**
     * Returns dp, not px, so callers such as createShelfHeader pass the result through dpToPx.
     */
    public final int getHorizontalPadding() {
        return isCompactScreen() ? 16 : 32;
    }

    public final int getScreenWidthDp() {
        return activity.getResources().getConfiguration().screenWidthDp;
    }

    /** English name of the item, or an empty string when missing or equal to the main title. */
    public static String getEnglishName(JSONObject item) {
        e4.c_2.i(item, "item");
        String nameEn = item.optString("name_en");
        if (v4.l_2.o0(nameEn) || e4.c_2.b(nameEn, "null")) {
            nameEn = null;
        }
        // A rejected or missing name becomes "", so the comparison below never receives null and
        // the method never returns null.
        if (nameEn == null) {
            nameEn = "";
        }
        return !v4.l_2.h0(nameEn, getTitle(item)) ? nameEn : "";
    }

    public static String toDisplayString(Object value) {
        e4.c_2.i(value, "value");
        return com.bumptech.glide.d_2.w(value);
    }

    /**
     * Only the exact strings "true" and "1" count. JSONObject.optString turns a boolean true into
     * "true" and an integer 1 into "1". A value such as 1.0, "TRUE" or "yes" gives false, and so
     * does a missing key, which yields "".
     */
    public static boolean isFlagSet(String key, JSONObject item) {
        e4.c_2.i(item, "item");
        e4.c_2.i(key, "key");
        return g4.f_2.J(new String[]{"true", "1"}).contains(item.optString(key));
    }

    public static String getTitle(JSONObject item) {
        e4.c_2.i(item, "item");
        // The optString fallback means "title" is read only when "name" is absent, so a present
        // but empty "name" is returned as "".
        return item.optString("name", item.optString("title"));
    }

    /** Image URL of the item, falling back to the second poster, the first poster and then "image_poster". */
    public static String getImageUrl(JSONObject item) {
        e4.c_2.i(item, "item");
        String image = item.optString("image");
        if (v4.l_2.o0(image) || e4.c_2.b(image, "null")) {
            image = null;
        }
        // For an item whose image is "null" and that has two poster objects, the result is the url
        // of the second one.
        if (image == null) {
            JSONArray posters = item.optJSONArray("posters");
            JSONObject poster;
            // The poster at index 1 is tried before the one at index 0.
            if (posters != null && (poster = posters.optJSONObject(1)) != null) {
                image = poster.optString("url");
            } else {
                image = null;
            }
            if (image == null) {
                String firstUrl = null;
                JSONArray firstPosters = item.optJSONArray("posters");
                if (firstPosters != null) {
                    JSONObject firstPoster = firstPosters.optJSONObject(0);
                    if (firstPoster != null) {
                        firstUrl = firstPoster.optString("url");
                    }
                }
                // image_poster is read only when the item has no posters array, or when neither of
                // its first two entries is an object.
                if (firstUrl == null) {
                    image = item.optString("image_poster");
                } else {
                    image = firstUrl;
                }
            }
        }
        return image;
    }

    public static boolean isSeries(JSONObject item) {
        e4.c_2.i(item, "item");
        List list = g4.f_2.J(new String[]{"series", "serie"});
        String type = item.optString("type");
        // Lowercasing with Locale.ROOT keeps the match independent of the device language:
        // "Series" and "SERIE" match, while a missing type gives "" and false.
        String lowerType = type.toLowerCase(Locale.ROOT);
        return list.contains(lowerType);
    }

    /**
     * Bit 2 makes the stroke the same as the fill, and bit 4 sets 10dp corners. createShelfHeader
     * passes mask 6, so its accent bar gets an accent stroke and 10dp corners whatever stroke and
     * radius it passes.
     */
    public static GradientDrawable createStrokedBackgroundWithDefaults(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        if ((mask & 2) != 0) {
            strokeColor = color;
        }
        if ((mask & 4) != 0) {
            cornerRadiusDp = 10;
        }
        return uiFactory.createStrokedBackground(color, strokeColor, cornerRadiusDp);
    }

    public final GradientDrawable createStrokedBackground(int fillColor, int strokeColor, int cornerRadiusDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Fill and stroke both go through softenForLight, and the stroke is always 1dp wide.
        gradientDrawable.setColor(palette.softenForLight(fillColor));
        gradientDrawable.setCornerRadius(dpToPx(cornerRadiusDp));
        gradientDrawable.setStroke(dpToPx(1), palette.softenForLight(strokeColor));
        return gradientDrawable;
    }

    public final GradientDrawable createTwoColorGradient(int startColor, int endColor, int cornerRadiusDp) {
        // The colours run from the top-right corner to the bottom-left, each passed through
        // softenForLight. Unlike createStrokedBackground, this drawable has no stroke.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{palette.softenForLight(startColor), palette.softenForLight(endColor)});
        gradientDrawable.setCornerRadius(dpToPx(cornerRadiusDp));
        return gradientDrawable;
    }

    /**
     * Builds a header row: a 3x20dp accent bar, a column that holds the title and an optional
     * subtitle and takes the remaining width, and an optional show-all button. The padding is 22dp
     * at the top and 10dp at the bottom, and the sides follow getHorizontalPadding.
     */
    public final LinearLayout createShelfHeader(String title, String subtitle, o4.a_2 onShowAll) {
        e4.c_2.i(title, "title");
        LinearLayout linearLayout = createRowLayout();
        linearLayout.setPadding(dpToPx(getHorizontalPadding()), dpToPx(22), dpToPx(getHorizontalPadding()), dpToPx(10));
        View accent = new View(activity);
        accent.setBackground(createStrokedBackgroundWithDefaults(this, accentColor, 0, 0, 6));
        LinearLayout.LayoutParams accentParams = createLayoutParams(3, 20, 0);
        accentParams.setMarginEnd(dpToPx(10));
        linearLayout.addView(accent, accentParams);
        LinearLayout column = createColumnLayout();
        column.addView(createTextViewWithDefaults(this, title, isCompactScreen() ? 18.0f : 22.0f, 0, true, 4));
        // The subtitle line is added only when subtitle is non-null and v4.l_2.o0 returns false
        // for it.
        if (subtitle != null && !v4.l_2.o0(subtitle)) {
            TextView subtitleView = createTextViewWithDefaults(this, subtitle, 11.0f, borderColor, false, 8);
            LinearLayout.LayoutParams subtitleParams = createLayoutParams(-1, -2, 0);
            subtitleParams.topMargin = dpToPx(5);
            column.addView(subtitleView, subtitleParams);
        }
        // A width of 0 with weight 1 makes the column take whatever space the bar and the button
        // leave.
        LinearLayout.LayoutParams columnParams = createLayoutParams(0, -2, 0);
        columnParams.weight = 1.0f;
        linearLayout.addView(column, columnParams);
        // With no callback, no button is added and the column runs to the end edge.
        if (onShowAll != null) {
            Button button = createButtonWithDefaults(this, "مشاهده همه", "back", false, onShowAll, 4);
            // The button is 104x48dp on compact screens and 124x48dp otherwise.
            linearLayout.addView(button, createLayoutParams(isCompactScreen() ? 104 : 124, 48, 0));
        }
        return linearLayout;
    }

    /**
     * The placeholder background uses placeholderColor for both fill and stroke, and clipping to
     * the outline cuts the image to that background's rounded shape. The url is passed to the
     * com.bumptech.glide calls only when it passes the same checks getImageUrl uses; otherwise the
     * view shows only the placeholder.
     */
    public final ImageView createPosterImageView(String url, int cornerRadiusDp) {
        e4.c_2.i(url, "url");
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackground(createStrokedBackground(placeholderColor, placeholderColor, cornerRadiusDp));
        imageView.setClipToOutline(true);
        if (!v4.l_2.o0(url) && !e4.c_2.b(url, "null")) {
            com.bumptech.glide.b_2.f(activity).o(url).B(imageView);
        }
        return imageView;
    }

    /**
     * Only non-negative sizes are converted from dp, so -1 and -2 reach LinearLayout.LayoutParams
     * unchanged as MATCH_PARENT and WRAP_CONTENT. At density 2, (3, 20, 0) gives 6 by 40 px. The
     * margin is in dp and applies to all four sides.
     */
    public final LinearLayout.LayoutParams createLayoutParams(int width, int height, int margin) {
        int finalWidth = width >= 0 ? dpToPx(width) : width;
        int finalHeight = height >= 0 ? dpToPx(height) : height;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(finalWidth, finalHeight);
        layoutParams.setMargins(dpToPx(margin), dpToPx(margin), dpToPx(margin), dpToPx(margin));
        return layoutParams;
    }

    /**
     * Builds a 9sp bold label on a fixed ARGB fill with 6dp corners, with a 12dp icon in the label
     * colour at its start.
     */
    public final TextView createTagView(int color, String label, String iconName) {
        TextView textView = createTextView(label, 9.0f, color, true);
        textView.setGravity(8388627);
        // Overrides the readableOnLight adjustment from createTextView, so the tag uses the exact
        // color passed in.
        textView.setTextColor(color);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-317713121);
        gradientDrawable.setCornerRadius(dpToPx(6));
        textView.setBackground(gradientDrawable);
        textView.setPadding(dpToPx(6), dpToPx(4), dpToPx(6), dpToPx(4));
        textView.setCompoundDrawablePadding(dpToPx(4));
        textView.setCompoundDrawablesRelative(createIconDrawable(color, 12, iconName), null, null, null);
        return textView;
    }

    /**
     * Stacks two full-size children in a FrameLayout. First comes 32sp accent text from
     * v4.m_2.O0(title, 1) on a round placeholder. Second, only when imageUrl passes the checks,
     * comes the poster image, which FrameLayout draws over the text because later children are
     * drawn on top.
     */
    public final FrameLayout createPosterCell(String title, String imageUrl) {
        FrameLayout frameLayout = new FrameLayout(activity);
        TextView textView = createTextView(v4.m_2.O0(title, 1), 32.0f, accentColor, true);
        textView.setGravity(17);
        // A 100dp radius makes the placeholder round on a poster-sized cell.
        textView.setBackground(createStrokedBackground(placeholderColor, backgroundColor, 100));
        frameLayout.addView(textView, new FrameLayout.LayoutParams(-1, -1));
        if (!v4.l_2.o0(imageUrl) && !e4.c_2.b(imageUrl, "null")) {
            ImageView imageView = createPosterImageView(imageUrl, 8);
            // Drops the placeholder background that createPosterImageView set, so the text behind
            // stays visible until the image is drawn.
            imageView.setBackground(null);
            imageView.setOutlineProvider(new ClipOutlineProvider(2));
            imageView.setClipToOutline(true);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        }
        return frameLayout;
    }

    /**
     * The orientation stays the LinearLayout default, horizontal, and gravity 16 centres the
     * children vertically. Children and padding are not clipped, so anything a child draws outside
     * its bounds stays visible.
     */
    public final LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(16);
        row.setClipChildren(false);
        row.setClipToPadding(false);
        return row;
    }

    /**
     * Orientation 1 is vertical; clipping is turned off as in createRowLayout.
     */
    public final LinearLayout createColumnLayout() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(1);
        column.setClipChildren(false);
        column.setClipToPadding(false);
        return column;
    }

    // The same builders under the other names the screens call them by.

    public final int dp(int dp) {
        // Each alias below passes its arguments through unchanged, so changing a builder changes
        // every alias of it.
        return dpToPx(dp);
    }

    public final int toPx(int dp) {
        return dpToPx(dp);
    }

    /**
     * The two-argument form uses a margin of 0.
     */
    public final LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        return createLayoutParams(width, height, 0);
    }

    public final LinearLayout.LayoutParams linearParams(int width, int height, int margin) {
        return createLayoutParams(width, height, margin);
    }

    public final LinearLayout.LayoutParams params(int width, int height, int margin) {
        return createLayoutParams(width, height, margin);
    }

    public final LinearLayout.LayoutParams layoutParams(int width, int height, int margin) {
        return createLayoutParams(width, height, margin);
    }

    public final LinearLayout column() {
        return createColumnLayout();
    }

    public final LinearLayout vertical() {
        return createColumnLayout();
    }

    public final LinearLayout verticalLayout() {
        return createColumnLayout();
    }

    public final LinearLayout newColumn() {
        return createColumnLayout();
    }

    public final LinearLayout createColumn() {
        return createColumnLayout();
    }

    public final LinearLayout row() {
        return createRowLayout();
    }

    public final LinearLayout horizontal() {
        return createRowLayout();
    }

    public final LinearLayout horizontalLayout() {
        return createRowLayout();
    }

    public final LinearLayout createRow() {
        return createRowLayout();
    }

    /** A column on the card fill with a 1dp divider stroke and 18dp corners. */
    public final LinearLayout createCard() {
        LinearLayout card = createColumnLayout();
        card.setBackground(createStrokedBackground(placeholderColor, cardBorderColor, 18));
        return card;
    }

    public final TextView text(String value, float textSize, int textColor, boolean bold) {
        return createTextView(value, textSize, textColor, bold);
    }

    public final TextView createLabel(String value, float textSize, int textColor, boolean bold) {
        return createTextView(value, textSize, textColor, bold);
    }

    /**
     * This form and label below always pass bold false, so the text uses regularTypeface.
     */
    public final TextView createLabel(String value, float textSize, int textColor) {
        return createTextView(value, textSize, textColor, false);
    }

    public final TextView label(String value, float textSize, int textColor) {
        return createTextView(value, textSize, textColor, false);
    }

    public final TextView createTitle(String value, float textSize, int textColor, boolean bold) {
        return createTextView(value, textSize, textColor, bold);
    }

    public final PlaceholderDrawable icon(int color, int sizeDp, String name) {
        return createIconDrawable(color, sizeDp, name);
    }

    public final PlaceholderDrawable createTintedIcon(int color, int sizeDp, String name) {
        return createIconDrawable(color, sizeDp, name);
    }

    public final GradientDrawable roundedBackground(int fillColor, int strokeColor, int cornerRadiusDp) {
        return createStrokedBackground(fillColor, strokeColor, cornerRadiusDp);
    }

    public final GradientDrawable createRoundedBackground(int fillColor, int strokeColor, int cornerRadiusDp) {
        return createStrokedBackground(fillColor, strokeColor, cornerRadiusDp);
    }

    public final GradientDrawable roundedDrawable(int fillColor, int strokeColor, int cornerRadiusDp) {
        return createStrokedBackground(fillColor, strokeColor, cornerRadiusDp);
    }

    public final GradientDrawable outlinedBackground(int fillColor, int strokeColor, int cornerRadiusDp) {
        return createStrokedBackground(fillColor, strokeColor, cornerRadiusDp);
    }

    public final GradientDrawable gradient(int startColor, int endColor, int cornerRadiusDp) {
        return createTwoColorGradient(startColor, endColor, cornerRadiusDp);
    }

    public final Button actionButton(String title, String iconName, boolean accent, o4.a_2 onClick) {
        return createButton(title, iconName, accent, onClick);
    }

    public final Button button(String title, String iconName, boolean accent, o4.a_2 onClick) {
        return createButton(title, iconName, accent, onClick);
    }

    public final Button createIconButton(String title, String iconName, boolean accent, o4.a_2 onClick) {
        return createButton(title, iconName, accent, onClick);
    }

    public final boolean isCompact() {
        return isCompactScreen();
    }

    public final int screenWidthDp() {
        return getScreenWidthDp();
    }

    /** In dp, like getHorizontalPadding. */
    public final int gutter() {
        return getHorizontalPadding();
    }

    public final int pagePadding() {
        return getHorizontalPadding();
    }

    public final int sidePadding() {
        return getHorizontalPadding();
    }

    // The text view with defaults (createTextViewWithDefaults) under its other names.

    public static TextView createTextView(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createTextView$default(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createTextViewDefault(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createText(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createLabel(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createLabel$default(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createLabelDefault(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createLabelWithDefaults(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createSubText(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createStatusText(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createStyledText(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView createStyledTextView(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    public static TextView text$default(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold, int mask) {
        return createTextViewWithDefaults(uiFactory, text, textSize, textColor, bold, mask);
    }

    /**
     * These forms take no mask, so the arguments reach createTextView exactly as given.
     */
    public static TextView createText(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold) {
        return uiFactory.createTextView(text, textSize, textColor, bold);
    }

    public static TextView createTextView(UiFactory uiFactory, String text, float textSize, int textColor, boolean bold) {
        return uiFactory.createTextView(text, textSize, textColor, bold);
    }

    /** Regular weight. */
    public static TextView createTextView(UiFactory uiFactory, String text, float textSize, int textColor) {
        return uiFactory.createTextView(text, textSize, textColor, false);
    }

    // The button with defaults (createButtonWithDefaults) under its other names.

    public static Button createButton(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        // The mask keeps the meaning it has in createButtonWithDefaults: bit 2 drops the icon and
        // bit 4 forces a non-accent button.
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button createButton$default(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button createButtonDefault(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button createActionButton(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button createActionButton$default(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button button$default(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    /** A full-width drawer row: the button with defaults. */
    public static Button actionRow(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    public static Button createRetryButton(UiFactory uiFactory, String title, String iconName, boolean accent, o4.a_2 onClick, int mask) {
        return createButtonWithDefaults(uiFactory, title, iconName, accent, onClick, mask);
    }

    // The stroked background with defaults (createStrokedBackgroundWithDefaults) under its other names.

    public static GradientDrawable createStrokedBackground$default(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        // The mask keeps the meaning it has in createStrokedBackgroundWithDefaults: bit 2 copies
        // the fill into the stroke and bit 4 sets 10dp corners.
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    public static GradientDrawable createBackground(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    public static GradientDrawable createBackground$default(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    public static GradientDrawable createRoundedBackground(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    public static GradientDrawable roundedBackgroundDefault(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    public static GradientDrawable createRoundedDrawable(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return createStrokedBackgroundWithDefaults(uiFactory, color, strokeColor, cornerRadiusDp, mask);
    }

    /** A tab background whose stroke width is given in dp; 0 draws no stroke. */
    public static GradientDrawable createTabBackground(UiFactory uiFactory, int color, int strokeColor, int cornerRadiusDp, int strokeWidthDp) {
        GradientDrawable drawable = uiFactory.createStrokedBackground(color, strokeColor, cornerRadiusDp);
        // Replaces the 1dp stroke from createStrokedBackground with one of strokeWidthDp, in the
        // same softened strokeColor.
        drawable.setStroke(uiFactory.dpToPx(strokeWidthDp), uiFactory.palette.softenForLight(strokeColor));
        return drawable;
    }

    /** A small round dot in the muted colour, set between meta items. */
    public static View createDivider(UiFactory uiFactory) {
        View dot = new View(uiFactory.activity);
        // Mask 2 makes the stroke borderColor like the fill, and the 100dp radius rounds the dot.
        // The view gets no size here, so the caller's layout params decide it.
        dot.setBackground(createStrokedBackgroundWithDefaults(uiFactory, uiFactory.borderColor, 0, 100, 2));
        // The dot carries no content, so screen readers skip it.
        dot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return dot;
    }

    /**
     * Styles a filter pill: selected pills are filled with the accent and use white text, others
     * use the card fill; focus alone gives the accent stroke. The icon follows the text colour.
     */
    public static void applyFilterButtonStyle(boolean selected, UiFactory uiFactory, Button button, String iconName, boolean focused) {
        int color = selected ? -1 : uiFactory.palette.textColor;
        button.setTextColor(color);
        // Mask 4 gives 10dp corners. The stroke is the accent when the pill is focused or
        // selected, so a selected pill keeps it even without focus.
        button.setBackground(createStrokedBackgroundWithDefaults(uiFactory, selected ? uiFactory.accentColor : uiFactory.placeholderColor, focused || selected ? uiFactory.accentColor : uiFactory.backgroundColor, 0, 4));
        if (iconName != null) {
            // The 16dp icon is rebuilt on every call so that it follows the new text colour.
            button.setCompoundDrawablesRelative(uiFactory.createIconDrawable(color, 16, iconName), null, null, null);
        }
    }

    public static void applyPillFocus(boolean selected, UiFactory uiFactory, Button button, String iconName, boolean focused) {
        // Forwards unchanged, with the same argument order as applyFilterButtonStyle.
        applyFilterButtonStyle(selected, uiFactory, button, iconName, focused);
    }

    /** Tells the user that a locked item cannot be opened yet, and shakes the item. */
    public static void showLocked(UiFactory uiFactory, ViewGroup item) {
        // Cancelling first stops any running shake, so repeated taps restart from the 6dp offset
        // rather than from wherever the last shake stopped.
        item.animate().cancel();
        item.setTranslationX(uiFactory.dpToPx(6));
        // The item slides back to its resting position over 220 ms.
        item.animate().translationX(0f).setDuration(220L).start();
        Toast.makeText(uiFactory.activity, "این اثر هنوز در دسترس نیست", Toast.LENGTH_SHORT).show();
    }

    // Grid columns (getGridColumnCount) under its other names.

    public static int columnCount(UiFactory uiFactory) {
        // Each of these four returns the same count as getGridColumnCount for the same factory.
        return getGridColumnCount(uiFactory);
    }

    public static int getColumnCount(UiFactory uiFactory) {
        return getGridColumnCount(uiFactory);
    }

    public static int spanCount(UiFactory uiFactory) {
        return getGridColumnCount(uiFactory);
    }

    public static int computeColumnCount(UiFactory uiFactory) {
        return getGridColumnCount(uiFactory);
    }

    // Numbers shown to the user (toDisplayString) under their other names.

    public static String valueToString(Object value) {
        return toDisplayString(value);
    }

    public static String formatCount(Object value) {
        return toDisplayString(value);
    }

    public static String formatNumber(Object value) {
        return toDisplayString(value);
    }

    // Item fields under the other names the screens read them by.

    public static String getItemTitle(JSONObject item) {
        return getTitle(item);
    }

    public static String titleOf(JSONObject item) {
        return getTitle(item);
    }

    public static String getPosterUrl(JSONObject item) {
        return getImageUrl(item);
    }

    public static String getPoster(JSONObject item) {
        return getImageUrl(item);
    }

    public static String poster(JSONObject item) {
        return getImageUrl(item);
    }

    public static String imageUrlOf(JSONObject item) {
        return getImageUrl(item);
    }

    public static boolean hasFlag(String key, JSONObject item) {
        return isFlagSet(key, item);
    }

    public static boolean optFlag(String key, JSONObject item) {
        return isFlagSet(key, item);
    }

    public static boolean isSeriesItem(JSONObject item) {
        return isSeries(item);
    }

    /** The string under key, or "" when it is missing, blank or the literal "null". */
    public static String optString(String key, JSONObject item) {
        // getTitles and getPosterUrls use this to read the name or url of objects inside arrays.
        String value = item.optString(key);
        return v4.l_2.o0(value) || e4.c_2.b(value, "null") ? "" : value;
    }

    /** Names of the first count genres of the item; a genre is an object with a name or a plain string. */
    public static List<String> getTitles(int count, JSONObject item) {
        List<String> titles = new ArrayList<>();
        JSONArray genres = item.optJSONArray("genres");
        // The loop stops once count names have been collected, so a count of 0 or less gives an
        // empty list without reading any genres. A missing genres array also gives an empty list,
        // and entries that fail the checks below are skipped without counting.
        for (int i = 0; genres != null && i < genres.length() && titles.size() < count; i++) {
            JSONObject genre = genres.optJSONObject(i);
            // An object entry is read through optString, which gives "" for a missing name; any
            // other entry is read with genres.optString(i).
            String name = genre != null ? optString("name", genre) : genres.optString(i);
            if (!v4.l_2.o0(name) && !e4.c_2.b(name, "null")) {
                titles.add(name);
            }
        }
        return titles;
    }

    /** URLs of the item's posters, in order; a poster is an object with a url or a plain string. */
    public static List<String> getPosterUrls(JSONObject item) {
        List<String> urls = new ArrayList<>();
        JSONArray posters = item.optJSONArray("posters");
        // Unlike getTitles there is no limit, and unlike getImageUrl every usable poster is kept,
        // in array order with index 0 first.
        for (int i = 0; posters != null && i < posters.length(); i++) {
            JSONObject poster = posters.optJSONObject(i);
            String url = poster != null ? optString("url", poster) : posters.optString(i);
            if (!v4.l_2.o0(url) && !e4.c_2.b(url, "null")) {
                urls.add(url);
            }
        }
        return urls;
    }

    /** Title of the item, then its English name when that differs, for the focused-item line. */
    public static CharSequence selectionLabel(JSONObject item) {
        String english = getEnglishName(item);
        // getEnglishName already returns "" when the English name matches the title, so the title
        // is never shown twice.
        return english.isEmpty() ? getTitle(item) : getTitle(item) + " · " + english;
    }
}
