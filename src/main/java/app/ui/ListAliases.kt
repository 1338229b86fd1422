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

/** DELETE without a body, as the saved-titles removal names it (ApiClient.fetchPage). */
suspend fun ApiClient.sendDelete(path: String, token: String?): Any? = fetchPage(path, token)

/** One page of the account's watch history (its items and next page), as the continue-watching loader names it. */
typealias HistoryPage = TitlePage

/** The list a user-lists page shows, null on the overview. */
val UserListsState.id: String?
    get() = listId

/** The list a user-lists page shows, null on the overview. */
val UserListsState.pendingKey: String?
    get() = listId

/** The state of a user-lists page, as its list actions name it. */
val UserListsPage.userList: UserListsState
    get() = state

fun UserListsPage.renderList(list: JSONObject) = UserListsPage.renderList(this, list)

fun UserListsPage.renderUserLists(page: JSONObject) = UserListsPage.renderUserLists(this, page)

fun UserListsPage.addSectionButton(text: String, iconKey: String?, onClick: functions.Function0<*>, flags: Int) =
    UserListsPage.addSectionButton(this, text, iconKey, onClick, flags)

/** DELETE without a body, as the list item removal names it (ApiClient.fetchPage). */
suspend fun ApiClient.delete(path: String, token: String?): Any? = fetchPage(path, token)

/** The bookmark id of a POST account/bookmarks answer (ResponseParser.parseBookmarkId). */
internal fun Any?.parseBookmarkId(): String? = ResponseParser.parseBookmarkId(this as JSONObject)
