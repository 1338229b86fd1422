/*
 * Click listener that passes a stored key string to a callback. The kind given at construction
 * picks a switch branch, and both branches end by calling onSelect.b with that same key.
 */
package app.ui;

import android.view.View;

import e4.c_2;
import o4.l_2;

public final class KeyClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value takes the default branch.
     */
    public final int kind;

    public final l_2 onSelect;

    public final String key;

    /**
     * The SearchKeyHandler argument is stored in an l_2 field, so it must be an l_2.
     */
    public KeyClickListener(int kind, String key, SearchKeyHandler onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String key = this.key;
        l_2 onSelect = this.onSelect;
        switch (kind) {
            case 0:
                {
                    c_2.i(onSelect, "$onSelect");
                    c_2.i(key, "$key");
                    onSelect.b(key);
                    return;
                }
            default:
                {
                    int initialState = ListsMenuView.INITIAL_STATE;
                    c_2.i(onSelect, "$onSelect");
                    c_2.i(key, "$key");
                    onSelect.b(key);
                    return;
                }
        }
    }
}
