/*
 * Holds one page of notifications: the unread count, the page's items and an optional next page
 * number. The class has value semantics, so equals and hashCode both cover all three fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public final class NotificationPage {
    public final int unread;

    public final List items;

    /**
     * May be null; hashCode counts null as 0, and equals compares it through e4.c_2.b.
     */
    public final Integer nextPage;

    public NotificationPage(int unread, ArrayList items, Integer nextPage) {
        this.unread = unread;
        this.items = items;
        this.nextPage = nextPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPage)) {
            return false;
        }
        NotificationPage notificationPage = (NotificationPage) obj;
        return this.unread == notificationPage.unread && e4.c_2.b(this.items, notificationPage.items) && e4.c_2.b(this.nextPage, notificationPage.nextPage);
    }

    @Override
    public final int hashCode() {
        // The unread count is scaled by 31 and passed to combineHash with the items as the seed;
        // nextPage's hash is added afterwards.
        int hash = StringUtils.combineHash(this.items, this.unread * 31, 31);
        Integer nextPage = this.nextPage;
        return hash + (nextPage == null ? 0 : nextPage.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationPage(unread=" + this.unread + ", items=" + this.items + ", nextPage=" + this.nextPage + ')';
    }
}
