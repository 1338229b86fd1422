/*
 * Opens the bookmarks photo dialog on a tap. The listener captures a BookmarksFragment, a photo
 * list and a position, and onClick calls showPagedDialog with that position and list.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class PhotoClickListener implements View.OnClickListener {
    public final BookmarksFragment owner;
    public final List photos;
    public final int position;

    public PhotoClickListener(BookmarksFragment owner, List photos, int position) {
        this.owner = owner;
        this.photos = photos;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookmarksFragment owner = this.owner;
        // Both captured values go through e4.c_2.i before they are used.
        e4.c_2.i(owner, "this$0");
        List photos = this.photos;
        e4.c_2.i(photos, "$photos");
        owner.showPagedDialog(this.position, photos);
    }
}
