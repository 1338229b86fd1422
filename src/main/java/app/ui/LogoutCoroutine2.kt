package app.ui

private suspend fun LoadingController.logout(token: String): Any? {
    val json = buildCodeJson(token)
    // The body uses the passed token; the request authenticates with currentToken().
    return repository.putJsonWithAuth("auth/logout", currentToken(), json)
}
