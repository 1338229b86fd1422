/*
 * Immutable value holding a tile's title, subtitle and key plus two optional strings, art and
 * icon, with equals, hashCode and toString computed over all five fields.
 */
package app.ui;

import util.StringUtils;

public final class ArchiveTile {
    public final String art;
    public final String icon;
    public final String key;
    public final String subtitle;
    public final String title;

    /**
     * The last argument is a flag mask: bit 8 discards the passed art and bit 16 discards the
     * passed icon, so i = 24 yields both as null while i = 0 keeps all five values as given.
     */
    public ArchiveTile(String str, String str2, String str3, String str4, String str5, int i) {
        str4 = (i & 8) != 0 ? null : str4;
        str5 = (i & 16) != 0 ? null : str5;
        this.title = str;
        this.subtitle = str2;
        this.key = str3;
        this.art = str4;
        this.icon = str5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArchiveTile)) {
            return false;
        }
        ArchiveTile archiveTile = (ArchiveTile) obj;
        return e4.c_2.b(this.title, archiveTile.title) && e4.c_2.b(this.subtitle, archiveTile.subtitle) && e4.c_2.b(this.key, archiveTile.key) && e4.c_2.b(this.art, archiveTile.art) && e4.c_2.b(this.icon, archiveTile.icon);
    }

    public final int hashCode() {
        // title is hashed by calling its hashCode directly, so a null title throws here; art and
        // icon below count as 0 when null, and each step is multiplied by 31.
        int h = StringUtils.h(this.key, StringUtils.h(this.subtitle, this.title.hashCode() * 31, 31), 31);
        String str = this.art;
        int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.icon;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArchiveTile(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", art=");
        sb.append(this.art);
        sb.append(", icon=");
        return StringUtils.p(sb, this.icon, ")");
    }
}
