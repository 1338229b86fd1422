/*
 * Animates a poster image from its place on screen to a fixed spot at the upper right, on a
 * full-window overlay added to the activity's decor view. startFromView checks canTransition,
 * turns the view's drawable into a bitmap and measures its window rect. It then calls show, which
 * builds a skeleton of placeholder shapes, moves the poster with posterAnimator, pulses the
 * placeholders and schedules autoDismiss. dismiss fades the overlay out, or only records
 * pendingDismiss while ready is false; clearTransition removes it at once. transitionLayer,
 * contentLayer, posterView and the three flags all describe the single current overlay.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bridador.mobile.PlayerActivity
import app.lists.ApiUtils
import app.motion.AnimatorUpdate
import app.motion.PosterAnimatorListener
import org.json.JSONObject

/**
 * One instance holds at most one overlay at a time, because show calls clearTransition before
 * attaching a new one.
 */
class PosterTransition(activity: ThemedActivity) {
    val activity: Activity = activity
    /**
     * Root overlay attached to the decor view; null when nothing is showing, and every teardown
     * path starts by checking it.
     */
    @JvmField var transitionLayer: FrameLayout? = null

    /** transitionLayer, as the animator listener reads it. */
    fun getTransitionLayer(): FrameLayout? = transitionLayer

    var contentLayer: FrameLayout? = null
    var posterView: ImageView? = null
    /**
     * While false, dismiss(false) only sets pendingDismiss instead of fading out; show resets it
     * to false for each new overlay.
     */
    var ready = false
    var pendingDismiss = false
    /**
     * Set once a fade-out starts, so a second dismiss call returns without starting overlapping
     * animations.
     */
    var dismissing = false
    var posterAnimator: ValueAnimator? = null
    /**
     * Repeats forever, so it must be cancelled explicitly; clearTransition and dismiss both do
     * this.
     */
    var pulseAnimator: ValueAnimator? = null
    /**
     * Shared ease-out curve for the poster move and the staggered fade-ins.
     */
    val interpolator = PathInterpolator(0.22f, 0.9f, 0.2f, 1f)
    /**
     * Posted on the overlay 5000 ms after show, and removed again in clearTransition and dismiss.
     */
    val autoDismiss = androidx.activity.d_2(24, this)

    /**
     * Returns a plain view with a rounded solid background, its radius passed through dp; every
     * placeholder shape in show is built this way.
     */
    fun createDot(dp: (Float) -> Float, color: Int, radius: Float): View =
        View(activity).apply {
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = dp(radius)
            }
        }

    /**
     * Places the view at an absolute pixel position through margins, truncating the floats to
     * ints. Every view goes into all, which show fades in; only views with allowStagger also go
     * into placed, which show hands to the pulse animator.
     */
    fun addPositioned(
        layer: FrameLayout,
        placed: MutableList<View>,
        all: MutableList<View>,
        view: View,
        x: Float,
        y: Float,
        w: Float,
        h: Float,
        allowStagger: Boolean
    ) {
        val params = FrameLayout.LayoutParams(w.toInt(), h.toInt()).apply {
            leftMargin = x.toInt()
            topMargin = y.toInt()
        }
        layer.addView(view, params)
        if (allowStagger) placed += view
        all += view
    }

    /**
     * Shifts a view-local rect by the difference between the view's and the decor view's screen
     * locations, so it matches margins inside an overlay on the decor view. For example, a view at
     * (40, 300) under a root at (0, 24) is offset by (40, 276).
     */
    fun windowRectOf(view: View, local: RectF): RectF {
        val root = activity.window.decorView
        val rootLoc = IntArray(2)
        val viewLoc = IntArray(2)
        view.getLocationOnScreen(viewLoc)
        root.getLocationOnScreen(rootLoc)
        val dx = (viewLoc[0] - rootLoc[0]).toFloat()
        val dy = (viewLoc[1] - rootLoc[1]).toFloat()
        return RectF(local).apply { offset(dx, dy) }
    }

    /**
     * Rejects detached or unmeasured views, screens 600 dp or wider, disabled animations, items
     * whose lowercased type is in POSTER_TYPES, and items whose Q result has episode set.
     */
    fun canTransition(view: View, item: JSONObject): Boolean {
        if (!view.isAttachedToWindow || view.width <= 0 || view.height <= 0) return false
        if (activity.resources.configuration.screenWidthDp >= 600) return false
        if (!ApiUtils.animationsEnabled(activity)) return false
        val type = item.optString("type").lowercase()
        // Lowercasing makes the match case-insensitive; a missing type gives an empty string,
        // which is not in the set.
        if (type in POSTER_TYPES) return false
        if (com.bumptech.glide.d_2.Q(item).episode) return false
        return true
    }

    /**
     * Removes the overlay immediately, without animation. transitionLayer is nulled first, so any
     * later call returns at once.
     */
    fun clearTransition() {
        val root = transitionLayer ?: return
        transitionLayer = null
        // Removing the pending auto-dismiss keeps it from running against an overlay that is
        // already gone.
        root.removeCallbacks(autoDismiss)
        posterAnimator?.cancel()
        posterAnimator = null
        pulseAnimator?.cancel()
        pulseAnimator = null
        (contentLayer as? ViewGroup)?.let { content ->
            content.animate().cancel()
            // Each child has its own property animator, so cancelling the parent's animation
            // leaves the children's running.
            for (i in 0 until content.childCount) {
                content.getChildAt(i).animate().cancel()
            }
        }
        posterView?.animate()?.cancel()
        (root.parent as? ViewGroup)?.removeView(root)
        contentLayer = null
        posterView = null
    }

    /**
     * With skipWaitForPoster true, both layers fade over 160 ms at once. Otherwise the content
     * fades over 380 ms while the poster waits 260 ms and then fades over 220 ms. The end action
     * receives root, captured before any field changes.
     */
    fun dismiss(skipWaitForPoster: Boolean) {
        val root = transitionLayer ?: return
        if (dismissing) return
        if (!ready && !skipWaitForPoster) {
            pendingDismiss = true
            return
        }
        dismissing = true
        root.removeCallbacks(autoDismiss)
        posterAnimator?.cancel(); posterAnimator = null
        pulseAnimator?.cancel(); pulseAnimator = null
        val outInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
        contentLayer?.animate()
            ?.alpha(0f)
            ?.setDuration(if (skipWaitForPoster) 160L else 380L)
            ?.setInterpolator(outInterpolator)
            ?.start()
        posterView?.animate()
            ?.alpha(0f)
            ?.setStartDelay(if (skipWaitForPoster) 0L else 260L)
            ?.setDuration(if (skipWaitForPoster) 160L else 220L)
            ?.setInterpolator(outInterpolator)
            ?.withEndAction(FocusTask(this, 3, root))
            ?.start()
    }

    /**
     * Needs an ImageView with a drawable that can become a bitmap; on any failure it returns
     * quietly and nothing is shown.
     */
    fun startFromView(view: View, item: JSONObject, radiusDp: Int) {
        if (!canTransition(view, item)) return
        val drawable = (view as? ImageView)?.drawable ?: return
        // A BitmapDrawable's bitmap is used directly. Any other drawable is drawn into a new
        // bitmap sized from the view.
        val bitmap = when (drawable) {
            is BitmapDrawable -> {
                val source = drawable.bitmap
                if (source.isRecycled) return
                source
            }

            else -> {
                // Drawing requires changing the drawable's bounds, so the original bounds are
                // saved here and restored in finally, even when drawing throws.
                val bounds = Rect(drawable.bounds)
                try {
                    val bitmapMax = 768f
                    val viewMax = kotlin.math.max((view as ImageView).width, (view as ImageView).height)
                    // Caps the longer side at 768 px and never enlarges; for example, a 1024x512
                    // view gives scale 0.75 and a 768x384 bitmap.
                    val scale = kotlin.math.min(1f, bitmapMax / viewMax)
                    val width = ((view as ImageView).width * scale).toInt().coerceAtLeast(1)
                    val height = ((view as ImageView).height * scale).toInt().coerceAtLeast(1)
                    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(out)
                    drawable.setBounds(0, 0, out.width, out.height)
                    drawable.draw(canvas)
                    out
                } catch (_: RuntimeException) {
                    return
                } finally {
                    drawable.bounds = bounds
                }
            }
        }
        val sourceRect = windowRectOf(view, RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()))
        val radiusPx = radiusDp * activity.resources.displayMetrics.density
        // Falls back to the "title" field only when the "name" key is absent.
        val title = item.optString("name", item.optString("title"))
        val subtitle = item.optString("name_en")
        show(bitmap, sourceRect, radiusPx, title, subtitle)
    }

    /**
     * Returns without changing anything if the decor view is not a measured ViewGroup, the bitmap
     * is recycled, or scaling or copying fails. Only then does it replace any current overlay.
     */
    fun show(bitmap: Bitmap, sourceRect: RectF, sourceRadiusPx: Float, title: String, subtitle: String) {
        val root = activity.window.decorView
        val rootGroup = root as? ViewGroup ?: return
        val rootWidth = rootGroup.width
        if (rootWidth <= 0) return
        if (bitmap.isRecycled) return

        val toStaticMax = 768f
        // Caps the longer side at 768 px without enlarging; for example, 1536x1024 gives scale 0.5
        // and a 768x512 poster.
        val staticScale = minOf(1f, toStaticMax / maxOf(bitmap.width, bitmap.height))
        val posterBitmap = try {
            val width = (bitmap.width * staticScale).toInt().coerceAtLeast(1)
            val height = (bitmap.height * staticScale).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, width, height, true).let {
                // When no resize is needed, createScaledBitmap can return the source itself, so a
                // copy is taken instead. A null copy ends the transition.
                if (it === bitmap) bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return
                else it
            }
        } catch (_: RuntimeException) {
            return
        }

        // Runs only after the bitmap is ready, so an early return above leaves any current overlay
        // in place.
        clearTransition()

        val isPlayer = activity is PlayerActivity
        // Player screens always use the dark palette.
        val lightMode = !isPlayer && UserSettings(activity).isLightMode()
        val bg = if (lightMode) 0xFFF4F5F8.toInt() else 0xFF08090D.toInt()
        val panel = if (lightMode) 0xFFFFFFFF.toInt() else 0xFF14161F.toInt()
        val ink = if (lightMode) 0xFF202431.toInt() else 0xFFFFFFFF.toInt()
        val dim = if (lightMode) 0xFF606777.toInt() else 0xFF999CA9.toInt()
        val serif: Typeface = ApiUtils.FETCHER.loadFonts(activity).headingTypeface as Typeface
        val sans: Typeface = ApiUtils.FETCHER.loadFonts(activity).bodyTypeface as Typeface
        val toPx = androidx.fragment.app.j_2(14, this)
        val dp = { value: Float -> (toPx.b(value) as Number).toFloat() }

        val viewportWidth = rootWidth.toFloat()
        val viewportWidthDp = rootWidth / activity.resources.displayMetrics.density
        val gutter = dp(16f)
        // Poster width in dp is 28.5% of the viewport minus 32, clamped to 82..122. For example, a
        // 392 dp screen gives 102.6 wide and about 162 tall.
        val posterW = ((viewportWidthDp - 32) * 0.285f).coerceIn(82f, 122f)
        val posterH = posterW * 1.58f
        // The target poster sits against the right gutter, with its top at 53.5% of the viewport
        // width.
        val posterRight = viewportWidth - gutter
        val posterX = posterRight - dp(posterW)
        val posterY = dp(viewportWidthDp * 0.535f)
        val targetPosterRect = RectF(posterX, posterY, posterRight, dp(posterH) + posterY)

        val layer = FrameLayout(activity).apply {
            tag = "poster-transition"
            // Forced LTR so the left margins used for placement are not mirrored to the right edge
            // on RTL devices.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            elevation = dp(64f)
            // A clickable full-window layer takes touches, so views underneath receive none while
            // it shows.
            isClickable = true
        }
        val content = FrameLayout(activity)
        layer.addView(content, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        content.addView(View(activity).apply { setBackgroundColor(bg) },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        contentLayer = content

        val stagger = mutableListOf<View>()
        val allStagger = mutableListOf<View>()

        val shellHeight = viewportWidthDp * 0.93f
        val blurCore = ImageView(activity)
        val coreW = 18
        // Scales the poster down to 18 px wide at the same aspect ratio, then CENTER_CROP
        // stretches it into a blurred wash; for example, 768x1214 becomes 18x28.
        val coreH = (posterBitmap.height * coreW / posterBitmap.width.coerceAtLeast(1)).coerceAtLeast(1)
        blurCore.setImageBitmap(Bitmap.createScaledBitmap(posterBitmap, coreW, coreH, true))
        blurCore.scaleType = ImageView.ScaleType.CENTER_CROP
        blurCore.alpha = 0f
        val blurWashHeight = dp(viewportWidthDp * 0.72f).toInt()
        content.addView(blurCore, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, blurWashHeight, Gravity.TOP))
        blurCore.animate().alpha(0.85f).setDuration(420).start()

        val veil = View(activity).apply {
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0x3008090D, 0x08090D, 0x08090D, 0x4008090D, 0xB308090D.toInt(), bg, bg, bg))
        }
        content.addView(veil, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(shellHeight).toInt(), Gravity.TOP))

        // Title, subtitle and pills use the strip from the left gutter to 12 dp left of the target
        // poster.
        val metaRight = targetPosterRect.left - dp(12f)
        val textW = metaRight - gutter
        val kicker = TextView(activity).apply {
            text = title
            textSize = if (viewportWidthDp < 360f) 25f else 30f
            typeface = serif
            setTextColor(ink)
            includeFontPadding = false
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // The title and subtitle are passed false, so they fade in but are not pulsed.
        addPositioned(content, stagger, allStagger, kicker, gutter, targetPosterRect.top + dp(14f),
            textW, dp(82f), false)

        var textY = targetPosterRect.top + dp(14f) + dp(86f)
        if (subtitle.isNotBlank()) {
            val subtitleView = TextView(activity).apply {
                text = subtitle
                textSize = 14f
                typeface = sans
                setTextColor(dim)
                includeFontPadding = false
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.RIGHT
                textDirection = View.TEXT_DIRECTION_LTR
            }
            addPositioned(content, stagger, allStagger, subtitleView, gutter, textY, textW, dp(20f), false)
            textY += dp(30f)
        }

        val pillWidths = listOf(54f, 74f, 46f)
        pillWidths.forEachIndexed { index, width ->
            // Pills are laid out right to left, each shifted by the ones before it.
            var peers = 0.0
            for (peer in 0 until index) {
                peers += dp(pillWidths[peer] + 8f).toDouble()
            }
            val offsetX = metaRight - dp(width) - peers.toFloat()
            // A pill that would start at or left of the gutter is skipped, so narrow screens show
            // fewer pills. Pills that are skipped leave no gap for the ones after them.
            if (offsetX > gutter) {
                val dot = createDot(dp, 0xFF1A1B20.toInt(), 9f)
                addPositioned(content, stagger, allStagger, dot, offsetX, textY,
                    dp(width), dp(22f), true)
            }
        }

        var lineY = targetPosterRect.bottom
        lineY += dp(22f)
        val lineHeight = dp(54f)
        val contentWidth = viewportWidth - gutter * 2f
        val line = createDot(dp, 0xFFFF5B12.toInt(), 15f)
        addPositioned(content, stagger, allStagger, line, gutter, lineY,
            contentWidth, lineHeight, true)

        lineY += dp(54f) + dp(14f)
        val tileGap = dp(10f)
        // The three tiles and two gaps share the content width; for example, 360 px of content
        // with 10 px gaps gives tiles of about 113.3 px.
        val tileWidth = (contentWidth - tileGap * 2f) / 3f
        val tileHeight = dp(62f)
        repeat(3) { index ->
            val tile = createDot(dp, panel, 14f)
            addPositioned(content, stagger, allStagger, tile, gutter + (tileWidth + tileGap) * index, lineY, tileWidth, tileHeight, true)
        }
        lineY += dp(62f) + dp(26f)

        // Four bars right-aligned to the poster's right edge, narrowing to 60% of the content
        // width, 22 dp apart.
        listOf(1f, 0.94f, 0.86f, 0.6f).forEach { factor ->
            val row = createDot(dp, 0xFF1A1B20.toInt(), 6f)
            val rowWidth = contentWidth * factor
            addPositioned(content, stagger, allStagger, row, posterRight - rowWidth, lineY,
                rowWidth, dp(12f), true)
            lineY += dp(22f)
        }

        val finalBitmap = posterBitmap
        val cornerRadius = p4.k_2()
        cornerRadius.q = sourceRadiusPx
        val image = ImageView(activity).apply {
            setImageBitmap(finalBitmap)
            scaleType = ImageView.ScaleType.CENTER_CROP
            elevation = dp(24f)
            tag = RadiusCallback(cornerRadius, 6, this)
            outlineProvider = RoundRectOutline(cornerRadius)
            clipToOutline = true
        }
        // The poster starts at the source view's exact window rect. It is a child of layer, not
        // content, so content's fade does not affect it and dismiss can fade the two separately.
        layer.addView(image, FrameLayout.LayoutParams(sourceRect.width().toInt(), sourceRect.height().toInt()).apply {
            leftMargin = sourceRect.left.toInt()
            topMargin = sourceRect.top.toInt()
        })

        // Fields are set only after the layer is attached, so an early return above never leaves
        // them pointing at a detached view.
        rootGroup.addView(layer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        transitionLayer = layer
        posterView = image
        // Reset for every overlay, so flags left by a previous dismiss cannot block this one.
        ready = false
        pendingDismiss = false
        dismissing = false

        content.alpha = 0f
        content.animate().alpha(1f).setDuration(240).start()
        val offsetPx = dp(18f)
        // Each placed view rises 18 dp as it fades in, starting 45 ms after the one before it from
        // 140 ms. For example, the view at index 4 starts at 320 ms.
        for ((index, child) in allStagger.withIndex()) {
            child.alpha = 0f
            child.translationY = offsetPx
            child.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(140L + index * 45L)
                .setDuration(380L)
                .setInterpolator(interpolator)
                .start()
        }

        // image.tag is cast back to a (Float) -> Unit, so it must still hold the RadiusCallback
        // set when the view was built.
        val clip = ImageTransitionListener(image, sourceRect, targetPosterRect,
            image.tag as (Float) -> Unit, sourceRadiusPx, dp(12f))
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 520
            interpolator = this@PosterTransition.interpolator
            addUpdateListener(clip)
            addListener(PosterAnimatorListener(this@PosterTransition, layer))
        }
        posterAnimator = animator
        animator.start()

        // After 1300 ms, swings between 0.55 and 1 and back every 900 ms, fed only the
        // placeholders added with allowStagger true.
        pulseAnimator = ValueAnimator.ofFloat(0.55f, 1f).apply {
            duration = 900
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            startDelay = 1300
            addUpdateListener(AnimatorUpdate(4, stagger))
            start()
        }
        // Fires after 5 s unless clearTransition or dismiss removes it first.
        layer.postDelayed(autoDismiss, 5000L)
    }

    companion object {
        /**
         * Types that never get the transition; canTransition compares against the lowercased type.
         */
        val POSTER_TYPES = setOf("collection", "episode", "artist")

        /** The same types, as the Java poster listeners read them. */
        @JvmField
        val posterTypes: Set<String> = POSTER_TYPES

        /**
         * The same set again under another name.
         */
        @JvmField
        val transitionKeys: Set<String> = POSTER_TYPES
    }
}
