/*
 * Toggles whether a user list is saved. It sends the negation of the list's is_saved flag to that
 * list's save endpoint.
 */
package app.ui

import org.json.JSONObject

class SaveListToggle(
    private val listsPage: UserListsPage,
    private val list: JSONObject
) : suspend () -> Unit {
    /** Started from Java, whose call passes an unused continuation slot last. */
    constructor(listsPage: UserListsPage, list: JSONObject, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(listsPage, list)

    override suspend operator fun invoke() {
        // The list id comes from the page state, not from the list JSON.
        val listId = listsPage.state.listId
        // A missing is_saved counts as false, so the request then asks to save the list.
        val wasSaved = list.optBoolean("is_saved")
        listsPage.theme.putJsonWithAuth(
            path = "user-lists/$listId/save",
            token = listsPage.currentUserId(),
            body = JSONObject().put("saved", !wasSaved)
        )
    }
}
