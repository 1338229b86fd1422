/*
 * Immutable holder for one account notification with data-class style equality, hashing and text
 * form. equals compares id, title, body, read and date in that order and returns false at the
 * first difference.
 */
package app.ui;

import common.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNotification {
    public final String id;
    public final String title;
    public final String body;
    public final String date;
    public final boolean read;

    /**
     * Arguments come as id, title, body, read, date, so read comes before date here although the
     * fields declare date first; positional callers must follow this order.
     */
    public AccountNotification(String id, String title, String body, boolean read, String date) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.read = read;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountNotification)) {
            return false;
        }
        AccountNotification accountNotification = (AccountNotification) obj;
        if (!Intrinsics.areEqual(this.id, accountNotification.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, accountNotification.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, accountNotification.body)) {
            return false;
        }
        if (this.read != accountNotification.read) {
            return false;
        }
        return Intrinsics.areEqual(this.date, accountNotification.date);
    }

    public final int hashCode() {
        // Calls hashCode directly on id and date, so hashing needs both non-null even though
        // equals accepts nulls; read adds 1231 or 1237, the same values Boolean.hashCode uses.
        return this.date.hashCode() + ((DataClassSupport.hashField(this.body, DataClassSupport.hashField(this.title, this.id.hashCode() * 31, 31), 31) + (this.read ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AccountNotification(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", date=");
        return DataClassSupport.appendFinal(sb, this.date, ")");
    }
}
