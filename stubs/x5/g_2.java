package x5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics tracker SDK's EventCache, with the short names the app's PacketQueue
 * overrides: a() adds a hit, b() moves the waiting hits into a list, c() tells whether none is
 * left, d() puts hits back in front, e() (online or not) moves hits between memory and the disk
 * cache and tells whether there are hits to send. The dispatcher's drain loop calls them by other
 * names: shouldDrain is e, load is b, requeue is d, and hasPending is c (it answers whether the
 * cache is empty; the loop goes on while it is not).
 */
public abstract class g_2 {
    public final h_2 diskCache;

    public g_2(h_2 diskCache) {
        this.diskCache = diskCache;
    }

    public abstract void a(f_2 event);

    public abstract void b(ArrayList events);

    public abstract boolean c();

    public abstract void d(List events);

    public abstract boolean e(boolean online);

    public boolean shouldDrain(boolean online) {
        return e(online);
    }

    public void load(ArrayList events) {
        b(events);
    }

    public void requeue(List events) {
        d(events);
    }

    public boolean hasPending() {
        return c();
    }
}
