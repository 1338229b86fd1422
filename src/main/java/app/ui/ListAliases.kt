package app.ui

import org.json.JSONObject

/** The shared page number of the "add to my lists" dialog (Ref.IntRef, element q) as its loaders name it. */
typealias IndexHolder = p4.l_2

/** The page number held by an [IndexHolder]. */
var p4.l_2.index: Int
    get() = q
    set(value) {
        q = value
    }

/** A shared mutable reference (Ref.ObjectRef, element q) as the list and bookmark loaders name it. */
typealias ListHolder = p4.m_2<Any?>

/** The "new list" button of the "add to my lists" dialog: opens the list edit dialog (DialogLauncher). */
typealias CreateListAction = DialogLauncher

/** Cancels the list dialog's coroutines when it is dismissed (WorkDismissListener). */
typealias CloseListener = WorkDismissListener

/** The key of a history item ([HistoryScreen.dateKey]), for the history loaders' callable references. */
fun DateListController.dateKey(item: JSONObject): String = HistoryScreen.dateKey(item)

/** The home page a home-row loader fills, held in q. */
val ListHolder.page: HomeFeed
    get() = q as HomeFeed

/** The bookmark id a title page's bookmark toggle saved, held in q; null while not bookmarked. */
var ListHolder.id: String?
    get() = q as String?
    set(value) {
        q = value
    }

/** Whether an item is a series, as the bookmark check asks its view builder. */
fun UiFactory.isSeriesItem(item: JSONObject): Boolean = UiFactory.isSeriesItem(item)
