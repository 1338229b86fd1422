package e0;

/** Stand-in for Media3's ListenerSet.Event: b() delivers one event to one listener. */
public interface n_2 {
    void b(Object listener);
}
