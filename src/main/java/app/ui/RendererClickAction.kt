package app.ui

// The actions of a download card (DownloadListRenderer), under the names it gives them.

/** A card's click, which opens the title's page (ClickHandler4 kind 2). */
internal typealias RendererClickAction = ClickHandler4

/** A card's main and delete buttons: kind 1 plays, retries, pauses or resumes; kind 0 asks to delete. */
typealias DownloadEntryAction = DownloadSyncAction

/** A card's button that hands its title to a callback (DispatchTask kind 14). */
typealias TitleCallbackAction = DispatchTask
