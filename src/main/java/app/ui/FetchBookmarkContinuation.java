/*
 * Continuation object for BookmarkManager.fetchBookmark. Its state, result and label fields are
 * kept across a suspension. q stores the resumed value, sets the sign bit of label, and calls
 * fetchBookmark again with null as its first argument and this object as its continuation.
 */
package app.ui;

// Resumes BookmarkManager.fetchBookmark after it suspends.
public final class FetchBookmarkContinuation extends i4.c_2 {
    public ResponseParser state;
    public Object result;
    public int label;
    public final BookmarkManager owner;

    public FetchBookmarkContinuation(BookmarkManager bookmarkManager, g4.d_2 continuation) {
        super(continuation);
        this.owner = bookmarkManager;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBookmark(null, this);
    }
}
