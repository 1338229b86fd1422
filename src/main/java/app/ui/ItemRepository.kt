package app.ui

import kotlinx.coroutines.withContext

class ItemRepository(
    val source: ApiClient
) {
    val loadQueue = lazy(AppScope.INSTANCE)
    val updateQueue = lazy(androidx.lifecycle.j0_2(2, this))

    /**
     * Throws IllegalStateException when the fetched list is empty, so callers never get an empty
     * collection.
     */
    suspend fun fetchAll(): Collection<*> = withContext(
        w4.h0_2.b,
        FetchPeopleJob(1, this, "", "all", null)
    ).people
        .also { people ->
            check(people.isNotEmpty()) { "فهرست هنرمندان قابل شناسایی نیست" }
        }
}
