package y4;

/** The state carried through a fold over the thread-context elements of a coroutine context. */
public final class ContextState {
}
