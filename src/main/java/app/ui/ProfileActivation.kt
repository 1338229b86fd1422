package app.ui

/**
 * The URL uses profile.id, while the body is built from profileId.
 */
private suspend fun LoadingController.activateProfile(profileId: String, profile: ProfileItem): Any =
    repository.putJsonWithAuth("profiles/${profile.id}/activate", currentToken(), buildCodeJson(profileId))
