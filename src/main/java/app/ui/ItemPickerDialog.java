/*
 * Dialog with a black window background that steps through a list with the left and right D-pad
 * keys. Each press changes the position held in the shared state object and then passes the state,
 * list and views to BookmarksFragment.bindPager, which re-binds the preview, label and navigation
 * holders. The caller and the dialog therefore work from the same state.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import e4.Intrinsics;
import g4.CollectionUtils;
import p4.IndexHolder;
import p4.ListHolder;

public final class ItemPickerDialog extends Dialog {
    /**
     * Shared with the caller and passed to bindPager after every move, so any change here is
     * visible outside the dialog.
     */
    public final p4.l_2 state;
    public final List items;
    public final BookmarksFragment picker;
    public final ImageView preview;
    public final TextView label;
    public final ListHolder prevButton;
    public final ListHolder nextButton;

    public ItemPickerDialog(p4.l_2 state, List items, BookmarksFragment picker, ImageView preview, TextView label, ListHolder prevButton, ListHolder nextButton, Activity activity) {
        super(activity);
        this.state = state;
        this.items = items;
        this.picker = picker;
        this.preview = preview;
        this.label = label;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // The black background is applied only when the dialog has a window.
            window.setBackgroundDrawableResource(android.R.color.black);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.i(keyEvent, "event");
        // Only D-pad left (21) and right (22) move the selection.
        if (keyCode != 21 && keyCode != 22) {
            // Every other key falls through to Dialog's default handling.
            return super.onKeyDown(keyCode, keyEvent);
        }
        p4.l_2 state = this.state;
        // Right adds one and left subtracts one before the value goes through Intrinsics.m with
        // the bounds 0 and CollectionUtils.A(items).
        state.q = Intrinsics.m(state.q + (keyCode == 22 ? 1 : -1), 0, CollectionUtils.A(this.items));
        BookmarksFragment bookmarksFragment = this.picker;
        List list = this.items;
        BookmarksFragment.bindPager(this.state, bookmarksFragment, list, this.preview, this.label, this.prevButton, this.nextButton);
        // Returning true consumes the key, so nothing else reacts to the arrow press.
        return true;
    }
}
