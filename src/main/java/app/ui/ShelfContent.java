/*
 * Immutable value describing one shelf: key, title, optional subtitle, its items, kind, width and
 * height, an optional more callback, focusId and an open callback. It has field-by-field equality,
 * a hash folded over the same fields, and a string form that lists every field.
 */
package app.ui;

import java.util.List;

public final class ShelfContent {
    public final String key;
    public final String title;
    public final String subtitle;
    public final List items;
    public final String kind;
    public final int width;
    public final int height;
    public final o4.a_2 more;
    public final String focusId;
    public final o4.l_2 open;


    /**
     * key, title, items and open are each passed to e4.c_2.i with their name before any field is
     * set; subtitle, kind, more and focusId are not, and width and height are stored as given.
     */
    public ShelfContent(String key, String title, String subtitle, List items, String kind, int width, int height, o4.a_2 more, String focusId, o4.l_2 open) {
        e4.c_2.i(key, "key");
        e4.c_2.i(title, "title");
        e4.c_2.i(items, "items");
        e4.c_2.i(open, "open");
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.more = more;
        this.focusId = focusId;
        this.open = open;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first that differs;
     * width and height are compared as ints, the others through e4.c_2.b.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShelfContent)) {
            return false;
        }
        ShelfContent other = (ShelfContent) o;
        if (!e4.c_2.b(key, other.key)) {
            return false;
        }
        if (!e4.c_2.b(title, other.title)) {
            return false;
        }
        if (!e4.c_2.b(subtitle, other.subtitle)) {
            return false;
        }
        if (!e4.c_2.b(items, other.items)) {
            return false;
        }
        if (!e4.c_2.b(kind, other.kind)) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        if (!e4.c_2.b(more, other.more)) {
            return false;
        }
        if (!e4.c_2.b(focusId, other.focusId)) {
            return false;
        }
        if (!e4.c_2.b(open, other.open)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (h + next) * 31. key, title, items, kind and
     * open are hashed with no null test, so hashCode needs them non-null, while subtitle, more and
     * focusId add 0 when null.
     */
    @Override
    public final int hashCode() {
        int result = key.hashCode() * 31;
        int withTitle = (result + title.hashCode()) * 31;
        int withSubtitle = (withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        int withItems = (withSubtitle + items.hashCode()) * 31;
        // width and height add their int values directly: with width 144 and height 216 this step
        // is (((x + kind hash) * 31 + 144) * 31 + 216) * 31.
        int withSize = (((withItems + kind.hashCode()) * 31 + width) * 31 + height) * 31;
        int withMore = (withSize + (more == null ? 0 : more.hashCode())) * 31;
        int withFocusId = (withMore + (focusId != null ? focusId.hashCode() : 0)) * 31;
        // open is added last, with no further multiplication by 31.
        return open.hashCode() + withFocusId;
    }

    @Override
    public final String toString() {
        return "ShelfContent(key=" + key + ", title=" + title + ", subtitle=" + subtitle + ", items=" + items
                + ", kind=" + kind + ", width=" + width + ", height=" + height + ", more=" + more + ", focusId="
                + focusId + ", open=" + open + ")";
    }
}
