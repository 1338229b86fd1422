/*
 * Draws a tilted, endlessly scrolling wall of poster columns. rebuildLayout tiles the posters into
 * columns sized from the view. Each column holds two identical strips stacked end to end, so
 * shifting it by up to one strip length wraps without a visible seam. drawFrame derives every
 * column's offset, plus a fade-in and slow zoom, from total elapsed time. startAnimation runs an
 * endless animator only while the view is attached, visible and focused and system animations are
 * on. stopAnimation banks elapsed time, so motion resumes where it paused.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.ceil

class PosterWallView2(context: Context) : FrameLayout(context) {
    private val density = resources.displayMetrics.density
    /**
     * Left-to-right direction keeps the leftMargin placement of columns in order even under a
     * right-to-left locale.
     */
    @JvmField val layout = FrameLayout(context).apply {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        rotation = -10f
    }
    private val columns = mutableListOf<ViewGroup>()
    /**
     * These must be set before rebuildLayout. While the list is empty, no columns are built.
     */
    @JvmField var posters = emptyList<Bitmap>()
    private val posterViews = mutableListOf<View>()
    /** The poster columns shown, as the splash empties them (posterViews). */
    @JvmField val visiblePosters = posterViews
    /** The Glide targets loading the posters, which the splash hands back when it resets. */
    @JvmField val imageTargets = ArrayList<k3.c_2>()
    /**
     * This is the height of one strip and so the wrap period. It stays 1 until the first rebuild.
     */
    private var rowSpan = 1f
    private var animator: ValueAnimator? = null
    /**
     * Milliseconds of animation banked from earlier runs. startUptime marks when the current run
     * began.
     */
    private var elapsedTime = 0L
    private var startUptime = 0L
    private var animationsEnabled = false
    /**
     * Called on every frame with elapsed seconds and whether animations are enabled.
     */
    @set:JvmName("setOnFrame\$app_websiteRelease")
    internal var onFrame: ((Float, Boolean) -> Unit)? = null
    internal val moving: Boolean get() = animator?.isRunning == true
    internal val posterCount: Int get() = posters.size

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        addView(layout)
    }

    fun rebuildLayout() {
        // Layout needs a measured size and at least one poster. Until then this call does nothing.
        if (width == 0 || height == 0 || posters.isEmpty()) {
            return
        }
        stopAnimation()
        layout.removeAllViews()
        posterViews.clear()

        // Example at density 3 with a 1080×1920 view: gap 30, tile 275.4×405.66, vertical stride
        // 435.66, horizontal stride 305.4.
        val gap = 10 * density
        val tileWidth = width * 0.255f
        val tileHeight = tileWidth * 1.473f
        val verticalStride = tileHeight + gap
        val horizontalStride = tileWidth + gap
        // The columns cover the width plus 0.38 of the height, and the rows cover the height plus
        // 0.38 of the width. In the example: ceil(1809.6/305.4) = 6 columns, ceil(2330.4/435.66) +
        // 1 = 7 rows, and rowSpan ≈ 3049.6.
        val columnCount = ceil((width + height * 0.38f) / horizontalStride).toInt()
        val sourceHeight = height + width * 0.38f
        val rowCount = ceil(sourceHeight / verticalStride).toInt() + 1
        rowSpan = rowCount * verticalStride

        layout.layoutParams = LayoutParams(
            (columnCount * horizontalStride).toInt(),
            sourceHeight.toInt(),
            Gravity.CENTER
        )
        for (columnIndex in 0 until columnCount) {
            val column = FrameLayout(context)
            // Posters are dealt column by column and wrap modulo the list size. Column 1, row 0
            // with 7 rows and 5 posters uses poster 7 % 5 = 2.
            val columnPosters = List(rowCount) { rowIndex ->
                posters[(columnIndex * rowCount + rowIndex) % posters.size]
            }
            // Two stacked strips per column so the scroll can wrap seamlessly.
            repeat(2) { setIndex ->
                val posterStrip = RoundedBitmapStripView(
                    context = context,
                    bitmaps = columnPosters,
                    tileWidth = tileWidth,
                    tileHeight = tileHeight,
                    gap = gap
                )
                column.addView(
                    posterStrip,
                    LayoutParams(tileWidth.toInt(), rowSpan.toInt()).apply {
                        // The second strip starts one rowSpan down. Shifting the column up by any
                        // fraction of rowSpan below 1 therefore still shows content from top to
                        // bottom.
                        topMargin = (setIndex * rowSpan).toInt()
                    }
                )
            }
            layout.addView(
                column,
                LayoutParams(tileWidth.toInt(), (rowSpan * 2f).toInt()).apply {
                    leftMargin = (columnIndex * horizontalStride).toInt()
                }
            )
            // The position in posterViews equals the column index, which drawFrame uses for
            // direction, speed and phase.
            posterViews += column
        }

        // Drawing at the banked time keeps the columns' phase across rebuilds.
        drawFrame(elapsedTime)
        startAnimation()
    }

    private fun drawFrame(elapsed: Long) {
        val seconds = elapsed / 1000f
        // With animations on, opacity rises from 0.35 to 1 over the first 0.8 s, and scale grows
        // from 0.985 to 1.03 over 8 s. With them off, both stay at 1.
        val entrance = if (animationsEnabled) (seconds / 0.8f).coerceIn(0f, 1f) else 1f
        layout.alpha = 0.35f + entrance * 0.65f
        layout.scaleX = if (animationsEnabled) {
            0.985f + (seconds / 8f).coerceIn(0f, 1f) * 0.045f
        } else {
            1f
        }
        layout.scaleY = layout.scaleX
        onFrame?.invoke(seconds, animationsEnabled)
        posterViews.forEachIndexed { index, view ->
            val direction = if (index % 2 == 0) 1f else -1f
            val speed = (15f + (index % 3) * 3f) * density
            val offset = index * 0.137f + 0.16f
            // Even columns move up and odd columns move down, at 15, 18 or 21 dp/s cycling by
            // index. Adding 1 and taking the remainder again keeps negative values in [0,1). For
            // example, index 1 at 20 s with density 3 and rowSpan 3049.6 gives −0.354 + 0.297 =
            // −0.057, which wraps to 0.943, so translationY ≈ −2875.
            val progress = ((seconds * speed * direction / rowSpan + offset) % 1f + 1f) % 1f
            view.translationY = -progress * rowSpan
        }
    }

    private fun startAnimation() {
        // Stopping first banks any running time and ensures only one animator exists.
        stopAnimation()
        val system = context
        // Animation counts as off when the platform reports animators disabled on O and later,
        // when the animator duration scale is 0, or when touch exploration is on.
        animationsEnabled = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled()) &&
            Settings.Global.getFloat(system.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f &&
            !(system.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled
        // This draws even when no animator will start, so a disabled state shows full opacity and
        // scale at once.
        drawFrame(elapsedTime)
        if (!isAttachedToWindow || windowVisibility != VISIBLE || !hasWindowFocus() ||
            !animationsEnabled || posterViews.isEmpty()
        ) {
            // Losing any of these conditions leaves the wall frozen at its banked time. Each
            // window callback below rechecks them.
            return
        }
        startUptime = SystemClock.uptimeMillis()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1_000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // Each update adds the animator's play time to the banked total rather than restarting
            // from zero.
            addUpdateListener { drawFrame(elapsedTime + it.currentPlayTime) }
            start()
        }
    }

    fun stopAnimation() {
        if (animator != null) {
            // Time is banked only if a run was active. Otherwise startUptime is stale.
            elapsedTime += SystemClock.uptimeMillis() - startUptime
        }
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        // Stopping before detaching banks the elapsed time and releases the animator.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A size change rebuilds the columns for the new dimensions, which also restarts the
        // animation.
        rebuildLayout()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        startAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        startAnimation()
    }
}
