/*
 * Builds fixed-size poster cards for a RecyclerView over state.items. onCreateViewHolder makes a
 * clipped, elevated, focusable FrameLayout whose child 0 is an ImageView and whose child 1 is a
 * black overlay at alpha 0. onBindViewHolder depends on that child order. It loads the item's
 * poster through Glide into child 0 at the cell size, blurs locked items, and attaches click and
 * focus listeners.
 */
package app.ui

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import m2.LayoutParams
import m2.RecyclerAdapter

class CardAdapter(val state: CollectionPageView, val cellWidth: Int, val cellHeight: Int) : RecyclerAdapter<HeroViewHolder>() {
    override fun getItemCount(): Int = state.items.size

    override fun onBindViewHolder(holder: HeroViewHolder, position: Int) {
        val item = state.items[position]
        // The cast to ImageView relies on onCreateViewHolder adding the ImageView before the
        // overlay.
        val card = holder.itemView as FrameLayout
        val glide = Glide.with(state.activity)
        // A blank poster or the literal "null" loads nothing
        val poster = state.uiHelper.getPosterUrl(item)!!.takeUnless { it.isBlank() || it == "null" }
        val request = glide.load(poster).override(state.uiHelper.dpToPx(cellWidth), state.uiHelper.dpToPx(cellHeight)).centerCrop()
            .let { if (item.optBoolean("locked")) it.transform(BlurTransformation()) else it }
        val image = card.getChildAt(0) as ImageView
        request.into(image)
        card.contentDescription = state.uiHelper.getItemTitle(item)
        // Both listeners are replaced on every bind, so a recycled card never keeps the previous
        // item's handlers.
        card.setOnClickListener(PosterClickListener(holder, state, item, card, image))
        card.setOnFocusChangeListener(FocusStyleListener(holder, 8, state))
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): HeroViewHolder {
        val card = FrameLayout(state.activity).apply {
            layoutParams = LayoutParams(state.uiHelper.dpToPx(cellWidth), state.uiHelper.dpToPx(cellHeight))
            background = w4.y_2.K(state.uiHelper, 0xFF1A1D26.toInt(), 0x26FFFFFF, 18, 8)
            // Taking the outline from the background lets clipToOutline trim the poster to the
            // background's shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            elevation = state.uiHelper.dpToPx(14).toFloat()
            cameraDistance = resources.displayMetrics.density * 9000
            isFocusable = true
            isClickable = true
        }
        card.addView(ImageView(state.activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }, FrameLayout.LayoutParams(-1, -1))
        // The overlay is added last so it draws above the poster. It starts fully transparent.
        card.addView(View(state.activity).apply {
            setBackgroundColor(0xFF000000.toInt())
            alpha = 0f
        }, FrameLayout.LayoutParams(-1, -1))
        return HeroViewHolder(card)
    }
}
