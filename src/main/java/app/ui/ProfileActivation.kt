package app.ui

/**
 * The URL uses profile.id, while the body is built from profileId.
 */
private suspend fun LoadingController.activateProfile(profileId: String, profile: ProfileItem): Any? =
    repository.putJsonWithAuth("profiles/${profile.id}/activate", currentToken(), buildCodeJson(profileId))

/** The request that makes profile the device's viewing profile (activateProfile), with the owner code when needed. */
class ProfileActivation(
    private val screen: LoadingController,
    private val profile: ProfileItem,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : CodeRequest() {
    override suspend fun request(code: String?): Any? = screen.activateProfile(code.orEmpty(), profile)
}
