package app.ui

/** The home feed (HomeFeed) under the names its Kotlin loaders give the page they fill. */
typealias HomePage = HomeFeed
typealias ContentState = HomeFeed
typealias HomeScreen = HomeFeed

/** The holder of the magazine's first page (Ref.ObjectRef, element q) that the home load fills for the magazine screen. */
typealias TopicPageHolder = p4.m_2<Any?>

/** The adapter of the home feed's rows and of a home rail's cards (RowListAdapter). */
typealias SectionAdapter = RowListAdapter

/** One queued warm-up of a home shelf's view (DispatchTask of kind 15). */
typealias ShelfLoadTask = DispatchTask

/** A title of the continue-watching row. */
typealias TorrentInfo = org.json.JSONObject

/** A home row with only its key and view (HomeRow), as the home load builds its error row. */
typealias HomeSection = HomeRow

/** A home row with only its key and view (HomeRow), as the collections loader builds its empty row. */
typealias ShelfRow = HomeRow

/** The view builder of a plain home row (ContentLoader of a kind), as the collections loader names it. */
typealias RowViewFactory = ContentLoader
