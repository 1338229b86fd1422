/*
 * Builds a right-to-left, scrollable menu of list destinations entirely in its constructor. The
 * content is one column: a title row with a close button wired to the AccountActionTask, a browse
 * section with magazine, categories, collections and user-lists tiles, a divider, then a personal
 * section with a my-lists tile and a row holding two stacked saved and history tiles. Every tile
 * comes from buildListItem. buildListItem marks a tile selected when its key equals the active key
 * and sends clicks with that key to the SearchKeyHandler.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ListsMenuView extends ScrollView {
    public static final int INITIAL_STATE = 0;
    /** The class marker the click listener reads. */
    public static final int stability = 0;
    /**
     * ButtonFactory supplies the colors and backgrounds. viewFactory is its ui factory and builds
     * every child view and converts every size.
     */
    public final ButtonFactory theme;
    public final ViewFactory viewFactory;

    public ListsMenuView(Activity activity, String str, AccountActionTask accountActionTask, SearchKeyHandler searchKeyHandler) {
        super(activity);
        e4.c_2.i(activity, "activity");
        e4.c_2.i(str, "active");
        // The value 1 serves twice: as View.LAYOUT_DIRECTION_RTL for setLayoutDirection and as
        // View.OVER_SCROLL_IF_CONTENT_SCROLLS for setOverScrollMode.
        final int i = 1;
        ButtonFactory buttonFactory = new ButtonFactory(activity);
        this.theme = buttonFactory;
        this.viewFactory = buttonFactory.ui;
        setTag("mobile-lists-menu");
        setLayoutDirection(i);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(i);
        LinearLayout linearLayoutCreateColumnLayout = this.viewFactory.createColumnLayout();
        ViewFactory viewFactory = this.viewFactory;
        linearLayoutCreateColumnLayout.setPadding(viewFactory.dpToPx(14), viewFactory.dpToPx(10), viewFactory.dpToPx(14), viewFactory.dpToPx(14));
        LinearLayout linearLayoutCreateRowLayout = this.viewFactory.createRowLayout();
        TextView textViewEnsureButtonMetrics = this.viewFactory.createTextView("فهرست‌ها", 17.0f, this.theme.secondaryTextColor, true);
        t.c0_2.f(textViewEnsureButtonMetrics);
        // Width 0 with weight 1 lets the title take all the width the 44-unit close button leaves,
        // which pushes the button to the row's end.
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = this.viewFactory.createLayoutParams(0, -2, 0);
        layoutParamsCreateLayoutParams.weight = 1.0f;
        layoutParamsCreateLayoutParams.setMarginStart(this.viewFactory.dpToPx(4));
        linearLayoutCreateRowLayout.addView(textViewEnsureButtonMetrics, layoutParamsCreateLayoutParams);
        ImageView imageView = new ImageView(activity);
        imageView.setTag("mobile-lists-close");
        imageView.setContentDescription("بستن فهرست‌ها");
        imageView.setImageDrawable(this.viewFactory.createIconDrawable(this.theme.hintColor, 20, "close"));
        imageView.setPadding(this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12));
        int i5 = this.theme.textColor;
        // The close button's ripple background uses textColor for both fill and stroke, with
        // corner radius 12.
        imageView.setBackground(createRipple(i5, i5, 12));
        imageView.setClickable(true);
        imageView.setFocusable(true);
        // Clicks on the close button go through ActionClickListener3, index 13, with the task the
        // caller supplied.
        imageView.setOnClickListener(new ActionClickListener3(13, accountActionTask));
        linearLayoutCreateRowLayout.addView(imageView, this.viewFactory.createLayoutParams(44, 44, 0));
        linearLayoutCreateColumnLayout.addView(linearLayoutCreateRowLayout, this.viewFactory.createLayoutParams(-1, 44, 0));
        linearLayoutCreateColumnLayout.addView(createHeader(this, "مرور محتوا"), this.viewFactory.createLayoutParams(-1, -2, 0));
        // Magazine is the only tile built with emphasized set to true, which gives it an accent
        // fill even when it is not active. Every other tile goes through createListItem, which
        // passes false.
        LinearLayout magazineItem = buildListItem(activity, "magazine", "مجله پرده", "خبرها، نقدها و معرفی فیلم و سریال", "magazine", str, false, searchKeyHandler, true);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = this.viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams2.bottomMargin = this.viewFactory.dpToPx(8);
        linearLayoutCreateColumnLayout.addView(magazineItem, layoutParamsCreateLayoutParams2);
        LinearLayout listItem = createListItem(this, activity, "categories", "دسته‌بندی‌ها", "بر اساس ژانر و موضوع", "categories", str, false, searchKeyHandler);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams3 = this.viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams3.bottomMargin = this.viewFactory.dpToPx(8);
        linearLayoutCreateColumnLayout.addView(listItem, layoutParamsCreateLayoutParams3);
        linearLayoutCreateColumnLayout.addView(createListItem(this, activity, "collections", "کالکشن‌ها", "مجموعه‌ها و انتخاب‌های ویژه", "layers", str, false, searchKeyHandler), this.viewFactory.createLayoutParams(-1, -2, 0));
        LinearLayout listItem2 = createListItem(this, activity, "user-lists", "لیست‌های کاربران", "فیلم و سریال از نگاه تماشاگرها", "grid", str, false, searchKeyHandler);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams4 = this.viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams4.topMargin = this.viewFactory.dpToPx(8);
        linearLayoutCreateColumnLayout.addView(listItem2, layoutParamsCreateLayoutParams4);
        View view = new View(activity);
        view.setBackgroundColor(this.theme.borderColor);
        // Importance 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the divider.
        // It sits 12 units below the tiles above and 6 above the next header.
        view.setImportantForAccessibility(2);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams5 = this.viewFactory.createLayoutParams(-1, 1, 0);
        layoutParamsCreateLayoutParams5.topMargin = this.viewFactory.dpToPx(12);
        layoutParamsCreateLayoutParams5.bottomMargin = this.viewFactory.dpToPx(6);
        linearLayoutCreateColumnLayout.addView(view, layoutParamsCreateLayoutParams5);
        linearLayoutCreateColumnLayout.addView(createHeader(this, "فهرست‌های من"), this.viewFactory.createLayoutParams(-1, -2, 0));
        LinearLayout listItem3 = createListItem(this, activity, "my-lists", "لیست‌های من", "ساخت و مدیریت لیست‌های خصوصی و عمومی", "layers", str, false, searchKeyHandler);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams6 = this.viewFactory.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams6.bottomMargin = this.viewFactory.dpToPx(8);
        linearLayoutCreateColumnLayout.addView(listItem3, layoutParamsCreateLayoutParams6);
        LinearLayout linearLayoutCreateRowLayout2 = this.viewFactory.createRowLayout();
        // Gravity 48 is Gravity.TOP, which aligns the saved and history tiles at the top of their
        // shared row.
        linearLayoutCreateRowLayout2.setGravity(48);
        // Saved and history are vertical tiles with no subtitle. Each gets width 0 and weight 1,
        // so they split the row equally, and saved's 8-unit end margin is the gap between them.
        LinearLayout listItem4 = createListItem(this, activity, "saved", "نشان‌شده‌ها", null, "bookmark", str, true, searchKeyHandler);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams7 = this.viewFactory.createLayoutParams(0, -1, 0);
        layoutParamsCreateLayoutParams7.weight = 1.0f;
        layoutParamsCreateLayoutParams7.setMarginEnd(this.viewFactory.dpToPx(8));
        linearLayoutCreateRowLayout2.addView(listItem4, layoutParamsCreateLayoutParams7);
        LinearLayout listItem5 = createListItem(this, activity, "history", "تماشاشده‌ها", null, "eye", str, true, searchKeyHandler);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams8 = this.viewFactory.createLayoutParams(0, -1, 0);
        layoutParamsCreateLayoutParams8.weight = 1.0f;
        linearLayoutCreateRowLayout2.addView(listItem5, layoutParamsCreateLayoutParams8);
        linearLayoutCreateColumnLayout.addView(linearLayoutCreateRowLayout2, this.viewFactory.createLayoutParams(-1, -2, 0));
        addView(linearLayoutCreateColumnLayout);
    }

    /**
     * Section headers are small labels in hintColor at size 11.5, padded 4 units horizontally and
     * 6 vertically.
     */
    public static final TextView createHeader(ListsMenuView listsMenuView, String str) {
        TextView label = ViewFactory.createLabel$default(listsMenuView.viewFactory, str, 11.5f, listsMenuView.theme.hintColor, false, 8);
        t.c0_2.f(label);
        ViewFactory viewFactory = listsMenuView.viewFactory;
        label.setPadding(viewFactory.dpToPx(4), viewFactory.dpToPx(6), viewFactory.dpToPx(4), viewFactory.dpToPx(6));
        return label;
    }

    /**
     * Same as buildListItem with emphasized fixed at false.
     */
    public static LinearLayout createListItem(ListsMenuView listsMenuView, Activity activity, String key, String title, String subtitle, String icon, String activeKey, boolean vertical, SearchKeyHandler searchKeyHandler) {
        return listsMenuView.buildListItem(activity, key, title, subtitle, icon, activeKey, vertical, searchKeyHandler, false);
    }

    /**
     * The third drawable is the ripple mask. It uses the same corner radius, so the ripple stays
     * inside the rounded background. The ripple color depends only on the light-theme flag.
     */
    public final RippleDrawable createRipple(int fillColor, int strokeColor, int radius) {
        ButtonFactory buttonFactory = this.theme;
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(buttonFactory.isLight ? 532114176 : 871072519);
        return new RippleDrawable(colorStateListValueOf, buttonFactory.createBackground(fillColor, strokeColor, radius), buttonFactory.createBackground(-1, -1, radius));
    }

    public final LinearLayout buildListItem(Activity activity, String key, String title, String subtitle, String icon, String activeKey, boolean vertical, SearchKeyHandler searchKeyHandler, boolean emphasized) {
        // Selection needs an exact key match, so an active key that matches no tile leaves every
        // tile unselected.
        boolean selected = e4.c_2.b(key, activeKey);
        LinearLayout linearLayout = vertical ? this.viewFactory.createColumnLayout() : this.viewFactory.createRowLayout();
        linearLayout.setTag("mobile-lists-".concat(key));
        linearLayout.setContentDescription(d4.m_2.t0(d4.i_2.E0(new String[]{title, subtitle}), "، ", null, null, null, 62));
        linearLayout.setClickable(true);
        linearLayout.setFocusable(true);
        linearLayout.setSelected(selected);
        // Vertical tiles are taller (96 against 72) and centered both ways (gravity 17,
        // Gravity.CENTER). Row tiles only center vertically (gravity 16, Gravity.CENTER_VERTICAL).
        linearLayout.setMinimumHeight(this.viewFactory.dpToPx(vertical ? 96 : 72));
        linearLayout.setGravity(!vertical ? 16 : 17);
        linearLayout.setPadding(this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12), this.viewFactory.dpToPx(12));
        ButtonFactory buttonFactory = this.theme;
        // The fill is accentColor when the tile is selected or emphasized, and textColor
        // otherwise. The stroke is accentColor only when selected, and borderColor otherwise. With
        // active key "categories", that tile gets accent on both; an inactive magazine tile gets
        // an accent fill with a border stroke; an inactive collections tile gets a textColor fill
        // with a border stroke.
        linearLayout.setBackground(createRipple(selected ? buttonFactory.accentColor : (selected || !emphasized) ? buttonFactory.textColor : buttonFactory.accentColor, selected ? buttonFactory.accentColor : buttonFactory.borderColor, 17));
        // KeyClickListener, index 1, carries this tile's key to the handler on every click.
        linearLayout.setOnClickListener(new KeyClickListener(1, key, searchKeyHandler));
        ImageView imageView = new ImageView(activity);
        ViewFactory viewFactory = this.viewFactory;
        ButtonFactory buttonFactory2 = this.theme;
        // The icon is drawn in dividerColor on an accent-colored rounded square. Row tiles use
        // larger numbers than vertical tiles: icon size 23 against 21, padding 10 against 7,
        // corner 13 against 10, and box 44 against 35.
        imageView.setImageDrawable(viewFactory.createIconDrawable(buttonFactory2.dividerColor, !vertical ? 23 : 21, icon));
        int padding = viewFactory.dpToPx(!vertical ? 10 : 7);
        imageView.setPadding(padding, padding, padding, padding);
        int i = buttonFactory2.accentColor;
        imageView.setBackground(buttonFactory2.createBackground(i, i, !vertical ? 13 : 10));
        // The icon and text children are hidden from accessibility, so a screen reader announces
        // the tile only through the content description set on the tile itself.
        imageView.setImportantForAccessibility(2);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = viewFactory.createLayoutParams(!vertical ? 44 : 35, !vertical ? 44 : 35, 0);
        // In a vertical tile the gap goes below the icon. In a row it goes after the icon, toward
        // the text.
        if (vertical) {
            layoutParamsCreateLayoutParams.bottomMargin = viewFactory.dpToPx(7);
        } else {
            layoutParamsCreateLayoutParams.setMarginEnd(viewFactory.dpToPx(12));
        }
        linearLayout.addView(imageView, layoutParamsCreateLayoutParams);
        LinearLayout linearLayoutCreateColumnLayout = viewFactory.createColumnLayout();
        ButtonFactory buttonFactory3 = this.theme;
        TextView textViewEnsureButtonMetrics = viewFactory.createTextView(title, !vertical ? 14.0f : 13.0f, buttonFactory3.secondaryTextColor, true);
        if (vertical) {
            textViewEnsureButtonMetrics.setGravity(17);
        }
        textViewEnsureButtonMetrics.setImportantForAccessibility(2);
        linearLayoutCreateColumnLayout.addView(textViewEnsureButtonMetrics, viewFactory.createLayoutParams(-1, -2, 0));
        // A null subtitle leaves the text column with only the title line, as on the saved and
        // history tiles.
        if (subtitle != null) {
            TextView label = ViewFactory.createLabel$default(this.viewFactory, subtitle, 11.0f, buttonFactory3.hintColor, false, 8);
            label.setImportantForAccessibility(2);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = viewFactory.createLayoutParams(-1, -2, 0);
            layoutParamsCreateLayoutParams2.topMargin = viewFactory.dpToPx(4);
            linearLayoutCreateColumnLayout.addView(label, layoutParamsCreateLayoutParams2);
        }
        // In a row, width 0 with weight 1 makes the text column fill the space between the icon
        // and the trailing arrow. A vertical tile gives it the full width instead.
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams3 = !vertical ? viewFactory.createLayoutParams(0, -2, 0) : viewFactory.createLayoutParams(-1, -2, 0);
        if (!vertical) {
            layoutParamsCreateLayoutParams3.weight = 1.0f;
        }
        linearLayout.addView(linearLayoutCreateColumnLayout, layoutParamsCreateLayoutParams3);
        // Only row tiles get the trailing "back" icon, 18 units square with a 6-unit start margin.
        if (!vertical) {
            ImageView imageView2 = new ImageView(activity);
            imageView2.setImageDrawable(viewFactory.createIconDrawable(this.theme.hintColor, 17, "back"));
            imageView2.setImportantForAccessibility(2);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams4 = viewFactory.createLayoutParams(18, 18, 0);
            layoutParamsCreateLayoutParams4.setMarginStart(viewFactory.dpToPx(6));
            linearLayout.addView(imageView2, layoutParamsCreateLayoutParams4);
        }
        return linearLayout;
    }
}
