/*
 * Backs the lists of five screens with one RecyclerView adapter. The constructor fixes kind: 0
 * search results, 1 catalog, 2 inbox, 3 history, 4 bookmarks. Every method switches on kind,
 * casting host to that screen and items to JSONObject or, for kind 2, AccountNotification.
 * onCreateViewHolder builds a fixed-height row, onBindViewHolder fills it and wires listeners, and
 * onViewRecycled releases images. When a bound row matches a key the screen holds for pending
 * focus, focus is requested after layout via post. setItems swaps in a new list and sends the
 * narrowest change notice its key comparison allows.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FocusRequestRunnable;
import androidx.fragment.app.ItemActionHandler;
import androidx.fragment.app.ItemFocusRunnable;
import androidx.recyclerview.widget.RecyclerView;

import collections.EmptyList;
import collections.ListUtils;
import com.bumptech.glide.ClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import helpers.StringBuilderUtils;
import internal.Intrinsics;
import ranges.IndexIterator;
import recycler.LayoutParams;
import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import text.ParseKt;
import text.StringExt;
import text.StringUtils;
import utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * Set once per constructor, 0 to 4. In most switches default stands for kind 4. In getItemId,
     * default covers kinds 2 to 4, and in onViewRecycled it is kind 2, which has nothing to
     * release.
     */
    public final int kind;
    /**
     * The screen passed to the constructor, typed Object because five screen types share the
     * field; each branch casts it back for its kind.
     */
    public final Object host;
    /** The host again, under the names the row holders read it by. */
    public final Object owner;
    /**
     * Holds the same screen as host and owner.
     */
    public final Object source;
    /**
     * Starts as the shared empty list and is only ever replaced whole by setItems; this class
     * never edits it in place.
     */
    public List items;

    /**
     * Every kind counts the current list, so an empty list shows no rows.
     */
    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Stable ids come from the row's JSON id; kinds 2 to 4 return -1 for every row.
     */
    @Override // recycler.RecyclerAdapter
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                // A numeric id is used as is, e.g. "123" gives 123; a missing or non-numeric id
                // falls back to the row position, e.g. 5.
                String optString = ((JSONObject) this.items.get(i)).optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                Long parseLongOrNull = ParseKt.parseLongOrNull(optString);
                if (parseLongOrNull != null) {
                    return parseLongOrNull.longValue();
                }
                return i;
            case 1:
                JSONObject jSONObject = (JSONObject) this.items.get(i);
                String optString2 = jSONObject.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                Long parseLongOrNull2 = ParseKt.parseLongOrNull(optString2);
                // The type is lower-cased with Locale.ROOT, so "Series" and "SERIE" match too. A
                // series sets bit 32 of the id, so a movie and a series sharing id 42 get 42 and
                // 4294967338.
                List listOf = CollectionUtils.listOf("series", "serie");
                String optString3 = jSONObject.optString("type");
                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                Locale locale = Locale.ROOT;
                String lowerCase = optString3.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                long j = listOf.contains(lowerCase) ? 1L : 0L;
                // Without a numeric id the position is used and the type bit is dropped.
                return parseLongOrNull2 != null ? (j << 32) | parseLongOrNull2.longValue() : i;
            default:
                return -1L;
        }
    }

    /**
     * Each kind fills its holder from items.get(i), attaches the screen's handlers, and posts a
     * focus request when the row matches the screen's pending focus key.
     */
    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                FocusableLayoutHolder focusableLayoutHolder = (FocusableLayoutHolder) viewHolder;
                JSONObject jSONObject = (JSONObject) this.items.get(i);
                SearchResultsScreen searchResultsScreen = (SearchResultsScreen) this.host;
                PersonCard personCard = focusableLayoutHolder.contentView;
                personCard.bind(jSONObject, new ChosenItemHandler(searchResultsScreen, 1));
                // The pending id is cleared before focus is requested, so later rebinds of this
                // row do not pull focus back.
                if (Intrinsics.areEqual(jSONObject.optString("id"), searchResultsScreen.currentFocusId)) {
                    searchResultsScreen.currentFocusId = null;
                    // In touch mode no focus request is posted, but the id stays cleared.
                    if (personCard.isInTouchMode()) {
                        return;
                    }
                    personCard.post(new FocusRequestRunnable(personCard, 22, searchResultsScreen));
                    return;
                }
                return;
            case 1:
                PosterHolder posterHolder = (PosterHolder) viewHolder;
                JSONObject jSONObject2 = (JSONObject) this.items.get(i);
                CatalogFragment catalogScreen = (CatalogFragment) this.host;
                MediaCardView2 mediaCardView2 = posterHolder.content;
                MediaCardView2.bindItem(mediaCardView2, jSONObject2, new CollectionActionHandler(catalogScreen, 0));
                // Same pattern as kind 0: the screen's itemKey is matched against lastQuery, which
                // is cleared first.
                if (Intrinsics.areEqual(CatalogFragment.itemKey(catalogScreen, jSONObject2), catalogScreen.lastQuery)) {
                    catalogScreen.lastQuery = null;
                    if (mediaCardView2.isInTouchMode()) {
                        return;
                    }
                    mediaCardView2.post(new FocusRequestRunnable(mediaCardView2, 23, catalogScreen));
                    return;
                }
                return;
            case 2:
                BellItemHolder bellItemHolder = (BellItemHolder) viewHolder;
                AccountNotification accountNotification = (AccountNotification) this.items.get(i);
                InboxScreen inboxScreen = (InboxScreen) this.host;
                bellItemHolder.callback = accountNotification;
                bellItemHolder.titleView.setText(accountNotification.title);
                boolean z = accountNotification.read;
                // The read flag chooses one of two status labels; the same choice is repeated in
                // the content description below.
                String str = z ? "خوانده‌شده" : "جدید";
                TextView textView = bellItemHolder.timeView;
                UiFactory uiFactory = inboxScreen.formatter;
                uiFactory.getClass();
                // getClass on the formatter only checks it is not null; the date is turned to text
                // by UiFactory.valueToString.
                List parts = CollectionUtils.listOf(str, UiFactory.valueToString(accountNotification.date));
                // blank parts are left out of the joined line
                ArrayList nonBlankParts = new ArrayList();
                for (Object part : parts) {
                    if (!StringUtils.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                // Parts are joined with "  ·  ". If the formatted date is blank, only the status
                // label shows, with no separator.
                textView.setText(ListUtils.joinToString(nonBlankParts, "  ·  ", null, null, null, 62));
                bellItemHolder.detailView.setText(accountNotification.body);
                View view = bellItemHolder.container;
                boolean hasFocus = view.hasFocus();
                // The background is chosen from unread (the inverse of read) and whether the row
                // holds focus at bind time.
                view.setBackground(inboxScreen.viewFactory.createRowBackground(!z, hasFocus));
                StringBuilder sb = new StringBuilder();
                sb.append(accountNotification.title);
                sb.append("، ");
                sb.append(z ? "خوانده‌شده" : "جدید");
                sb.append("، انتخاب برای خواندن");
                // Spoken description: the title, the status label and a fixed action phrase,
                // separated by the Arabic comma.
                view.setContentDescription(sb.toString());
                View view2 = bellItemHolder.container;
                // The focus task is posted so it runs after the row is laid out.
                if (Intrinsics.areEqual(inboxScreen.pendingFocusId, accountNotification.id)) {
                    view2.post(new FocusTask(inboxScreen, 0, bellItemHolder));
                    return;
                }
                return;
            case 3:
                BannerHolder bannerHolder = (BannerHolder) viewHolder;
                JSONObject jSONObject3 = (JSONObject) this.items.get(i);
                View view3 = bannerHolder.divider;
                HistoryScreen historyScreen = (HistoryScreen) this.host;
                MediaCardView2 mediaCardView22 = bannerHolder.banner;
                // Listeners are set again on every bind, each replacing the one left by the row's
                // previous item, so the handlers always refer to the current JSON object.
                MediaCardView2.bindItem(mediaCardView22, jSONObject3, new ItemActionHandler(15, historyScreen));
                mediaCardView22.setOnFocusChangeListener(new MultiFocusListener(historyScreen, jSONObject3, view3, 3));
                mediaCardView22.setOnLongClickListener(new DeleteLongClickListener(historyScreen, jSONObject3, mediaCardView22, 0));
                mediaCardView22.setOnKeyListener(new GridKeyListener(bannerHolder, historyScreen, this, 0));
                historyScreen.getClass();
                // The row whose date key equals the screen's focusedKey gets focus after layout.
                if (Intrinsics.areEqual(HistoryScreen.dateKey(jSONObject3), historyScreen.focusedKey)) {
                    mediaCardView22.post(new ItemFocusRunnable(historyScreen, jSONObject3, mediaCardView22, 14));
                    return;
                }
                return;
            default:
                TitleCardViewHolder titleCardViewHolder = (TitleCardViewHolder) viewHolder;
                JSONObject jSONObject4 = (JSONObject) this.items.get(i);
                BookmarkScreen bookmarkScreen = (BookmarkScreen) this.host;
                LinearLayout linearLayout = titleCardViewHolder.root;
                FrameLayout frameLayout = titleCardViewHolder.imageContainer;
                bookmarkScreen.layoutFactory.getClass();
                String itemTitle = UiFactory.getItemTitle(jSONObject4);
                // Content description: the title, a separator, the caption's meta text and a fixed
                // hint phrase.
                linearLayout.setContentDescription(StringBuilderUtils.withSeparator(itemTitle, "، ").append(ClickListener.toCaption(jSONObject4).meta).append("، انتخاب برای جزئیات، نگه‌داشتن برای حذف").toString());
                TextView textView2 = titleCardViewHolder.titleView;
                UiFactory uiFactory2 = bookmarkScreen.layoutFactory;
                uiFactory2.getClass();
                String itemTitle2 = UiFactory.getItemTitle(jSONObject4);
                Intrinsics.checkNotNullExpressionValue(itemTitle2, "name(...)");
                // Only the first character of the title is shown here, e.g. "Dune" gives "D".
                textView2.setText(StringExt.take(itemTitle2, 1));
                titleCardViewHolder.subtitleView.setText(UiFactory.getItemTitle(jSONObject4));
                titleCardViewHolder.ribbonView.setText(ClickListener.toCaption(jSONObject4).meta);
                RequestManager with = Glide.with(bookmarkScreen.activity);
                // Glide.with is given the screen's activity, so the load follows that activity's
                // lifecycle.
                String posterUrl = UiFactory.getPosterUrl(jSONObject4);
                Intrinsics.checkNotNull(posterUrl);
                Object obj = posterUrl;
                // A blank URL or the literal text "null" becomes a null model, so Glide gets
                // nothing to fetch for that card; the poster is then decoded at 150 by 183 dp and
                // center-cropped.
                if (StringUtils.isBlank(posterUrl)) {
                    obj = null;
                } else if (Intrinsics.areEqual(posterUrl, "null")) {
                    obj = null;
                }
                ((RequestBuilder) ((RequestBuilder) with.load(obj).override(uiFactory2.dpToPx(150), uiFactory2.dpToPx(183))).centerCrop()).into(titleCardViewHolder.posterView);
                // As in kind 3, the handlers are replaced on each bind so they refer to the
                // current item.
                linearLayout.setOnFocusChangeListener(new CardFocusListener2(linearLayout, (SelectionListPage) bookmarkScreen, frameLayout, jSONObject4));
                linearLayout.setOnKeyListener(new GridKeyListener(bookmarkScreen, titleCardViewHolder, this, 1));
                linearLayout.setOnClickListener(new ActionClickListener2(bookmarkScreen, titleCardViewHolder, jSONObject4, 5));
                linearLayout.setOnLongClickListener(new DeleteLongClickListener(bookmarkScreen, jSONObject4, linearLayout, 1));
                // Focus is posted to the row whose keyOf matches the screen's currentKey.
                if (Intrinsics.areEqual(BookmarkScreen.keyOf(jSONObject4), bookmarkScreen.currentKey)) {
                    linearLayout.post(new ItemFocusRunnable(bookmarkScreen, jSONObject4, linearLayout, 15));
                    return;
                }
                return;
        }
    }

    /**
     * Creates an empty row container with a fixed height per kind: 188, 285, 115, 286 and 286 dp
     * for kinds 0 to 4. The holder receives this adapter and the container.
     */
    @Override // recycler.RecyclerAdapter
    public final ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                SearchResultsScreen searchResultsScreen = (SearchResultsScreen) this.host;
                FrameLayout frameLayout = new FrameLayout(searchResultsScreen.hostActivity);
                frameLayout.setLayoutParams(new LayoutParams(-1, searchResultsScreen.viewFactory.dpToPx(188)));
                // Turning off clipping lets child views draw past the row's bounds instead of
                // being cut at its edges.
                frameLayout.setClipChildren(false);
                frameLayout.setClipToPadding(false);
                return new FocusableLayoutHolder(this, frameLayout);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                CatalogFragment catalogScreen = (CatalogFragment) this.host;
                FrameLayout frameLayout2 = new FrameLayout(catalogScreen.activity);
                frameLayout2.setLayoutParams(new LayoutParams(-1, catalogScreen.ui.dpToPx(285)));
                frameLayout2.setClipChildren(false);
                frameLayout2.setClipToPadding(false);
                return new PosterHolder(this, frameLayout2);
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                InboxScreen inboxScreen = (InboxScreen) this.host;
                LinearLayout createColumnLayout = inboxScreen.formatter.createColumnLayout();
                // The row gets a fresh view id and is itself focusable and clickable, so the whole
                // row takes focus and clicks as one unit.
                createColumnLayout.setId(View.generateViewId());
                createColumnLayout.setFocusable(true);
                createColumnLayout.setClickable(true);
                UiFactory uiFactory3 = inboxScreen.formatter;
                createColumnLayout.setPadding(uiFactory3.dpToPx(15), uiFactory3.dpToPx(14), uiFactory3.dpToPx(15), uiFactory3.dpToPx(14));
                createColumnLayout.setLayoutParams(new LayoutParams(-1, uiFactory3.dpToPx(115)));
                return new BellItemHolder(this, createColumnLayout);
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                HistoryScreen historyScreen = (HistoryScreen) this.host;
                FrameLayout frameLayout3 = new FrameLayout(historyScreen.activity);
                frameLayout3.setLayoutParams(new LayoutParams(-1, historyScreen.factory.dpToPx(286)));
                frameLayout3.setClipChildren(false);
                frameLayout3.setClipToPadding(false);
                return new BannerHolder(this, frameLayout3);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                BookmarkScreen bookmarkScreen = (BookmarkScreen) this.host;
                FrameLayout frameLayout4 = new FrameLayout(bookmarkScreen.activity);
                UiFactory uiFactory4 = bookmarkScreen.layoutFactory;
                frameLayout4.setLayoutParams(new LayoutParams(-1, uiFactory4.dpToPx(286)));
                frameLayout4.setClipChildren(false);
                frameLayout4.setClipToPadding(false);
                return new TitleCardViewHolder(this, frameLayout4);
        }
    }

    /**
     * Releases images held by a row leaving the screen; inbox rows (kind 2) hold none, so default
     * does nothing.
     */
    @Override // recycler.RecyclerAdapter
    public final void onViewRecycled(ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                FocusableLayoutHolder focusableLayoutHolder = (FocusableLayoutHolder) viewHolder;
                Intrinsics.checkNotNullParameter(focusableLayoutHolder, "holder");
                focusableLayoutHolder.contentView.unbind();
                return;
            case 1:
                PosterHolder posterHolder = (PosterHolder) viewHolder;
                Intrinsics.checkNotNullParameter(posterHolder, "holder");
                posterHolder.content.clearImage();
                return;
            case 3:
                BannerHolder bannerHolder = (BannerHolder) viewHolder;
                Intrinsics.checkNotNullParameter(bannerHolder, "holder");
                bannerHolder.banner.clearImage();
                return;
            case 4:
                TitleCardViewHolder titleCardViewHolder = (TitleCardViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(titleCardViewHolder, "holder");
                BookmarkScreen bookmarkScreen = (BookmarkScreen) this.host;
                // Glide.with throws for a destroyed activity, so the clear is skipped once the
                // activity is gone.
                if (bookmarkScreen.activity.isDestroyed()) {
                    return;
                }
                Glide.with(bookmarkScreen.activity).clear(titleCardViewHolder.posterView);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the live list itself, not a copy, for every kind.
     */
    public final List getItems() {
        switch (this.kind) {
            case 3:
                return this.items;
            default:
                return this.items;
        }
    }

    /*
     * Replaces the items. When the old items are an unchanged prefix of the new ones,
     * only the appended range is announced; otherwise the whole data set is refreshed.
     */
    public final void setItems(List list) {
        // The old list is read before the swap, so every branch compares it with next; in all
        // branches items ends as next.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(list, "next");
                List list2 = this.items;
                boolean appended = false;
                // Needs a strictly longer list; equal or shorter sizes always give a full refresh.
                // Each old position must hold the same id string in next. For example, old [a, b]
                // and next [a, b, c] give an insert at 2 of count 1, while [a, x, c] refreshes
                // everything. An empty old list with a non-empty next is announced entirely as
                // inserts from 0.
                if (list.size() > list2.size()) {
                    appended = true;
                    IndexIterator iterator = CollectionUtils.indices(list2).iterator();
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        if (!Intrinsics.areEqual(((JSONObject) list.get(index)).optString("id"),
                                ((JSONObject) list2.get(index)).optString("id"))) {
                            appended = false;
                            break;
                        }
                    }
                }
                // The list is swapped before notifying, so anything that queries the adapter
                // during the notice sees the new contents.
                this.items = list;
                if (appended) {
                    // The inserted range starts at the old size and covers the new tail, e.g.
                    // sizes 20 to 30 give start 20, count 10.
                    notifyItemRangeInserted(list2.size(), list.size() - list2.size());
                } else {
                    notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(list, "next");
                List list2 = this.items;
                boolean appended = false;
                // Same test as kind 0, with rows compared by the screen's itemKey rather than the
                // raw id.
                if (list.size() > list2.size()) {
                    CatalogFragment catalogScreen = (CatalogFragment) this.host;
                    appended = true;
                    IndexIterator iterator = CollectionUtils.indices(list2).iterator();
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        if (!Intrinsics.areEqual(CatalogFragment.itemKey(catalogScreen, (JSONObject) list.get(index)),
                                CatalogFragment.itemKey(catalogScreen, (JSONObject) list2.get(index)))) {
                            appended = false;
                            break;
                        }
                    }
                }
                this.items = list;
                if (appended) {
                    notifyItemRangeInserted(list2.size(), list.size() - list2.size());
                } else {
                    notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(list, "next");
                List list2 = this.items;
                // Unlike kinds 0 and 1, the list is swapped before comparing; list2 still holds
                // the previous list.
                this.items = list;
                // Here equal sizes pass too; for the shortcut, each old position must keep its id
                // in next.
                if (list2.size() <= list.size()) {
                    boolean sameIds = true;
                    IndexIterator iterator = CollectionUtils.indices(list2).iterator();
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        if (!Intrinsics.areEqual(((AccountNotification) list2.get(index)).id,
                                ((AccountNotification) list.get(index)).id)) {
                            sameIds = false;
                            break;
                        }
                    }
                    if (sameIds) {
                        // refresh only the positions whose content changed
                        ArrayList changedPositions = new ArrayList();
                        IndexIterator positions = CollectionUtils.indices(list2).iterator();
                        while (positions.hasNext) {
                            Object position = positions.next();
                            int intValue = ((Number) position).intValue();
                            // Items with the same id are compared with equals, and an unequal item
                            // is rebound. For example, old [n1, n2] and next [n1', n2, n3], with
                            // n1' unequal to n1, give a change at 0, then an insert at 2 of count
                            // 1.
                            if (!Intrinsics.areEqual(list2.get(intValue), list.get(intValue))) {
                                changedPositions.add(position);
                            }
                        }
                        // Changed positions are collected first, then notified in ascending order.
                        for (Object position : changedPositions) {
                            int intValue = ((Number) position).intValue();
                            // A range of one with a null payload asks for a full rebind of that
                            // row.
                            this.observable.notifyItemRangeChanged(intValue, 1, null);
                        }
                        // With equal sizes nothing is inserted; two empty lists send no notice at
                        // all.
                        if (list.size() > list2.size()) {
                            notifyItemRangeInserted(list2.size(), list.size() - list2.size());
                        }
                        return;
                    }
                }
                notifyDataSetChanged();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(list, "next");
                List list2 = this.items;
                this.items = list;
                // Unlike kinds 0 and 1, equal size passes. With matching date keys, rows whose
                // content changed under the same key are rebound, and any added rows are
                // announced as inserted.
                if (list.size() >= list2.size()) {
                    boolean sameKeys = true;
                    IndexIterator iterator = CollectionUtils.indices(list2).iterator();
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        if (!Intrinsics.areEqual(HistoryScreen.dateKey((JSONObject) list2.get(index)),
                                HistoryScreen.dateKey((JSONObject) list.get(index)))) {
                            sameKeys = false;
                            break;
                        }
                    }
                    if (sameKeys) {
                        notifyChangedRows(list2, list);
                        // When the sizes are equal, this sends an insert of count 0.
                        notifyItemRangeInserted(list2.size(), list.size() - list2.size());
                        return;
                    }
                }
                notifyDataSetChanged();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "next");
                List list2 = this.items;
                this.items = list;
                // Same as kind 3, keyed by keyOf instead of dateKey.
                if (list.size() >= list2.size()) {
                    boolean sameKeys = true;
                    IndexIterator iterator = CollectionUtils.indices(list2).iterator();
                    while (iterator.hasNext) {
                        int index = iterator.nextInt();
                        if (!Intrinsics.areEqual(BookmarkScreen.keyOf((JSONObject) list2.get(index)),
                                BookmarkScreen.keyOf((JSONObject) list.get(index)))) {
                            sameKeys = false;
                            break;
                        }
                    }
                    if (sameKeys) {
                        notifyChangedRows(list2, list);
                        notifyItemRangeInserted(list2.size(), list.size() - list2.size());
                        return;
                    }
                }
                // A different key at any position, or a shorter list, falls back to a full
                // refresh.
                notifyDataSetChanged();
                return;
            }
        }
    }

    /** Asks for a full rebind (null payload) of each row of old whose item differs in next. */
    private void notifyChangedRows(List old, List next) {
        // Precondition: next is at least as long as old, which both callers check first; otherwise
        // next.get would throw IndexOutOfBoundsException.
        for (int index = 0; index < old.size(); index++) {
            if (!Intrinsics.areEqual(old.get(index), next.get(index))) {
                this.observable.notifyItemRangeChanged(index, 1, null);
            }
        }
    }

    /**
     * Kinds 0 and 1 also call init(); the other three constructors do not.
     */
    public ItemAdapter(SearchResultsScreen searchResultsScreen) {
        this.kind = 0;
        this.host = searchResultsScreen;
        this.owner = this.source = searchResultsScreen;
        this.items = EmptyList.INSTANCE;
        init();
    }

    public ItemAdapter(CatalogFragment catalogScreen) {
        this.kind = 1;
        this.host = catalogScreen;
        this.owner = this.source = catalogScreen;
        this.items = EmptyList.INSTANCE;
        init();
    }

    public ItemAdapter(InboxScreen inboxScreen) {
        this.kind = 2;
        this.host = inboxScreen;
        this.owner = this.source = inboxScreen;
        this.items = EmptyList.INSTANCE;
    }

    public ItemAdapter(HistoryScreen historyScreen) {
        this.kind = 3;
        this.host = historyScreen;
        this.owner = this.source = historyScreen;
        this.items = EmptyList.INSTANCE;
    }

    public ItemAdapter(BookmarkScreen bookmarkScreen) {
        this.kind = 4;
        this.host = bookmarkScreen;
        this.owner = this.source = bookmarkScreen;
        this.items = EmptyList.INSTANCE;
    }

    /** The same as setItems, under the name the history screen calls. */
    public final void submit(List list) {
        setItems(list);
    }
}
