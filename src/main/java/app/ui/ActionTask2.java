/*
 * Defers one of three navigation calls until invoke. Kinds 0 and 1 act on a MainActivity, opening
 * a detail or a title with the stored JSON, position and callback. Kind 2 sends a
 * DrawerDestination built from the stored string, JSON and position to the search drawer's
 * callbacks. Which constructor is used decides the kind. The two MainActivity constructors differ
 * only in where the long and the function appear in the parameter list, so swapping the arguments
 * changes the behaviour.
 */
package app.ui;

import android.view.KeyEvent;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class ActionTask2 extends p4.Lambda implements o4.Function0 {
    /**
     * Holds a Function0 for kinds 0 and 1 and a String for kind 2; runAction casts it by kind, so
     * a mismatch fails with a ClassCastException.
     */
    public final Object callback;
    public final JSONObject data;
    public final int kind;
    public final long position;
    /**
     * A MainActivity for kinds 0 and 1 and a SearchDrawerView for kind 2, cast the same way as
     * callback.
     */
    public final KeyEvent.Callback target;

    public ActionTask2(SearchDrawerView searchDrawerView, String str, JSONObject jSONObject, long position) {
        super(0);
        this.kind = 2;
        this.target = searchDrawerView;
        this.callback = str;
        this.data = jSONObject;
        this.position = position;
    }

    public final void runAction() {
        int kind = this.kind;
        Object callback = this.callback;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                MainActivity.openDetail$default((MainActivity) target, this.data, (o4.Function0) callback, null, null, this.position, 12);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                o4.Function0 function0 = (o4.Function0) callback;
                int flags = MainActivity.flags;
                mainActivity.openTitle(this.data, this.position, function0);
                return;
            default:
                ((SearchDrawerView) target).callbacks.b(new DrawerDestination((String) callback, null, null, this.data, this.position, 6));
                return;
        }
    }

    @Override // o4.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // All three branches do the same thing: run the action and report Unit.
        switch (this.kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public ActionTask2(MainActivity mainActivity, JSONObject jSONObject, long position, o4.Function0 function0) {
        super(0);
        this.kind = 1;
        this.target = mainActivity;
        this.data = jSONObject;
        this.position = position;
        this.callback = function0;
    }

    public ActionTask2(MainActivity mainActivity, JSONObject jSONObject, o4.Function0 function0, long position) {
        super(0);
        this.kind = 0;
        this.target = mainActivity;
        this.data = jSONObject;
        this.callback = function0;
        this.position = position;
    }
}
