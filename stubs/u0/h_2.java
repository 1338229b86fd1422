package u0;

import java.util.List;

/**
 * Stand-in for Media3's DownloadHelper under its short name, with the fields the app reads: a is
 * the media's local configuration; b is the media source prepared for streams that come in parts
 * (adaptive ones), and with it g (the mapped tracks), i (the preparer of its periods) and l (the
 * chosen tracks per period and renderer). This stand-in downloads every media as one file, so b
 * stays null and the request has no stream keys. n counts the helpers made.
 */
public class h_2 {
    public static int n;

    public final b0.l0_2 a;
    public Object b;
    public Object g;
    public Preparer i;
    public List[][] l;

    protected h_2(b0.l0_2 localConfiguration) {
        this.a = localConfiguration;
        n++;
    }

    /** The periods of a prepared media source (y). */
    public static final class Preparer {
        public final Period[] y;

        public Preparer(Period[] periods) {
            this.y = periods;
        }
    }

    /** One period: j() gives the stream keys of the chosen tracks, which for a single file are none. */
    public static final class Period {
        public List j(List trackSelections) {
            return java.util.Collections.emptyList();
        }
    }
}
