/*
 * Runs one of two list actions from the user lists page when invoked through c, which returns Unit
 * for every mode. The page, the list JSON and the share text are fixed at construction, and both
 * branches read them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Mode 0 opens the system share sheet for the list. Any other mode starts a loading step built
 * with ActionRunnable kind 7 and ListItemUpdater.
 */
public final class ShareListAction extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final UserListsPage host;
    public final JSONObject list;
    public final String shareText;

    public ShareListAction(UserListsPage userListsPage, JSONObject jSONObject, String str, int mode) {
        super(0);
        this.mode = mode;
        this.host = userListsPage;
        this.list = jSONObject;
        this.shareText = str;
    }

    public final void execute() {
        int mode = this.mode;
        String str = this.shareText;
        JSONObject jSONObject = this.list;
        UserListsPage userListsPage = this.host;
        switch (mode) {
            case 0:
                Context context = userListsPage.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The shared text is the list's name, or "" when it has none, then a newline and
                // shareText. For example, name "Watch later" with text "code 42" gives "Watch
                // later\ncode 42".
                intent.putExtra("android.intent.extra.TEXT", jSONObject.optString("name") + "\n" + str);
                // Wrapping the intent in a chooser shows the app picker on each share, started
                // from the page's activity.
                context.startActivity(Intent.createChooser(intent, "اشتراک‌گذاری لیست"));
                return;
            default:
                userListsPage.startLoading(new ActionRunnable(userListsPage, 7), new ListItemUpdater(userListsPage, jSONObject, str, null));
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
