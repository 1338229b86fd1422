/*
 * Callback with two behaviours for a detail screen, chosen by kind: kind 0 takes a numeric value
 * and refreshes the hero parallax, while any other kind receives a boolean bookmark result and, if
 * the bookmark button exists, unlocks and redraws it with the new state.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import e4.Intrinsics;
import o4.Function1;
import p4.Lambda;

public final class BookmarkCallback extends Lambda implements Function1 {
    public final int kind;
    public final DetailScreen target;

    public BookmarkCallback(DetailScreen target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DetailScreen detailScreen = this.target;
        switch (kind) {
            case 0:
                ((Number) obj).floatValue();
                detailScreen.updateHeroParallax();
                return unit;
            default:
                // The argument must be a Boolean here; any other type fails the cast with a
                // ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                View view = detailScreen.bookmarkButton;
                // With no button, the result is dropped and bookmarkPending and bookmarked keep
                // their old values.
                if (view != null) {
                    detailScreen.bookmarkPending = false;
                    detailScreen.bookmarked = booleanValue;
                    view.setEnabled(true);
                    View view2 = detailScreen.bookmarkButton;
                    if (view2 != null) {
                        // Alpha returns to 1 and the icon is redrawn from the value just stored in
                        // bookmarked.
                        view2.setAlpha(1.0f);
                        detailScreen.updateBookmarkButton(detailScreen.bookmarked);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bookmarkButton");
                    throw null;
                }
                return unit;
        }
    }
}
