package l0;

/**
 * Stand-in for Media3's ExoPlaybackException: why playback failed, named by a() as Media3 names
 * its error codes.
 */
public class o_2 extends Exception {
    public final String errorCodeName;

    public o_2(String errorCodeName, Throwable cause) {
        super(errorCodeName, cause);
        this.errorCodeName = errorCodeName;
    }

    /** The error of a failed read of the media or its subtitles. */
    public static o_2 of(java.io.IOException e) {
        String name;
        if (e instanceof h0.x_2) {
            name = "ERROR_CODE_IO_BAD_HTTP_STATUS";
        } else if (e instanceof h0.u_2) {
            name = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
        } else if (e instanceof h0.i_2 && ((h0.i_2) e).q == h0.i_2.REASON_FILE_NOT_FOUND) {
            name = "ERROR_CODE_IO_FILE_NOT_FOUND";
        } else if (e instanceof b0.y0_2) {
            name = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
        } else {
            name = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
        }
        return new o_2(name, e);
    }

    public String a() {
        return errorCodeName;
    }
}
