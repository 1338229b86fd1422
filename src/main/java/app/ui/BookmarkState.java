/*
 * Immutable value holding whether a title is bookmarked and the bookmark's id, with value
 * equality, hashing and text form over both fields.
 */
package app.ui;

public final class BookmarkState {
    public final boolean bookmarked;
    public final String bookmarkId;

    public BookmarkState(String bookmarkId, boolean bookmarked) {
        this.bookmarked = bookmarked;
        this.bookmarkId = bookmarkId;
    }

    /** Whether the title is bookmarked, as the title page's loader reads it. */
    public final boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * Two states are equal when the flags match and the ids match through e4.c_2.b. The id may be
     * null, since hashCode gives a null id the value 0.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkState)) {
            return false;
        }
        BookmarkState state = (BookmarkState) obj;
        return this.bookmarked == state.bookmarked && e4.c_2.b(this.bookmarkId, state.bookmarkId);
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. For example,
        // bookmarked with a null id gives 1231 * 31 + 0 = 38161.
        int i = (this.bookmarked ? 1231 : 1237) * 31;
        String str = this.bookmarkId;
        return i + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "BookmarkState(bookmarked=" + this.bookmarked + ", bookmarkId=" + this.bookmarkId + ')';
    }
}
