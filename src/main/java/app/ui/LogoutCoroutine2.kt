package app.ui

private suspend fun LoadingController.logout(token: String): Any? {
    val json = buildCodeJson(token)
    // The body uses the passed token; the request authenticates with currentToken().
    return repository.putJsonWithAuth("auth/logout", currentToken(), json)
}

/** The profile screen's sign-out request (logout), run with the owner code when a locked profile needs it. */
class LogoutCoroutine2(
    private val screen: LoadingController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : CodeRequest() {
    override suspend fun request(code: String?): Any? = screen.logout(code.orEmpty())
}
