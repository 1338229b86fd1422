/*
 * Acts as a one-argument callback whose mode, fixed at construction, decides how the argument is
 * used. Mode 1 treats the argument as a JSONObject item and opens the movie detail for it. Every
 * other mode treats it as a string id and opens a list through handleId. There, mode 0 derives the
 * list state by copying target with the id, while other modes build a fresh UserListsState around
 * the id. Each path hands MainActivity a StartupLambda carrying the original target and callback,
 * with a variant number that differs per path.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class MagazineCallback extends p4.g_2 implements o4.l_2 {
    public final int mode;
    public final MainActivity activity;

    public final UserListsState target;

    public final o4.a_2 callback;

    public MagazineCallback(MainActivity activity, UserListsState target, o4.a_2 callback, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    public final void handleId(String id) {
        int mode = this.mode;
        UserListsState target = this.target;
        MainActivity activity = this.activity;
        o4.a_2 callback = this.callback;
        switch (mode) {
            case 0:
                Intrinsics_check(id);
                UserListsState nextTarget = UserListsState.copy(target, 1, id, 39);
                StartupLambda nextCallback = new StartupLambda(activity, target, callback, 1);
                int i = MainActivity.COMPANION_MARKER;
                activity.openList(nextTarget, nextCallback);
                break;
            default:
                Intrinsics_check(id);
                nextTarget = new UserListsState(null, null, id, 31);
                nextCallback = new StartupLambda(activity, target, callback, 3);
                i = MainActivity.COMPANION_MARKER;
                activity.openList(nextTarget, nextCallback);
                break;
        }
    }

    private static void Intrinsics_check(String id) {
        e4.c_2.i(id, "id");
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                handleId((String) obj);
                return unit;
            case 1:
                JSONObject item = (JSONObject) obj;
                e4.c_2.i(item, "item");
                UserListsState nextTarget = target;
                MainActivity activity = this.activity;
                o4.a_2 callback = this.callback;
                StartupLambda nextCallback = new StartupLambda(activity, nextTarget, callback, 2);
                int i = MainActivity.COMPANION_MARKER;
                activity.openMovieDetail(item, nextCallback);
                return unit;
            default:
                handleId((String) obj);
                return unit;
        }
    }
}
