/*
 * Handles D-pad presses on grid cells and moves focus by index arithmetic on the adapter's item
 * list, stepping by F from the layout manager for up and down. Kind 0 serves a date list and moves
 * through controller.focusDate. Any other kind serves a selection list, starts from the item
 * matching the current key when one is found, and moves through page.scrollToKey. Both branches
 * act only on key-down, send focus up from the first row to the back button and down from the last
 * row to the more button, and throw after e4.c_2.W when a needed view or manager is null.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import m2.GridLayoutManager;

import java.util.Iterator;

import org.json.JSONObject;

public final class GridKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * In both branches this is an ItemAdapter, whose items list supplies the JSONObject at each
     * target index.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public GridKeyListener(Object first, Object second, androidx.recyclerview.widget.RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int position;
        int kind = this.kind;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                BannerHolder holder = (BannerHolder) first;
                DateListController controller = (DateListController) second;
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                e4.c_2.i(holder, "$holder");
                e4.c_2.i(controller, "this$0");
                e4.c_2.i(itemAdapter, "this$1");
                // Returns false when holder.c() gives -1 or when the action is anything other than
                // key-down (0). Each press therefore acts once, on key-down.
                int firstVisible = holder.c();
                if (firstVisible == -1 || event.getAction() != 0) {
                    return false;
                }
                // Key codes 19 to 22 are up, down, left and right. Any other key returns false and
                // is not consumed.
                switch (keyCode) {
                    // With F of 4, positions 0 to 3 send focus to the back button, while position
                    // 6 moves up to item 2.
                    case 19:
                        GridLayoutManager gridLayoutManager = controller.manager;
                        // A null manager is not tolerated: e4.c_2.W runs with "manager" and the
                        // throw follows.
                        if (gridLayoutManager == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (firstVisible < gridLayoutManager.F) {
                            View backView = controller.backButton;
                            if (backView != null) {
                                backView.requestFocus();
                                return true;
                            }
                            e4.c_2.W("back");
                            throw null;
                        } else {
                            // Up targets the item exactly F positions earlier, and reaches it
                            // through its dateKey instead of focusing a view directly.
                            controller.focusDate(DateListController.dateKey((JSONObject) itemAdapter.items.get(firstVisible - gridLayoutManager.F)));
                            return true;
                        }
                    case 20:
                        GridLayoutManager gridLayoutManager2 = controller.manager;
                        if (gridLayoutManager2 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (firstVisible / gridLayoutManager2.F < g4.f_2.A(itemAdapter.items) / gridLayoutManager2.F) {
                            int newIndex = firstVisible + gridLayoutManager2.F;
                            int lastIndex = g4.f_2.A(itemAdapter.items);
                            if (newIndex > lastIndex) {
                                newIndex = lastIndex;
                            }
                            controller.focusDate(DateListController.dateKey((JSONObject) itemAdapter.items.get(newIndex)));
                            return true;
                        } else {
                            View moreView = controller.moreButton;
                            if (moreView != null) {
                                // A hidden more button still consumes the key, so default focus
                                // search does not move focus out of the last row.
                                if (moreView.getVisibility() == 0) {
                                    View moreView2 = controller.moreButton;
                                    if (moreView2 != null) {
                                        moreView2.requestFocus();
                                        return true;
                                    }
                                    e4.c_2.W("more");
                                    throw null;
                                }
                                return true;
                            }
                            e4.c_2.W("more");
                            throw null;
                        }
                    case 21:
                        GridLayoutManager gridLayoutManager3 = controller.manager;
                        if (gridLayoutManager3 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (firstVisible % gridLayoutManager3.F < gridLayoutManager3.F - 1 && firstVisible < g4.f_2.A(itemAdapter.items)) {
                            controller.focusDate(DateListController.dateKey((JSONObject) itemAdapter.items.get(firstVisible + 1)));
                        }
                        return true;
                    case 22:
                        GridLayoutManager gridLayoutManager4 = controller.manager;
                        if (gridLayoutManager4 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (firstVisible % gridLayoutManager4.F <= 0) {
                            return false;
                        } else {
                            controller.focusDate(DateListController.dateKey((JSONObject) itemAdapter.items.get(firstVisible - 1)));
                            return true;
                        }
                    default:
                        return false;
                }
            default:
                SelectionListPage page = (SelectionListPage) first;
                TitleCardViewHolder cardHolder = (TitleCardViewHolder) second;
                ItemAdapter pageAdapter = (ItemAdapter) adapter;
                e4.c_2.i(page, "this$0");
                e4.c_2.i(cardHolder, "$holder");
                e4.c_2.i(pageAdapter, "this$1");
                // Matching uses e4.c_2.b against keyOf. When currentKey is null or no item
                // matches, the start falls back to cardHolder.c(). A match means moves are
                // measured from the selected item, whichever card's listener got the key.
                String currentKey = page.currentKey;
                if (currentKey != null) {
                    // Prefer the position of the currently selected key, if it is still in the list
                    Iterator it = pageAdapter.items.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // A search that ends without a match yields -1, and the check below
                            // turns that into null.
                            index = -1;
                            break;
                        } else if (e4.c_2.b(SelectionListPage.keyOf((JSONObject) it.next()), currentKey)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    Integer found = Integer.valueOf(index);
                    if (!(found.intValue() >= 0)) {
                        found = null;
                    }
                    if (found != null) {
                        position = found.intValue();
                    } else {
                        position = cardHolder.c();
                    }
                } else {
                    position = cardHolder.c();
                }
                // From here the moves mirror the date branch, with page.scrollToKey and
                // SelectionListPage.keyOf in place of focusDate and dateKey.
                if (position == -1 || event.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    case 19:
                        GridLayoutManager gridLayoutManager5 = page.gridLayoutManager;
                        if (gridLayoutManager5 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (position < gridLayoutManager5.F) {
                            View backView = page.backButton;
                            if (backView != null) {
                                backView.requestFocus();
                                return true;
                            }
                            e4.c_2.W("back");
                            throw null;
                        } else {
                            page.scrollToKey(SelectionListPage.keyOf((JSONObject) pageAdapter.items.get(position - gridLayoutManager5.F)));
                            return true;
                        }
                    case 20:
                        GridLayoutManager gridLayoutManager6 = page.gridLayoutManager;
                        if (gridLayoutManager6 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (position / gridLayoutManager6.F < g4.f_2.A(pageAdapter.items) / gridLayoutManager6.F) {
                            int newIndex = position + gridLayoutManager6.F;
                            int lastIndex = g4.f_2.A(pageAdapter.items);
                            if (newIndex > lastIndex) {
                                newIndex = lastIndex;
                            }
                            page.scrollToKey(SelectionListPage.keyOf((JSONObject) pageAdapter.items.get(newIndex)));
                            return true;
                        } else {
                            View moreView = page.moreButton;
                            if (moreView != null) {
                                if (moreView.getVisibility() == 0) {
                                    View moreView2 = page.moreButton;
                                    if (moreView2 != null) {
                                        moreView2.requestFocus();
                                        return true;
                                    }
                                    e4.c_2.W("more");
                                    throw null;
                                }
                                return true;
                            }
                            e4.c_2.W("more");
                            throw null;
                        }
                    case 21:
                        GridLayoutManager gridLayoutManager7 = page.gridLayoutManager;
                        if (gridLayoutManager7 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (position % gridLayoutManager7.F < gridLayoutManager7.F - 1 && position < g4.f_2.A(pageAdapter.items)) {
                            page.scrollToKey(SelectionListPage.keyOf((JSONObject) pageAdapter.items.get(position + 1)));
                        }
                        return true;
                    case 22:
                        GridLayoutManager gridLayoutManager8 = page.gridLayoutManager;
                        if (gridLayoutManager8 == null) {
                            e4.c_2.W("manager");
                            throw null;
                        } else if (position % gridLayoutManager8.F <= 0) {
                            return false;
                        } else {
                            page.scrollToKey(SelectionListPage.keyOf((JSONObject) pageAdapter.items.get(position - 1)));
                            return true;
                        }
                    default:
                        return false;
                }
        }
    }
}
