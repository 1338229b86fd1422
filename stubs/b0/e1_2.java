package b0;

import java.util.Set;

/**
 * Stand-in for Media3's Player.Events: the kinds of change (Media3's event numbers) that one
 * batch of player callbacks reported.
 */
public final class e1_2 {
    public final Set<Integer> events;

    public e1_2(Set<Integer> events) {
        this.events = events;
    }

    public boolean contains(int event) {
        return events.contains(event);
    }
}
