/*
 * Immutable value of three optional strings and a wide flag, compared, hashed and printed over all
 * four fields.
 */
package app.ui;

public final class BrowseTarget {
    public final String countryId;
    public final String genre;
    public final String moreLink;
    public final boolean wide;

    /**
     * Bits 1, 2, 4 and 8 of i replace genre, countryId, moreLink and wide with null, null, null
     * and false; for example i = 5 clears genre and moreLink but keeps countryId and wide as
     * passed.
     */
    public BrowseTarget(String str, String str2, String str3, boolean z, int i) {
        str = (i & 1) != 0 ? null : str;
        str2 = (i & 2) != 0 ? null : str2;
        str3 = (i & 4) != 0 ? null : str3;
        z = (i & 8) != 0 ? false : z;
        this.genre = str;
        this.countryId = str2;
        this.moreLink = str3;
        this.wide = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseTarget)) {
            return false;
        }
        BrowseTarget browseTarget = (BrowseTarget) obj;
        return e4.c_2.b(this.genre, browseTarget.genre) && e4.c_2.b(this.countryId, browseTarget.countryId) && e4.c_2.b(this.moreLink, browseTarget.moreLink) && this.wide == browseTarget.wide;
    }

    public final int hashCode() {
        String str = this.genre;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.countryId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.moreLink;
        // Each null string contributes 0, and wide adds 1231 or 1237, the same values
        // Boolean.hashCode gives for true and false.
        return ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.wide ? 1231 : 1237);
    }

    public final String toString() {
        return "Target(genre=" + this.genre + ", countryId=" + this.countryId + ", moreLink=" + this.moreLink + ", wide=" + this.wide + ")";
    }
}
