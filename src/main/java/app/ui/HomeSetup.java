/*
 * Runs as a callback that tears down the current screens and builds the home feed. It resets
 * activity callbacks, constructs a HomeFeed wired to many handlers, attaches a BookmarkManager,
 * sets up either a splash view or a loading row, and starts a HomeLoader job. Two p4.m_2 holders
 * let handlers be created before the page they refer to exists.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.util.List;

public final class HomeSetup extends p4.g_2 implements o4.a_2 {
    public final MainActivity activity;
    public final String title;
    public final boolean embedded;
    public final String subtitle;
    public final String detail;
    public final boolean compact;
    public final boolean reset;

    /**
     * title, subtitle and detail go straight into the HomeFeed constructor, and compact is passed
     * as its boolean argument. reset goes to ReloadMainAction and HomeLoader, and embedded is
     * stored on the feed.
     */
    public HomeSetup(MainActivity mainActivity, String str, boolean z, String str2, String str3, boolean z2, boolean z3) {
        super(0);
        this.activity = mainActivity;
        this.title = str;
        this.embedded = z;
        this.subtitle = str2;
        this.detail = str3;
        this.compact = z2;
        this.reset = z3;
    }

    @Override
    public final Object c() {
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.detail;
        boolean z = this.compact;
        boolean z2 = this.reset;
        int i = MainActivity.REQUEST_CODE;
        MainActivity mainActivity = this.activity;
        // Old screens are released and the screen set to "home" before anything new is built.
        // loginCallback is cleared and onResultCallback replaced with a ReloadMainAction carrying
        // reset.
        mainActivity.releaseScreens();
        mainActivity.setScreen("home", "home");
        mainActivity.loginCallback = null;
        mainActivity.onResultCallback = new ReloadMainAction(mainActivity, z2);
        // listHolder2 is handed to a result handler before the HomeFeed exists, and receives the
        // page in q right after construction. listHolder is passed both to the last handler and to
        // HomeLoader, so those two share it.
        p4.m_2 listHolder = new p4.m_2();
        p4.m_2 listHolder2 = new p4.m_2();
        HomeFeed page = new HomeFeed(mainActivity, new CallbackAdapter(15, mainActivity), new ContentCallbacks(mainActivity, 5), new ContentCallbacks(mainActivity, 6), new MainActivityResultHandler(mainActivity, listHolder2, 1), new ContentCallbacks(mainActivity, 7), str, new OpenItemHandler(mainActivity, 0), new OpenItemHandler(mainActivity, 1), new ContentCallbacks(mainActivity, 8), str2, new ActionHandler(mainActivity, 25), new ContentCallbacks(mainActivity, 3), new ActionHandler(mainActivity, 27), str3, new ContentCallbacks(mainActivity, 4), new ActionHandler(mainActivity, 29), z, new MainActivityResultHandler(mainActivity, listHolder, 0));
        listHolder2.q = page;
        LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(mainActivity);
        ApiClient apiClient = mainActivity.apiClient;
        if (apiClient == null) {
            e4.c_2.W("api");
            throw null;
        }
        ActivityCallback activityCallback = new ActivityCallback(mainActivity, 1);
        // These reads rely on q having been set just after the feed was built. Moving that
        // assignment later would make the null check stop the call.
        Object obj = listHolder2.q;
        if (obj == null) {
            e4.c_2.W("page");
            throw null;
        }
        HeroBookmarkRef heroBookmarkRef = new HeroBookmarkRef((HomeFeed) obj);
        mainActivity.bookmarkManager = new BookmarkManager(mainActivity, scope, apiClient, activityCallback, heroBookmarkRef);
        Object obj2 = listHolder2.q;
        if (obj2 == null) {
            e4.c_2.W("page");
            throw null;
        }
        HomeFeed homeFeed = (HomeFeed) obj2;
        mainActivity.homeFeed = homeFeed;
        // The assignment inside the condition stores embedded on the feed and branches on it. In
        // embedded mode the feed reuses a SplashView that is already the first child of the
        // content root, or sets a new one as the content view. Otherwise the feed shows a single
        // "loading" row and no player view.
        if (homeFeed.embedded = this.embedded) {
            androidx.activity.m_2 componentActivity = homeFeed.activity;
            View childAt = ((ViewGroup) componentActivity.findViewById(android.R.id.content)).getChildAt(0);
            SplashView splashView;
            if (childAt instanceof SplashView) {
                splashView = (SplashView) childAt;
            } else {
                splashView = null;
            }
            homeFeed.playerView = splashView;
            if (splashView == null) {
                componentActivity.setContentView(homeFeed.playerView = new SplashView(componentActivity));
            }
        } else {
            List listOf = g4.f_2.I(new HomeRow("loading", new ContentLoader(homeFeed, 6), null, null, null, null, 60));
            homeFeed.shelfManager.replaceRows(listOf);
            homeFeed.attachPlayerView(null);
        }
        // The load job is stored on the activity in loadJob. It is built with both holders and
        // reset.
        mainActivity.loadJob = g4.g_2.s(com.bumptech.glide.c_2.J(mainActivity), null, new HomeLoader(mainActivity, listHolder2, listHolder, z2, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
