package app.ui

import android.view.View
import com.bridador.mobile.MainActivity

/** Work the app's screens start as coroutines; each kind carries what its run (invoke) needs. */
sealed class UiEvent {
    /**
     * Loading the home's magazine row (its invoke): the home page held in [page], the holder of
     * the magazine's first page [topicsRef], and whether the row scrolls into view once shown.
     */
    class LoadTopicsAction(
        @JvmField val activity: MainActivity,
        @JvmField val page: p4.m_2<*>,
        @JvmField val topicsRef: p4.m_2<Any?>,
        @JvmField val reloadOnClick: Boolean,
    ) : UiEvent() {
        /** The magazine row's view (ActionHandler3 kind 5): the articles, each opened through open. */
        fun showMagazineArticles(articles: List<*>, open: callbacks.Handler<*, *>): View =
            ActionHandler3(page.value, articles, open, 5).invoke() as View
    }
}

/** The activity's stored session token (getAuthToken), read when asked, as its value. */
val MainActivity.token: Lazy<String?> get() = lazyOf(getAuthToken())

/** A Ref's element (p4.m_2.q) as the home's loaders read and write it. */
var <T> p4.m_2<T>.value: T
    get() = q
    set(value) {
        q = value
    }
