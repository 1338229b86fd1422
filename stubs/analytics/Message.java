package analytics;

/**
 * Stand-in for the Media3 analytics events that were merged under this name, chosen by kind. Kind
 * 4 tells a listener that the player was released.
 */
public final class Message implements e0.n_2 {
    public final Session session;
    public final int kind;

    public Message(Session session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void b(Object listener) {
        if (kind == 4 && listener instanceof SessionController.Listener) {
            ((SessionController.Listener) listener).onPlayerReleased(session);
        }
    }
}
