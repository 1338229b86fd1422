package app.ui;

import java.util.List;

/**
 * The discussion under a magazine article as its page shows it: how many comments it has and the
 * comments to preview. Equality covers both, so a changed discussion makes the page rebuild.
 */
public final class MagazineDiscussionPreview {
    public final int total;
    public final List<MagazineCommentPreview> comments;

    public MagazineDiscussionPreview(int total, List<MagazineCommentPreview> comments) {
        this.total = total;
        this.comments = comments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MagazineDiscussionPreview)) {
            return false;
        }
        MagazineDiscussionPreview preview = (MagazineDiscussionPreview) other;
        return total == preview.total && comments.equals(preview.comments);
    }

    @Override
    public int hashCode() {
        return total * 31 + comments.hashCode();
    }

    @Override
    public String toString() {
        return "MagazineDiscussionPreview(total=" + total + ", comments=" + comments + ")";
    }
}
