package i5;

/** An OkHttp internal interface under its short name, implemented by the merged ApiUtils; none of its members is called. */
public interface c0_2 {
}
