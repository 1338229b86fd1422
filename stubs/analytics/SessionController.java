package analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Media3's DefaultAnalyticsCollector: open() stamps an event time, dispatch() hands an
 * event to every listener, and timer, the handle of the listener set, ends delivery with tick().
 */
public class SessionController {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public final Timer timer = new Timer();

    public Session open() {
        return new Session(SystemClock.elapsedRealtime());
    }

    public void dispatch(Session session, int eventFlag, e0.n_2 event) {
        if (!timer.released) {
            for (Listener listener : listeners) {
                event.b(listener);
            }
        }
    }

    public interface Listener {
        void onPlayerReleased(Session session);
    }

    public final class Timer {
        boolean released;

        public void tick() {
            released = true;
            listeners.clear();
        }
    }
}
