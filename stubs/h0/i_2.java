package h0;

import java.io.IOException;

/** Stand-in for Media3's DataSourceException: a read failed, for the reason q (Media3's codes). */
public class i_2 extends IOException {
    public static final int REASON_NETWORK_FAILED = 2001;
    public static final int REASON_BAD_HTTP_STATUS = 2004;
    public static final int REASON_FILE_NOT_FOUND = 2005;
    public static final int REASON_CLEARTEXT_NOT_PERMITTED = 2007;
    public static final int REASON_POSITION_OUT_OF_RANGE = 2008;

    public final int q;

    public i_2(String message, Throwable cause, int reason) {
        super(message, cause);
        this.q = reason;
    }
}
