/*
 * Feeds a recycled list in one of two modes chosen by kind. With kind 0 it shows two host-supplied
 * header views followed by one collection card per entry of host.visibleCollections. With any
 * other kind it builds one hero page per entry of host.heroItems. Counting, typing, holder
 * creation, binding and recycling all branch on the same kind and read their data from the shared
 * CollectionsScreen host, so the host's lists must keep their size between counting and binding.
 * Cards are reused across binds, while hero pages are rebuilt from scratch on every bind.
 */
package app.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import m2.b1_2
import m2.q1_2
import m2.s0_2
import tasks.PositionTask
import utils.CollectionUtils
import views.ViewFactory
import java.util.Locale

/**
 * kind stays fixed for the adapter's lifetime: 0 selects the header-plus-cards list, and every
 * other value selects the hero list.
 */
internal class CarouselAdapter(
    private val host: CollectionsScreen,
    private val kind: Int
) : s0_2<q1_2>() {
    /**
     * In kind 0 there are no rows until host.state.rootItem exists; after that, two header rows
     * come before the cards, so 5 visible collections give 7 rows. Otherwise there is one row per
     * hero item.
     */
    override fun a(): Int = when (kind) {
        0 -> if (host.state.rootItem == null) 0 else host.visibleCollections.size + 2
        else -> host.heroItems.size
    }

    override fun c(position: Int): Int = when (kind) {
        // Returns 0 and 1 for the two header positions and 2 for every card row, which keeps the
        // two headers apart from each other and from the cards.
        0 -> if (position < 2) position else 2
        else -> 0
    }

    override fun g(
        parent: RecyclerView,
        viewType: Int
    ): q1_2 = createHolder(parent)

    override fun f(
        holder: q1_2,
        position: Int
    ) {
        // Both branches call the same binder, which branches on kind itself; the cast holds
        // because createHolder only builds LayoutHolder instances.
        when (kind) {
            0 -> bindItem(holder as LayoutHolder, position)
            else -> bindItem(holder as LayoutHolder, position)
        }
    }

    /**
     * Runs when a holder is released: for card rows it cancels or clears the poster and stack
     * image loads and drops the card's item reference, while hero rows do nothing.
     */
    override fun i(holder: q1_2) {
        when (kind) {
            0 -> {
                // Header rows have no CollectionCardView at child 0, so they return here without
                // clearing anything.
                val card = ((holder as LayoutHolder).a_3 as ViewGroup).getChildAt(0) as? CollectionCardView ?: return
                val activity = card.activity
                // Glide.with rejects a destroyed activity, so clearing is skipped then, but the
                // item is still nulled.
                if (!activity.isDestroyed) {
                    Glide.with(activity).clear(card.poster)
                    card.stackImages.forEach { Glide.with(activity).clear(it) }
                }
                card.item = null
            }
            else -> Unit
        }
    }

    private fun bindItem(
        holder: LayoutHolder,
        position: Int
    ) {
        // createHolder always wraps a FrameLayout, which makes this cast hold.
        val layout = holder.a_3 as FrameLayout
        when (kind) {
            0 -> if (position < 2) {
                // Position 0 hosts host.heroView and position 1 hosts host.anchorView; if the host
                // has not built that view yet, the row stays empty.
                val child = when(position) {
                    0 -> host.heroView
                    else -> host.anchorView
                } ?: return
                // The view is already attached here, so rebinding would only detach and reattach
                // the same view.
                if (child.parent == layout) return
                (child.parent as? ViewGroup)?.removeView(child)
                // A View can have only one parent, so it is detached from its previous parent
                // first. The frame is then emptied and the view added at full width, keeping the
                // height from its own layout params when it has them.
                layout.removeAllViews()
                layout.addView(child, FrameLayout.LayoutParams(-1, child.layoutParams?.height ?: -2))
            } else {
                // Card rows start at position 2, so position 2 reads visibleCollections[0].
                val item = host.visibleCollections[position - 2]
                // Reuses the card left in the frame by an earlier bind and creates and attaches
                // one only the first time.
                val card = layout.getChildAt(0) as? CollectionCardView ?: CollectionCardView(host.activity).also {
                    layout.addView(it, FrameLayout.LayoutParams(-1, -2))
                }
                card.item = item
                card.onItemClick = host::openSearchResult
                val name = ViewFactory.optString("name", item)
                // Falls back to the title field when name is blank.
                card.titleView.text = name.ifBlank { ViewFactory.optString("title", item) }
                // The English line is blanked when it equals the shown title ignoring case, and a
                // blank line is hidden with GONE so it leaves no gap.
                val english = ViewFactory.optString("name_en", item)
                    .takeUnless { it.equals(card.titleView.text.toString(), true) } ?: ""
                card.englishNameView.text = english.uppercase(Locale.ROOT)
                card.englishNameView.visibility = if (english.isBlank()) View.GONE else View.VISIBLE
                card.metaView.text = (ViewFactory.getTitles(2, item) + ViewFactory.getEnglishName(item)).joinToString("  ·  ")
                card.countView.text = card.theme.valueToString(item.optInt("items_count").coerceAtLeast(0)) + " اثر"
                // The description builds its own count label with a formatter separate from the
                // one countView uses.
                val countLabel = com.bumptech.glide.d_2.w(item.optInt("items_count").coerceAtLeast(0)) + " اثر"
                // Blank parts are dropped and exact repeats removed before joining, so an English
                // name identical to the title appears only once.
                card.contentDescription = listOf(
                    ViewFactory.optString("name", item).ifBlank { ViewFactory.optString("title", item) },
                    ViewFactory.optString("name_en", item),
                    countLabel,
                    ViewFactory.getEnglishName(item),
                    ViewFactory.getTitles(3, item).joinToString(" · ")
                ).filterNot { it.isBlank() }.distinct().joinToString("، ")
                CollectionUtils.loadImage(card.activity, card.poster, ViewFactory.getPosterUrl(item), 960, 540)
                // At most three stack posters are used. Each stack frame is either shown and
                // loaded, or hidden with its tag and image cleared, so a reused card never keeps
                // posters from its previous item.
                val posterUrls = ViewFactory.getPosterUrls(item).take(3)
                card.stackImages.forEachIndexed { imageIndex, image ->
                    val frame = card.stackFrames[imageIndex]
                    frame.visibility = if (imageIndex < posterUrls.size) View.VISIBLE else View.GONE
                    frame.tag = if (imageIndex < posterUrls.size) "collection-poster" else null
                    if (imageIndex < posterUrls.size) {
                        CollectionUtils.loadImage(card.activity, image, posterUrls[imageIndex], 120, 180)
                    } else {
                        Glide.with(card.activity).clear(image)
                    }
                }
                // Shift the text block past the stacked posters
                val info = card.infoView
                val infoParams = info.layoutParams as FrameLayout.LayoutParams
                // The margin in dp is 18 with no posters, otherwise (n-1)*30+88: 1 poster gives
                // 88, and 3 give 148.
                infoParams.leftMargin = card.theme.dpToPx(if (posterUrls.isEmpty()) 18 else (posterUrls.size - 1) * 30 + 54 + 34)
                // Reassigning layoutParams makes the view apply the changed margin.
                info.layoutParams = infoParams
            }
            else -> {
                // Old children are removed first, so the layers of a recycled frame don't pile up
                // when the page is rebuilt.
                val item = host.heroItems[position]
                layout.removeAllViews()
                val activity = host.activity
                // In a FrameLayout, later children draw above earlier ones, so the stack runs
                // backdrop, radial glow, top band, full-height depth gradient, then the text
                // column.
                val backdrop = ImageView(activity).apply {
                    tag = "stage-art"
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    CollectionUtils.loadImage(activity, this, ViewFactory.getPosterUrl(item), 1280, 720)
                }
                layout.addView(backdrop, FrameLayout.LayoutParams(-1, -1))
                val glow = View(activity).apply {
                    background = GradientDrawable().apply {
                        gradientType = GradientDrawable.RADIAL_GRADIENT
                        setColors(intArrayOf(1040149301, 16739125))
                        gradientRadius = host.theme.dpToPx(360).toFloat()
                        // A centre of (1,1) places the glow's origin at the bottom-right corner.
                        setGradientCenter(1f, 1f)
                    }
                }
                layout.addView(glow, FrameLayout.LayoutParams(-1, -1))
                val readability = View(activity).apply {
                    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(-956301312, 0))
                }
                layout.addView(readability, FrameLayout.LayoutParams(-1, host.theme.dpToPx(170), 48))
                val depth = View(activity).apply {
                    // The final stop is host.heroColor, so the lower part of the page blends into
                    // that colour.
                    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(526605, 336070925, -788002547, host.heroColor))
                }
                layout.addView(depth, FrameLayout.LayoutParams(-1, -1))
                // Side padding is the theme's horizontal padding plus 6 dp, and the 66 dp bottom
                // padding lifts the column off the page's lower edge.
                val content = host.theme.createColumnLayout().apply {
                    setPadding(
                        host.theme.dpToPx(host.theme.getHorizontalPadding() + 6),
                        0,
                        host.theme.dpToPx(host.theme.getHorizontalPadding() + 6),
                        host.theme.dpToPx(66)
                    )
                }
                val posterUrls = ViewFactory.getPosterUrls(item).take(3)
                // The poster fan is added only when the item has poster URLs, and it uses at most
                // three.
                if (posterUrls.isNotEmpty()) {
                    val poster = FrameLayout(activity).apply {
                        // Left unclipped so the rotated, raised tiles can draw past the frame's
                        // bounds.
                        clipChildren = false
                        posterUrls.forEachIndexed { imageIndex, url ->
                            val tile = FrameLayout(activity).apply {
                                background = ViewFactory.createRoundedBackground(host.theme, -419430401, radiusDp = 9, strokeDp = 2)
                                setPadding(host.theme.dpToPx(2), host.theme.dpToPx(2), host.theme.dpToPx(2), host.theme.dpToPx(2))
                                // Tiles at index 0, 1 and 2 get rotations of -10, 0 and 10
                                // degrees, elevations of 14, 10 and 6 dp and left margins of 6, 44
                                // and 82 dp; only the middle tile sits 10 dp up instead of 2.
                                rotation = -10f + imageIndex * 10f
                                elevation = host.theme.dpToPx(14 - imageIndex * 4).toFloat()
                                addView(ImageView(activity).apply {
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    // Clipping to the rounded background's outline gives the image
                                    // rounded corners.
                                    outlineProvider = ViewOutlineProvider.BACKGROUND
                                    background = ViewFactory.createRoundedBackground(host.theme, -14934231, radiusDp = 7, strokeDp = 2)
                                    clipToOutline = true
                                    CollectionUtils.loadImage(activity, this, url, 160, 240)
                                }, FrameLayout.LayoutParams(-1, -1))
                            }
                            addView(tile, FrameLayout.LayoutParams(host.theme.dpToPx(70), host.theme.dpToPx(105), 83).apply {
                                leftMargin = host.theme.dpToPx(6 + imageIndex * 38)
                                bottomMargin = host.theme.dpToPx(if (imageIndex == 1) 10 else 2)
                            })
                        }
                    }
                    content.addView(poster, host.theme.createLayoutParams(-1, 128).apply { bottomMargin = host.theme.dpToPx(4) })
                }
                content.addView(host.theme.createRowLayout().apply {
                    addView(View(activity).apply {
                        background = ViewFactory.createRoundedBackground(host.theme, host.theme.accentColor, radiusDp = 2, strokeDp = 2)
                    }, host.theme.createLayoutParams(22, 2).apply { marginEnd = host.theme.dpToPx(8) })
                    // The label text depends on whether host.screenKey is set. The counter (for
                    // example "2 of 5" at position 1) appears only when there are several hero
                    // items.
                    addView(ViewFactory.createTextView(host.theme, if (host.screenKey != null) "نتیجهٔ جستجو" else "کالکشن ویژه", 12f, host.accentColor, true))
                    if (host.heroItems.size > 1) {
                        addView(ViewFactory.createTextView(host.theme, "  ·  ${host.theme.valueToString(position + 1)} از ${host.theme.valueToString(host.heroItems.size)}", 12f, -1711276033, false))
                    }
                })
                val name = ViewFactory.optString("name", item).ifBlank { ViewFactory.optString("title", item) }
                content.addView(ViewFactory.createTextView(host.theme, name, if (host.theme.isCompactScreen()) 38f else 46f, -1, true).apply {
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    setLineSpacing(0f, 1.06f)
                    setShadowLayer(host.theme.dpToPx(18).toFloat(), 0f, host.theme.dpToPx(3).toFloat(), -1728053248)
                }, host.theme.createLayoutParams(-1, -2).apply { topMargin = host.theme.dpToPx(12) })
                // Added only when the English name is present and differs from the title ignoring
                // case.
                ViewFactory.optString("name_en", item).takeIf { it.isNotBlank() && !it.equals(name, true) }?.let { english ->
                    content.addView(ViewFactory.createTextView(host.theme, english.uppercase(Locale.ROOT), 12f, -1493172225, false).apply {
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
                        letterSpacing = 0.3f
                        // Forced left-to-right so the Latin name keeps its own reading order while
                        // it is right-aligned.
                        textDirection = View.TEXT_DIRECTION_LTR
                        gravity = Gravity.RIGHT
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }, host.theme.createLayoutParams(-1, -2).apply { topMargin = host.theme.dpToPx(8) })
                }
                val meta = host.theme.createRowLayout()
                (ViewFactory.getTitles(2, item) + ViewFactory.getEnglishName(item)).forEach {
                    // A divider goes before every entry except the first, so three entries give
                    // text, divider, text, divider, text.
                    if (meta.childCount > 0) meta.addView(ViewFactory.createDivider(host.theme), host.theme.createLayoutParams(4, 4).apply {
                        marginStart = host.theme.dpToPx(10)
                        marginEnd = host.theme.dpToPx(10)
                    })
                    meta.addView(ViewFactory.createTextView(host.theme, it, 13.5f, -335544321, false))
                }
                content.addView(meta, host.theme.createLayoutParams(-1, -2).apply { topMargin = host.theme.dpToPx(16) })
                content.addView(host.theme.createRowLayout().apply {
                    // The weighted main button fills all the width left over by the fixed 52-wide
                    // icon button and its margin.
                    addView(ViewFactory.createActionButton(host.theme, "ورود به کالکشن", "grid", host.theme.accentColor, -1, DispatchTask(host, 6, item)), host.theme.createLayoutParams(0, 52).apply { weight = 1f })
                    addView(ViewFactory.createIconButton(host.theme, "chevron-down", "همه کالکشن\u200cها", 52, 14, RetryClick(host, 4)).apply {
                        tag = "collections-browse"
                    }, host.theme.createLayoutParams(52, 52).apply { marginStart = host.theme.dpToPx(10) })
                }, host.theme.createLayoutParams(-1, -2).apply { topMargin = host.theme.dpToPx(22) })
                // The column spans the full width on compact screens and is otherwise 640 dp wide,
                // anchored by the gravity noted inline.
                layout.addView(content, FrameLayout.LayoutParams(if (host.theme.isCompactScreen()) -1 else host.theme.dpToPx(640), -2, 8388691 /* BOTTOM|START */))
                // Posted so it runs after the rebuilt page has been attached and laid out, and
                // only for the host's selected hero index.
                if (position == host.selectedHeroIndex) layout.post(PositionTask(position, 3, host))
            }
        }
    }

    private fun createHolder(parent: RecyclerView): LayoutHolder = when (kind) {
        // Row frames and hero frames get different size params, and only hero frames clip their
        // children to their bounds.
        0 -> LayoutHolder(FrameLayout(host.activity).apply { layoutParams = b1_2(-1, -2) })
        else -> LayoutHolder(FrameLayout(host.activity).apply {
            layoutParams = b1_2(-1, -1)
            clipChildren = true
        })
    }
}
