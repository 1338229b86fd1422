package app.ui;

import com.bridador.mobile.MainActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Opens a magazine article chosen in a title page's magazine section. Back from the magazine
 * returns to the title page with the articles already loaded (the page held in pageRef when back
 * runs), so they are not fetched again.
 */
public final class ResultCallback2 extends p4.g_2 implements o4.l_2 {
    public final p4.m_2 pageRef;
    public final MainActivity activity;
    public final JSONObject item;
    public final kotlin.jvm.functions.Function0 onBack;

    public ResultCallback2(p4.m_2 pageRef, MainActivity activity, JSONObject item, kotlin.jvm.functions.Function0 onBack) {
        super(1);
        this.pageRef = pageRef;
        this.activity = activity;
        this.item = item;
        this.onBack = onBack;
    }

    @Override
    public final Object b(Object url) {
        MainActivity activity = this.activity;
        app.state.MagazineState state = new app.state.MagazineState();
        ((List) state.history).add(new MagazineReading((b5.r_2) url, 0, false, false, 62));
        activity.showMagazine(() -> {
            // Mask 20 leaves out a playback to start and a search id.
            MainActivity.open(activity, item, onBack, null, (TitleMagazinePage) pageRef.q, 0L, 20);
            return kotlin.Unit.INSTANCE;
        }, state);
        return kotlin.Unit.INSTANCE;
    }
}
