package h0;

/** Stand-in for Media3's CleartextNotPermittedException: plain HTTP to this host is not allowed. */
public final class u_2 extends i_2 {
    public u_2(String url) {
        super("Cleartext HTTP traffic not permitted: " + url, null, REASON_CLEARTEXT_NOT_PERMITTED);
    }
}
