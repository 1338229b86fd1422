package app.ui;

import org.json.JSONObject;

/**
 * An action of the user-lists page on one list or title, chosen by kind (ActionTask): 0 the
 * creator's lists, 1 edit the list, 2 add titles, 3 save or unsave, 4 open the title, 5 open the list.
 */
public final class ListItemAction extends ActionTask {
    public ListItemAction(UserListsPage page, JSONObject item, int kind) {
        super(page, item, kind);
    }
}
