/*
 * Focus listener for one card in a list of movies; it highlights the card while focused and
 * updates a shared counter. On focus gain it draws an accent outline over the card, enlarges the
 * artwork and shows the play view. It also writes the card's position and the list size into the
 * counter and points the dismiss button's down focus at this card. On focus loss it removes the
 * outline and reverses the animations.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import e4.c_2;
import java.util.List;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final FrameLayout card;
    public final ImageView art;
    public final TextView play;
    public final List movies;
    public final Button dismiss;
    public final RecommendationView owner;
    public final TextView counter;

    public CardFocusListener(FrameLayout frameLayout, RecommendationView screenLayout, ImageView imageView, TextView textView, TextView textView2, int i, List list, Button button) {
        this.card = frameLayout;
        this.owner = screenLayout;
        this.art = imageView;
        this.play = textView;
        this.counter = textView2;
        this.index = i;
        this.movies = list;
        this.dismiss = button;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        FrameLayout frameLayout = this.card;
        c_2.i(frameLayout, "$card");
        RecommendationView screenLayout = this.owner;
        c_2.i(screenLayout, "this$0");
        View view2 = this.art;
        c_2.i(view2, "$art");
        View view3 = this.play;
        c_2.i(view3, "$play");
        TextView textView = this.counter;
        c_2.i(textView, "$counter");
        List list = this.movies;
        c_2.i(list, "$movies");
        View view4 = this.dismiss;
        c_2.i(view4, "$dismiss");
        Object obj = screenLayout.host;
        GradientDrawable drawable;
        if (z) {
            UiFactory uiFactory = (UiFactory) obj;
            drawable = uiFactory.roundedDrawable(0, uiFactory.accentColor, 14);
            drawable.setStroke(uiFactory.dp(2), uiFactory.accentColor);
        } else {
            drawable = null;
        }
        frameLayout.setForeground(drawable);
        // Both animations start on every focus change, so quick focus moves restart them from the
        // current scale and alpha.
        view2.animate().scaleX(z ? 1.04f : 1.0f).scaleY(z ? 1.04f : 1.0f).setDuration(240L).start();
        view3.animate().alpha(z ? 1.0f : 0.0f).setDuration(160L).start();
        if (z) {
            UiFactory uiFactory = (UiFactory) obj;
            // Position is 1-based: index 0 in a list of 5 shows 1 and 5 joined by a fixed word.
            Integer position = Integer.valueOf(this.index + 1);
            uiFactory.getClass();
            textView.setText(UiFactory.valueToString(position) + " \u0627\u0632 " + UiFactory.valueToString(Integer.valueOf(list.size())));
            // Moving focus down from the dismiss button then lands on whichever card gained focus
            // last.
            view4.setNextFocusDownId(frameLayout.getId());
        }
    }
}
