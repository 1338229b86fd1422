/*
 * Feeds the category browser list from the host screen. Row 0 is always the host's header panel.
 * After it comes either a single content row when there is nothing to show, or one shelf per
 * BrowseCategory in host.state.items, the first featured and the rest posters. a gives the row
 * count, c the view type, b a stable id, g builds rows with font-scale-aware heights, f binds a
 * category with click and focus callbacks, and i recycles shelves. Every count and bind reads
 * host.state.items directly, so changes to that list appear after update.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import e4.Intrinsics;

public final class ContentAdapter extends m2.s0_2 {
    /**
     * When true, forces the header-plus-content-row layout no matter what the items list holds.
     */
    public boolean isEmpty;
    public final CategoryBrowser host;

    public ContentAdapter(CategoryBrowser host) {
        super();
        this.host = host;
        j();
    }

    @Override
    public final int a() {
        // The count is the items plus the header, so 5 categories give 6 rows. A null or empty
        // list, or isEmpty set, gives 2 rows: the header and the content row.
        if (!this.isEmpty) {
            Collection items = (List) this.host.state.items;
            if (items != null && !items.isEmpty()) {
                List list = (List) this.host.state.items;
                Intrinsics.checkNotNull(list);
                return list.size() + 1;
            }
        }
        return 2;
    }

    @Override
    public final long b(int position) {
        // Ids are -1 for the header, -2 for the content row, and otherwise the category id parsed
        // as a long. Long.parseLong throws NumberFormatException for a non-numeric id.
        int viewType = c(position);
        if (viewType != 0) {
            if (viewType != 1) {
                List list = (List) this.host.state.items;
                Intrinsics.checkNotNull(list);
                return Long.parseLong(((BrowseCategory) list.get(position - 1)).id);
            }
            return -2L;
        }
        return -1L;
    }

    @Override
    public final int c(int position) {
        if (position == 0) {
            return 0;
        }
        if (this.isEmpty) {
            return 1;
        }
        Collection items = (List) this.host.state.items;
        if (items == null || items.isEmpty()) {
            return 1;
        }
        // The first category row is type 2 and later ones type 3; with 3 items, positions 1, 2 and
        // 3 get types 2, 3 and 3.
        return position == 1 ? 2 : 3;
    }

    @Override
    public final void f(m2.q1_2 viewHolder, int position) {
        View view = ((GroupViewHolder) viewHolder).a_3;
        BrowseCategoryView browseCategoryView = view instanceof BrowseCategoryView ? (BrowseCategoryView) view : null;
        if (browseCategoryView != null) {
            CategoryBrowser categoriesScreen = this.host;
            List list = (List) categoriesScreen.state.items;
            Intrinsics.checkNotNull(list);
            // Row positions are offset by the header, so position 3 binds the category at index 2,
            // and that index is also passed to bind.
            int i = position - 1;
            BrowseCategory browseCategory = (BrowseCategory) list.get(i);
            browseCategoryView.bind(browseCategory, i, new androidx.fragment.app.j_2(4, categoriesScreen));
            browseCategoryView.setFocused(new TrackingLambda(categoriesScreen, 1, browseCategory));
        }
    }

    @Override
    public final m2.q1_2 g(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CategoryBrowser categoriesScreen = this.host;
        ViewGroup group;
        if (viewType != 0) {
            if (viewType != 1) {
                // Type 2 builds a FEATURED shelf; type 3, or any other type besides 0 and 1,
                // builds a POSTER shelf.
                group = new BrowseCategoryView(categoriesScreen.activity, viewType != 2 ? ShelfType.POSTER : ShelfType.FEATURED);
            } else {
                // The fixed rows hand out the host's existing content and panel views instead of
                // new ones.
                group = categoriesScreen.content;
            }
        } else {
            group = categoriesScreen.panel;
            // Throws when the host's panel has not been set yet, reported under the name "header".
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("header");
                throw null;
            }
        }
        // extra height only for font scales above 1
        float extraScale = categoriesScreen.activity.getResources().getConfiguration().fontScale - 1.0F;
        if (extraScale < 0.0F) {
            extraScale = 0.0F;
        }
        int height;
        if (viewType != 0 && viewType != 1) {
            // Heights are in dp: featured is 224 plus 104 per unit of extra font scale, and poster
            // is 190 plus 84. At fontScale 1.3, the casts truncate 31.2 and 25.2, giving 255 and
            // 215.
            int dp = viewType != 2 ? (int) (extraScale * 84) + 190 : (int) (extraScale * 104) + 224;
            height = categoriesScreen.viewFactory.dpToPx(dp);
        } else {
            // Fixed rows get -2, the value Android layout params use for wrap content.
            height = -2;
        }
        group.setLayoutParams(new m2.b1_2(-1, height));
        return new GroupViewHolder(group);
    }

    @Override
    public final void i(m2.q1_2 holder) {
        m2.q1_2 holder2 = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        View view = holder2.a_3;
        BrowseCategoryView browseCategoryView = view instanceof BrowseCategoryView ? (BrowseCategoryView) view : null;
        if (browseCategoryView != null) {
            // Only shelf rows are recycled; the reused header and content views are left
            // untouched.
            browseCategoryView.recycle();
        }
    }

    /** Redraws every row from the screen's current state. */
    public final void update() {
        notifyDataSetChanged();
    }
}
