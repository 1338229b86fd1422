package app.ui

/** Sends the request for this list to `user-lists/{id}`. */
private class UserListsLoader(
    private val session: UserListsPage,
) {
    suspend fun load() {
        val path = "user-lists/" + session.state.id
        val uid = session.currentUserId()
        // The result of fetchPage is not returned, and state.id is appended unchanged.
        ApiClient.fetchPage(session.theme, path, uid)
    }
}
