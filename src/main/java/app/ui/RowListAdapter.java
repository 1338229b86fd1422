package app.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The adapter of the home screen's lists, chosen by kind. Kind 1 holds the rows of a HomeFeedView:
 * each row's view is taken from the views warmed for its type, else created, then bound and put
 * in its holder (RowViewHolder), getting back the scroll of its inner list; a recycled holder lets
 * its row go. Kind 2 holds the cards of a HomeRailView's row: a card of the row's kind (a title
 * card, an artist or a collection) as wide as the row says, opening its item with the row's open.
 */
public final class RowListAdapter extends m2.s0_2<m2.q1_2> {
    public static final int SCROLL_IDLE = RecyclerView.SCROLL_STATE_IDLE;

    public final int kind;
    public final HomeFeedView feed;
    public final HomeRailView rail;
    public final Activity activity;
    /** A row's inner-list scroll, by row key, kept while the row is away (HomeFeedView.rowsByKey). */
    public final Map rowsByKey;
    /**
     * The row and card types seen so far; a view type is its type's index here, the same in every
     * list, since the rails share one pool of card holders.
     */
    public static final ArrayList<String> types = new ArrayList<>();

    public RowListAdapter(int kind, HomeFeedView feed) {
        this.kind = kind;
        this.feed = feed;
        this.rail = null;
        this.activity = feed.activity;
        this.rowsByKey = feed.getRowsByKey();
    }

    public RowListAdapter(int kind, HomeRailView rail) {
        this.kind = kind;
        this.feed = null;
        this.rail = rail;
        this.activity = (Activity) rail.getContext();
        this.rowsByKey = new LinkedHashMap();
    }

    /** The first RecyclerView in view's tree (the view itself or a descendant). */
    public static RecyclerView findRecyclerView(View view) {
        return HomeFeedView.findRecyclerView(view);
    }

    @Override
    public final int a() {
        if (feed != null) {
            return feed.items.size();
        }
        ShelfContent row = rail.getRow();
        return row == null ? 0 : row.items.size();
    }

    @Override
    public final int c(int position) {
        String type = feed != null ? feed.items.get(position).type : rail.getRow().kind;
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public final m2.q1_2 g(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(activity);
        if (feed != null) {
            container.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RowViewHolder(this, container);
        }
        container.setLayoutParams(new RecyclerView.LayoutParams(-2, -1));
        return new FrameLayoutHolder(container);
    }

    @Override
    public final void f(m2.q1_2 holder, int position) {
        if (feed != null) {
            bindRow((RowViewHolder) holder, feed.items.get(position));
        } else {
            bindCard((FrameLayoutHolder) holder, rail.getRow(), (JSONObject) rail.getRow().items.get(position));
        }
    }

    @Override
    public final void i(m2.q1_2 holder) {
        if (feed != null) {
            ((RowViewHolder) holder).unbind(false);
            feed.getBoundHolders().remove(holder);
        }
        super.i(holder);
    }

    public final void bindRow(RowViewHolder holder, HomeRow row) {
        if (holder.pendingRow == row) {
            return;
        }
        holder.unbind(false);
        ArrayDeque<View> pool = feed.cachedShelves.get(row.type);
        View view = pool != null ? pool.pollFirst() : null;
        if (view != null) {
            feed.pendingKeys.remove(view);
        } else {
            view = (View) row.create.invoke();
            if (row.bind != null) {
                row.bind.b(view);
            }
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.container.addView(view, new FrameLayout.LayoutParams(-1, -2));
        holder.pendingRow = row;
        feed.getBoundHolders().add(holder);
        Object state = rowsByKey.get(row.key);
        RecyclerView inner = findRecyclerView(view);
        if (state instanceof Parcelable && inner != null && inner.getLayoutManager() != null) {
            inner.getLayoutManager().onRestoreInstanceState((Parcelable) state);
        }
    }

    public final void bindCard(FrameLayoutHolder holder, ShelfContent row, JSONObject item) {
        FrameLayout frame = holder.layout;
        UiFactory ui = new UiFactory(activity);
        View card = frame.getChildAt(0);
        if (card == null) {
            if ("artist".equals(row.kind)) {
                card = new PersonCard(activity, false);
            } else if ("collection".equals(row.kind)) {
                card = new MediaCardView(activity);
            } else {
                card = new Card(activity, "wide".equals(row.kind), "progress".equals(row.kind), 0);
            }
            frame.addView(card, new FrameLayout.LayoutParams(-1, -2));
        }
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.width = ui.dpToPx(row.width);
        frame.setLayoutParams(params);
        frame.setPaddingRelative(0, 0, ui.dpToPx(10), 0);
        if (card instanceof PersonCard) {
            ((PersonCard) card).bind(item, row.open);
        } else if (card instanceof MediaCardView) {
            ((MediaCardView) card).bind(item, row.open);
        } else {
            Card.bind((Card) card, item, row.open);
        }
    }
}
