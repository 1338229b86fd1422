/*
 * Wraps one MagazineCard as a keyed feed row. The key, equality, hash and text all come from that
 * card, so two covers built from equal cards compare equal.
 */
package app.ui;

/** The magazine feed's cover row: the first featured article, shown large. */
public final class CoverItem implements KeyedItem {
    public final MagazineCard article;

    public CoverItem(MagazineCard article) {
        this.article = article;
    }

    @Override
    public String getKey() {
        // For example, an article whose id is 12 gives the key cover-12.
        return "cover-" + article.id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CoverItem && article.equals(((CoverItem) other).article);
    }

    @Override
    public int hashCode() {
        return article.hashCode();
    }

    @Override
    public String toString() {
        return "Cover(article=" + article + ")";
    }
}
