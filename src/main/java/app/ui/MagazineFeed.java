/*
 * Immutable page of magazine content: a topic list, featured and latest card lists, and a nullable
 * next value. Instances compare and hash by all four fields. copy derives a new feed, taking each
 * field either from an existing feed or from the supplied argument as a bit mask selects.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MagazineFeed {

    public final List<MagazineCard> featured;

    public final List<MagazineCard> latest;

    /**
     * May be null; hashCode counts a null next as 0.
     */
    public final Integer next;

    public final List<MagazineTopic> topics;

    public MagazineFeed(List<MagazineTopic> topics, List<MagazineCard> featured, List<MagazineCard> latest, Integer next) {
        this.topics = topics;
        this.featured = featured;
        this.latest = latest;
        this.next = next;
    }

    // Each set bit in mask keeps the corresponding value of feed: 1 topics, 2 featured, 4 latest, 8 next.
    public static MagazineFeed copy(MagazineFeed feed, ArrayList featured, ArrayList latest, Integer next, int mask) {
        List newLatest = latest;
        List newFeatured = featured;
        List topics;
        if ((mask & 1) != 0) {
            topics = feed.topics;
        } else {
            topics = null;
        }
        if ((mask & 2) != 0) {
            newFeatured = feed.featured;
        }
        if ((mask & 4) != 0) {
            newLatest = feed.latest;
        }
        Integer newNext = (mask & 8) != 0 ? feed.next : next;
        e4.c_2.i(topics, "topics");
        e4.c_2.i(newFeatured, "featured");
        e4.c_2.i(newLatest, "latest");
        return new MagazineFeed(topics, newFeatured, newLatest, newNext);
    }

    public String toString() {
        return "MagazineFeed(topics=" + this.topics + ", featured=" + this.featured + ", latest=" + this.latest + ", next=" + this.next + ")";
    }

    /**
     * Folds the fields in declaration order with multiplier 31. The three lists are dereferenced,
     * so a null list throws NullPointerException here.
     */
    public int hashCode() {
        return (((((this.topics.hashCode() * 31) + this.featured.hashCode()) * 31) + this.latest.hashCode()) * 31) + (this.next == null ? 0 : this.next.hashCode());
    }

    /**
     * Checks topics, featured, latest and next in that order and returns false at the first pair
     * that e4.c_2.b rejects.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MagazineFeed)) {
            return false;
        }
        MagazineFeed magazineFeed = (MagazineFeed) other;
        if (!e4.c_2.b(this.topics, magazineFeed.topics)) {
            return false;
        }
        if (!e4.c_2.b(this.featured, magazineFeed.featured)) {
            return false;
        }
        if (!e4.c_2.b(this.latest, magazineFeed.latest)) {
            return false;
        }
        if (!e4.c_2.b(this.next, magazineFeed.next)) {
            return false;
        }
        return true;
    }
}
