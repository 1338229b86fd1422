package app.ui

/**
 * The profile form's save request: ProfileSaver with the screen's name, avatar and age ceiling,
 * for the selected profile (a new one when none is selected), with the owner code when needed.
 */
class UpdateNameTask(
    private val screen: LoadingController,
    @Suppress("UNUSED_PARAMETER") repository: ApiClient,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : CodeRequest() {
    override suspend fun request(code: String?): Any = ProfileSaver(screen, screen.selectedProfile)(code.orEmpty())
}
