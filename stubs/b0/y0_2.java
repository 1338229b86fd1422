package b0;

import java.io.IOException;

/** Stand-in for Media3's ParserException: the media or a playlist could not be read. */
public class y0_2 extends IOException {
    public y0_2(String message) {
        super(message);
    }
}
