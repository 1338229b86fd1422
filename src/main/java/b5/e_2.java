package b5;

/** OkHttp's Call under its short name. */
public interface e_2 extends okhttp3.Call {
}
