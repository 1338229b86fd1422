package x5;

/** Stand-in for the analytics tracker SDK's Event: one hit, as its query string (b), and when it was made. */
public final class f_2 {
    public final long timestamp;
    public final String b;

    public f_2(long timestamp, String query) {
        this.timestamp = timestamp;
        this.b = query;
    }
}
