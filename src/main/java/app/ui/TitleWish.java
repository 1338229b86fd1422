/*
 * Immutable value for a title wish: id, kind and status labels, title, note and creation time, all
 * strings. equals and hashCode compare every field, and toString prints them in declaration order.
 */
package app.ui;

public final class TitleWish {
    public final String id;
    public final String kindLabel;
    public final String title;
    public final String note;
    public final String statusLabel;
    public final String createdAt;

    public TitleWish(String id, String kindLabel, String title, String note, String statusLabel, String createdAt) {
        this.id = id;
        this.kindLabel = kindLabel;
        this.title = title;
        this.note = note;
        this.statusLabel = statusLabel;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleWish)) {
            return false;
        }
        TitleWish titleWish = (TitleWish) obj;
        if (!e4.c_2.b(this.id, titleWish.id) || !e4.c_2.b(this.kindLabel, titleWish.kindLabel) || !e4.c_2.b(this.title, titleWish.title) || !e4.c_2.b(this.note, titleWish.note) || !e4.c_2.b(this.statusLabel, titleWish.statusLabel) || !e4.c_2.b(this.createdAt, titleWish.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on id and createdAt, so hashing needs both to be non-null.
        // Wishes built by ResponseParser.parseTitleWish meet this because readString never returns
        // null. The other fields are folded in through a.a_2.h with multiplier 31.
        return this.createdAt.hashCode() + a.a_2.h(this.statusLabel, a.a_2.h(this.note, a.a_2.h(this.title, a.a_2.h(this.kindLabel, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return a.a_2.p(new StringBuilder("TitleWish(id=").append(this.id).append(", kindLabel=").append(this.kindLabel)
                .append(", title=").append(this.title).append(", note=").append(this.note).append(", statusLabel=").append(this.statusLabel)
                .append(", createdAt="), this.createdAt, ")");
    }
}
