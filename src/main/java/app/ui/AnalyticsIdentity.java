/*
 * Immutable value holding a user id, mobile and username, with equality, hashing and text form
 * built from all three fields. The constructor rejects a null mobile or username, but userId may
 * be null. EMPTY is one shared instance with a null id and empty strings.
 */
package app.ui;

import common.StringUtils;
import internal.Intrinsics;

public class AnalyticsIdentity {
    public final String userId;
    public final String mobile;
    public final String username;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsIdentity)) {
            return false;
        }
        AnalyticsIdentity identity = (AnalyticsIdentity) other;
        String otherId = identity.userId;
        if (!Intrinsics.areEqual(this.userId, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, identity.mobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, identity.username)) {
            return false;
        }
        return true;
    }

    /**
     * The hash combines all three fields in order: a null userId contributes 0, and that result
     * times 31 is folded with mobile by StringUtils.hashWith. username is hashed directly because
     * the constructor never lets it be null.
     */
    public final int hashCode() {
        String id = this.userId;
        int result = id == null ? 0 : id.hashCode();
        int result2 = StringUtils.hashWith(this.mobile, result * 31, 31);
        return this.username.hashCode() + result2;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text like AnalyticsIdentity(userId=null, mobile=, username=) for EMPTY, with
        // the closing bracket added by appendTail.
        StringBuilder builder = new StringBuilder("AnalyticsIdentity(userId=").append(this.userId).append(", mobile=").append(this.mobile).append(", username=");
        return StringUtils.appendTail(builder, this.username, ")");
    }

    /**
     * Shared instance with no id; equals treats any other identity with a null id and two empty
     * strings as equal to it.
     */
    public static final AnalyticsIdentity EMPTY = new AnalyticsIdentity(null, "", "");

    public AnalyticsIdentity(String userId, String mobile, String username) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(username, "username");
        this.userId = userId;
        this.mobile = mobile;
        this.username = username;
    }
}
