package app.ui

import kotlinx.coroutines.CoroutineScope

/** Coroutine body of an installer's install button: the update's download and install (fetchAll). */
class InstallCoroutine(
    private val installer: ApkInstaller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = InstallSuspendFunction(installer).fetchAll()
}
