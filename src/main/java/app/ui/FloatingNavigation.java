/*
 * Builds a floating bottom bar of six equal-width tab cells with a sliding highlight behind the
 * selected one. The constructor maps the active screen key to a tab and creates the cells,
 * recording every icon and label in tab order. onMeasure sizes the highlight to one cell, and
 * onSizeChanged places it. On first sizing, the highlight can slide from the tab remembered in the
 * static lastTab to the new one. setListsExpanded later moves the highlight and recolours every
 * cell to show the lists tab as open or closed.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.mobile.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import c4.Triple;
import e4.Intrinsics;

public final class FloatingNavigation extends FrameLayout {
    /**
     * Static, so it is shared by every bar. It carries the last content tab from one screen's bar
     * to the next, and it starts as "home".
     */
    public static String lastTab = "home";
    /**
     * Index of selectedTab in tabs, or -1 when the active key matches no tab.
     */
    public final int selectedIndex;
    public boolean initialized;
    public final ViewFactory metrics;
    /**
     * Holds the colour ValueAnimator started on first sizing so that detach and setListsExpanded
     * can cancel it. It is null until then.
     */
    public ValueAnimator slideAnimator;
    public final View indicator;

    public final ArrayList icons;

    public final List tabs;
    public final String selectedTab;
    public final ButtonFactory theme;
    /**
     * Tab index the highlight starts from on first sizing: lastTab's index, or selectedIndex when
     * lastTab matches no key.
     */
    public final int restoreIndex;

    public final ArrayList labels;

    public FloatingNavigation(Activity activity, String active, SearchKeyHandler onNavigate) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(active, "active");
        this.theme = new ButtonFactory(activity);
        this.metrics = theme.ui;
        // Each Triple holds the key, the visible label and the icon name. The list order is the
        // left-to-right cell order because layout direction is forced to left-to-right below, so
        // "home" sits at the right edge.
        List mutableList = g4.f_2.listOf(new Triple[]{
            new Triple("menu", "منو", "menu"),
            new Triple("search", "جستجو", "search"),
            new Triple("lists", "\u0641\u0647\u0631\u0633\u062a\u200c\u0647\u0627", "grid"),
            new Triple("series", "\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627", "nav-series"),
            new Triple("movies", "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627", "nav-movies"),
            new Triple("home", "خانه", "home"),
        });
        this.tabs = mutableList;

        String resolvedTab;
        // Sub-screens of the lists area collapse to the "lists" tab. For example, active "history"
        // gives selectedTab "lists" and selectedIndex 2.
        if (g4.f_2.listOf(new String[]{"categories", "collections", "user-lists", "my-lists", "saved", "history"}).contains(active)) {
            resolvedTab = "lists";
        } else {
            resolvedTab = active;
        }
        this.selectedTab = resolvedTab;

        int index = 0;
        int targetIndex = -1;

        // Linear search that keeps the first matching index. With no match, targetIndex stays -1.
        for (Iterator iterator = this.tabs.iterator(); iterator.hasNext(); ++index) {
            if (Intrinsics.areEqual(((Triple) iterator.next()).first, this.selectedTab)) {
                targetIndex = index;
                break;
            }
        }
        this.selectedIndex = targetIndex;

        int lastIndex = 0;
        int lastTabIndex = -1;
        // Same search for the static lastTab. The default "home" gives index 5.
        for (Iterator iterator = this.tabs.iterator(); iterator.hasNext(); ++lastIndex) {
            if (Intrinsics.areEqual(((Triple) iterator.next()).first, lastTab)) {
                lastTabIndex = lastIndex;
                break;
            }
        }

        Integer restored = null;
        if (lastTabIndex >= 0) {
            restored = lastTabIndex;
        }
        this.restoreIndex = restored != null ? restored : this.selectedIndex;

        this.indicator = new View(activity);
        this.icons = new ArrayList();
        this.labels = new ArrayList();

        this.setTag("mobile-floating-navigation");
        this.setLayoutDirection(0);
        ButtonFactory colors = this.theme;
        this.setBackground(colors.createBackground(colors.textColor, colors.isLight ? colors.borderColor : -13947597, 22));
        this.setElevation((float) this.metrics.dpToPx(8));
        this.setPadding(this.metrics.dpToPx(6), this.metrics.dpToPx(6), this.metrics.dpToPx(6), this.metrics.dpToPx(6));
        colors = this.theme;
        int accentColor = colors.accentColor;
        this.indicator.setBackground(colors.createBackground(accentColor, accentColor, 17));
        this.indicator.setImportantForAccessibility(2);
        // 0 is VISIBLE and 4 is INVISIBLE. An active key such as "settings" that matches no tab
        // leaves the highlight hidden but still laid out.
        this.indicator.setVisibility(this.selectedIndex >= 0 ? 0 : 4);
        // The highlight starts with zero width and full height. Its real width is set in
        // onMeasure.
        this.addView(this.indicator, new FrameLayout.LayoutParams(0, -1));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        int position = 0;
        Iterator tabIterator = this.tabs.iterator();

        while (tabIterator.hasNext()) {
            Object item = tabIterator.next();
            int tabIndex = position++;
            // The position counter must never go negative. A wrapped int raises the index-overflow
            // error instead of mislabelling cells.
            if (tabIndex < 0) {
                g4.f_2.throwIndexOverflow();
            }

            Triple entry = (Triple) item;
            String key = (String) entry.first;
            String label = (String) entry.second;
            String iconName = (String) entry.third;
            boolean selected = tabIndex == this.selectedIndex;
            // Selected items use dividerColor. Unselected items use a fixed grey that depends on
            // isLight.
            int iconColor = selected ? this.theme.dividerColor : (this.theme.isLight ? -9012859 : -5328454);
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(1);
            cell.setGravity(17);
            cell.setTag("mobile-nav-" + key);
            cell.setContentDescription(label);
            cell.setClickable(true);
            cell.setFocusable(true);
            cell.setSelected(selected);

            cell.setOnClickListener(new KeyClickListener(0, key, onNavigate));

            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(this.metrics.createIconDrawable(iconColor, 24, iconName));
            icon.setImportantForAccessibility(2);
            // icons and labels are filled in tab order, so index i in each list belongs to tab i.
            // setListsExpanded depends on this when it recolours cells.
            this.icons.add(icon);
            cell.addView(icon, this.metrics.createLayoutParams(24, 24, 0));

            TextView labelView = ViewFactory.createTextView(this.metrics, label, 10.5F, selected ? this.theme.dividerColor : this.theme.textMuted, false, 8);
            labelView.setGravity(17);
            labelView.setImportantForAccessibility(2);
            labelView.setMaxLines(1);
            this.labels.add(labelView);
            LinearLayout.LayoutParams params = this.metrics.createLayoutParams(-1, 18, 0);
            params.topMargin = this.metrics.dpToPx(3);
            cell.addView(labelView, params);

            // Zero width with weight 1 gives every cell an equal share of the row. This matches
            // the inner width divided by tabs.size() that is used to size and place the highlight.
            row.addView(cell, new LinearLayout.LayoutParams(0, -1, 1.0F));
        }

        this.addView(row, new FrameLayout.LayoutParams(-1, -1));
        // Only content tabs are remembered. Opening "search" or "menu" leaves lastTab alone, so
        // the next bar still animates from the last content tab.
        if (g4.f_2.listOf(new String[]{"home", "movies", "series", "lists"}).contains(this.selectedTab)) {
            lastTab = this.selectedTab;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Both the view animation and the colour animator are stopped on detach so neither keeps
        // updating this bar after it leaves the window.
        this.indicator.animate().cancel();
        if (this.slideAnimator != null) {
            this.slideAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View indicatorView = this.indicator;
        // 1073741824 is MeasureSpec.EXACTLY. The highlight is one cell wide by integer division;
        // for example, a 360 px inner width over 6 tabs gives 60 px.
        int widthSpec = View.MeasureSpec.makeMeasureSpec((this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight()) / tabs.size(), 1073741824);
        int innerHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // The inner height is clamped at 0 so that padding larger than the bar cannot produce a
        // negative exact size.
        indicatorView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(innerHeight < 0 ? 0 : innerHeight, 1073741824));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Float division keeps the offsets exact. With a 360 px inner width each cell is 60.0, so
        // tab 4 sits at translationX 240.
        float itemWidth = (float) (w - this.getPaddingLeft() - this.getPaddingRight()) / (float) tabs.size();
        if (this.selectedIndex >= 0) {
            // Slides only on the first sizing and only when the remembered tab differs. For
            // example, going from "home" (5) to "movies" (4) jumps to 300 and slides to 240 over
            // 260 ms while colours run from 0 to 1 over 230 ms. Later size changes snap straight
            // to the selected cell.
            if (!this.initialized && this.restoreIndex >= 0 && this.restoreIndex != this.selectedIndex) {
                this.indicator.setTranslationX((float) this.restoreIndex * itemWidth);
                this.indicator.animate().translationX((float) this.selectedIndex * itemWidth).setDuration(260L).setInterpolator(new DecelerateInterpolator(1.6F)).start();
                ArgbEvaluator evaluator = new ArgbEvaluator();
                ValueAnimator colorAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                colorAnimator.setDuration(230L);
                colorAnimator.addUpdateListener(new ColorAnimationListener(this, evaluator));
                colorAnimator.start();
                this.slideAnimator = colorAnimator;
            } else {
                this.indicator.setTranslationX((float) this.selectedIndex * itemWidth);
            }

            // Set only when a tab is selected. A bar with selectedIndex -1 never animates, and it
            // repositions nothing on resize.
            this.initialized = true;
        }
    }

    public final void setListsExpanded(boolean expanded) {
        View listView = this.findViewWithTag("mobile-nav-lists");
        // stateLabel is stored on the lists cell through t.l_2 under tag_state_description, so the
        // cell reports an open or closed state.
        String stateLabel = expanded ? "باز" : "بسته";

        Field stateDescriptionField = t.c0_2.a;
        (new t.l_2(R.id.tag_state_description, 64, 30, 2)).c(listView, stateLabel);
        int indicatorIndex;
        // Expanded moves the highlight to the "lists" cell, index 2. Collapsed returns it to
        // selectedIndex, which can be -1 and then hides it.
        if (expanded) {
            indicatorIndex = -1;
            int index = 0;
            for (Iterator iterator = tabs.iterator(); iterator.hasNext(); ++index) {
                if (Intrinsics.areEqual(((Triple) iterator.next()).first, "lists")) {
                    indicatorIndex = index;
                    break;
                }
            }
        } else {
            indicatorIndex = selectedIndex;
        }

        // Running animations are cancelled first so that an earlier first-sizing slide or colour
        // fade cannot finish on top of this move.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }

        View indicatorView = indicator;
        indicatorView.animate().cancel();
        indicatorView.setVisibility(indicatorIndex >= 0 ? 0 : 4);
        if (indicatorIndex >= 0) {
            // Uses the current laid-out width, so the offset follows the same per-cell width as
            // onSizeChanged.
            float itemWidth = (float) (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / (float) tabs.size();
            indicatorView.animate().translationX((float) indicatorIndex * itemWidth).setDuration(180L).setInterpolator(new DecelerateInterpolator()).start();
        }

        int position = 0;
        Iterator tabIterator = tabs.iterator();

        while (tabIterator.hasNext()) {
            Object item = tabIterator.next();
            int index = position++;
            if (index < 0) {
                g4.f_2.throwIndexOverflow();
            }

            Triple entry = (Triple) item;
            // Finds each cell by the "mobile-nav-" tag set in the constructor. Only the cell at
            // indicatorIndex is marked selected, and icon and label colours follow the same test.
            this.findViewWithTag("mobile-nav-" + entry.first).setSelected(index == indicatorIndex);
            ButtonFactory colors = theme;
            int iconColor = index == indicatorIndex ? colors.dividerColor : (colors.isLight ? -9012859 : -5328454);
            String iconName = (String) entry.third;
            ((ImageView) this.icons.get(index)).setImageDrawable(metrics.createIconDrawable(iconColor, 24, iconName));
            ((TextView) this.labels.get(index)).setTextColor(index == indicatorIndex ? colors.dividerColor : colors.textMuted);
        }
    }
}
