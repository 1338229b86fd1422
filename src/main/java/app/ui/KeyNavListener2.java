/*
 * Handles D-pad keys on the bookmark screen by scrolling back to a bookmark key through
 * scrollToKey, with mode deciding which keys are taken. Returning true consumes the event; false
 * lets it pass on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyNavListener2 implements View.OnKeyListener {
    public final int mode;
    public final BookmarkScreen owner;

    public KeyNavListener2(BookmarkScreen bookmarkScreen, int mode) {
        this.mode = mode;
        this.owner = bookmarkScreen;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        String keyOf;
        boolean z = true;
        int mode = this.mode;
        BookmarkScreen bookmarkScreen = this.owner;
        switch (mode) {
            // Mode 0: a key-down on DPAD_UP (19) scrolls to the selected key when one is set and
            // is consumed either way. A key-down on DPAD_DOWN (20) is consumed with no action, and
            // every other event passes through.
            case 0:
                e4.c_2.i(bookmarkScreen, "this$0");
                if (keyEvent.getAction() != 0 || i != 19) {
                    if (keyEvent.getAction() != 0 || i != 20) {
                        z = false;
                        break;
                    }
                } else {
                    String str = bookmarkScreen.state.selectedKey;
                    if (str != null) {
                        bookmarkScreen.scrollToKey(str);
                        break;
                    }
                }
                break;
            default:
                e4.c_2.i(bookmarkScreen, "this$0");
                // Other modes take only DPAD_DOWN key-downs. The selected key is used when set,
                // else the key of the item that d4.m_2.o0 picks from the adapter's items. An empty
                // adapter returns false, so the key passes on.
                if (i != 20 || keyEvent.getAction() != 0) {
                    z = false;
                    break;
                } else {
                    ItemAdapter itemAdapter = bookmarkScreen.adapter;
                    if (itemAdapter.getItemCount() > 0) {
                        ResettableState bookmarkViewModel = bookmarkScreen.state;
                        if (bookmarkViewModel.selectedKey == null) {
                            keyOf = BookmarkScreen.keyOf((JSONObject) d4.m_2.o0(itemAdapter.getItems()));
                        } else {
                            keyOf = bookmarkViewModel.selectedKey;
                        }
                        bookmarkScreen.scrollToKey(keyOf);
                        break;
                    }
                    z = false;
                }
                break;
        }
        return z;
    }
}
