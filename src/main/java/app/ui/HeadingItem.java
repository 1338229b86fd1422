/*
 * List item for a section heading whose key is its title, so two headings with the same text share
 * a key and compare equal; equals and hashCode use only the title, and toString gives
 * "Heading(title=...)".
 */
package app.ui;

import runtime.Intrinsics;
import strings.StringConcat;

public final class HeadingItem implements KeyProvider {

    public final String key;

    public final String title;

    public HeadingItem(String str) {
        this.title = str;
        this.key = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeadingItem)) {
            return false;
        }
        HeadingItem headingItem = (HeadingItem) other;
        return Intrinsics.areEqual(this.title, headingItem.title);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the heading was built with a null title.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.build(new StringBuilder("Heading(title="), this.title, ")");
    }
}
