package b5;

import okhttp3.ResponseBody;

/** OkHttp's RealResponseBody under its short name: s is the body's source and r its length (-1 if unknown). */
public class d0_2 extends e0_2 {
    public final n5.u_2 s;
    public final long r;

    public d0_2(ResponseBody real) {
        super(real);
        this.s = new n5.u_2(real.source());
        this.r = real.contentLength();
    }
}
