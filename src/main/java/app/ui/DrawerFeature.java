/*
 * An immutable value holding a drawer entry's key, name, eyebrow, headline, genre and optional
 * category, with field-by-field equals, a matching hashCode and a readable toString.
 * localizedLabel turns the entry into display text.
 */
package app.ui;

import util.StringUtils;

public final class DrawerFeature {
    public final BrowseCategory category;
    public final String eyebrow;
    public final String genre;
    public final String headline;
    public final String key;
    public final String name;

    /**
     * Key "mini-series" returns one fixed label; any other key returns a fixed prefix with name
     * appended, so two such features with the same name get the same label even if their keys
     * differ.
     */
    public final String localizedLabel() {
        return e4.c_2.b(this.key, "mini-series") ? "\u0645\u06cc\u0646\u06cc\u200c\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u062f\u06cc\u062f\u0646\u06cc" : "\u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc ".concat(this.name);
    }

    /**
     * All six fields must match, category included, so entries differing only in category are not
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerFeature)) {
            return false;
        }
        DrawerFeature drawerFeature = (DrawerFeature) obj;
        return e4.c_2.b(this.key, drawerFeature.key) && e4.c_2.b(this.name, drawerFeature.name) && e4.c_2.b(this.eyebrow, drawerFeature.eyebrow) && e4.c_2.b(this.headline, drawerFeature.headline) && e4.c_2.b(this.genre, drawerFeature.genre) && e4.c_2.b(this.category, drawerFeature.category);
    }

    /**
     * Folds key, name, eyebrow, headline and genre in that order through StringUtils.h with
     * multiplier 31, then adds the category's hash, or 0 when it is null; it covers the same
     * fields as equals.
     */
    public final int hashCode() {
        int h9 = StringUtils.h(this.genre, StringUtils.h(this.headline, StringUtils.h(this.eyebrow, StringUtils.h(this.name, this.key.hashCode() * 31, 31), 31), 31), 31);
        BrowseCategory mediaItem = this.category;
        return h9 + (mediaItem == null ? 0 : mediaItem.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawerFeature(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", eyebrow=");
        sb.append(this.eyebrow);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only key, name, eyebrow and genre go through e4.c_2.i; headline and category are stored
     * without it.
     */
    public DrawerFeature(String str, String str2, String str3, String str4, String str5, BrowseCategory mediaItem) {
        e4.c_2.i(str, "key");
        e4.c_2.i(str2, "name");
        e4.c_2.i(str3, "eyebrow");
        e4.c_2.i(str5, "genre");
        this.key = str;
        this.name = str2;
        this.eyebrow = str3;
        this.headline = str4;
        this.genre = str5;
        this.category = mediaItem;
    }

    /**
     * Leaves category null, which hashCode counts as 0.
     */
    public DrawerFeature(String str, String str2, String str3, String str4, String str5) {
        this(str, str2, str3, str4, str5, null);
    }
}
