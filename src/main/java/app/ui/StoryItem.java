/*
 * Immutable list entry that pairs a magazine card with a featured flag and exposes a string key
 * built from both.
 */
package app.ui;

import e4.c_2;

public final class StoryItem implements KeyProvider {
    public final MagazineCard article;

    public final boolean featured;

    public final String key;

    public StoryItem(MagazineCard article, boolean featured) {
        c_2.i(article, "article");
        this.article = article;
        this.featured = featured;
        // For an article with id 42 the key is "featured-42" or "latest-42", so the same article
        // can appear as both entries with distinct keys.
        this.key = (featured ? "featured-" : "latest-") + article.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryItem)) {
            return false;
        }
        StoryItem other = (StoryItem) o;
        MagazineCard otherArticle = other.article;
        // Equality and hashCode use the article and the flag, not the derived key.
        if (!c_2.b(this.article, otherArticle)) {
            return false;
        }
        return this.featured == other.featured;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Combined with 31
        // and the article's hash, this keeps equal entries hashing alike.
        return this.article.hashCode() * 31 + (this.featured ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Story(article=" + this.article + ", featured=" + this.featured + ")";
    }
}
