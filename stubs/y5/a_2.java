package y5;

/**
 * Stand-in for the analytics tracker SDK's CustomDimension: a() sets dimension id (1 or more) of a
 * hit to value, cut to 255 characters; it tells whether it did.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(h3.b_2 trackMe, int id, String value) {
        if (id < 1) {
            return false;
        }
        trackMe.set("dimension" + id, value != null && value.length() > 255 ? value.substring(0, 255) : value);
        return true;
    }
}
