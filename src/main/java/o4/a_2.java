package o4;

/** Kotlin's Function0 under its short name: c() is invoke(). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
