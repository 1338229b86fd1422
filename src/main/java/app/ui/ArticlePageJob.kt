/*
 * Starts the loaders of an article page in one coroutine scope, then stays suspended until that
 * scope is cancelled. run builds an ArticleRepository from the activity's API client and auth
 * token, and a ListHolder seeded with the given magazine page or an empty one. The fresh-load path
 * and the already-bound magazine path share that holder and ResultCallback2. User lists, view
 * prefs, related items and bookmark status each run as child coroutines, and a comment session
 * opens on the post's comments path. launchLoad starts ProfileFetchCoroutine for one page index.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import app.comments.CommentSession
import com.bridador.mobile.MainActivity
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Starts the loaders of an article page and stays active until its scope is cancelled. */
internal class ArticlePageJob(
  private val activity: MainActivity,
  private val media: TitleMagazinePage?,
  private val fragment: DetailScreen,
  private val postId: String,
  private val article: JSONObject,
  private val callback: () -> Unit,
  private val bookmarked: Boolean
) {
  suspend fun run(scope: CoroutineScope) {
    val api = activity.apiClient
    val executor = Executor { activity.runOnUiThread(it) }
    val reader = ArticleRepository(api) { MainActivity.getAuthToken(activity) }
    val repository = p4.ListHolder<TitleMagazinePage>()
    // With no page passed in, the holder starts from an empty page rather than from nothing.
    repository.element = media ?: TitleMagazinePage(emptyList(), null)
    val resultCallback = ResultCallback2(repository, activity, article, callback)
    // With no page, loading starts at index 0; with one, it is bound directly and a ResultHandler
    // for index 0 is handed over for later loads.
    if (media == null) {
      launchLoad(0, fragment, reader, activity, resultCallback, repository, scope, article)
    } else {
      fragment.bindMagazine(
        media,
        ResultHandler(0, fragment, reader, activity, resultCallback, repository, scope, article),
        resultCallback
      )
      fragment.dataHelper?.let { grid ->
        fragment.selectSection("magazine", false)
        // If the grid is laid out and no layout is pending, deferred setup is posted through
        // imageLoader; otherwise it waits for the grid's next layout change.
        if (ViewCompat.isLaidOut(grid) && !grid.isLayoutRequested) fragment.imageLoader.post { fragment.runDeferredSetup() }
        else grid.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            // The listener removes itself first, so it triggers deferred setup only once.
            grid.removeOnLayoutChangeListener(this)
            fragment.runDeferredSetup()
          }
        })
      }
    }
    scope.launch { UserListsLoader2(activity, article, fragment, callback).run() }
    val comments = fragment.commentsView
    // The comments path is postId followed by "/comments", so a postId of "42" gives
    // "42/comments".
    CommentSession(comments, scope, activity.apiClient, "$postId${"/comments"}", null, activity::getAuthToken)
      .apply { setLoginListener { activity.showLoginScreen(article, callback) } }
    scope.launch { ViewPrefsController(activity, fragment, postId).run(this) }
    scope.launch { RelatedSection(fragment, activity, postId, scope).invoke(this) }
    scope.launch { BookmarkStatusLoader(bookmarked, activity, article, fragment).invoke(this) }
    // Keeps the page's child jobs running until the scope is cancelled.
    awaitCancellation()
  }

  companion object {
    @JvmStatic
    fun launchLoad(
      index: Int,
      fragment: DetailScreen,
      reader: ArticleRepository,
      activity: MainActivity,
      onResult: Function1<*, *>,
      page: p4.m_2<TitleMagazinePage>,
      scope: CoroutineScope,
      article: JSONObject
    ): Job = scope.launch {
      // onResult and page arrive as wider types and are cast back to the types
      // ProfileFetchCoroutine takes.
      @Suppress("UNCHECKED_CAST")
      fragment.ProfileFetchCoroutine(activity, article, onResult as (TitleMagazinePage) -> Unit, index, reader, page as p4.ListHolder<TitleMagazinePage>, scope)
    }
  }
}
