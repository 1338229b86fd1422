/*
 * Immutable value holding the result of storing a title wish: availability and created flags, a
 * message, the wish itself (which may be null) and the matched type, id and name. equals compares
 * all seven fields, and hashCode mixes the same fields in the same order, so equal values produce
 * equal hashes. toString lists every field by name.
 */
package app.ui;

public final class StoredTitleWish {
    public final boolean available;
    public final boolean created;
    public final String message;
    public final TitleWish wish;
    public final String matchType;
    public final String matchId;
    public final String matchName;

    public StoredTitleWish(boolean available, boolean created, String message, TitleWish titleWish, String matchType, String matchId, String matchName) {
        this.available = available;
        this.created = created;
        this.message = message;
        this.wish = titleWish;
        this.matchType = matchType;
        this.matchId = matchId;
        this.matchName = matchName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredTitleWish)) {
            return false;
        }
        StoredTitleWish storedTitleWish = (StoredTitleWish) obj;
        if (this.available != storedTitleWish.available || this.created != storedTitleWish.created || !e4.c_2.b(this.message, storedTitleWish.message) || !e4.c_2.b(this.wish, storedTitleWish.wish) || !e4.c_2.b(this.matchType, storedTitleWish.matchType) || !e4.c_2.b(this.matchId, storedTitleWish.matchId) || !e4.c_2.b(this.matchName, storedTitleWish.matchName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean gives for true and false, and each step multiplies
        // by 31. With available=true and created=false the result is (1231*31 + 1237)*31 =
        // 39398*31 = 1221338 before the strings are mixed in.
        int hash = ((this.available ? 1231 : 1237) * 31 + (!this.created ? 1237 : 1231)) * 31;
        TitleWish titleWish = this.wish;
        // Only wish is checked for null here, adding 0 when absent; matchName is hashed directly,
        // so it must be non-null when hashCode runs.
        return this.matchName.hashCode() + a.a_2.h(this.matchId, a.a_2.h(this.matchType, (a.a_2.h(this.message, hash, 31) + (titleWish == null ? 0 : titleWish.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoredTitleWish(available=");
        sb.append(this.available);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", wish=");
        sb.append(this.wish);
        sb.append(", matchType=");
        sb.append(this.matchType);
        sb.append(", matchId=");
        sb.append(this.matchId);
        sb.append(", matchName=");
        sb.append(this.matchName);
        sb.append(")");
        return sb.toString();
    }
}
