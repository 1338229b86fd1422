package functions;

/** A callback object handed to a screen: a Kotlin function of any arity. */
public interface Callback<R> extends kotlin.Function<R> {
}
