/*
 * Immutable status model holding a message, a loading flag, an optional action string and an
 * optional next Integer. getKey returns "status" for every instance, so all instances share one
 * key.
 */
package app.ui;

public final class StatusState implements KeyProvider {
    public final String message;
    public final boolean loading;
    public final String action;
    public final Integer next;
    public final String key;

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * Mask bits 2, 4 and 8 replace loading, action and next with false, null and null. No bit
     * touches message. For example, mask 6 keeps next but sets loading to false and action to
     * null.
     */
    public StatusState(String message, boolean loading, String action, Integer next, int mask) {
        // Bits in mask mark arguments left at their defaults.
        loading = (mask & 2) != 0 ? false : loading;
        action = (mask & 4) != 0 ? null : action;
        next = (mask & 8) != 0 ? null : next;
        this.message = message;
        this.loading = loading;
        this.action = action;
        this.next = next;
        // key is left out of equals and hashCode, which is consistent because it is the same for
        // every instance.
        this.key = "status";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusState)) {
            return false;
        }
        StatusState other = (StatusState) obj;

        return e4.c_2.b(this.message, other.message) &&
                this.loading == other.loading &&
                e4.c_2.b(this.action, other.action) &&
                e4.c_2.b(this.next, other.next);
    }

    public int hashCode() {
        // message is hashed without a null check, so it must be non-null. action and next may be
        // null, and each then contributes 0.
        return (((((this.message.hashCode() * 31) + (this.loading ? 1231 : 1237)) * 31) + (this.action == null ? 0 : this.action.hashCode())) * 31) + (this.next != null ? this.next.hashCode() : 0);
    }

    public String toString() {
        return "Status(message=" + this.message + ", loading=" + this.loading + ", action=" + this.action + ", next=" + this.next + ')';
    }
}
