package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * A page opened again later, by kind: 1 the collection page of item with its filters (back
 * through onBack), any other kind the title page of item.
 */
public final class DeferredLaunch extends p4.g_2 implements o4.Function0 {
    public final MainActivity activity;
    public final JSONObject item;
    public final o4.a_2 onBack;
    public final QueryState state;
    public final int kind;

    public DeferredLaunch(MainActivity activity, JSONObject item, o4.a_2 onBack, QueryState state, int kind) {
        super(0);
        this.activity = activity;
        this.item = item;
        this.onBack = onBack;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            activity.openCollectionPage(item, state, onBack);
        } else {
            activity.openMovieDetail(item, onBack);
        }
        return kotlin.Unit.INSTANCE;
    }
}
