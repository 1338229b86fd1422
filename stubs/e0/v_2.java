package e0;

import java.io.IOException;

/**
 * Stand-in for Media3's LoadErrorInfo (t the load error, q how many loads failed in a row), which
 * this stand-in's data sources never make.
 */
public final class v_2 {
    public IOException t;
    public int q;
}
