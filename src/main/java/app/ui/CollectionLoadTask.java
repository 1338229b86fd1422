/*
 * Packages a collection load so it can be started later from a zero-argument callback; the object
 * holds no other state and starts nothing itself.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * Captures every argument at construction so the load can run later. c() passes them unchanged, in
 * the same order, to ArticlePageJob.launchLoad and returns kotlin.Unit.INSTANCE.
 */
public final class CollectionLoadTask extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final MainActivity activity;
    public final kotlin.jvm.functions.Function1 callback;
    public final ArticleRepository listener;
    public final DetailScreen source;
    public final p4.m_2 state;
    public final kotlinx.coroutines.CoroutineScope session;
    public final JSONObject json;

    /**
     * Parameters come in launchLoad's own order, not the field order; the values are kept as given
     * with no null checks, and because each field is final, repeated c() calls repeat the same
     * load with the same inputs.
     */
    public CollectionLoadTask(int i, DetailScreen detailScreen, ArticleRepository articleRepository, MainActivity mainActivity, kotlin.jvm.functions.Function1 callback, p4.m_2 state, kotlinx.coroutines.CoroutineScope session, JSONObject jSONObject) {
        super(0);
        this.mode = i;
        this.source = detailScreen;
        this.listener = articleRepository;
        this.activity = mainActivity;
        this.callback = callback;
        this.state = state;
        this.session = session;
        this.json = jSONObject;
    }

    @Override
    public final Object c() {
        ArticlePageJob.launchLoad(this.mode, this.source, this.listener, this.activity, this.callback, this.state, this.session, this.json);
        return kotlin.Unit.INSTANCE;
    }
}
