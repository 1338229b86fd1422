package app.ui

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.DrawerKind

/**
 * The drawer's featured genres: one genre at a time over its category's backdrop, with its
 * eyebrow, headline and name, moving on every six seconds while the drawer is open; a tap opens
 * the genre's titles through the navigator. It starts with the curated genres and, once the
 * server's categories are in (onSelect, FeatureListLoader), shows those matched to them.
 * closed is set when the drawer closes: what finishes after that changes nothing.
 */
class FeatureCarouselView(
    activity: Activity,
    private val scope: CoroutineScope,
    private val navigator: o4.l_2<Any?, Any?>,
    private val loadCategories: o4.l_2<Any?, Any?>,
) : FrameLayout(activity) {
    private val views = ViewFactory(activity)

    @JvmField var features: List<DrawerFeature> = CategoryCatalog.defaultCategories
    @JvmField var currentIndex = 0
    @JvmField var featuresLoaded = false
    @JvmField var closed = false
    @JvmField val glide: com.bumptech.glide.o_2 = com.bumptech.glide.b_2.f(activity)
    @JvmField val featureImage = ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private val eyebrowView = views.createTextView("", 11f, views.accentColor, true)
    private val headlineView = views.createTextView("", 19f, -1, true).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val nameView = views.createTextView("", 12f, -2568249, false)
    private var loadJob: Job? = null
    private var tickJob: Job? = null

    val currentFeature: DrawerFeature
        get() = features[currentIndex]

    init {
        tag = "mobile-drawer-feature"
        layoutDirection = LAYOUT_DIRECTION_RTL
        background = views.createStrokedBackground(-14608105, 1358954495, 16)
        clipToOutline = true
        isFocusable = true
        isClickable = true
        addView(featureImage, LayoutParams(-1, -1))
        addView(android.view.View(activity).apply {
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0x220F0F14, 0xEE0F0F14.toInt()))
        }, LayoutParams(-1, -1))
        val texts = views.createColumnLayout().apply {
            setPadding(views.dpToPx(16), views.dpToPx(14), views.dpToPx(16), views.dpToPx(14))
            addView(eyebrowView)
            addView(headlineView, LinearLayout.LayoutParams(-1, -2).apply { topMargin = views.dpToPx(6) })
            addView(nameView, LinearLayout.LayoutParams(-1, -2).apply { topMargin = views.dpToPx(4) })
        }
        addView(texts, LayoutParams(-1, -2, Gravity.BOTTOM))
        minimumHeight = views.dpToPx(150)
        setOnClickListener { open() }
        scrollToFeature(0, false)
    }

    /** The server's categories, loaded by the drawer's category loader (a suspend function). */
    suspend fun onSelect(): List<*> =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> loadCategories.invoke(continuation) } as List<*>

    /** Shows feature index (wrapping around), loading its backdrop. */
    fun scrollToFeature(index: Int, animate: Boolean) {
        if (features.isEmpty()) return
        currentIndex = Math.floorMod(index, features.size)
        val feature = currentFeature
        eyebrowView.text = feature.eyebrow
        headlineView.text = feature.headline
        nameView.text = feature.localizedLabel()
        contentDescription = feature.headline + "، " + feature.localizedLabel()
        val image = feature.category?.let { it.background.takeUnless { url -> url.isBlank() || url == "null" } ?: it.image }
        glide.g(featureImage)
        if (image.isNullOrBlank() || image == "null") {
            featureImage.setImageDrawable(null)
        } else {
            com.bumptech.glide.Glide.with(featureImage).load(image).centerCrop().into(featureImage)
        }
        if (animate) {
            alpha = 0.6f
            animate().alpha(1f).setDuration(260L).start()
        }
    }

    /** Opens the titles of the genre shown. */
    private fun open() {
        navigator.b(DrawerDestination(DrawerKind.All.id, null, currentFeature.genre, null, 0L, 26))
    }

    /** Stops loading and moving on. */
    fun stop() {
        loadJob?.cancel()
        loadJob = null
        tickJob?.cancel()
        tickJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (closed) return
        if (!featuresLoaded && loadJob == null) {
            loadJob = scope.launch { FeatureListLoader(this@FeatureCarouselView).run() }
        }
        if (tickJob == null) {
            tickJob = scope.launch {
                while (true) {
                    delay(6000L)
                    if (closed) break
                    scrollToFeature(currentIndex + 1, true)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        tickJob?.cancel()
        tickJob = null
        super.onDetachedFromWindow()
    }
}
