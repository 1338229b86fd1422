package b0;

import java.util.List;

/** Stand-in for Media3's Tracks: the track groups of the media the player holds. */
public final class w1_2 {
    public final List<x1_2> groups;

    public w1_2(List<x1_2> groups) {
        this.groups = groups;
    }

    public List<x1_2> getGroups() {
        return groups;
    }
}
