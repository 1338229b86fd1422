package h0;

/** Stand-in for Media3's InvalidResponseCodeException: the server answered with status t. */
public final class x_2 extends i_2 {
    public final int t;

    public x_2(int responseCode, String url) {
        super("Response code: " + responseCode + " for " + url, null,
                responseCode == 416 ? REASON_POSITION_OUT_OF_RANGE : REASON_BAD_HTTP_STATUS);
        this.t = responseCode;
    }
}
