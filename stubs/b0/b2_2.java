package b0;

/** Stand-in for Media3's VideoSize: width (q) and height (r) in pixels. */
public final class b2_2 {
    public final int q;
    public final int r;

    public b2_2(int width, int height) {
        this.q = width;
        this.r = height;
    }
}
