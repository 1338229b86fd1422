/*
 * Dialog item handler whose branch is chosen by the kind passed in. Kind 0 applies the chosen sort
 * to a CatalogFragment. Kind 1 applies a chosen number, with 10.0, as two numeric filter values.
 * Any other kind resets MainActivity to a login screen for an item. owner, current and options are
 * cast per branch, so callers must pass objects that match the kind they give.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object current;
    public final Object options;

    public SelectionClickListener(Object owner, Object current, Object options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.current = current;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                CatalogFragment screen = (CatalogFragment) this.owner;
                CatalogFilters current = (CatalogFilters) this.current;
                List sortOptions = (List) this.options;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(current, "$current");
                Intrinsics.checkNotNullParameter(sortOptions, "$sorts");
                dialog.dismiss();
                // which indexes straight into the options list, so the list's order must match the
                // dialog's items, and an index past its end makes get throw. The first element of
                // the chosen entry becomes the sort value in the copied filters.
                screen.applyFilters(CatalogFilters.copyWithDefaults(current, null, null, null, (String) ((c4.b_2) sortOptions.get(which)).getFirst(), false, false, null, null, 0.0d, 0.0d, 1015));
                return;
            }
            case 1: {
                CatalogFragment screen = (CatalogFragment) this.owner;
                CatalogFilters current = (CatalogFilters) this.current;
                List values = (List) this.options;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(current, "$current");
                Intrinsics.checkNotNullParameter(values, "$values");
                dialog.dismiss();
                // Same pattern as kind 0: the number at which becomes the first numeric value,
                // with 10.0 fixed as the second.
                screen.applyFilters(CatalogFilters.copyWithDefaults(current, null, null, null, null, false, false, null, null, ((Number) values.get(which)).doubleValue(), 10.0d, 255));
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.owner;
                JSONObject item = (JSONObject) this.current;
                o4.Function0 returnTo = (o4.Function0) this.options;
                int initialState = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(returnTo, "$returnTo");
                // The screen is reset and "login" is entered before the AuthScreen is built. The
                // AuthScreen is stored in feedScreen before start() runs.
                activity.resetScreen();
                activity.enterScreen("login", "login");
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(activity);
                ApiClient apiClient = activity.apiClient;
                // A missing apiClient throws the uninitialized-property exception for api.
                // Otherwise a fresh AuthPrefs and a LoginFlow holding item and returnTo are passed
                // to the AuthScreen.
                if (apiClient != null) {
                    AuthPrefs prefs = new AuthPrefs(activity);
                    LoginFlow loginFlow = new LoginFlow(activity, item, returnTo, 1);
                    (activity.feedScreen = new AuthScreen(activity, scope, apiClient, prefs, loginFlow, null, 224)).start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
            }
        }
    }
}
