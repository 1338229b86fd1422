/*
 * Shows a browse category as a focusable, clickable card with a poster image, title, optional
 * English subtitle, index badge and a ripple foreground. The constructor derives featured (the
 * FEATURED style) and showsDetails (every style but SHELF) from the ShelfType and builds the
 * layered child views once. bind fills them for one item and loads the poster through Glide at a
 * size taken from the screen width and the style. recycle clears the image request and the item
 * references. Click and focus events go through ClickListener and TabFocusListener, which each
 * receive this card.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickListener;
import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import views.ViewFactory;

import java.util.Locale;

public class MediaShelfCard extends FrameLayout {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Replaced on every bind with the callback the caller passes in. recycle does not reset it.
     */
    public o4.l_2 clickListener;
    public BrowseCategory item;
    /**
     * Set through setFocused and cleared to null by recycle.
     */
    public o4.l_2 focused;

    public MediaShelfCard(Activity activity, ShelfType style) {
        super(activity);
        e4.c_2.i(activity, "activity");
        e4.c_2.i(style, "style");
        UiFactory uiFactory = new UiFactory(activity);
        this.sizer = uiFactory;
        this.activity = activity;
        this.style = style;
        // FEATURED is both featured and detailed, POSTER is detailed only, and SHELF is neither.
        final boolean z = style == ShelfType.FEATURED;
        this.featured = z;
        final boolean z2 = style != ShelfType.SHELF;
        this.showsDetails = z2;
        // The corner radius is in dp. The same value shapes the ripple mask here and the
        // background in bind.
        this.cornerRadius = z2 ? 22 : 12;
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Importance value 2 hides the decorative poster from accessibility services.
        imageView.setImportantForAccessibility(2);
        this.posterView = imageView;
        // Title size is 30 for featured cards, 21 for other detailed cards and 16 for shelf cards.
        TextView titleText = ViewFactory.createTextView(uiFactory, "", z ? 30.0f : z2 ? 21.0f : 16.0f, -1, true);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setLineSpacing(uiFactory.dpToPx(3), 1.0f);
        this.titleView = titleText;
        TextView subtitleText = ViewFactory.createTextView(uiFactory, "", 9.0f, -855638017, false);
        subtitleText.setMaxLines(1);
        subtitleText.setEllipsize(TextUtils.TruncateAt.END);
        // Text direction 3 keeps the English subtitle left-to-right.
        subtitleText.setTextDirection(3);
        subtitleText.setLetterSpacing(0.16f);
        this.subtitleView = subtitleText;
        TextView indexText = ViewFactory.createTextView(uiFactory, "", 11.0f, -570425345, false);
        indexText.setGravity(17);
        indexText.setImportantForAccessibility(2);
        indexText.setBackground(ViewFactory.createRoundedBackground(uiFactory, 1074268429, 822083583, 11, 8));
        indexText.setPadding(uiFactory.dpToPx(9), uiFactory.dpToPx(5), uiFactory.dpToPx(9), uiFactory.dpToPx(5));
        this.indexView = indexText;
        // The ripple mask uses the same rounded shape as the card, so the press highlight stays
        // inside the corners.
        this.ripple = new RippleDrawable(ColorStateList.valueOf(822083583), null, ViewFactory.createRoundedBackground(uiFactory, -1, 0, this.cornerRadius, 10));
        this.clickListener = androidx.lifecycle.i0_2.x;
        this.setId(View.generateViewId());
        this.setFocusable(true);
        this.setClickable(true);
        this.setClipToOutline(true);
        // 393216 blocks focus for descendants, so the card itself takes focus and the focus
        // listener sees it.
        this.setDescendantFocusability(393216);
        ImageView imageView2 = new ImageView(activity);
        imageView2.setImageDrawable(uiFactory.createIconDrawable(553648127, 84, "movies"));
        imageView2.setRotation(-12.0f);
        imageView2.setImportantForAccessibility(2);
        // 8388661 places the icon at the top end. It is added before the poster, so the poster,
        // drawn later, covers it once loaded.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(uiFactory.dpToPx(100), uiFactory.dpToPx(100), 8388661);
        layoutParams.topMargin = uiFactory.dpToPx(20);
        layoutParams.setMarginEnd(uiFactory.dpToPx(14));
        this.addView(imageView2, layoutParams);
        this.addView(this.posterView, new FrameLayout.LayoutParams(-1, -1));
        View view = new View(activity);
        // The dark overlay is drawn over the poster to keep the text readable. Detailed cards use
        // a four-stop gradient and shelf cards use a three-stop one.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, z2 ? new int[]{403179789, 134744333, -1341650675, -184022771} : new int[]{134217728, 536870912, -351794672}));
        view.setImportantForAccessibility(2);
        this.addView(view, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout linearLayoutCreateColumnLayout = uiFactory.createColumnLayout();
        linearLayoutCreateColumnLayout.setPadding(uiFactory.dpToPx(z ? 22 : 16), uiFactory.dpToPx(12), uiFactory.dpToPx(z ? 22 : 16), uiFactory.dpToPx(z2 ? 18 : 14));
        // Importance 4 hides the text column and its children from accessibility. bind speaks for
        // the card through its content description.
        linearLayoutCreateColumnLayout.setImportantForAccessibility(4);
        // The index badge and subtitle are attached only for detailed styles. bind still sets
        // their text for SHELF cards, but they never show there.
        if (z2) {
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 8388659);
            layoutParams2.topMargin = uiFactory.dpToPx(14);
            layoutParams2.setMarginStart(uiFactory.dpToPx(14));
            this.addView(this.indexView, layoutParams2);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams = uiFactory.createLayoutParams(-1, -2, 0);
            layoutParamsCreateLayoutParams.bottomMargin = uiFactory.dpToPx(7);
            linearLayoutCreateColumnLayout.addView(this.subtitleView, layoutParamsCreateLayoutParams);
        }
        linearLayoutCreateColumnLayout.addView(this.titleView, uiFactory.createLayoutParams(-1, -2, 0));
        // Only featured cards get the extra fixed label with a trailing icon.
        if (z) {
            TextView discoverText = ViewFactory.createTextView(uiFactory,
                    "\u06a9\u0634\u0641 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644", 11.0f,
                    -637534209, false);
            discoverText.setCompoundDrawablePadding(uiFactory.dpToPx(7));
            discoverText.setCompoundDrawablesRelative(null, null, uiFactory.createIconDrawable(uiFactory.accentColor, 18, "back"), null);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = uiFactory.createLayoutParams(-2, -2, 0);
            layoutParamsCreateLayoutParams2.topMargin = uiFactory.dpToPx(10);
            linearLayoutCreateColumnLayout.addView(discoverText, layoutParamsCreateLayoutParams2);
        }
        // Gravity 80 pins the text column to the bottom of the card.
        this.addView(linearLayoutCreateColumnLayout, new FrameLayout.LayoutParams(-1, -2, 80));
        this.setForeground(this.ripple);
        setOnFocusChangeListener(new TabFocusListener(1, this));
        this.setOnClickListener(new ClickListener(5, this));
    }

    public final void bind(BrowseCategory mediaItem, int i9, o4.l_2 function1) {
        e4.c_2.i(mediaItem, "value");
        this.item = mediaItem;
        this.clickListener = function1;
        String str = mediaItem.id;
        // The tag carries the category id, so a card can be found by the item it currently shows.
        setTag("browse-category-" + str);
        this.titleView.setText(mediaItem.name);
        TextView textView = this.subtitleView;
        Locale locale = Locale.ROOT;
        e4.c_2.h(locale, "ROOT");
        String str2 = mediaItem.english;
        // Locale.ROOT makes the upper-casing the same on every device locale.
        String upperCase = str2.toUpperCase(locale);
        e4.c_2.h(upperCase, "toUpperCase(...)");
        textView.setText(upperCase);
        boolean englishBlank = v4.l_2.o0(str2);
        TextView textView2 = this.subtitleView;
        // Visibility 8 removes the subtitle from layout when the check on the English name holds.
        // Otherwise it is 0, which shows it.
        textView2.setVisibility(englishBlank ? 8 : 0);
        TextView textView3 = this.indexView;
        // The zero-based position is shifted by one, so position 0 shows as 1 before padding and
        // number formatting.
        String numberText = v4.l_2.r0(String.valueOf(i9 + 1), '0');
        UiFactory uiFactory = this.sizer;
        uiFactory.getClass();
        textView3.setText(UiFactory.formatNumber(numberText));
        setContentDescription(mediaItem.name
                + "\u060c \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644");
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
        int[] iArr = {-14399130, -12044705, -14068916, -10075348};
        // Masking with Integer.MAX_VALUE clears the sign bit, so the modulo is always 0 to 3. For
        // example, a hash of -7 becomes 2147483641, and 2147483641 % 4 = 1, so the second colour
        // is picked. The same id always gets the same colour.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{iArr[(str.hashCode() & Integer.MAX_VALUE) % 4], -15723747});
        gradientDrawable.setCornerRadius(uiFactory.dpToPx(this.cornerRadius));
        gradientDrawable.setStroke(uiFactory.dpToPx(1), 587202559);
        setBackground(gradientDrawable);
        // Poster cards share the screen width in 2 to 6 columns; other styles take a single column.
        int columns = this.style == ShelfType.POSTER ? e4.c_2.m((uiFactory.getScreenWidthDp() - 24) / 180, 2, 6) : 1;
        int width;
        if (this.showsDetails) {
            // For example, with a 412 dp screen, 16 dp padding and 2 columns, the width is (412 -
            // 32) / 2 = 190. Narrower results are raised to 120.
            width = (uiFactory.getScreenWidthDp() - uiFactory.getHorizontalPadding() * 2) / columns;
            if (width < 120) {
                width = 120;
            }
        } else {
            width = 216;
        }
        boolean z = this.featured;
        // Height is 224 dp for featured cards, 190 for other detailed cards and 122 for shelf
        // cards.
        int height = z ? 224 : this.showsDetails ? 190 : 122;
        String str3 = mediaItem.background;
        String str4 = mediaItem.image;
        // Featured cards use the background URL and switch to the image URL when the check holds
        // for the background. Other styles use the image URL unless the check holds for it, in
        // which case they keep the background.
        if (z ? v4.l_2.o0(str3) : !v4.l_2.o0(str4)) {
            str3 = str4;
        }
        ((m_2) ((m_2) b_2.f(this.activity).o(v4.l_2.o0(str3) ? null : str3)
                .l(uiFactory.dpToPx(width), uiFactory.dpToPx(height))).b()).B(this.posterView);
    }

    public final void recycle() {
        Activity activity = this.activity;
        // The pending image request on the poster is cleared only while the activity is not
        // destroyed.
        if (!activity.isDestroyed()) {
            b_2.c(activity).d(activity).g(this.posterView);
        }
        // The item and focus callback are dropped, so a recycled card holds no reference to its
        // last item.
        this.focused = null;
        this.item = null;
    }

    public final o4.l_2 getFocused() {
        return this.focused;
    }

    public final void setFocused(o4.l_2 function1) {
        this.focused = function1;
    }

    public final Activity activity;
    public final TextView indexView;
    public final UiFactory sizer;
    public final ShelfType style;
    public final int cornerRadius;
    public final boolean featured;
    public final TextView titleView;
    public final boolean showsDetails;
    public final RippleDrawable ripple;
    public final TextView subtitleView;
    public final ImageView posterView;
}
