/*
 * Immutable holder for five account counters and a trend list, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.ui;

import e4.c_2;
import java.util.List;

public final class AccountSummary {
    public final int watchMinutes;
    public final int activeDays;
    public final int followers;
    public final int bookmarks;
    public final int unreadNotifications;
    /**
     * Kept as given. Equality compares it through c_2.b, but hashCode calls its hashCode directly,
     * so trend must not be null when hashing.
     */
    public final List trend;

    public AccountSummary(int i, int i2, int i3, int i4, int i5, List trend) {
        this.watchMinutes = i;
        this.activeDays = i2;
        this.followers = i3;
        this.bookmarks = i4;
        this.unreadNotifications = i5;
        this.trend = trend;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSummary)) {
            return false;
        }
        AccountSummary accountSummary = (AccountSummary) obj;
        if (this.watchMinutes != accountSummary.watchMinutes) {
            return false;
        }
        if (this.activeDays != accountSummary.activeDays) {
            return false;
        }
        if (this.followers != accountSummary.followers) {
            return false;
        }
        if (this.bookmarks != accountSummary.bookmarks) {
            return false;
        }
        if (this.unreadNotifications != accountSummary.unreadNotifications) {
            return false;
        }
        return c_2.b(this.trend, accountSummary.trend);
    }

    public final int hashCode() {
        // Folds the five counters with multiplier 31 and adds the trend's hash last; int overflow
        // wraps. For example, watchMinutes 1 with all other counters 0 gives 28629151 plus the
        // trend's hash.
        return this.trend.hashCode() + (((((((((this.watchMinutes * 31) + this.activeDays) * 31) + this.followers) * 31) + this.bookmarks) * 31) + this.unreadNotifications) * 31);
    }

    public final String toString() {
        return "AccountSummary(watchMinutes=" + this.watchMinutes + ", activeDays=" + this.activeDays + ", followers=" + this.followers + ", bookmarks=" + this.bookmarks + ", unreadNotifications=" + this.unreadNotifications + ", trend=" + this.trend + ")";
    }
}
