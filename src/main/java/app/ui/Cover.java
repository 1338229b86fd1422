/*
 * Wraps one MagazineCard as a keyed list item whose key is always "cover", so equality and hashing
 * depend on the article alone.
 */
package app.ui;

public final class Cover implements KeyedItem {
    public final MagazineCard article;
    public final String key;

    public Cover(MagazineCard article) {
        this.article = article;
        this.key = "cover";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cover)) return false;
        Cover other = (Cover) o;
        return e4.c_2.b(this.article, other.article);
    }

    @Override public String getKey() { return this.key; }

    /**
     * The article must not be null, or hashCode throws a NullPointerException.
     */
    @Override public int hashCode() { return this.article.hashCode(); }

    @Override public String toString() { return "Cover(article=" + this.article + ")"; }
}
