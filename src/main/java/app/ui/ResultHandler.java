/*
 * Single-argument callback with two construction paths that share fields. The String constructor
 * fixes mode 2: invoke then expects a CatalogState, builds a MainActivityLoadTask from the
 * captured strings and owner, and hands it through runWithAuth wrapped in a GalleryScreenTask. The
 * other constructor takes a mode plus article-loading collaborators; in modes 0 and 1, invoke
 * expects a number and dispatch forwards it with those collaborators to ArticlePageJob.launchLoad.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

import e4.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import p4.Lambda;
import p4.ListHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ResultHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    /**
     * The Object fields hold Strings in mode 2 and typed collaborators in the other modes. Each
     * use casts them back, so the contents must match the mode.
     */
    public final Object callback;
    public final Object loader;
    public final int mode;
    public final Object payload;
    public final Object picker;
    public final Object session;
    public final Object owner;

    public ResultHandler(MainActivity mainActivity, String session, String picker, Function0 owner, String callback, String loader, String payload) {
        super(1);
        // With the mode fixed at 2, only the CatalogState branch of invoke can run for this
        // instance.
        this.mode = 2;
        this.activity = mainActivity;
        this.session = session;
        this.picker = picker;
        this.owner = owner;
        this.callback = callback;
        this.loader = loader;
        this.payload = payload;
    }

    public final void dispatch(int index) {
        int mode = this.mode;
        Object payload = this.payload;
        Object loader = this.loader;
        Object callback = this.callback;
        Object owner = this.owner;
        Object picker = this.picker;
        Object session = this.session;
        // Both branches pass the same arguments to launchLoad, so the mode does not change
        // dispatch.
        switch (mode) {
            case 0:
                ArticlePageJob.launchLoad(index, (BookmarksFragment) picker, (ArticleRepository) loader, this.activity, (Function1) callback, (ListHolder) owner, (CoroutineScope) session, (JSONObject) payload);
                return;
            default:
                ArticlePageJob.launchLoad(index, (BookmarksFragment) picker, (ArticleRepository) loader, this.activity, (Function1) callback, (ListHolder) owner, (CoroutineScope) session, (JSONObject) payload);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The argument must be a Number, and its int value becomes the index passed to
                // launchLoad.
                dispatch(((Number) obj).intValue());
                return unit;
            case 1:
                dispatch(((Number) obj).intValue());
                return unit;
            default:
                CatalogState catalogState = (CatalogState) obj;
                Intrinsics.i(catalogState, "state");
                MainActivity mainActivity = this.activity;
                MainActivityLoadTask loadTask = new MainActivityLoadTask(mainActivity, (String) this.session, catalogState, (String) this.picker, (o4.a_2) this.owner, (String) this.callback, (String) this.loader, (String) this.payload, 1);
                // While the activity is finishing for an update, the task is built but never run.
                if (!mainActivity.isFinishingForUpdate) {
                    mainActivity.runWithAuth(new GalleryScreenTask(mainActivity, null, loadTask));
                }
                return unit;
        }
    }

    /**
     * Callers pass mode 0 or 1. invoke sends any other mode to the CatalogState branch, which
     * casts these fields to String.
     */
    public ResultHandler(int mode, DetailScreen bookmarksFragment, ArticleRepository articleRepository, MainActivity mainActivity, Function1 function1, ListHolder listHolder, CoroutineScope appScope, JSONObject jsonObject) {
        super(1);
        this.mode = mode;
        // The scope goes into session and the list holder into owner, and dispatch reads them back
        // from there.
        this.session = appScope;
        this.picker = bookmarksFragment;
        this.activity = mainActivity;
        this.owner = listHolder;
        this.callback = function1;
        this.loader = articleRepository;
        this.payload = jsonObject;
    }
}
