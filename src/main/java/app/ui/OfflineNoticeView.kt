/*
 * Shows a banner while the device has no connected network and hides it (GONE) otherwise. The user
 * can shrink it to a single 48dp icon button and expand it again. The collapsed flag is kept in
 * UiStateViewModel.active, and every change flows through updateLayout, which rewrites visibility,
 * sizes, padding, accessibility flags and the rounded background. A network observer is registered
 * on attach and released on detach, and it calls updateConnectivity when notified.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util.CoroutineLauncher
import com.bridador.mobile.R

/**
 * Notice shown while there is no connected network; it can be collapsed to its icon.
 */
class OfflineNoticeView(
    activity: Activity,
) : LinearLayout(activity) {
    private val style = ViewFactory(activity)
    /**
     * light is the palette's light flag; the colors below are chosen from it.
     */
    private val light = style.palette.isLight
    /**
     * Using the activity's ViewModelProvider returns the same UiStateViewModel each time for that
     * activity, so the collapsed choice outlives this view instance. A non-owner activity gets a
     * private instance that lives only with this view.
     */
    private val viewModel = if (activity is ViewModelStoreOwner) {
        ViewModelProvider(activity).get(UiStateViewModel::class.java)
    } else {
        UiStateViewModel()
    }
    private var connection: ActionHandler3? = null
    private val expandButton: ImageButton
    private val messageView: TextView
    private val collapseButton: ImageButton

    /**
     * The setter re-runs updateLayout, so a click takes effect immediately.
     */
    private var collapsed: Boolean
        get() = viewModel.active
        set(value) {
            viewModel.active = value
            updateLayout()
        }

    init {
        val iconColor = if (light) 0xFF714500.toInt() else 0xFFFFD18A.toInt()

        expandButton = ImageButton(activity).apply {
            tag = "offline-notice-icon"
            setImageDrawable(style.createIconDrawable(iconColor, 18, "wifi-off"))
            scaleType = ImageView.ScaleType.CENTER
            background = null
            contentDescription = activity.getString(R.string.offline_browsing_expand)
            setOnClickListener { expand() }
        }
        messageView = style.createTextView(
            text = activity.getString(R.string.offline_browsing_message),
            sp = 11f,
            color = iconColor,
        ).apply {
            tag = "offline-notice-message"
            setPadding(0, style.dpToPx(5), 0, style.dpToPx(5))
        }
        collapseButton = ImageButton(activity).apply {
            tag = "offline-notice-close"
            setImageDrawable(style.createIconDrawable(iconColor, 15, "close"))
            scaleType = ImageView.ScaleType.CENTER
            background = null
            // Keep the 15dp icon centered while retaining a 48dp-capable tap target.
            setPadding(
                style.dpToPx(16),
                style.dpToPx(16),
                style.dpToPx(16),
                style.dpToPx(16),
            )
            contentDescription = activity.getString(R.string.offline_browsing_collapse)
            setOnClickListener { collapse() }
        }

        tag = "offline-notice"
        layoutDirection = LAYOUT_DIRECTION_RTL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = style.dpToPx(48)
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE

        // The expand icon is 36dp wide while expanded; updateLayout widens it to 48dp when
        // collapsed.
        addView(expandButton, style.createLayoutParams(36, 48, 0))
        addView(
            messageView,
            style.createLayoutParams(
                width = 0,
                height = LayoutParams.WRAP_CONTENT,
                0,
            ).apply {
                weight = 1f
            },
        )
        addView(collapseButton, style.createLayoutParams(48, 48, 0))

        // Sets the initial visibility before attach. onAttachedToWindow repeats the check once the
        // observer is in place.
        updateConnectivity()
    }

    private fun expand() {
        collapsed = false
    }

    private fun collapse() {
        collapsed = true
    }

    fun updateConnectivity() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val offline = manager.activeNetworkInfo?.isConnected != true

        // Reconnecting clears the collapsed flag directly rather than through the setter, so the
        // next offline notice starts expanded. updateLayout runs below anyway.
        if (!offline) {
            viewModel.active = false
        }
        visibility = if (offline) VISIBLE else GONE
        updateLayout()
    }

    fun updateLayout() {
        val collapsed = collapsed

        messageView.visibility = if (collapsed) GONE else VISIBLE
        collapseButton.visibility = if (collapsed) GONE else VISIBLE
        // When collapsed, the icon is the only control, so it becomes the clickable, focusable
        // element that screen readers announce. When expanded, it is treated as decorative.
        expandButton.isClickable = collapsed
        expandButton.isFocusable = collapsed
        expandButton.importantForAccessibility = if (collapsed) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // The horizontal padding leaves exactly the 18dp icon width: 48 − 2×15 = 18 when
        // collapsed, and 36 − 2×9 = 18 when expanded.
        val padding = style.dpToPx(if (collapsed) 15 else 9)
        expandButton.setPadding(padding, style.dpToPx(15), padding, style.dpToPx(15))
        expandButton.layoutParams = expandButton.layoutParams.apply {
            width = style.dpToPx(if (collapsed) 48 else 36)
        }

        val parameters = layoutParams
        // layoutParams is null until the view is added to a parent, in which case the width change
        // is skipped. Reassigning the same object triggers a new layout pass.
        parameters?.let {
            it.width = if (collapsed) style.dpToPx(48) else LayoutParams.MATCH_PARENT
            (it as? LayoutParams)?.gravity = Gravity.START
            layoutParams = it
        }
        background = GradientDrawable().apply {
            setColor(if (light) 0xFFFFF3DC.toInt() else 0xFF302416.toInt())
            // A 24dp radius makes the 48dp collapsed notice round. A new drawable is built on
            // every call.
            cornerRadius = style.dpToPx(if (collapsed) 24 else 10).toFloat()
            setStroke(style.dpToPx(1), if (light) 0xFFE5C38A.toInt() else 0xFF72512C.toInt())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connection = CoroutineLauncher.observeNetwork(context) { updateConnectivity() }
        updateConnectivity()
    }

    override fun onDetachedFromWindow() {
        // Calls the handle that observeNetwork returned on attach, then clears it so a later
        // attach registers a fresh one.
        connection?.invoke()
        connection = null
        super.onDetachedFromWindow()
    }

    companion object {
        /** Expands the notice (ActionClickListener 0). */
        @JvmStatic
        fun expand(view: OfflineNoticeView) = view.expand()

        /** Collapses the notice to its icon (ActionClickListener, any other action). */
        @JvmStatic
        fun collapse(view: OfflineNoticeView) = view.collapse()
    }
}
