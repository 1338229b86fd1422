package g4;

/** Kotlin's CoroutineContext.Key (the key of a context element) under its short name. */
public interface i_2 extends kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {
}
