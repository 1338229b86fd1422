/*
 * Immutable value holding a magazine comment's author, text and date, with equality over all three
 * fields.
 */
package app.ui;

public final class MagazineCommentPreview {
    public final String author;
    public final String text;
    public final String date;

    public MagazineCommentPreview(String author, String text, String date) {
        this.author = author;
        this.text = text;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineCommentPreview)) {
            return false;
        }
        MagazineCommentPreview other = (MagazineCommentPreview) obj;
        if (!e4.c_2.b(this.author, other.author)) {
            return false;
        }
        if (!e4.c_2.b(this.text, other.text)) {
            return false;
        }
        return e4.c_2.b(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        // author and date are dereferenced directly, so hashCode throws a NullPointerException if
        // either is null. Equal objects give equal hashes because the same three fields feed both
        // equals and hashCode.
        return this.date.hashCode() + a.a_2.h(this.text, this.author.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form MagazineCommentPreview(author=..., text=..., date=...).
        return a.a_2.p(new StringBuilder("MagazineCommentPreview(author=").append(this.author).append(", text=").append(this.text).append(", date="), this.date, ")");
    }
}
