package app.ui;

import android.app.Dialog;

/**
 * An option of a choice sheet, by kind: 4 (and any other kind) is a sort order of the collections
 * screen; picking it closes the sheet and sorts by its key.
 */
public final class DialogOptionAction extends p4.g_2 implements o4.a_2 {
    public final Dialog dialog;
    public final CollectionsScreen screen;
    public final String key;
    public final int kind;

    public DialogOptionAction(Dialog dialog, CollectionsScreen screen, String key, int kind) {
        super(0);
        this.dialog = dialog;
        this.screen = screen;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            default:
                this.dialog.dismiss();
                CollectionsScreen.setSortKey(this.screen, this.key);
                return c4.h_2.a;
        }
    }
}
