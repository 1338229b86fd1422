package m2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list differ (AsyncListDiffer) whose state its adapter's screen drives directly: a is told of
 * every change, b is the configuration, d the listeners, e the list handed in and f its read-only
 * view that the adapter shows, g the generation of the newest list handed in (an older diff that
 * finishes later is dropped).
 */
public final class f_2 {
    public final l0_2 a;
    public final c_2 b;
    public final List<k0_2> d = new ArrayList<>();
    public List e;
    public List f = Collections.emptyList();
    public int g;

    public f_2(l0_2 updateCallback, c_2 config) {
        this.a = updateCallback;
        this.b = config;
    }

    /** The current list has changed: the listeners hear of it, then commitCallback runs. */
    public final void a(Runnable commitCallback) {
        List current = this.f;
        for (k0_2 listener : this.d) {
            listener.a(null, current);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
