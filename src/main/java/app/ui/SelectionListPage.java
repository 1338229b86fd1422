package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import functions.Function0;
import functions.Function1;

/**
 * The saved-titles grid (BookmarkScreen) under the names its cards, key handlers and removal use:
 * the account source, the preview page, the item opener, the removal job and the card drawables.
 */
public final class SelectionListPage extends BookmarkScreen {
    public final AuthStore accountSource;
    /** The preview page the grid shows instead of the account's list; removals then stay local. */
    public final TitlePage pendingSource;
    public final Function1 navigator;
    public final Theme drawables;
    /** The running removal; no other removal dialog opens while it is active. */
    public w4.y0_2 pendingJob;

    public SelectionListPage(Activity activity, LifecycleCoroutineScopeImpl scope, ApiClient apiClient,
            AuthStore authStore, Function1 onNavigate, ResettableState state, String navKey,
            String heading, String subtitle, Function0 onBack, Function1 itemCallback, int mask) {
        super(activity, scope, apiClient, authStore, onNavigate, state, navKey, heading, subtitle, onBack, itemCallback, mask);
        this.accountSource = authStore;
        this.pendingSource = previewPage;
        this.navigator = this.itemCallback;
        this.drawables = uiFactory;
    }
}
