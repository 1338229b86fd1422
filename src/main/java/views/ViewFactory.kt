/*
 * Forwards the collection screens' calls to the view builder UiFactory and adds two button
 * builders. Each forwarding call takes the builder as its first argument or reads from a JSON
 * item. @JvmStatic lets Java callers reach every member as a static method of ViewFactory. The two
 * button builders start from the builder's own button or a plain ImageView. They then restyle it
 * with the builder's icon and stroked-background helpers.
 */
package views

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.ActionClickListener3
import app.ui.UiFactory
import org.json.JSONObject

/**
 * The helpers of the view builder (app.ui.UiFactory) under the name the collection screens call
 * them by, each handing on to UiFactory; plus the two hero-page buttons only those screens use.
 */
object ViewFactory {
    /**
     * createText and createTextView build the same view: both hand the same four values on to
     * UiFactory.createTextView.
     */
    @JvmStatic
    fun createText(ui: UiFactory, text: String, textSize: Float, textColor: Int, bold: Boolean): TextView =
        ui.createTextView(text, textSize, textColor, bold)

    @JvmStatic
    fun createTextView(ui: UiFactory, text: String, textSize: Float, textColor: Int, bold: Boolean): TextView =
        ui.createTextView(text, textSize, textColor, bold)

    @JvmStatic
    fun createDivider(ui: UiFactory): View = UiFactory.createDivider(ui)

    @JvmStatic
    fun createRoundedDrawable(ui: UiFactory, color: Int, strokeColor: Int, cornerRadiusDp: Int, mask: Int): GradientDrawable =
        UiFactory.createRoundedDrawable(ui, color, strokeColor, cornerRadiusDp, mask)

    @JvmStatic
    fun createRoundedBackground(ui: UiFactory, color: Int, strokeColor: Int, cornerRadiusDp: Int, mask: Int): GradientDrawable =
        UiFactory.createRoundedBackground(ui, color, strokeColor, cornerRadiusDp, mask)

    /** A rounded fill whose stroke, strokeDp wide, has the fill colour. */
    @JvmStatic
    fun createRoundedBackground(ui: UiFactory, color: Int, radiusDp: Int, strokeDp: Int): GradientDrawable =
        UiFactory.createTabBackground(ui, color, color, radiusDp, strokeDp)

    /**
     * The four-argument createRoundedBackground reuses the fill as the stroke colour, while this
     * overload takes the stroke colour separately.
     */
    @JvmStatic
    fun createTabBackground(ui: UiFactory, color: Int, strokeColor: Int, cornerRadiusDp: Int, strokeWidthDp: Int): GradientDrawable =
        UiFactory.createTabBackground(ui, color, strokeColor, cornerRadiusDp, strokeWidthDp)

    @JvmStatic
    fun applyFilterButtonStyle(selected: Boolean, ui: UiFactory, button: Button, iconName: String?, focused: Boolean) =
        UiFactory.applyFilterButtonStyle(selected, ui, button, iconName, focused)

    @JvmStatic
    fun showLocked(ui: UiFactory, item: ViewGroup) = UiFactory.showLocked(ui, item)

    @JvmStatic
    fun optString(key: String, item: JSONObject): String = UiFactory.optString(key, item)

    @JvmStatic
    fun getTitles(count: Int, item: JSONObject): List<String> = UiFactory.getTitles(count, item)

    @JvmStatic
    fun getEnglishName(item: JSONObject): String = UiFactory.getEnglishName(item)

    @JvmStatic
    fun getPosterUrl(item: JSONObject): String? = UiFactory.getPosterUrl(item)

    @JvmStatic
    fun getPosterUrls(item: JSONObject): List<String> = UiFactory.getPosterUrls(item)

    /** A button in the given fill and text colours, with an optional icon in the text colour. */
    @JvmStatic
    fun createActionButton(ui: UiFactory, title: String, iconName: String?, fillColor: Int, textColor: Int, onClick: o4.a_2<*>): Button {
        // Starts from the builder's own button with the icon and click handler. It then overrides
        // the text colour, the 14sp size, the icon tint and the background, so these win over
        // whatever createButton set.
        val button = ui.createButton(title, iconName, true, onClick)
        button.setTextColor(textColor)
        button.textSize = 14f
        if (iconName != null) {
            // The icon is redrawn at 18 in the text colour and placed at the start edge, which is
            // the right side in right-to-left layouts. With no icon, the compound drawables from
            // createButton stay.
            button.setCompoundDrawablesRelative(ui.createIconDrawable(textColor, 18, iconName), null, null, null)
        }
        // Fill and stroke share fillColor, so the edge shows no separate border; the corners use a
        // radius of 12.
        button.background = ui.createStrokedBackground(fillColor, fillColor, 12)
        return button
    }

    /** A square icon-only button sizeDp wide with radiusDp corners; description is read out. */
    @JvmStatic
    fun createIconButton(ui: UiFactory, iconName: String, description: String, sizeDp: Int, radiusDp: Int, onClick: o4.a_2<*>): ImageView {
        val button = ImageView(ui.activity)
        button.scaleType = ImageView.ScaleType.CENTER
        // -1 is opaque white. The icon takes two fifths of the button: sizeDp 50 gives 50 * 2 / 5
        // = 20, and integer division rounds down.
        button.setImageDrawable(ui.createIconDrawable(-1, sizeDp * 2 / 5, iconName))
        // A translucent white fill (alpha 0x33) sits under a slightly stronger translucent white
        // stroke (alpha 0x4D).
        button.background = ui.createStrokedBackground(0x33FFFFFF, 0x4DFFFFFF, radiusDp)
        button.contentDescription = description
        // Focusable and clickable, so keys can reach it and the listener set below fires.
        button.isFocusable = true
        button.isClickable = true
        button.setOnClickListener(ActionClickListener3(2, onClick))
        return button
    }
}
