package w4

/** kotlinx's CoroutineScope under its short name. */
typealias w_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx's CoroutineScope.coroutineContext under its short name, as a g4.j_2. */
fun kotlinx.coroutines.CoroutineScope.b(): g4.j_2 = g4.j_2.of(coroutineContext)
