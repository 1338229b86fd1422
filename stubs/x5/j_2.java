package x5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics tracker SDK's PacketFactory: b() (the app's RequestBatcher) groups
 * hits into packets for apiUrl; batch() is b() by the name the dispatcher's drain loop calls.
 */
public abstract class j_2 {
    public final String apiUrl;

    public j_2(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public abstract List b(ArrayList events);

    public List batch(List events) {
        return b(events instanceof ArrayList ? (ArrayList) events : new ArrayList(events));
    }
}
