package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * Opens a top-level screen of MainActivity by its navigation key: kind 18 home (the catalog's back
 * when it has none of its own), 25 collections, 27 categories and 29 the poster gallery (the home
 * feed's "show all" buttons).
 */
public final class ActionHandler extends p4.g_2 implements callbacks.Action {
    public final MainActivity activity;
    public final int kind;

    public ActionHandler(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 25:
                activity.navigate("collections");
                break;
            case 27:
                activity.navigate("categories");
                break;
            case 29:
                activity.navigate("poster-gallery");
                break;
            default:
                activity.navigate("home");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
