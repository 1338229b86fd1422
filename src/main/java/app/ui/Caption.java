/*
 * Immutable value holding a title, an English text, a meta string and an episode flag; equals
 * compares all four fields, and toString prints them in the order title, english, meta, episode.
 */
package app.ui;

/**
 * Only `meta` is checked for null. `hashCode` hashes a null `title` as zero.
 */
public final class Caption {
    public final boolean episode;
    public final String english;
    public final String meta;
    public final String title;

    public Caption(String title, String english, String meta, boolean z) {
        e4.c_2.i(meta, "meta");
        this.title = title;
        this.english = english;
        this.meta = meta;
        this.episode = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Caption) && e4.c_2.b(this.title, ((Caption) obj).title) && e4.c_2.b(this.english, ((Caption) obj).english) && e4.c_2.b(this.meta, ((Caption) obj).meta) && this.episode == ((Caption) obj).episode;
    }

    public final int hashCode() {
        // The title's hash (zero when null) is multiplied by 31 and folded with english and then
        // meta through a.a_2.h; the flag then adds 1231 when true and 1237 when false, the values
        // Boolean.hashCode uses.
        return a.a_2.h(this.meta, a.a_2.h(this.english, (this.title == null ? 0 : this.title.hashCode()) * 31, 31), 31) + (this.episode ? 1231 : 1237);
    }

    public final String toString() {
        return "Caption(title=" + this.title + ", english=" + this.english + ", meta=" + this.meta + ", episode=" + this.episode + ")";
    }
}
