/*
 * Immutable page of magazine cards plus the offset of the following page, with value equality over
 * both fields.
 */
package app.ui;

import java.util.List;

public final class TitleMagazinePage {
    public final List<MagazineCard> articles;
    /**
     * May be null; equals, hashCode and toString all accept a null value.
     */
    public final Integer nextOffset;

    public TitleMagazinePage(List<MagazineCard> list, Integer num) {
        this.articles = list;
        this.nextOffset = num;
    }

    /**
     * Two pages are equal when b accepts both the articles and the nextOffset pairs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleMagazinePage)) {
            return false;
        }
        TitleMagazinePage titleMagazinePage = (TitleMagazinePage) obj;
        if (e4.c_2.b(this.articles, titleMagazinePage.articles) && e4.c_2.b(this.nextOffset, titleMagazinePage.nextOffset)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // articles must be non-null, since its hashCode is called directly. The result is articles
        // hash * 31 plus the nextOffset hash, or 0 when nextOffset is null.
        int hashCode = this.articles.hashCode() * 31;
        Integer num = this.nextOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "TitleMagazinePage(articles=" + this.articles + ", nextOffset=" + this.nextOffset + ")";
    }
}
