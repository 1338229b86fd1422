/*
 * Saves a profile built from the controller's name, avatar key and age ceiling on top of its code
 * JSON.
 */
package app.ui

import org.json.JSONObject

class ProfileSaver internal constructor(private val owner: LoadingController, private val profile: ProfileItem?) {

    suspend operator fun invoke(id: String): JSONObject {
        val profileBody = LoadingController.buildCodeJson(owner, id)
            .put("name", owner.currentName)
            .put("avatar_key", owner.avatarKey)
            .put("age_ceiling", owner.ageFilter)

        // No profile means a new one, sent by PUT to "profiles"; an existing one is posted to its
        // own path.
        return if (profile == null) {
            owner.repository.putJsonWithAuth("profiles", LoadingController.currentToken(owner), profileBody) as JSONObject
        } else {
            owner.repository.postJson("profiles/${profile.id}", LoadingController.currentToken(owner), profileBody) as JSONObject
        }
    }
}
