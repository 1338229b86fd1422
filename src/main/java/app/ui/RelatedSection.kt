/*
 * Loads recommendations for one content item and renders them into the detail screen's related
 * container. A failed fetch shows a retry button that reloads through the screen, an empty list
 * shows an empty state, and a non-empty list is drawn either as a hero card plus a horizontal
 * shelf in compact mode or as a grid of cards. Each render first removes every child of the
 * container except the first, so repeated loads replace the earlier result instead of appending to
 * it.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class RelatedSection(
    private val screen: DetailScreen,
    private val activity: MainActivity,
    private val contentId: String,
    private val ownerScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    /** The same section as a coroutine body started from Java (its completion comes with the launch). */
    constructor(screen: DetailScreen, activity: MainActivity, contentId: String, ownerScope: CoroutineScope, completion: kotlin.coroutines.Continuation<*>?) :
        this(screen, activity, contentId, ownerScope)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // runCatching turns any fetch or parse failure into null, which is kept apart from an
        // empty list; a response without a data array yields an empty list, not null.
        val recommendations = runCatching {
            activity.api.fetchJson(
                "$contentId/recommendations",
                MainActivity.getAuthToken(activity)
            ).optJSONArray("data")?.toJsonObjects().orEmpty()
        }.getOrNull()
        // Rethrows if the coroutine was cancelled during the fetch, including a cancellation
        // caught by runCatching, so a stale result never reaches the views.
        currentCoroutineContext().ensureActive()
        // Retry goes back through the screen with the same content id and owner scope.
        val retry: () -> Unit = { screen.loadRelated(contentId, ownerScope) }
        // رندر UI بر اساس نتیجه
        if (screen.related.childCount > 1) screen.related.removeViews(1, screen.related.childCount - 1)
        if (recommendations == null) {
            screen.related.addView(screen.makeButton("دریافت پیشنهادها ناموفق بود؛ تلاش دوباره", "grid", retry))
        } else if (recommendations.isEmpty()) {
            screen.addEmptyState(
                screen.related,
                "پیشنهادی ثبت نشده",
                "برای این عنوان هنوز پیشنهاد مشابهی در دسترس نیست.",
                "grid"
            )
        } else {
            // Compact mode picks the hero-and-shelf layout; otherwise the grid branch below runs.
            val compact = screen.isCompact()
            val host = screen.hostActivity
            val t = Theme(host)
            val reg = FontManager.loadFonts(host).regular
            val bol = FontManager.loadFonts(host).bold
            if (compact) {
                // کارت بزرگ: «Mad Max» اگر در فهرست باشد، وگرنه اولین پیشنهاد
                val hero = recommendations.firstOrNull { it.optString("name_en").equals("Mad Max", true) } ?: recommendations.first()
                val heroImage = hero.posterUrl()
                // The hero card stacks a faded full-size backdrop, a left-to-right gradient over
                // it, the poster at the right edge and a bottom text column, in that drawing
                // order.
                val heroCard = FrameLayout(host)
                heroCard.isFocusable = true
                heroCard.isClickable = true
                // The suffix marks the card as a recommended film for screen readers.
                heroCard.contentDescription = hero.optString("name") + "، فیلم پیشنهادی"
                heroCard.background = screen.makeBackground(
                    if (screen.theme.light) 0xFFE4E8ED.toInt() else 0xFF17222A.toInt(),
                    radius = 12
                )
                // clipToOutline makes the stacked children follow the background's rounded
                // corners.
                heroCard.clipToOutline = true
                heroCard.addView(
                    screen.createImage(heroImage, 0).apply { alpha = 0.28f },
                    FrameLayout.LayoutParams(-1, -1)
                )
                heroCard.addView(
                    View(host).apply {
                        background = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(
                                if (screen.theme.light) 0xF2F4F5F8.toInt() else 0xF008090D.toInt(),
                                if (screen.theme.light) 0xD9F4F5F8.toInt() else 0xCC08090D.toInt(),
                                if (screen.theme.light) 0x44F4F5F8 else 0x1108090D
                            )
                        )
                    },
                    FrameLayout.LayoutParams(-1, -1)
                )
                // پوستر در سمت راست کارت
                val rightPoster = screen.createImage(heroImage, 7)
                heroCard.addView(
                    rightPoster,
                    FrameLayout.LayoutParams(screen.dp(106), screen.dp(160), Gravity.RIGHT or Gravity.CENTER_VERTICAL).apply {
                        rightMargin = screen.dp(10)
                    }
                )
                heroCard.setOnClickListener { screen.openMovie(hero, rightPoster) }
                
                // رندر متن‌های درون کارت غول‌پیکر
                val bottomColumn = screen.createColumn().apply { gravity = Gravity.BOTTOM }
                bottomColumn.addView(
                    screen.createLabel(
                        hero.optString("name"),
                        19f,
                        screen.theme.surface,
                        true
                    ).apply { maxLines = 3; ellipsize = TextUtils.TruncateAt.END }
                )
                // Year and rating are joined with a dot separator after blank parts are dropped; a
                // year with no rating gives just the year text, and a blank rating never yields a
                // bare "IMDb".
                bottomColumn.addView(
                    screen.createTextView(
                        listOf(
                            hero.optString("year").toDisplayText(),
                            hero.optString("imdb_rating")
                                .takeIf(String::isNotBlank)
                                ?.let { "IMDb $it" }
                                .orEmpty()
                        ).filter(String::isNotBlank).joinToString("  ·  "),
                        12f,
                        screen.secondaryColor
                    ),
                    screen.createLayoutParams(
                        -1,
                        -2,
                        0
                    ).apply {
                        topMargin = screen.dp(8)
                    }
                )
                heroCard.addView(
                    bottomColumn,
                    FrameLayout.LayoutParams(-1, screen.dp(145), Gravity.BOTTOM or Gravity.LEFT).apply {
                        leftMargin = screen.dp(16)
                        // The 128dp right margin keeps the text clear of the 106dp poster plus its
                        // 10dp margin, leaving a 12dp gap.
                        rightMargin = screen.dp(128)
                        bottomMargin = screen.dp(13)
                    }
                )
                
                screen.related.addView(
                    heroCard,
                    screen.createLayoutParams(-1, 186, 0).apply {
                        bottomMargin = screen.dp(24)
                    }
                )
                val shelf = screen.createRow().apply {
                    gravity = Gravity.TOP
                    setPadding(
                        screen.dp(screen.sidePadding()),
                        0,
                        screen.dp(screen.sidePadding()),
                        0
                    )
                }
                // Reference equality removes exactly the hero object, so an item with identical
                // fields still appears in the shelf.
                val rest = recommendations.filterNot { it === hero }
                // Each shelf item is a focusable column of poster, two-line title and metadata
                // that opens the title with its poster view.
                rest.forEach { item ->
                    val poster = item.posterUrl()
                    val image = screen.createImage(poster, 8)
                    val rail = screen.createColumn()
                    rail.isFocusable = true
                    rail.isClickable = true
                    rail.contentDescription = item.optString("name")
                    rail.setOnClickListener { screen.openMovie(item, image) }
                    rail.addView(image, screen.createLayoutParams(132, 192, 0))
                    rail.addView(
                        screen.createLabel(
                            item.optString("name"),
                            13f,
                            screen.theme.surface,
                            true
                        ).apply { maxLines = 2; ellipsize = TextUtils.TruncateAt.END },
                        screen.createLayoutParams(-1, 42, 0).apply {
                            topMargin = screen.dp(7)
                        }
                    )
                    rail.addView(
                        screen.createTextView(
                            listOf(
                                item.optString("year").toDisplayText(),
                                item.optString("imdb_rating")
                                    .takeIf(String::isNotBlank)
                                    ?.let { "IMDb $it" }
                                    .orEmpty()
                            ).filter(String::isNotBlank).joinToString("  ·  "),
                            11f,
                            screen.secondaryColor
                        )
                    )
                    shelf.addView(
                        rail,
                        screen.createLayoutParams(132, -2, 0).apply {
                            marginEnd = screen.dp(10)
                        }
                    )
                }
                // The shelf row scrolls sideways without a visible scrollbar.
                screen.related.addView(
                    HorizontalScrollView(host).apply {
                        isHorizontalScrollBarEnabled = false
                        clipToPadding = false
                        addView(shelf)
                    },
                    screen.createLayoutParams(-1, -2, 0)
                )
            } else {
                // One column per 150dp of width after subtracting 24dp, clamped to 2..6; for
                // example 411dp gives 387 / 150 = 2, and 1080dp gives 7, clamped to 6.
                val columns =
                    ((host.resources.configuration.screenWidthDp - 24) / 150).coerceIn(2, 6)
                // chunked leaves the last row short when the count does not divide evenly; for
                // example 7 items in 3 columns give rows of 3, 3 and 1.
                recommendations.chunked(columns).forEach { chunk ->
                    val row = screen.createRow()
                    row.gravity = Gravity.TOP
                    // clipChildren false lets cards draw past the row's bounds.
                    row.clipChildren = false
                    chunk.forEach { item ->
                        val card = Card(host)
                        Card.bindItem(card, item, screen.onSeasonChange)
                        row.addView(
                            card,
                            screen.createLayoutParams(0, -2, 6).apply { weight = 1f })
                    }
                    // Weighted empty views fill a short last row so its cards keep the width of
                    // cards in full rows; 1 card in 3 columns adds 2 fillers.
                    repeat(columns - chunk.size) {
                        row.addView(
                            View(host),
                            screen.createLayoutParams(0, 1, 6).apply { weight = 1f })
                    }
                    screen.related.addView(
                        row,
                        screen.createLayoutParams(-1, -2, 0).apply { bottomMargin = screen.dp(10) })
                }
            }
        }
    }
}
