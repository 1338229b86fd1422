/*
 * Recolours each tab's icon and label on every animation frame. It blends from the state at
 * restoreIndex to the state at selectedIndex. The theme's dividerColor marks the active tab.
 * Unselected icons use a fixed colour chosen by theme lightness, and unselected labels use
 * secondaryTextColor.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView

class ColorAnimationListener(
    private val owner: FloatingNavigation,
    private val evaluator: ArgbEvaluator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        val theme = owner.theme
        val fromIndex = owner.restoreIndex
        val selectedIndex = owner.selectedIndex
        val unselectedColor = if (theme.isLight) -9012859 else -5328454
        owner.tabs.forEachIndexed { index, tab ->
            val icon = owner.icons[index] as ImageView
            // If fromIndex is 0 and selectedIndex is 2 at progress 0.5, tab 0 is halfway from the
            // divider colour to the unselected colour. Tab 2 is halfway the other way, and tab 1
            // stays unselected.
            val iconColor = evaluator.evaluate(
                progress,
                if (index == fromIndex) theme.dividerColor else unselectedColor,
                if (index == selectedIndex) theme.dividerColor else unselectedColor
            ) as Int
            // The icon drawable is rebuilt every frame at size 24 from the string held in the
            // tab's third element.
            icon.setImageDrawable(
                owner.metrics.createIconDrawable(
                    iconColor,
                    24,
                    (tab as c4.Triple<*, *, *>).third as String
                )
            )
            val label = owner.labels[index] as TextView
            label.setTextColor(
                evaluator.evaluate(
                    progress,
                    if (index == fromIndex) theme.dividerColor else theme.secondaryTextColor,
                    if (index == selectedIndex) theme.dividerColor else theme.secondaryTextColor
                ) as Int
            )
        }
    }
}
