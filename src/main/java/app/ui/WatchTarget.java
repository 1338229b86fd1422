/*
 * Value type pairing a content type string with an integer id, where equals, hashCode and toString
 * all use both fields.
 */
package app.ui;

import runtime.RuntimeChecks;

/** Content type and id of a watched title. */
public final class WatchTarget {
    public final String contentType;
    public final int contentId;

    public WatchTarget(String contentType, int contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WatchTarget)) return false;
        WatchTarget that = (WatchTarget) other;
        if (!RuntimeChecks.areEqual(this.contentType, that.contentType)) return false;
        if (this.contentId != that.contentId) return false;
        return true;
    }

    /**
     * Combines 31 × the type's hash with the id, so equal targets hash alike; "a" with id 5 gives
     * 97·31 + 5 = 3012.
     */
    @Override
    public int hashCode() {
        int hash;
        hash = contentType.hashCode() * 31;
        return hash + Integer.hashCode(contentId);
    }

    @Override
    public String toString() {
        return "WatchTarget(contentType=" + contentType + ", contentId=" + contentId + ")";
    }
}
