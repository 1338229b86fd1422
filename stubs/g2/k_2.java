package g2;

/** Stand-in for Media3's WebvttParserUtil: a() tells whether the buffer starts with a WebVTT header. */
public final class k_2 {
    private k_2() {
    }

    public static boolean a(e0.x_2 buffer) {
        String line = buffer.readLine();
        return line != null && line.startsWith("WEBVTT");
    }
}
