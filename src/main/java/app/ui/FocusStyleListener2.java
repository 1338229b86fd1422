/*
 * Restyles a view when its focus changes, using one listener class whose kind picks which screen's
 * styling runs. Each kind casts target and owner to the view type and screen it expects, so kind
 * must match the objects passed in or the casts fail. The selected flag is fixed at construction
 * and combined with the current focus to choose backgrounds, borders and scale animations. Some
 * kinds also scroll the focused view onto the screen.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import b4.AccountScreen;

public final class FocusStyleListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final View target;
    public final Object owner;
    public final boolean selected;

    /**
     * Kinds 0 to 5 each have their own case. Any other value falls to the default case, which
     * expects a ProfileAuthScreen owner.
     */
    public FocusStyleListener2(View view, Object obj, boolean z4, int i4) {
        this.kind = i4;
        this.target = view;
        this.owner = obj;
        this.selected = z4;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z4) {
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) this.target;
                AccountScreen accountScreen = (AccountScreen) this.owner;
                Intrinsics.checkNotNullParameter(linearLayout, "$card");
                Intrinsics.checkNotNullParameter(accountScreen, "this$0");
                // The background comes from createCardBackground with both flags. The card scales
                // up 2.5% on focus and back to 1 when focus is lost.
                linearLayout.setBackground(accountScreen.createCardBackground(this.selected, z4));
                linearLayout.animate().scaleX(z4 ? 1.025f : 1.0f).scaleY(z4 ? 1.025f : 1.0f).setDuration(160L).start();
                if (z4) {
                    // Only when focus is gained, asks the parents to bring the whole card on
                    // screen immediately rather than animated.
                    linearLayout.requestRectangleOnScreen(new Rect(0, 0, linearLayout.getWidth(), linearLayout.getHeight()), true);
                    return;
                }
                return;
            case 1:
                LinearLayout linearLayout2 = (LinearLayout) this.target;
                FilterDialog filterDialog = (FilterDialog) this.owner;
                Intrinsics.checkNotNullParameter(linearLayout2, "$this_apply");
                Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                FilterDialog.styleOptionBackground(linearLayout2, filterDialog, this.selected, z4);
                return;
            case 2:
                Button button = (Button) this.target;
                CommentsView commentsView = (CommentsView) this.owner;
                int i4 = CommentsView.NO_FLAGS;
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                Intrinsics.checkNotNullParameter(commentsView, "this$0");
                int i5 = commentsView.accentColor;
                // The fill is the accent color when selected, otherwise one of two fixed colors
                // chosen by focus. The border is -1 while focused, otherwise the accent when
                // selected or the screen's borderColor. The 9 is passed through to
                // createRoundedBackground.
                button.setBackground(commentsView.createRoundedBackground(this.selected ? i5 : z4 ? -13094855 : -14933973, z4 ? -1 : this.selected ? i5 : commentsView.borderColor, 9));
                return;
            case 3:
                Button button2 = (Button) this.target;
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.owner;
                Intrinsics.checkNotNullParameter(button2, "$this_apply");
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                int i6 = bookmarksFragment.accentColor;
                // Fill and border by state: selected and focused gives -32178 and -1; selected
                // only gives the accent for both; focused only gives -13225927 and -1; neither
                // gives -1508106713 and -12894906.
                int i7 = this.selected ? z4 ? -32178 : i6 : z4 ? -13225927 : -1508106713;
                if (z4) {
                    i6 = -1;
                } else if (!this.selected) {
                    i6 = -12894906;
                }
                button2.setBackground(bookmarksFragment.createBackground(i7, i6, 9));
                // Focus adds 10 dp of elevation and scales the button up 4.5%; losing focus resets
                // both.
                button2.setElevation(bookmarksFragment.dp(z4 ? 10 : 0));
                button2.animate().scaleX(z4 ? 1.045f : 1.0f).scaleY(z4 ? 1.045f : 1.0f).setDuration(150L).start();
                if (z4 && bookmarksFragment.hero != null) {
                    // Walk up the parents to see whether the focused button sits inside the hero.
                    boolean insideHero = true;
                    // insideHero starts true and is cleared only when the walk passes the root
                    // without meeting hero. hero is read on each step and throws if it was never
                    // set.
                    View view2 = button2;
                    while (true) {
                        if (view2 == null) {
                            insideHero = false;
                            break;
                        }
                        FrameLayout frameLayout = bookmarksFragment.hero;
                        if (frameLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hero");
                            throw null;
                        }
                        if (view2 == frameLayout) {
                            break;
                        }
                        ViewParent parent = view2.getParent();
                        view2 = parent instanceof View ? (View) parent : null;
                    }
                    if (insideHero) {
                        View scrollView = bookmarksFragment.imageLoader;
                        // A RefreshTask is posted only when a button inside the hero gains focus
                        // while the imageLoader view is scrolled down.
                        if (scrollView.getScrollY() > 0) {
                            scrollView.post(new RefreshTask(bookmarksFragment, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Button button3 = (Button) this.target;
                UiFactory uiFactory = (UiFactory) this.owner;
                Intrinsics.checkNotNullParameter(button3, "$this_apply");
                Intrinsics.checkNotNullParameter(uiFactory, "this$0");
                int i8 = uiFactory.accentColor;
                // Follows the same fill pattern as kind 3, with placeholderColor for the plain
                // state. When focused, the border is the accent on a light palette and -1
                // otherwise; when not focused, it is the accent if selected, else backgroundColor.
                int i9 = this.selected ? z4 ? -31402 : i8 : z4 ? -13424336 : uiFactory.placeholderColor;
                button3.setBackground(UiFactory.createBackground$default(uiFactory, i9, z4 ? uiFactory.palette.light ? i8 : -1 : this.selected ? i8 : uiFactory.backgroundColor, 0, 4));
                float scale = z4 ? 1.035f : 1.0f;
                button3.animate().scaleX(scale).scaleY(scale).setDuration(130L).start();
                return;
            case 5:
                Button button4 = (Button) this.target;
                PosterGalleryPanel posterGalleryPanel = (PosterGalleryPanel) this.owner;
                Intrinsics.checkNotNullParameter(button4, "$this_apply");
                Intrinsics.checkNotNullParameter(posterGalleryPanel, "this$0");
                // Only selected buttons are restyled, with the border color switching on focus. An
                // unselected button keeps whatever background it already had.
                if (this.selected) {
                    button4.setBackground(ImageUrls.createBackground(-401601268, z4 ? -19620 : 1358954495, 10, posterGalleryPanel.ui));
                    return;
                }
                return;
            default:
                View view3 = this.target;
                ProfileAuthScreen loadingController = (ProfileAuthScreen) this.owner;
                Intrinsics.checkNotNullParameter(view3, "$card");
                Intrinsics.checkNotNullParameter(loadingController, "this$0");
                // z5 is true when the card is selected or focused, so a focused card is always
                // drawn highlighted.
                boolean z5 = true;
                if (!this.selected && !z4) {
                    z5 = false;
                }
                view3.setBackground(loadingController.theme.createFocusBackground(z5, z4));
                view3.animate().scaleX(z4 ? 1.035f : 1.0f).scaleY(z4 ? 1.035f : 1.0f).setDuration(150L).start();
                if (z4) {
                    view3.requestRectangleOnScreen(new Rect(0, 0, view3.getWidth(), view3.getHeight()), true);
                    return;
                }
                return;
        }
    }

    /**
     * Builds a kind 5 listener; its arguments come in a different order from the general
     * constructor.
     */
    public FocusStyleListener2(boolean z4, Button button, PosterGalleryPanel posterGalleryPanel) {
        this.kind = 5;
        this.selected = z4;
        this.target = button;
        this.owner = posterGalleryPanel;
    }
}
