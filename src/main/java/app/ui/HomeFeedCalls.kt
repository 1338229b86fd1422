package app.ui

import com.bridador.mobile.MainActivity

// The home rows' Kotlin loaders name the arguments of these HomeFeed, ContentLoader and
// ActivityTask builders; named arguments reach only Kotlin functions, so each hands on to the
// Java member of the same name.

fun HomeFeed.createSection(
    key: String,
    title: String,
    subtitle: String,
    loader: callbacks.Action<*>?,
    focusHandler: callbacks.Action<*>?,
): HomeRow = createSection(key, title, subtitle, loader, focusHandler)

fun HomeFeed.createShelf(
    key: String,
    title: String,
    subtitle: String?,
    items: Collection<*>,
    kind: String,
    width: Int,
    height: Int,
    more: callbacks.Action<*>?,
    activeKey: String?,
    focusHandler: callbacks.Handler<*, *>,
): HomeRow = createShelf(key, title, subtitle, items.toList(), kind, width, height, more, activeKey, focusHandler)

fun HomeFeed.loadCategories(categories: ArrayList<*>?, focusHandler: callbacks.Action<*>?) =
    loadCategories(categories, focusHandler)

/** The artists row's "all artists" action (ContentLoader 1 after a tap, 0 otherwise). */
fun ContentLoader(state: HomeFeed, wasTouch: Boolean): ContentLoader = ContentLoader(state, if (wasTouch) 1 else 0)

/** The categories row's retry, which loads the row again (ActivityTask 1 when it also takes focus, 2 otherwise). */
fun ActivityTask(activity: MainActivity, holder: ListHolder, focusCategories: Boolean): ActivityTask =
    ActivityTask(activity, holder, if (focusCategories) 1 else 2)
