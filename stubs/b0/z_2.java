package b0;

/**
 * Stand-in for Media3's Format: what the player read about one track. s is the language, x the
 * bitrate (bits per second, 0 when unknown), H the height and width the width in pixels (0 for
 * audio and text), label a name to show, and id the URI a text track is loaded from.
 */
public final class z_2 {
    public final String id;
    public final String label;
    public final String s;
    public final int x;
    public final int width;
    public final int H;

    public z_2(String id, String label, String language, int bitrate, int width, int height) {
        this.id = id;
        this.label = label;
        this.s = language;
        this.x = bitrate;
        this.width = width;
        this.H = height;
    }
}
