/*
 * Single focus listener shared by many screens: kind selects a branch that casts first and second
 * to that branch's view and owner, so a mismatched pair throws ClassCastException on the first
 * focus change. Most branches rebuild the view's background from the owner's palette for the new
 * focus state; some also animate scale, hide the keyboard when focus leaves, scroll a list or
 * refresh a selection. The focus flag z drives every branch except kind 17. The locals i and
 * createStrokedBackground start as -1 and null and keep those values except where a branch assigns
 * them.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import m2.LinearLayoutManager;

import app.ui.Theme;

import b4.AccountScreen;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.SettingsActivity;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FocusStyleListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int kind = this.kind;
        Integer num = null;
        int i = -1;
        GradientDrawable createStrokedBackground = null;
        Object obj1 = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                Button button = (Button) obj2;
                Theme theme = (Theme) obj1;
                e4.c_2.i(button, "$this_apply");
                e4.c_2.i(theme, "this$0");
                // Both createFocusBackground arguments are the focus flag; the button grows to
                // 102.5% over 150 ms when focused and returns to 100% when focus leaves.
                button.setBackground(theme.createFocusBackground(z, z));
                button.animate().scaleX(z ? 1.025f : 1.0f).scaleY(z ? 1.025f : 1.0f).setDuration(150L).start();
                return;
            case 1:
                LinearLayout linearLayout = (LinearLayout) obj2;
                AccountScreen accountScreen = (AccountScreen) obj1;
                e4.c_2.i(linearLayout, "$card");
                e4.c_2.i(accountScreen, "this$0");
                // The first argument is fixed at false, so only the focus flag changes the card's
                // background.
                linearLayout.setBackground(accountScreen.createCardBackground(false, z));
                return;
            case 2:
                EditText editText = (EditText) obj2;
                SearchResultsScreen searchResultsScreen = (SearchResultsScreen) obj1;
                e4.c_2.i(editText, "$this_apply");
                e4.c_2.i(searchResultsScreen, "this$0");
                ViewFactory viewFactory = searchResultsScreen.viewFactory;
                // The first colour stays textColor; the second switches from backgroundColor to
                // accentColor when focused, and 12 is passed last.
                editText.setBackground(viewFactory.createStrokedBackground(viewFactory.textColor, z ? viewFactory.accentColor : viewFactory.backgroundColor, 12));
                if (!z) {
                    // Leaving the field dismisses the keyboard; gaining focus leaves it alone.
                    searchResultsScreen.hideKeyboard();
                    return;
                }
                return;
            case 3:
                TextView textView = (TextView) obj2;
                FilterDialog filterDialog = (FilterDialog) obj1;
                e4.c_2.i(textView, "$this_apply");
                e4.c_2.i(filterDialog, "this$0");
                if (z) {
                    ViewFactory viewFactory2 = filterDialog.ui;
                    createStrokedBackground = viewFactory2.createStrokedBackground(587164469, viewFactory2.accentColor, 10);
                }
                // When focus leaves, createStrokedBackground is still null, and
                // setBackground(null) removes the view's background altogether.
                textView.setBackground(createStrokedBackground);
                return;
            case 4:
                LinearLayout linearLayout2 = (LinearLayout) obj2;
                FilterDialog filterDialog2 = (FilterDialog) obj1;
                e4.c_2.i(linearLayout2, "$this_apply");
                e4.c_2.i(filterDialog2, "this$0");
                ViewFactory viewFactory3 = filterDialog2.ui;
                // The first colour switches between the fixed value and placeholderColor; the
                // second follows the rule below.
                int i8 = z ? -14736851 : viewFactory3.placeholderColor;
                if (z) {
                    // When focused, a light palette uses the accent and any other palette uses -1
                    // (white).
                    i = viewFactory3.palette.isLight ? viewFactory3.accentColor : -1;
                } else {
                    i = viewFactory3.backgroundColor;
                }
                linearLayout2.setBackground(viewFactory3.createStrokedBackground(i8, i, 14));
                return;
            case 5:
                View view2 = (Button) obj2;
                FilterDialog filterDialog3 = (FilterDialog) obj1;
                e4.c_2.i(view2, "$submit");
                e4.c_2.i(filterDialog3, "this$0");
                int i10 = z ? -24470 : -30132;
                ViewFactory viewFactory4 = filterDialog3.ui;
                Button button2 = (Button) view2;
                // The gradient runs from a focus-dependent start colour to accentColor; a 2 dp
                // stroke of -1 is added only while focused, and because a new drawable is built
                // each time, an unfocused button has no stroke.
                GradientDrawable createTwoColorGradient = viewFactory4.createTwoColorGradient(i10, viewFactory4.accentColor, 16);
                if (z) {
                    createTwoColorGradient.setStroke(viewFactory4.dpToPx(2), -1);
                }
                button2.setBackground(createTwoColorGradient);
                return;
            case 6:
                ImageButton imageButton = (ImageButton) obj2;
                CategoryBrowser categoryBrowser = (CategoryBrowser) obj1;
                e4.c_2.i(imageButton, "$this_apply");
                e4.c_2.i(categoryBrowser, "this$0");
                ViewFactory viewFactory5 = categoryBrowser.viewFactory;
                imageButton.setBackground(viewFactory5.createStrokedBackground(viewFactory5.placeholderColor, z ? viewFactory5.accentColor : viewFactory5.backgroundColor, 14));
                return;
            case 7:
                LinearLayout linearLayout3 = (LinearLayout) obj2;
                CollectionPageView collectionPageView = (CollectionPageView) obj1;
                e4.c_2.i(linearLayout3, "$this_apply");
                e4.c_2.i(collectionPageView, "this$0");
                // Styling for this tag is left entirely to CollectionPageView.addTag.
                CollectionPageView.addTag(linearLayout3, collectionPageView, z);
                return;
            case 8:
                HeroViewHolder heroViewHolder = (HeroViewHolder) obj2;
                CollectionPageView collectionPageView2 = (CollectionPageView) obj1;
                e4.c_2.i(heroViewHolder, "$holder");
                e4.c_2.i(collectionPageView2, "this$0");
                if (z) {
                    Integer position = heroViewHolder.c();
                    boolean z2 = true;
                    // A value of -1 from heroViewHolder.c() is treated as no position, leaving num
                    // null so nothing scrolls; any other value, say 3, is passed to
                    // scrollTimelineTo. Losing focus never scrolls.
                    if (position.intValue() == -1) {
                        z2 = false;
                    }
                    if (z2) {
                        num = position;
                    }
                    if (num != null) {
                        CollectionPageView.scrollTimelineTo(collectionPageView2, num.intValue());
                        return;
                    }
                    return;
                }
                return;
            case 9:
                EditText editText2 = (EditText) obj2;
                CollectionsScreen collectionsScreen = (CollectionsScreen) obj1;
                e4.c_2.i(editText2, "$this_apply");
                e4.c_2.i(collectionsScreen, "this$0");
                UiFactory viewFactory6 = collectionsScreen.theme;
                editText2.setBackground(viewFactory6.createStrokedBackground(viewFactory6.textColor, z ? viewFactory6.accentColor : viewFactory6.backgroundColor, 12));
                if (z) {
                    View view3 = collectionsScreen.searchPanel;
                    if (view3 == null) {
                        // A search panel or layout manager that is not yet set stops the handler
                        // by throwing.
                        e4.c_2.W("searchPanel");
                        throw null;
                    } else if (view3.getTranslationY() > collectionsScreen.computeHeaderHeight()) {
                        LinearLayoutManager linearLayoutManager = collectionsScreen.layoutManager;
                        if (linearLayoutManager == null) {
                            e4.c_2.W("manager");
                            throw null;
                        }
                        linearLayoutManager.X0(1, collectionsScreen.computeHeaderHeight() - collectionsScreen.anchorView.getTop());
                    }
                }
                if (!z) {
                    collectionsScreen.hideKeyboard();
                    return;
                }
                return;
            case 10:
                EditText editText3 = (EditText) obj2;
                CommentsView commentSection = (CommentsView) obj1;
                int i15 = CommentsView.NO_FLAGS;
                e4.c_2.i(editText3, "$this_apply");
                e4.c_2.i(commentSection, "this$0");
                // The first colour is fixed; the second switches between accentColor and
                // borderColor, and 10 is passed last.
                editText3.setBackground(commentSection.createRoundedBackground(-15987180, z ? commentSection.accentColor : commentSection.borderColor, 10));
                return;
            case 11:
                Button button3 = (Button) obj2;
                RecommendationView recommendationView = (RecommendationView) obj1;
                int i16 = RecommendationView.DEFAULT_KIND;
                e4.c_2.i(button3, "$this_apply");
                e4.c_2.i(recommendationView, "this$0");
                ViewFactory viewFactory7 = (ViewFactory) recommendationView.host;
                // Here i still holds -1 because only kind 4 assigns it, so the focused second
                // colour is -1; the other colours are fixed values, with 24 passed last.
                button3.setBackground(viewFactory7.createStrokedBackground(z ? -13617080 : 1713251633, z ? i : 1434224538, 24));
                return;
            case 12:
                Button button4 = (Button) obj2;
                AuthScreen authScreen = (AuthScreen) obj1;
                e4.c_2.i(button4, "$this_apply");
                e4.c_2.i(authScreen, "this$0");
                button4.setBackground(authScreen.dimens.createTwoColorGradient(z ? -665665 : -1657457, z ? -1326691 : -3634078, 12));
                // The gradient colours switch to a focused pair and the button grows to 101.5%
                // over 140 ms, shrinking back when focus leaves.
                button4.animate().scaleX(z ? 1.015f : 1.0f).scaleY(z ? 1.015f : 1.0f).setDuration(140L).start();
                return;
            case 13:
                EditText editText4 = (EditText) obj2;
                AuthScreen authScreen2 = (AuthScreen) obj1;
                e4.c_2.i(editText4, "$this_apply");
                e4.c_2.i(authScreen2, "this$0");
                // Uses the same focus background as kind 0 but without scaling; leaving the field
                // hides the keyboard for this EditText.
                editText4.setBackground(authScreen2.theme.createFocusBackground(z, z));
                if (!z) {
                    authScreen2.hideKeyboard(editText4);
                    return;
                }
                return;
            case 14:
                Button button5 = (Button) obj2;
                MainActivity mainActivity = (MainActivity) obj1;
                int i19 = MainActivity.REQUEST_CODE;
                e4.c_2.i(button5, "$this_apply");
                e4.c_2.i(mainActivity, "this$0");
                // When focused, the first colour is Color.rgb(27, 65, 65) and the second is
                // accentColor; when unfocused, both arguments are Color.rgb(25, 34, 49). Scale
                // reaches 104% over 120 ms.
                button5.setBackground(mainActivity.createRoundedBackground(z ? Color.rgb(27, 65, 65) : Color.rgb(25, 34, 49), z ? mainActivity.accentColor : Color.rgb(25, 34, 49)));
                button5.animate().scaleX(z ? 1.04f : 1.0f).scaleY(z ? 1.04f : 1.0f).setDuration(120L).start();
                return;
            case 15:
                BellItemHolder bellItemHolder = (BellItemHolder) obj2;
                InboxScreen inboxScreen = (InboxScreen) obj1;
                int i20 = BellItemHolder.FLAGS;
                e4.c_2.i(bellItemHolder, "this$0");
                e4.c_2.i(inboxScreen, "this$1");
                AccountNotification accountNotification = bellItemHolder.callback;
                // Holders without a bound notification are skipped entirely, so neither the
                // background nor the selection changes.
                if (accountNotification != null) {
                    // The first argument is true for unread notifications, so read and unread
                    // items draw differently, and each also varies with focus.
                    GradientDrawable createFocusBackground = inboxScreen.viewFactory.createFocusBackground(!accountNotification.read, z);
                    View view4 = bellItemHolder.container;
                    view4.setBackground(createFocusBackground);
                    if (z) {
                        // selectedId is set before showMessage runs; then the view's full bounds,
                        // in its own coordinates, are requested on screen, with false meaning not
                        // immediate.
                        inboxScreen.selectedId = accountNotification.id;
                        inboxScreen.showMessage(accountNotification);
                        view4.requestRectangleOnScreen(new Rect(0, 0, view4.getWidth(), view4.getHeight()), false);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                SearchPanel searchPanel = (SearchPanel) obj2;
                LinearLayout linearLayout4 = (LinearLayout) obj1;
                e4.c_2.i(searchPanel, "this$0");
                e4.c_2.i(linearLayout4, "$pair");
                Drawable background;
                if (z) {
                    ViewFactory viewFactory8 = searchPanel.ui;
                    background = viewFactory8.createStrokedBackground(viewFactory8.placeholderColor, viewFactory8.accentColor, 7);
                } else {
                    background = new ColorDrawable(0);
                }
                // The background goes on the view that changed focus, not on the captured pair
                // layout; when unfocused it is a ColorDrawable of 0, which is fully transparent.
                view.setBackground(background);
                if (z) {
                    // FocusTask is posted to the pair layout's queue, so it runs after this
                    // callback returns rather than during the focus change.
                    linearLayout4.post(new FocusTask(view, 4, linearLayout4));
                    return;
                }
                return;
            case 17:
                Button button6 = (Button) obj2;
                ViewFactory viewFactory9 = (ViewFactory) obj1;
                int i22 = SettingsActivity.INITIAL_INDEX;
                e4.c_2.i(button6, "$this_apply");
                e4.c_2.i(viewFactory9, "$ui");
                // The focus flag is ignored here: styling follows the button's selected state,
                // refreshed whenever focus moves on or off.
                SettingsActivity.updateSelection(viewFactory9, (Button) button6, button6.isSelected());
                return;
            case 18:
                EditText editText5 = (EditText) obj2;
                RequestScreen requestScreen = (RequestScreen) obj1;
                e4.c_2.i(editText5, "$this_apply");
                e4.c_2.i(requestScreen, "this$0");
                editText5.setBackground(requestScreen.theme.createFocusBackground(z, z));
                return;
            default:
                ViewFactory viewFactory10 = (ViewFactory) obj2;
                LinearLayout linearLayout5 = (LinearLayout) obj1;
                e4.c_2.i(viewFactory10, "$ui");
                e4.c_2.i(linearLayout5, "$card");
                // Any kind outside 0 to 18 lands here, where first is the ViewFactory and second
                // is the card, so the outline follows focus.
                viewFactory10.applySelectionOutline(linearLayout5, z);
                return;
        }
    }
}
