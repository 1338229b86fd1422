/*
 * Serves as one focus-change listener for several views. The kind number given to the constructor
 * says which type f$0 holds, and onFocusChange casts it and updates that view's focus appearance.
 * Kinds 0 to 6 cover card and screen types, and any other kind is treated as a RequestScreen.
 * Kinds 0 and 1 also forward the new focus state to the view's focused callback when one is set.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import e4.Intrinsics;
import app.ui.Theme;
import o4.Function1;
import w4.FocusOutlines;

public final class FocusListener2 implements View.OnFocusChangeListener {
    public final int $r8$classId;
    public final Object f$0;

    public FocusListener2(int kind, Object target) {
        this.$r8$classId = kind;
        this.f$0 = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.$r8$classId;
        Object target = this.f$0;
        GradientDrawable gradientDrawable = null;
        switch (kind) {
            case 0:
                PersonCard personCard = (PersonCard) target;
                Intrinsics.i(personCard, "this$0");
                UiFactory viewFactory = personCard.styles;
                // The fill stays placeholderColor; only the second color switches, to accentColor
                // when focused and to backgroundColor otherwise.
                personCard.setBackground(viewFactory.createStrokedBackground(viewFactory.placeholderColor, hasFocus ? viewFactory.accentColor : viewFactory.backgroundColor, 12));
                o4.l_2 function1 = personCard.focused;
                // The focused callback is optional; when it is null, the change only restyles the
                // card.
                if (function1 != null) {
                    function1.b(Boolean.valueOf(hasFocus));
                    break;
                }
                break;
            case 1:
                BrowseCategoryView browseCategoryView = (BrowseCategoryView) target;
                int browseStable = BrowseCategoryView.$stable;
                Intrinsics.i(browseCategoryView, "this$0");
                // A focused category gets an outline foreground in the accent color with the
                // view's corner radius; an unfocused one gets its ripple drawable back.
                browseCategoryView.setForeground(hasFocus ? FocusOutlines.focusOutline(browseCategoryView.sizer, 0, browseCategoryView.sizer.accentColor, browseCategoryView.cornerRadius, 2) : browseCategoryView.ripple);
                o4.l_2 categoryFocused = browseCategoryView.focused;
                if (categoryFocused != null) {
                    categoryFocused.b(Boolean.valueOf(hasFocus));
                    break;
                }
                break;
            case 2:
                CollectionPageView collectionPageView = (CollectionPageView) target;
                Intrinsics.i(collectionPageView, "this$0");
                // The tabs are updated on both gaining and losing focus.
                collectionPageView.updateTabs();
                break;
            case 3:
                CollectionCardView collectionCardView = (CollectionCardView) target;
                int cardStable = CollectionCardView.$stable;
                Intrinsics.i(collectionCardView, "this$0");
                if (hasFocus) {
                    gradientDrawable = FocusOutlines.focusOutline(collectionCardView.sizer, 0, collectionCardView.sizer.accentColor, 22, 3);
                }
                // gradientDrawable starts as null, so losing focus removes the outline foreground.
                collectionCardView.setForeground(gradientDrawable);
                break;
            case 4:
                MediaCardView mediaCardView = (MediaCardView) target;
                v4.f_2 resizePattern = MediaCardView.RESIZE_PATTERN;
                Intrinsics.i(mediaCardView, "this$0");
                ViewFactory mediaFactory = mediaCardView.factory;
                if (hasFocus) {
                    // On focus the foreground is a stroked shape re-stroked at 3dp in the accent
                    // color; when focus is lost it stays null.
                    gradientDrawable = mediaFactory.createStrokedBackground(0, mediaFactory.accentColor, 16);
                    gradientDrawable.setStroke(mediaFactory.dpToPx(3), mediaFactory.accentColor);
                }
                mediaCardView.setForeground(gradientDrawable);
                // As a color int, -1 is opaque white, used when the card is not focused.
                mediaCardView.openButton.setTextColor(hasFocus ? mediaFactory.accentColor : -1);
                break;
            case 5:
                InboxScreen inboxScreen = (InboxScreen) target;
                Intrinsics.i(inboxScreen, "this$0");
                View view2 = inboxScreen.root;
                // If root has not been assigned, Intrinsics.W is called with "reader", and if that
                // call returns, throw null raises a NullPointerException.
                if (view2 != null) {
                    view2.setBackground(Theme.k(inboxScreen.viewFactory, false, hasFocus, 1));
                    break;
                } else {
                    Intrinsics.W("reader");
                    throw null;
                }
            case 6:
                PosterGalleryEntry posterGalleryEntry = (PosterGalleryEntry) target;
                int galleryStable = PosterGalleryEntry.$stable;
                Intrinsics.i(posterGalleryEntry, "this$0");
                posterGalleryEntry.updateBackground(hasFocus);
                break;
            default:
                RequestScreen requestScreen = (RequestScreen) target;
                Intrinsics.i(requestScreen, "this$0");
                requestScreen.updateTypeButtons();
                // Only gaining focus sets the background in this branch.
                if (hasFocus) {
                    view.setBackground(requestScreen.theme.j(true, true));
                }
                // The view scales to 102.5% when focused, so a 200px button grows to 205px, and
                // returns to 100% when not, over 150 ms.
                view.animate().scaleX(hasFocus ? 1.025f : 1.0f).scaleY(hasFocus ? 1.025f : 1.0f).setDuration(150L).start();
                break;
        }
    }
}
