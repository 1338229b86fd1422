package app.ui;

import java.util.List;

/**
 * Holds a list of items and an optional next page number, compared and hashed by both.
 */
public final class TitleWishPage {
    public final List items;
    public final Integer nextPage;

    public TitleWishPage(List list, Integer num) {
        this.items = list;
        this.nextPage = num;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TitleWishPage)) return false;
        TitleWishPage other = (TitleWishPage) o;
        if (!e4.c_2.b(this.items, other.items)) return false;
        return e4.c_2.b(this.nextPage, other.nextPage);
    }

    @Override
    public int hashCode() {
        // items must not be null or hashing throws. A null nextPage adds 0, so a page with an
        // empty list and no next page hashes to the empty list's hash times 31.
        int result = this.items.hashCode() * 31;
        return result + (this.nextPage == null ? 0 : this.nextPage.hashCode());
    }

    @Override
    public String toString() {
        return "TitleWishPage(items=" + this.items + ", nextPage=" + this.nextPage + ")";
    }
}
