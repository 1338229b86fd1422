/*
 * Handles D-pad keys for an inbox screen and a keypad, with kind choosing both the behavior and
 * how target and owner are cast. Kind 0 scrolls a ScrollView. Kind 1 moves the selection between
 * notification rows and out to the mark-all, load-more, back and reader views. The default kind
 * moves focus to the confirm button or to the third entry of the keys list. Returning true
 * consumes the key; false leaves it to the view.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyNavListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Used for kind 0 and the default kind. Kind 1 has its own constructor below because its
     * target is a BellItemHolder, not a View.
     */
    public KeyNavListener(View view, Object obj, int i4) {
        this.kind = i4;
        this.target = view;
        this.owner = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i4, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ScrollView scrollView = (ScrollView) this.target;
                InboxScreen inboxScreen = (InboxScreen) this.owner;
                Intrinsics.checkNotNullParameter(scrollView, "$this_apply");
                Intrinsics.checkNotNullParameter(inboxScreen, "this$0");
                // Only key-down events (action 0) are handled; key-up events are not consumed.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                UiFactory uiFactory = inboxScreen.formatter;
                // Key codes 19 to 22 are KeyEvent's D-pad up, down, left and right. Up scrolls by
                // 62 dp when the view can still scroll up; otherwise it moves focus to the footer
                // button.
                if (i4 == 19) {
                    if (scrollView.canScrollVertically(-1)) {
                        scrollView.smoothScrollBy(0, -uiFactory.dpToPx(62));
                    } else {
                        View back = inboxScreen.footerButton;
                        if (back == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("back");
                            throw null;
                        }
                        back.requestFocus();
                    }
                    return true;
                }
                // Down is consumed even at the bottom, so focus never leaves the scroll view
                // downward. Left is consumed with no action, and right returns focus to the
                // selected inbox item.
                if (i4 == 20) {
                    if (scrollView.canScrollVertically(1)) {
                        scrollView.smoothScrollBy(0, uiFactory.dpToPx(62));
                    }
                    return true;
                }
                if (i4 != 21) {
                    if (i4 != 22) {
                        return false;
                    }
                    inboxScreen.focusSelected();
                    return true;
                }
                return true;
            case 1:
                InboxScreen inboxScreen2 = (InboxScreen) this.owner;
                BellItemHolder bellItemHolder = (BellItemHolder) this.target;
                int i5 = BellItemHolder.$stable;
                Intrinsics.checkNotNullParameter(inboxScreen2, "this$0");
                Intrinsics.checkNotNullParameter(bellItemHolder, "this$1");
                // The row index comes from pendingFocusId when it matches an item's id, and from
                // the holder's c() otherwise. For example, a pending id found at position 3 gives
                // 3, whatever c() reports.
                String str = inboxScreen2.pendingFocusId;
                int iC;
                if (str != null) {
                    Iterator it = inboxScreen2.items.iterator();
                    int i6 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i6 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((AccountNotification) it.next()).id, str)) {
                            break;
                        }
                        i6++;
                    }
                    Integer numValueOf = Integer.valueOf(i6);
                    if (numValueOf.intValue() < 0) {
                        numValueOf = null;
                    }
                    if (numValueOf != null) {
                        iC = numValueOf.intValue();
                    } else {
                        iC = bellItemHolder.c();
                    }
                } else {
                    iC = bellItemHolder.c();
                }
                // An index of -1 leaves the key unconsumed; this check runs before the key-down
                // check.
                if (iC != -1) {
                    if (keyEvent.getAction() != 0) {
                        return false;
                    }
                    if (i4 == 19) {
                        // Up selects and focuses the previous item by id. From the first row,
                        // focus goes to mark-all if it is visible, otherwise to the back button;
                        // each of these views throws if read before it was set.
                        if (iC > 0) {
                            inboxScreen2.selectedId = ((AccountNotification) inboxScreen2.items.get(iC - 1)).id;
                            inboxScreen2.focusSelected();
                        } else {
                            View markAll = inboxScreen2.markAllButton;
                            if (markAll == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("markAll");
                                throw null;
                            }
                            if (markAll.getVisibility() == 0) {
                                View markAll2 = inboxScreen2.markAllButton;
                                if (markAll2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("markAll");
                                    throw null;
                                }
                                markAll2.requestFocus();
                            } else {
                                View back2 = inboxScreen2.footerButton;
                                if (back2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("back");
                                    throw null;
                                }
                                back2.requestFocus();
                            }
                        }
                        return true;
                    }
                    // Left focuses readerScroll. Keys other than up, down and left are not
                    // consumed.
                    if (i4 != 20) {
                        if (i4 != 21) {
                            return false;
                        }
                        View readerScroll = inboxScreen2.readerScroll;
                        if (readerScroll != null) {
                            readerScroll.requestFocus();
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("readerScroll");
                        throw null;
                    }
                    // Down selects the next item while iC is below g4.f_2.A(items). Past that,
                    // focus moves to load-more only if it is visible, and the key is consumed
                    // either way.
                    if (iC < g4.f_2.A(inboxScreen2.items)) {
                        inboxScreen2.selectedId = ((AccountNotification) inboxScreen2.items.get(iC + 1)).id;
                        inboxScreen2.focusSelected();
                    } else {
                        View more = inboxScreen2.loadMoreButton;
                        if (more == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("more");
                            throw null;
                        }
                        if (more.getVisibility() == 0) {
                            View more2 = inboxScreen2.loadMoreButton;
                            if (more2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("more");
                                throw null;
                            }
                            more2.requestFocus();
                        }
                    }
                    return true;
                }
                return false;
            default:
                Button button = (Button) this.target;
                List list = (List) this.owner;
                Intrinsics.checkNotNullParameter(button, "$confirm");
                Intrinsics.checkNotNullParameter(list, "$keys");
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Down focuses the confirm button. Left and center (key code 23) focus list
                // element 2 instead, which must exist or get throws.
                if (i4 != 20) {
                    if (i4 != 21 && i4 != 23) {
                        return false;
                    }
                    button = (Button) list.get(2);
                }
                button.requestFocus();
                return true;
        }
    }

    /**
     * Builds a kind 1 listener, with the screen as owner and the row holder as target.
     */
    public KeyNavListener(InboxScreen inboxScreen, BellItemHolder bellItemHolder) {
        this.kind = 1;
        this.owner = inboxScreen;
        this.target = bellItemHolder;
    }
}
