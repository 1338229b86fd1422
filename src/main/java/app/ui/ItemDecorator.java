/*
 * Backs a RecyclerView with a fixed set of leading views, followed by one card per filtered title.
 * Every position gets an empty FrameLayout holder, and binding decides what fills it. The owning
 * CollectionPageView supplies spanCount, the filtered and full title lists, the view mode
 * (filterState.state) and the column count. rows must be set before anything shows, because an
 * empty rows array makes the list report no items.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

/**
 * The list of a collection page (kind 0). Its first spanCount rows hold the page's own views,
 * which CollectionPage.show puts in rows: the hero, the showcase and the header. A card for each
 * filtered title follows: a numbered full-width row in the timeline view, a poster in the grid.
 * invalidate() shows the titles again once the filters or the view change.
 */
public final class ItemDecorator extends m2.RecyclerAdapter<FrameLayoutHolder> {
    public final int kind;
    public final CollectionPageView owner;
    /**
     * The leading views, indexed by position. While this is empty the adapter reports zero items.
     * Once set, it must hold at least spanCount views, because binding reads rows[position] for
     * each leading position.
     */
    public View[] rows = new View[0];

    public ItemDecorator(int kind, CollectionPageView owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void invalidate() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Example: spanCount 3 and 10 filtered titles give 13 positions: 0 to 2 for the leading
        // rows and 3 to 12 for titles 0 to 9.
        return rows.length == 0 ? 0 : owner.spanCount + owner.filteredItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each leading row has a type of its own, since it holds one shared view.
        return Math.min(position, owner.spanCount);
    }

    @Override
    public final FrameLayoutHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Holders are bare frames of full width and content height. What they show is attached in
        // onBindViewHolder, so the same frame can carry either a leading view or a card.
        FrameLayout frame = new FrameLayout(owner.activity);
        frame.setLayoutParams(new m2.LayoutParams(-1, -2));
        return new FrameLayoutHolder(frame);
    }

    @Override
    public final void onBindViewHolder(FrameLayoutHolder holder, int position) {
        FrameLayout frame = holder.layout;
        if (position < owner.spanCount) {
            View row = rows[position];
            // A view can have only one parent, so a leading view still inside another, recycled
            // frame is detached before it is added here. When it already sits in this frame,
            // nothing is redone.
            if (row.getParent() != frame) {
                if (row.getParent() != null) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                frame.removeAllViews();
                frame.addView(row);
            }
            return;
        }
        // Title positions are offset by spanCount into the filtered list, so position 3 with
        // spanCount 3 is filtered title 0.
        JSONObject item = (JSONObject) owner.filteredItems.get(position - owner.spanCount);
        UiFactory ui = owner.uiHelper;
        boolean timeline = owner.filterState.state;
        // Cards are built anew on every bind; the removeAllViews at the end clears whatever the
        // recycled frame held before.
        LinearLayout card = timeline ? ui.createRowLayout() : ui.createColumnLayout();
        card.setTag("collection-title");
        card.setFocusable(true);
        card.setClickable(true);
        card.setPadding(ui.dpToPx(8), ui.dpToPx(8), ui.dpToPx(8), ui.dpToPx(8));
        CollectionPageView.addTag(card, owner, false);
        card.setOnFocusChangeListener(new FocusStyleListener(card, 7, owner));
        ImageView poster = ui.createPosterImageView(UiFactory.getPosterUrl(item), 8);
        TextView title = ui.createTextView(UiFactory.titleOf(item), timeline ? 15.0f : 13.0f, ui.palette.textColor, true);
        title.setMaxLines(2);
        LinearLayout meta = ui.createRowLayout();
        Number year = com.bumptech.glide.c_2.g0(item);
        // The year and rating badges are added only when the item yields a value, so the meta row
        // can stay empty.
        if (year != null) {
            CollectionPageView.addPosterItem(meta, owner, ui.createTextView(UiFactory.valueToString(year), 12.0f, ui.borderColor, false));
        }
        Number rating = com.bumptech.glide.c_2.W(item);
        if (rating != null) {
            CollectionPageView.addPosterItem(meta, owner, owner.createRatingBadge(com.bumptech.glide.c_2.A(rating.doubleValue()), ui.borderColor, 12.0f));
        }
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, -2);
        if (timeline) {
            // The timeline counts the titles in the collection's own order, whatever the sort.
            TextView step = ui.createTextView(UiFactory.valueToString(owner.items.indexOf(item) + 1), 18.0f, owner.highlightColor, true);
            step.setGravity(17);
            card.addView(step, ui.createLayoutParams(36, -2, 0));
            card.addView(poster, ui.createLayoutParams(64, 96, 0));
            CollectionPageView.addPosterItem(meta, owner, ui.createTextView(UiFactory.isSeries(item) ? "سریال" : "فیلم", 12.0f, ui.borderColor, false));
            // Dubbed takes precedence: the subtitle label shows only for titles without the
            // has_dubbed flag.
            if (UiFactory.hasFlag("has_dubbed", item)) {
                CollectionPageView.addPosterItem(meta, owner, ui.createTextView("دوبله فارسی", 12.0f, ui.borderColor, false));
            } else if (UiFactory.hasFlag("has_subtitle", item)) {
                CollectionPageView.addPosterItem(meta, owner, ui.createTextView("زیرنویس فارسی", 12.0f, ui.borderColor, false));
            }
            LinearLayout info = ui.createColumnLayout();
            info.addView(title);
            LinearLayout.LayoutParams metaParams = ui.createLayoutParams(-2, -2, 0);
            metaParams.topMargin = ui.dpToPx(8);
            info.addView(meta, metaParams);
            // Width 0 with weight 1 gives the info column the row space left after the 36-wide
            // number and the 64-wide poster.
            LinearLayout.LayoutParams infoParams = ui.createLayoutParams(0, -2, 0);
            infoParams.weight = 1.0f;
            infoParams.setMarginStart(ui.dpToPx(12));
            card.addView(info, infoParams);
            int side = ui.dpToPx(ui.getHorizontalPadding());
            cardParams.setMargins(side, ui.dpToPx(5), side, ui.dpToPx(5));
        } else {
            // Posters keep a 2:3 shape at the width of one of the grid's columns.
            int width = (owner.activity.getResources().getDisplayMetrics().widthPixels - ui.dpToPx(ui.getHorizontalPadding()) * 2) / owner.columnCount;
            // Subtracting 16 dp matches the card's 8 dp padding on each side, and max(0, …) keeps
            // a too narrow column from giving a negative height. Example: with a 1080 px screen,
            // 48 px of side padding and 3 columns, (1080 − 96) / 3 = 328. If dpToPx(16) is 48,
            // that leaves 280, so the poster is 420 px high.
            card.addView(poster, new LinearLayout.LayoutParams(-1, Math.max(0, width - ui.dpToPx(16)) * 3 / 2));
            LinearLayout.LayoutParams titleParams = ui.createLayoutParams(-1, -2, 0);
            titleParams.topMargin = ui.dpToPx(8);
            card.addView(title, titleParams);
            LinearLayout.LayoutParams metaParams = ui.createLayoutParams(-2, -2, 0);
            metaParams.topMargin = ui.dpToPx(5);
            card.addView(meta, metaParams);
        }
        // The tap hands the item, together with its card and poster views, to the owner's
        // openItem.
        card.setOnClickListener(view -> owner.openItem(item, card, poster));
        frame.removeAllViews();
        frame.addView(card, cardParams);
    }
}
