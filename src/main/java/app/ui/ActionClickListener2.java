/*
 * Handles clicks for five screens through one listener. The constructor stores three captured
 * objects and a kind, and onClick casts first, second and third to whatever types that kind's
 * branch expects. Kinds 0 to 4 apply a filter option, toggle a synopsis, apply a player choice,
 * store a profile name with an avatar key, and validate and submit a report. Any other value opens
 * a title from a selection list.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridador.mobile.PlayerActivity;

import org.json.JSONObject;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 4 have their own cases, and every other value
     * falls to the selection-list case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                FilterDialog filterDialog = (FilterDialog) first;
                Candidate option = (Candidate) second;
                Dialog dialog = (Dialog) third;
                e4.c_2.i(filterDialog, "this$0");
                e4.c_2.i(option, "$option");
                e4.c_2.i(dialog, "$dialog");
                // The copy$default result carrying option.id is assigned to filter before
                // refreshValues runs, so the refresh reads the new selection instead of the old
                // one.
                filterDialog.filter = CatalogFilters.copy$default(filterDialog.filter, null, null, option.id, null, false, false, null, null, 0.0, 0.0, 1019);
                dialog.dismiss();
                filterDialog.refreshValues();
                return;
            case 1:
                TextView synopsis = (TextView) first;
                TextView button = (TextView) second;
                DetailScreen detailScreen = (DetailScreen) third;
                e4.c_2.i(synopsis, "$synopsis");
                e4.c_2.i(button, "$this_apply");
                e4.c_2.i(detailScreen, "this$0");
                // Unlimited max lines marks the expanded state. Collapsed at 2 lines gives
                // expanded false, so the text opens to Integer.MAX_VALUE lines and the button gets
                // the second label and a chevron-up icon. The next click reverses all three.
                boolean expanded = synopsis.getMaxLines() == Integer.MAX_VALUE;
                synopsis.setMaxLines(expanded ? 2 : Integer.MAX_VALUE);
                button.setText(expanded ? "بیشتر" : "کمتر");
                button.setCompoundDrawablesRelative(detailScreen.createIconDrawable(detailScreen.accentColor, 16, expanded ? "chevron-down" : "chevron-up"), null, null, null);
                return;
            case 2:
                Choice choice = (Choice) first;
                PlayerActivity playerActivity = (PlayerActivity) second;
                Dialog dialog2 = (Dialog) third;
                int marker = PlayerActivity.initMarker;
                e4.c_2.i(choice, "$choice");
                e4.c_2.i(playerActivity, "this$0");
                e4.c_2.i(dialog2, "$dialog");
                choice.select.c();
                playerActivity.updateTrackButtons();
                dialog2.dismiss();
                return;
            case 3:
                ProfileAuthScreen authScreen = (ProfileAuthScreen) first;
                EditText editText = (EditText) second;
                String id = (String) third;
                e4.c_2.i(authScreen, "this$0");
                e4.c_2.i(editText, "$name");
                e4.c_2.i(id, "$key");
                authScreen.currentName = editText.getText().toString();
                authScreen.avatarKey = id;
                authScreen.showProfileForm(true);
                return;
            case 4:
                EditText reason = (EditText) first;
                UserListsPage listsPage = (UserListsPage) second;
                AlertDialog alertDialog = (AlertDialog) third;
                e4.c_2.i(reason, "$reason");
                e4.c_2.i(listsPage, "this$0");
                // The text returned by v4.l_2.L0 needs at least 5 characters. With 3, the field
                // shows an error and nothing is sent. With 5 or more, startLoading runs a
                // ReportSubmitter for the field along with a DialogActions built from the alert
                // dialog.
                if (v4.l_2.L0(reason.getText().toString()).toString().length() < 5) {
                    reason.setError("حداقل ۵ نویسه");
                    return;
                } else {
                    listsPage.startLoading(new DialogActions(alertDialog, 1, listsPage), new ReportSubmitter(listsPage, reason, null));
                    return;
                }
            default:
                SelectionListPage page = (SelectionListPage) first;
                TitleCardViewHolder cardHolder = (TitleCardViewHolder) second;
                JSONObject item = (JSONObject) third;
                e4.c_2.i(page, "this$0");
                e4.c_2.i(cardHolder, "$holder");
                e4.c_2.i(item, "$item");
                // The transition is optional. When com.bumptech.glide.c_2.M gives null, no
                // transition starts from the card's posterView, but the remaining steps still run.
                PosterTransition posterTransition = com.bumptech.glide.c_2.M(page.activity);
                if (posterTransition != null) {
                    posterTransition.startFromView(cardHolder.posterView, item, 13);
                }
                // The state flag is raised before the item reaches navigator.b, so anything that
                // call triggers already sees it set.
                page.state.pendingAction = true;
                page.navigator.b(item);
                return;
        }
    }
}
