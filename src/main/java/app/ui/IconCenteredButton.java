/*
 * Button that keeps its start icon and label centred as a group by setting equal left and right
 * padding. The padding is recomputed whenever the size changes, and when the text changes once the
 * button has a width.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import internal.Intrinsics;

public final class IconCenteredButton extends Button {
    public IconCenteredButton(Activity context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Pads both sides equally so the start icon and the text sit centred, never below 16dp.
    public final void adjustPaddingToIcon() {
        // Index 0 of the relative compound drawables is the start icon. Without one, the padding
        // is left unchanged.
        Drawable drawable = getCompoundDrawablesRelative()[0];
        if (drawable == null) {
            return;
        }
        int minPadding = (int) (16 * getResources().getDisplayMetrics().density);
        // The padding is half the space left after the text, icon and icon gap. For example, width
        // 400, text 100, icon 48 and gap 12 give (400-100-48-12)/2 = 120 px on each side.
        int width = (int) ((((float) getWidth()) - getPaint().measureText(getText().toString()) - ((float) drawable.getBounds().width()) - ((float) getCompoundDrawablePadding())) / ((float) 2));
        if (width >= minPadding) {
            minPadding = width;
        }
        // The call returns early when both sides already match, because setPadding requests a new
        // layout even when nothing would change.
        if (getPaddingLeft() == minPadding && getPaddingRight() == minPadding) {
            return;
        }
        setPadding(minPadding, getPaddingTop(), minPadding, getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustPaddingToIcon();
    }

    @Override // android.widget.TextView
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout the width is 0, so the calculation would only produce the
        // minimum padding. onSizeChanged covers that first pass.
        if (getWidth() > 0) {
            adjustPaddingToIcon();
        }
    }
}
