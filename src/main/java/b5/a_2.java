package b5;

import okhttp3.Address;

/** OkHttp's Address under its short name: i is the address's URL. */
public final class a_2 {
    public final Address real;
    public final r_2 i;

    public a_2(Address real) {
        this.real = real;
        this.i = new r_2(real.url());
    }
}
