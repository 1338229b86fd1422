/*
 * Restyles a card as it gains or loses focus. The card gets a new stroked background and selection
 * outline, and animates its scale and elevation. Unless the card is disabled, the artwork also
 * zooms slightly and the play icon fades in or out. The views and the ViewFactory are all captured
 * at construction, and once the animations have started, the optional callback receives the new
 * focus state.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import e4.Intrinsics;
import o4.Function1;

public final class CardFocusListener3 implements View.OnFocusChangeListener {
    public final ImageView artwork;
    public final Function1 callback;
    public final LinearLayout card;
    public final boolean disabled;
    public final boolean enlarge;
    public final ImageView playButton;
    public final ViewFactory theme;

    public CardFocusListener3(LinearLayout card, ViewFactory viewFactory, boolean enlarge, boolean disabled, ImageView artwork, ImageView playButton, Function1 callback) {
        this.card = card;
        this.theme = viewFactory;
        this.enlarge = enlarge;
        this.disabled = disabled;
        this.artwork = artwork;
        this.playButton = playButton;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LinearLayout linearLayout = this.card;
        Intrinsics.i(linearLayout, "$card");
        ViewFactory viewFactory = this.theme;
        Intrinsics.i(viewFactory, "this$0");
        View artworkView = this.artwork;
        Intrinsics.i(artworkView, "$artwork");
        View playView = this.playButton;
        Intrinsics.i(playView, "$play");
        boolean disabled = this.disabled;
        // When focused, the fill is a fixed color and the stroke is the accent color; when not
        // focused, the factory's placeholder fill and background stroke are used.
        linearLayout.setBackground(viewFactory.createStrokedBackground(hasFocus ? -14473419 : viewFactory.placeholderColor, hasFocus ? viewFactory.accentColor : viewFactory.backgroundColor, 12));
        viewFactory.applySelectionOutline(linearLayout, hasFocus);
        float alpha = 1.0f;
        // The card grows to 1.045 only when it is focused, enlargement is enabled and it is not
        // disabled. Every other combination animates back to 1.0, so losing focus always undoes an
        // earlier enlargement.
        float scale = (!hasFocus || !this.enlarge || disabled) ? 1.0f : 1.045f;
        // Elevation rises to 12 dp through dpToPx while focused and drops to 0 otherwise, in a 170
        // ms animation that runs together with the scale.
        linearLayout.animate().scaleX(scale).scaleY(scale).translationZ(viewFactory.dpToPx(hasFocus ? 12 : 0)).setDuration(170L).start();
        // Disabled cards leave the artwork and play icon alone, so they keep whatever scale and
        // alpha they had.
        if (!disabled) {
            artworkView.animate().scaleX(hasFocus ? 1.04f : 1.0f).scaleY(hasFocus ? 1.04f : 1.0f).setDuration(220L).start();
        }
        if (!disabled) {
            if (!hasFocus) {
                alpha = 0.0f;
            }
            playView.animate().alpha(alpha).setDuration(150L).start();
        }
        // The callback is optional and receives the focus state as a boxed Boolean.
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(hasFocus));
        }
    }
}
