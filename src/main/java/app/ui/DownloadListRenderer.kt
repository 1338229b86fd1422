/*
 * Renders download entries as a column of cards and keeps each card's status line and progress bar
 * current. bindList is meant to be called again with the latest entries. It rebuilds the cards
 * only when the joined identity text changes or the container is empty, and it records each
 * title's status label and progress bar in rowViews by title id. A second pass then writes status
 * text, total size and progress through those stored views. The button actions receive the
 * renderer itself along with the title.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScopeImpl

/**
 * When onSubtitleRequest is null, no subtitle button is added to any card.
 */
class DownloadListRenderer(
    @JvmField val activity: androidx.activity.m_2,
    val scope: LifecycleCoroutineScopeImpl,
    val onEpisodeClick: CategoriesErrorAction,
    val onStateChange: ContentCallbacks,
    val onDownloadAction: CategoriesErrorAction,
    val onSubtitleRequest: CategoriesErrorAction?,
) {
    val uiFactory = UiFactory(activity)
    @JvmField val palette = DownloadStore.getInstance(activity)
    /**
     * The 100dp bottom padding leaves extra space below the last card, compared with 12dp at the
     * top.
     */
    val listContainer = uiFactory.createColumnLayout().apply {
        setPadding(uiFactory.dpToPx(16), uiFactory.dpToPx(12), uiFactory.dpToPx(16), uiFactory.dpToPx(100))
    }
    val headerContainer = uiFactory.createColumnLayout()
    /**
     * Maps title id to that card's status label and progress bar, and is cleared on every rebuild.
     * If two entries share an id, the later card's views replace the earlier ones, so only the
     * later card is updated.
     */
    val rowViews = linkedMapOf<String, Pair<TextView, ProgressBar>>()
    /**
     * An empty list joins to "", which equals this initial value. On the first call with no
     * entries, the childCount check is therefore what still builds the empty-state labels.
     */
    var lastListKey = ""
    var downloadJob: w4.r1_2? = null
    @JvmField var dialog: AlertDialog? = null
    var isRefreshing = false

    fun bindList(entries: List<DownloadEntry2>) {
        // The rows are rebuilt only when the list's key changed; the status lines are refreshed every time.
        val identity = entries.joinToString(transform = androidx.lifecycle.i0_2.A)
        if (identity != lastListKey || listContainer.childCount == 0) {
            lastListKey = identity
            listContainer.removeAllViews()
            rowViews.clear()
            // An empty list gets two explanatory labels instead of cards.
            if (entries.isEmpty()) {
                listContainer.addView(uiFactory.createLabel("\u0647\u0646\u0648\u0632 \u062f\u0627\u0646\u0644\u0648\u062f\u06cc \u0646\u062f\u0627\u0631\u06cc", 20f, bold = true), uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(36) })
                listContainer.addView(uiFactory.createLabel("\u0627\u0632 \u0635\u0641\u062d\u0647\u0654 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0642\u0633\u0645\u062a \u0633\u0631\u06cc\u0627\u0644\u060c \u00ab\u062f\u0627\u0646\u0644\u0648\u062f\u00bb \u0631\u0627 \u0628\u0632\u0646. \u067e\u0633 \u0627\u0632 \u06a9\u0627\u0645\u0644\u200c\u0634\u062f\u0646\u060c \u0628\u062f\u0648\u0646 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062a\u0645\u0627\u0634\u0627 \u06a9\u0646.", 14f, uiFactory.textColor), uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(14) })
            }
            entries.forEach { entry ->
                val title = entry.title
                val card = uiFactory.createColumnLayout()
                card.background = uiFactory.createStrokedBackground(uiFactory.backgroundColor, uiFactory.borderColor, 16)
                card.setPadding(uiFactory.dpToPx(12), uiFactory.dpToPx(12), uiFactory.dpToPx(12), uiFactory.dpToPx(12))

                val row = uiFactory.createRowLayout()
                row.minimumHeight = uiFactory.dpToPx(92)
                // A focusable row can receive focus navigation, and a click opens the title
                // through RendererClickAction.
                row.isFocusable = true
                row.contentDescription = "\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647\u0654 " + title.playback.name
                row.setOnClickListener(RendererClickAction(this, 2, title))
                row.addView(uiFactory.createPosterImageView(title.detail.optString("image_poster"), 8), uiFactory.createLayoutParams(58, 86, 0).apply { marginEnd = uiFactory.dpToPx(12) })

                val textColumn = uiFactory.createColumnLayout()
                val playback = title.playback
                // A blank display name falls back to the plain name.
                val displayTitle = playback.displayName.ifBlank { playback.name }
                textColumn.addView(uiFactory.createLabel(displayTitle, 15f, bold = true), uiFactory.createLayoutParams(-1, -2, 0))
                // The season and episode line appears only when season is above 0.
                if (playback.season > 0) textColumn.addView(uiFactory.createLabel("\u0641\u0635\u0644 " + UiFactory.valueToString(playback.season) + " \u00b7 \u0642\u0633\u0645\u062a " + UiFactory.valueToString(playback.episode), 12f, uiFactory.textColor), uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(6) })
                textColumn.addView(uiFactory.createLabel("${title.quality} \u00b7 ${title.audio}", 12f, uiFactory.textColor), uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(6) })
                // Zero width with weight 1 gives the text column whatever width remains beside the
                // poster.
                row.addView(textColumn, uiFactory.createLayoutParams(0, -2, 0).apply { weight = 1f })
                card.addView(row, uiFactory.createLayoutParams(-1, -2, 0))

                val status = uiFactory.createLabel("", 11f, uiFactory.textColor)
                status.tag = "download-status-${title.id}"
                val progress = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                // Forcing left-to-right keeps the bar filling from the left even in a
                // right-to-left layout.
                progress.layoutDirection = View.LAYOUT_DIRECTION_LTR
                progress.max = 100
                progress.progressTintList = ColorStateList.valueOf(uiFactory.accentColor)
                card.addView(status, uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(10) })
                card.addView(progress, uiFactory.createLayoutParams(-1, 4, 0).apply { topMargin = uiFactory.dpToPx(8) })
                // Stored so that the refresh pass below can update these views without rebuilding
                // the card.
                rowViews[title.id] = status to progress

                val actions = uiFactory.createRowLayout()
                // Paused entries get no buttons, but the empty actions row is still added.
                if (!entry.isPaused()) {
                // The checks run in a fixed order: fully downloaded, then retry, then no progress,
                // then the pause label. The icon picks play, download or pause in the same order.
                val primaryLabel = when {
                    entry.isFullyDownloaded() -> "\u062a\u0645\u0627\u0634\u0627"
                    entry.canRetry() -> "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647"
                    entry.hasNoProgress() -> "\u0627\u062f\u0627\u0645\u0647"
                    else -> "\u062a\u0648\u0642\u0641"
                }
                actions.addView(uiFactory.createButton(primaryLabel, when { entry.isFullyDownloaded() -> "play"; entry.canRetry() || entry.hasNoProgress() -> "download"; else -> "pause" }, entry.isFullyDownloaded(), DownloadEntryAction(entry, this, title)), uiFactory.createLayoutParams(0, 44, 0).apply { weight = 1f; marginEnd = uiFactory.dpToPx(8) })
                // The two DownloadEntryAction constructors differ by argument order: (entry,
                // renderer, title) serves the primary button, and (renderer, title, entry) serves
                // delete.
                actions.addView(uiFactory.createButton("\u062d\u0630\u0641", "close", onClick = DownloadEntryAction(this, title, entry)), uiFactory.createLayoutParams(80, 44, 0))
                }
                card.addView(actions, uiFactory.createLayoutParams(-1, -2, 0).apply { topMargin = uiFactory.dpToPx(12) })
                // The subtitle button is added only when assetsVersion is below 2, the entry is
                // not paused and a callback exists.
                if (title.assetsVersion < 2 && !entry.isPaused()) {
                    val subtitleRequest = onSubtitleRequest
                    if (subtitleRequest != null) card.addView(uiFactory.createButton("\u062f\u0631\u06cc\u0627\u0641\u062a \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633 \u0648 \u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634", "download", onClick = TitleCallbackAction(subtitleRequest, 14, title)), uiFactory.createLayoutParams(-1, 44, 0).apply { topMargin = uiFactory.dpToPx(8) })
                }
                listContainer.addView(card, uiFactory.createLayoutParams(-1, -2, 0).apply { bottomMargin = uiFactory.dpToPx(12) })
            }
        }
        // Runs on every call, rebuild or not. Entries without stored views are skipped.
        entries.forEach { entry ->
            val views = rowViews[entry.title.id] ?: return@forEach
            val status = views.first
            val progress = views.second
            // The first matching case wins. The connectivity service is queried only when the four
            // entry states fail, and a null activeNetworkInfo counts as offline. For the
            // percentage, h.b is clamped to 0..99 and truncated, e.g. 42.7 gives 42 and 150 gives
            // 99.
            val statusText = when {
                entry.isPaused() -> "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641\u2026"
                entry.isFullyDownloaded() -> "\u0622\u0645\u0627\u062f\u0647\u0654 \u062a\u0645\u0627\u0634\u0627\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646"
                entry.canRetry() -> "\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0627\u0645\u0648\u0641\u0642\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
                entry.hasNoProgress() -> "\u0645\u062a\u0648\u0642\u0641\u200c\u0634\u062f\u0647"
                !((activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false) -> "\u0645\u0646\u062a\u0638\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"
                entry.download.b == 0 -> "\u062f\u0631 \u0635\u0641 \u062f\u0627\u0646\u0644\u0648\u062f"
                else -> "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u00b7 " + UiFactory.valueToString(entry.download.h.b.coerceIn(0f, 99f).toInt()) + "\u066a"
            }
            // Sums h.a of the entry's own download and of every combined item, e.g. 700 MB plus
            // two 1 MB items gives 702 MB before short formatting.
            val size = entry.download.h.a + entry.combinedItems().sumOf { it.h.a }
            status.text = "$statusText \u00b7 ${Formatter.formatShortFileSize(activity, size)}"
            // A negative h.b on an unfinished entry shows a spinning bar instead of a value.
            progress.isIndeterminate = !entry.isFullyDownloaded() && entry.download.h.b < 0f
            // A finished entry shows 100. Otherwise the value is truncated and clamped, e.g. 99.9
            // gives 99 and -1 gives 0, so the bar reaches full only once fully downloaded.
            progress.progress = if (entry.isFullyDownloaded()) 100 else entry.download.h.b.toInt().coerceIn(0, 99)
        }
    }
}
