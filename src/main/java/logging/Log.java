package logging;

/**
 * The tag of the next log line, per thread: debug(tag) names the line that the caller writes next
 * (through Metrics), as a Timber-style tag.
 */
public final class Log {
    private static final ThreadLocal<String> TAG = new ThreadLocal<>();

    private Log() {
    }

    public static void debug(String tag) {
        TAG.set(tag);
    }

    /** The tag set last on this thread, or null. */
    public static String currentTag() {
        return TAG.get();
    }
}
