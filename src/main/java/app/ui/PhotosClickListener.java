/*
 * On click, opens the owning DetailScreen's paged photo dialog at position 0 with the captured
 * list. Both kinds take the same path and check that the screen and list are non-null before the
 * call.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotosClickListener implements View.OnClickListener {

    public final int kind;
    public final DetailScreen owner;
    /**
     * Raw list passed unchanged to showPagedDialog; its element type is not fixed here.
     */
    public final List photos;

    public PhotosClickListener(DetailScreen detailScreen, List list, int i) {
        this.kind = i;
        this.owner = detailScreen;
        this.photos = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailScreen screen = this.owner;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                List photos = this.photos;
                Intrinsics.checkNotNullParameter(photos, "$photos");
                screen.showPagedDialog(0, photos);
                break;
            default:
                DetailScreen screen2 = this.owner;
                Intrinsics.checkNotNullParameter(screen2, "this$0");
                List photos2 = this.photos;
                Intrinsics.checkNotNullParameter(photos2, "$photos");
                screen2.showPagedDialog(0, photos2);
                break;
        }
    }
}
