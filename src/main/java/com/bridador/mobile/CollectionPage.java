/*
 * Assembles a collection page's view tree for a CollectionPageView and connects the page's fields
 * to the views it later updates. show first builds three fixed rows (the hero, the showcase and
 * the page's own header) and gives them to the adapter held in page.itemDecoration. It then lays
 * the grid under a toolbar overlay and restores the list's position from page.filterState. Each
 * helper stores its views on the page (heroView, toolbarSurface, itemList, itemTitle and more), so
 * those fields are set only after show has run. The class keeps no state of its own and cannot be
 * instantiated.
 */
package com.bridador.mobile;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import app.ui.CardAdapter;
import app.ui.CenterSnapScrollListener;
import app.ui.CollectionPageView;
import app.ui.DispatchTask;
import app.ui.FocusRequestTask;
import app.ui.GridSpanSizes;
import app.ui.ListScreenActions;
import app.ui.RecyclerRowBinder;
import app.ui.SpacingItemDecoration;
import app.ui.StripLayoutListener;
import app.ui.UiFactory;

/**
 * Builds a collection page's views and hands them to its CollectionPageView: the list (the hero,
 * the showcase carousel of every title, the header with the views and filters, then the filtered
 * titles) under a toolbar that fades in once the hero has scrolled away.
 */
public final class CollectionPage {
    private CollectionPage() {
    }

    /** The page's views, opened where it was left: the showcase's title and the title opened last. */
    public static FrameLayout show(CollectionPageView page) {
        Activity activity = page.activity;
        UiFactory ui = page.uiHelper;
        // The three fixed rows go to the adapter before setAdapter attaches it to the grid below,
        // so its first layout already has them; createHeader is the page's own builder.
        page.itemDecoration.rows = new View[]{hero(page), showcase(page), page.createHeader()};
        FrameLayout root = new FrameLayout(activity);
        root.setTag("collection");
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setBackgroundColor(ui.backgroundColor);
        m2.RecyclerView grid = new m2.RecyclerView(activity);
        grid.setTag("collection-grid");
        CollectionPage$show$1 manager = new CollectionPage$show$1(page);
        manager.setSpanSizeLookup(new GridSpanSizes(1, page));
        // page.layoutManager and page.grid are stored because the page's own methods, such as
        // updateToolbar and focusGridItem, work through them.
        page.layoutManager = manager;
        page.grid = grid;
        grid.setLayoutManager(manager);
        grid.setAdapter(page.itemDecoration);
        grid.setItemAnimator(null);
        grid.setClipToPadding(false);
        grid.setPadding(0, 0, 0, ui.dpToPx(24));
        grid.h(new SpacingItemDecoration(3, page));
        grid.i(new CenterSnapScrollListener(page, 0));
        root.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        // The toolbar is added after the grid, so it draws over the grid's top; its height is
        // page.heroOffset.
        root.addView(toolbar(page), new FrameLayout.LayoutParams(-1, page.heroOffset, Gravity.TOP));
        // Finds the adapter position of the title opened last. A filtered item whose itemKey
        // equals filterState.tag sits at page.spanCount plus its index: index 5 with spanCount 3
        // gives position 8. The loop does not stop at a match, so when several keys match, the
        // last one wins; when none matches, -1 stays.
        int opened = -1;
        for (int i = 0; i < page.filteredItems.size(); i++) {
            if (CollectionPageView.itemKey((JSONObject) page.filteredItems.get(i)).equals(page.filterState.tag)) {
                opened = page.spanCount + i;
            }
        }
        // With no match, the focus request is posted to run after the grid's layout. Otherwise
        // manager.X0 gets the position and page.heroOffset, and focusGridItem is posted so it runs
        // once that position is laid out.
        if (opened < 0) {
            grid.post(new FocusRequestTask(page, 0));
        } else {
            // Copied into an effectively final local because the lambda below cannot capture
            // opened, which the loop reassigns.
            int position = opened;
            manager.X0(position, page.heroOffset);
            grid.post(() -> page.focusGridItem(position));
        }
        return root;
    }

    /** The collection's name, or its title when it has none. */
    private static String name(CollectionPageView page) {
        // An empty name falls back to the title, not only a missing one.
        String name = page.extraString("name");
        return name.isEmpty() ? page.extraString("title") : name;
    }

    /** A text in exactly this colour, for the dark hero and showcase whatever the palette. */
    private static TextView text(UiFactory ui, String value, float textSize, int color, boolean bold) {
        TextView view = ui.createTextView(value, textSize, color, bold);
        view.setTextColor(color);
        return view;
    }

    /**
     * Layout params for a child of a column. topDp is converted to pixels for the top margin;
     * width and height go to createLayoutParams unchanged.
     */
    private static LinearLayout.LayoutParams below(UiFactory ui, int width, int height, int topDp) {
        LinearLayout.LayoutParams params = ui.createLayoutParams(width, height, 0);
        params.topMargin = ui.dpToPx(topDp);
        return params;
    }

    /** The back button and the collection's name over a surface; both fade in (updateToolbar). */
    private static FrameLayout toolbar(CollectionPageView page) {
        Activity activity = page.activity;
        UiFactory ui = page.uiHelper;
        FrameLayout bar = new FrameLayout(activity);
        View surface = new View(activity);
        surface.setBackgroundColor(ui.backgroundColor);
        // The surface, and the title below, start fully transparent. Both are stored on the page
        // so updateToolbar can raise their alpha as the hero scrolls away.
        surface.setAlpha(0.0f);
        page.toolbarSurface = surface;
        bar.addView(surface, new FrameLayout.LayoutParams(-1, -1));
        ImageButton back = new ImageButton(activity);
        back.setImageDrawable(ui.createIconDrawable(-1, 20, "back"));
        back.setBackground(ui.createStrokedBackground(0x66000000, 0x33FFFFFF, 100));
        back.setContentDescription("بازگشت");
        // The click runs page.onBack, so the button leaves the page the way the page's owner set
        // it up.
        back.setOnClickListener(view -> page.onBack.invoke());
        page.backButton = back;
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(ui.dpToPx(40), ui.dpToPx(40), Gravity.START | Gravity.CENTER_VERTICAL);
        backParams.setMarginStart(ui.dpToPx(12));
        bar.addView(back, backParams);
        TextView title = ui.createTextView(name(page), 16.0f, ui.palette.textColor, true);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setAlpha(0.0f);
        page.toolbarTitle = title;
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, -2, Gravity.START | Gravity.CENTER_VERTICAL);
        // The 64dp start margin clears the back button: its 12dp margin plus its 40dp width end at
        // 52dp, which leaves a 12dp gap before the title.
        titleParams.setMarginStart(ui.dpToPx(64));
        titleParams.setMarginEnd(ui.dpToPx(16));
        bar.addView(title, titleParams);
        return bar;
    }

    /** The cover with the collection's name, description, counts and its two buttons. */
    private static FrameLayout hero(CollectionPageView page) {
        Activity activity = page.activity;
        UiFactory ui = page.uiHelper;
        FrameLayout hero = new FrameLayout(activity);
        hero.setLayoutParams(new FrameLayout.LayoutParams(-1, ui.dpToPx(440)));
        hero.setBackgroundColor(page.accentColor);
        page.heroView = hero;
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover falls back from bg_poster to image. When both are empty, Glide is never called
        // and the accent background shows through.
        String cover = page.extraString("bg_poster");
        if (cover.isEmpty()) {
            cover = page.extraString("image");
        }
        if (!cover.isEmpty()) {
            Glide.with(activity).load(cover).into(image);
        }
        page.heroImage = image;
        hero.addView(image, new FrameLayout.LayoutParams(-1, -1));
        View scrim = new View(activity);
        // The scrim darkens the top and ends in the accent colour, which is also the showcase's
        // background below, so the hero runs into it without a seam.
        scrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x66000000, 0x33000000, page.accentColor}));
        page.heroBackground = scrim;
        hero.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout content = ui.createColumnLayout();
        int side = ui.dpToPx(ui.getHorizontalPadding());
        content.setPadding(side, 0, side, ui.dpToPx(24));
        page.heroContainer = content;
        content.addView(text(ui, "کالکشن", 12.0f, page.highlightColor, true));
        content.addView(text(ui, name(page), 28.0f, -1, true), below(ui, -1, -2, 8));
        String english = page.extraString("name_en");
        if (!english.isEmpty()) {
            content.addView(text(ui, english, 13.0f, -1711276033, false), below(ui, -1, -2, 6));
        }
        TextView description = text(ui, page.extraString("description"), 13.0f, -855638017, false);
        description.setMaxLines(3);
        description.setEllipsize(TextUtils.TruncateAt.END);
        description.setLineSpacing(0.0f, 1.3f);
        // An empty description is set GONE, so the blank row takes no space and its 10dp margin
        // goes with it.
        description.setVisibility(description.length() == 0 ? View.GONE : View.VISIBLE);
        content.addView(description, below(ui, -1, -2, 10));
        // Series are counted with UiFactory.isSeries, and every other item counts as a film. For
        // 12 items of which 4 are series, the row reads 12, 8 and 4.
        int series = 0;
        for (Object item : page.items) {
            if (UiFactory.isSeries((JSONObject) item)) {
                series++;
            }
        }
        LinearLayout counts = ui.createRowLayout();
        CollectionPageView.addMetaItem(counts, page, text(ui, UiFactory.valueToString(page.items.size()) + " اثر", 13.0f, -855638017, true));
        CollectionPageView.addMetaItem(counts, page, text(ui, UiFactory.valueToString(page.items.size() - series) + " فیلم", 13.0f, -855638017, false));
        CollectionPageView.addMetaItem(counts, page, text(ui, UiFactory.valueToString(series) + " سریال", 13.0f, -855638017, false));
        content.addView(counts, below(ui, -2, -2, 12));
        LinearLayout buttons = ui.createRowLayout();
        // The start button is added only when the collection has titles; the explore button is
        // always added.
        if (!page.items.isEmpty()) {
            Button start = ui.createButton("شروع تماشا", "play", true, new ListScreenActions(page, 8));
            LinearLayout.LayoutParams startParams = ui.createLayoutParams(-2, 42, 0);
            startParams.setMarginEnd(ui.dpToPx(10));
            buttons.addView(start, startParams);
        }
        Button explore = ui.createButton("آثار کالکشن", "grid", false, new ListScreenActions(page, 9));
        explore.setTag("collection-explore");
        buttons.addView(explore, ui.createLayoutParams(-2, 42, 0));
        content.addView(buttons, below(ui, -2, -2, 18));
        hero.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return hero;
    }

    /**
     * Every title in the collection's order on a carousel that settles on the one in the middle;
     * the backdrop, name, details and position follow it (selectTimelineItem).
     */
    private static FrameLayout showcase(CollectionPageView page) {
        Activity activity = page.activity;
        UiFactory ui = page.uiHelper;
        FrameLayout showcase = new FrameLayout(activity);
        showcase.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        showcase.setBackgroundColor(page.accentColor);
        // Two backdrops, one fading in as the other fades out.
        for (int slot = 0; slot < 2; slot++) {
            ImageView backdrop = new ImageView(activity);
            backdrop.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backdrop.setAlpha(0.0f);
            page.imageSlots.add(backdrop);
            showcase.addView(backdrop, new FrameLayout.LayoutParams(-1, -1));
        }
        LinearLayout column = ui.createColumnLayout();
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, ui.dpToPx(12), 0, ui.dpToPx(24));
        m2.RecyclerView strip = new m2.RecyclerView(activity);
        strip.setTag("collection-timeline");
        m2.LinearLayoutManager stripManager = new m2.LinearLayoutManager(m2.LinearLayoutManager.HORIZONTAL);
        strip.setLayoutManager(stripManager);
        // The 150 given to CardAdapter matches the dpToPx(150) that the side padding below is
        // computed from.
        strip.setAdapter(new CardAdapter(page, 150, 225));
        strip.setItemAnimator(null);
        strip.setClipChildren(false);
        strip.setClipToPadding(false);
        // The padding leaves one card's width in the middle, so a card lined up with its start
        // stands in the centre.
        int side = Math.max(0, (activity.getResources().getDisplayMetrics().widthPixels - ui.dpToPx(150)) / 2);
        // On a 1080px-wide screen at density 3, 150dp is 450px, so each side gets (1080 - 450) / 2
        // = 315px. On a screen narrower than a card, the padding is 0 rather than negative.
        strip.setPadding(side, ui.dpToPx(12), side, ui.dpToPx(12));
        strip.i(new CenterSnapScrollListener(page, 1));
        strip.setOnFlingListener(new RecyclerRowBinder(page, strip));
        strip.getViewTreeObserver().addOnGlobalLayoutListener(new StripLayoutListener(page, strip));
        page.itemList = strip;
        // The 249dp height is the 225 card height plus the strip's 12dp top and 12dp bottom
        // padding.
        column.addView(strip, new LinearLayout.LayoutParams(-1, ui.dpToPx(249)));
        TextView title = text(ui, "", 18.0f, -1, true);
        title.setGravity(Gravity.CENTER);
        title.setMaxLines(2);
        title.setPadding(ui.dpToPx(ui.getHorizontalPadding()), 0, ui.dpToPx(ui.getHorizontalPadding()), 0);
        page.itemTitle = title;
        column.addView(title, below(ui, -1, -2, 12));
        LinearLayout meta = ui.createRowLayout();
        meta.setGravity(Gravity.CENTER);
        page.metaLayout = meta;
        column.addView(meta, below(ui, -2, -2, 8));
        LinearLayout badges = ui.createRowLayout();
        badges.setGravity(Gravity.CENTER);
        page.badgeLayout = badges;
        column.addView(badges, below(ui, -2, -2, 12));
        Button open = ui.createButton("مشاهده اثر", "play", true, new DispatchTask(page, 4, strip));
        column.addView(open, below(ui, -2, 40, 16));
        showcase.addView(column, new FrameLayout.LayoutParams(-1, -2));
        // With no titles, the showcase is hidden and nothing is selected, so size() - 1 below is
        // never -1.
        if (page.items.isEmpty()) {
            showcase.setVisibility(View.GONE);
        } else {
            // filterState.version is clamped to a valid index: with 5 titles, 7 becomes 4 and -1
            // becomes 0. The item is selected before stripManager.X0 is called with it and offset
            // 0, so the name, details and backdrop follow it before the strip moves.
            int selected = Math.min(Math.max(page.filterState.version, 0), page.items.size() - 1);
            page.selectTimelineItem(selected);
            stripManager.X0(selected, 0);
        }
        return showcase;
    }
}
