/*
 * Turns a one-argument callback into a navigation call on MainActivity, where kind picks the
 * argument type. Kind 0 takes a BrowseCategory and opens its genre screen, wrapping callback in a
 * MainActivityAction2. Any other kind takes a JSONObject item and opens its movie detail, passing
 * callback through unchanged. Both branches return Unit.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import kotlin.Unit;
import e4.Intrinsics;
import kotlin.jvm.functions.Function0;
import o4.Function1;
import org.json.JSONObject;
import p4.Lambda;

public final class ActivityCallback2 extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final Function0 callback;

    public ActivityCallback2(MainActivity activity, Function0 callback, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                BrowseCategory category = (BrowseCategory)obj;
                Intrinsics.checkNotNullParameter(category, "category");
                activity.openGenre(category, new MainActivityAction2(activity, callback, 0));
                return unit;
            default:
                // If the argument does not match kind, the cast throws ClassCastException before
                // the null check runs.
                JSONObject item = (JSONObject)obj;
                Intrinsics.checkNotNullParameter(item, "item");
                activity.openMovieDetail(item, callback);
                return unit;
        }
    }
}
