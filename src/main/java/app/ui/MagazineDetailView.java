/*
 * Builds a right-to-left vertical detail section: a divider line, a header row with an icon and a
 * title column, a body column for related articles, and a full-width button underneath. The
 * section and its button both start GONE (visibility 8), so whoever fills bodyRow must also make
 * them visible. Spacing passes through style.dpToPx, and the subtitle text depends on whether the
 * title is a series.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Detail-page section with a header, a body column for related magazine articles and a hidden "more" button.
 */
public final class MagazineDetailView extends LinearLayout {
    public final UiFactory style;
    /**
     * Supplies colours, text views and drawables; style is its helper and does the layout params,
     * dp conversion and icons.
     */
    public final ThemeFactory builder;
    /** The builder again, under the name the section's loader reads it by. */
    public final ThemeFactory styler;

    /**
     * Starts empty; the section's items are added here, between the header and the button.
     */
    public final LinearLayout bodyRow;
    public final TextView moreButton;

    /**
     * Required non-null by the constructor check and kept for the section's items.
     */
    public final o4.l_2 onOpen;

    public MagazineDetailView(Activity activity, boolean series, int sidePadding, o4.l_2 open) {
        super(activity);
        e4.c_2.i(activity, "activity");
        e4.c_2.i(open, "open");
        this.onOpen = open;
        this.builder = new ThemeFactory(activity);
        this.styler = this.builder;
        this.style = this.builder.helper;
        this.bodyRow = this.style.createColumnLayout();
        int accentColor = this.builder.tertiaryColor;
        TextView moreView = this.builder.createText("مطالب بیشتر", 13.0f, accentColor, true);
        moreView.setGravity(17);
        moreView.setVisibility(8);
        moreView.setTag("detail-magazine-more");
        this.moreButton = moreView;
        // Orientation 1 is vertical and layout direction 1 is right-to-left, so the header icon
        // sits on the right.
        setOrientation(1);
        setLayoutDirection(1);
        setVisibility(8);
        setTag("detail-magazine");
        // Side padding comes from the caller in dp; the top gets 24 dp and the bottom none.
        setPadding(this.style.dpToPx(sidePadding), this.style.dpToPx(24), this.style.dpToPx(sidePadding), 0);
        View divider = new View(activity);
        divider.setBackgroundColor(this.builder.borderColor);
        // Width -1 is match parent and height 1 gives a one-unit divider line.
        LinearLayout.LayoutParams dividerParams = this.style.createLayoutParams(-1, 1, 0);
        dividerParams.bottomMargin = this.style.dpToPx(15);
        addView(divider, dividerParams);
        LinearLayout headerRow = this.style.createRowLayout();
        ImageView iconImage = new ImageView(activity);
        iconImage.setImageDrawable(this.style.createIconDrawable(accentColor, 21, "magazine"));
        iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconImage.setBackground(this.builder.createDrawable(this.builder.gradientStartColor, 12, this.builder.gradientStartColor));
        // Value 2 hides the decorative icon from accessibility services.
        iconImage.setImportantForAccessibility(2);
        LinearLayout.LayoutParams iconParams = this.style.createLayoutParams(42, 42, 0);
        iconParams.setMarginEnd(this.style.dpToPx(10));
        headerRow.addView(iconImage, iconParams);
        LinearLayout column = this.style.createColumnLayout();
        TextView pageTitle = ThemeFactory.createTextWithDefaults(this.builder, "مجله پرده", 18.0f, 0, true, 4);
        t.c0_2.f(pageTitle);
        column.addView(pageTitle);
        column.addView(ThemeFactory.createTextWithDefaults(this.builder, "مطالب مرتبط با این " + (series ? "سریال" : "فیلم"), 12.0f, this.builder.secondaryColor, false, 8));
        // Zero width with weight 1 lets the title column take whatever the header row has left
        // after the icon.
        LinearLayout.LayoutParams columnParams = this.style.createLayoutParams(0, -2, 0);
        columnParams.weight = 1.0f;
        headerRow.addView(column, columnParams);
        LinearLayout.LayoutParams headerRowParams = this.style.createLayoutParams(-1, -2, 0);
        headerRowParams.bottomMargin = this.style.dpToPx(12);
        addView(headerRow, headerRowParams);
        addView(this.bodyRow, this.style.createLayoutParams(-1, -2, 0));
        LinearLayout.LayoutParams moreParams = this.style.createLayoutParams(-1, 48, 0);
        moreParams.topMargin = this.style.dpToPx(8);
        addView(this.moreButton, moreParams);
    }
}
