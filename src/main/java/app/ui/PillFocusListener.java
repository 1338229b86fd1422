/*
 * Restyles a pill or a card whenever its focus changes, in one of two modes chosen by which
 * constructor was used. The Button constructor sets kind 0 and passes everything to
 * ViewFactory.applyPillFocus. The LinearLayout constructor sets kind 1 and recolors the card, its
 * label and the label's start icon from BookmarksFragment colors. The three Object fields hold
 * different types in each mode and are cast back in onFocusChange.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PillFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final boolean selected;
    public final Object text;
    public final Object host;
    public final Object card;

    public PillFocusListener(Button button, UiFactory uiFactory, String str, boolean selected) {
        this.kind = 0;
        this.selected = selected;
        this.card = uiFactory;
        this.host = button;
        this.text = str;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                w4.ViewFactory.applyPillFocus(this.selected, (UiFactory) this.card, (Button) this.host, (String) this.text, hasFocus);
                return;
            default:
                LinearLayout linearLayout = (LinearLayout) this.card;
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.host;
                TextView textView = (TextView) this.text;
                int i = hasFocus ? -14672870 : bookmarksFragment.accentColor2;
                int i2 = bookmarksFragment.accentColor;
                // The card fill switches to a fixed constant on focus, otherwise accentColor2, and
                // the stroke is accentColor on focus, otherwise borderColor.
                linearLayout.setBackground(bookmarksFragment.createBackground(i, hasFocus ? i2 : bookmarksFragment.borderColor, 12));
                boolean z2 = this.selected;
                // The label background is accentColor when selected and focused, one fixed
                // constant when only selected, and another when not selected.
                textView.setBackground(BookmarksFragment.makeBackground(bookmarksFragment, (z2 && hasFocus) ? i2 : z2 ? 587164469 : -14934489, 0, 8, 2));
                int i3 = bookmarksFragment.secondaryColor;
                // The text color is backgroundColor when selected and focused, accentColor when
                // only selected, and secondaryColor otherwise. The start drawable, if any, is
                // tinted to match.
                if (z2 && hasFocus) {
                    i3 = bookmarksFragment.backgroundColor;
                } else if (z2) {
                    i3 = i2;
                }
                textView.setTextColor(i3);
                Drawable drawable = textView.getCompoundDrawablesRelative()[0];
                if (drawable != null) {
                    drawable.setTint(i3);
                    return;
                }
                return;
        }
    }

    public PillFocusListener(LinearLayout linearLayout, BookmarksFragment bookmarksFragment, TextView textView, boolean selected) {
        this.kind = 1;
        this.card = linearLayout;
        this.host = bookmarksFragment;
        this.text = textView;
        this.selected = selected;
    }
}
