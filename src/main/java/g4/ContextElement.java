package g4;

/** Kotlin's CoroutineContext.Element under this package's name. */
public interface ContextElement extends kotlin.coroutines.CoroutineContext.Element {
}
