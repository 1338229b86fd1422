package app.ui

/** Sends the request for this list to `user-lists/{id}`. */
internal class UserListsLoader(
    private val session: UserListsPage,
) : suspend () -> Unit {
    /** Started from Java, whose call passes an unused continuation slot last. */
    constructor(session: UserListsPage, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(session)

    override suspend fun invoke() = load()

    suspend fun load() {
        val path = "user-lists/" + session.state.id
        val uid = session.currentUserId()
        // The result of fetchPage is not returned, and state.id is appended unchanged.
        ApiClient.fetchPage(session.theme, path, uid)
    }
}
