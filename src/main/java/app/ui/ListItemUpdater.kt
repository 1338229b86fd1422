/*
 * Sends one change for an item of the owner's user list. A "remove" direction sends a DELETE, and
 * any other direction sends a JSON POST carrying it. Both requests go to the same path, built from
 * the list id and the item's "item_id".
 */
package app.ui

import org.json.JSONObject

class ListItemUpdater(
    private val owner: UserListsPage,
    private val item: JSONObject,
    private val direction: String
) : suspend () -> Unit {
    /** Started from Java, whose call passes an unused continuation slot last. */
    constructor(owner: UserListsPage, item: JSONObject, direction: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(owner, item, direction)

    override suspend fun invoke() = update()

    suspend fun update() {
        // The id is read with optString, so a missing field does not throw here.
        val path = "user-lists/" + owner.userList.id + "/items/" + item.optString("item_id")
        if (direction == "remove") {
            val authUserId = owner.currentUserId()
            owner.api.delete(path, authUserId)
        } else {
            // Any direction other than "remove" is sent unchanged in the body.
            val body = JSONObject().put("direction", direction)
            val authUserId2 = owner.currentUserId()
            owner.api.postJson(path, authUserId2, body)
        }
    }
}
