package androidx.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.g_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.bumptech.glide.d_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ComponentActivity: the base of every activity of the app, over androidx.core's. It owns the
 * lifecycle registry (e(), so lifecycleScope works on every activity), the saved-state registry,
 * the view models kept across recreation, the activity results (B) and the back-press dispatcher
 * (h()), to which every back press goes. When no callback takes a press, the platform's own back
 * handling runs (g).
 */
public class m_2 extends androidx.core.app.ComponentActivity implements r_2, SavedStateRegistryOwner, ViewModelStoreOwner {
    private static final String ACTIVITY_RESULT_TAG = "android:support:activity-result";

    public final t_2 lifecycleRegistry = new t_2(this);
    public final SavedStateRegistryController savedStateRegistryController = SavedStateRegistryController.create(this);
    public final ActivityResultRegistry B = new ActivityResultRegistry(this);
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new i_2(0, this));
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public ViewModelStore viewModelStore;

    public m_2() {
        this.savedStateRegistryController.performAttach();
        getSavedStateRegistry().registerSavedStateProvider(ACTIVITY_RESULT_TAG, new ActivityStateProvider(this));
        // The view models go when the activity is destroyed for good, not when it is recreated.
        this.lifecycleRegistry.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations() && this.viewModelStore != null) {
                this.viewModelStore.clear();
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final t_2 e() {
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (this.viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            this.viewModelStore = kept instanceof ViewModelStore ? (ViewModelStore) kept : new ViewModelStore();
        }
        return this.viewModelStore;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return this.viewModelStore != null ? this.viewModelStore : getLastNonConfigurationInstance();
    }

    /** The back-press dispatcher (getOnBackPressedDispatcher()). */
    public final OnBackPressedDispatcher h() {
        return this.onBackPressedDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedStateRegistryController.performRestore(savedInstanceState);
        this.B.restore(getSavedStateRegistry().consumeRestoredStateForKey(ACTIVITY_RESULT_TAG));
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            this.onBackPressedDispatcher.e = getOnBackInvokedDispatcher();
            this.onBackPressedDispatcher.c(this.onBackPressedDispatcher.g);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
        this.savedStateRegistryController.performSave(outState);
    }

    @Override
    public void onBackPressed() {
        this.onBackPressedDispatcher.b();
    }

    /** The platform's back handling, for presses no callback takes. */
    public static void g(m_2 activity) {
        activity.platformBackPressed();
    }

    private void platformBackPressed() {
        super.onBackPressed();
    }

    /** Registers a launcher whose results go to callback (registerForActivityResult). */
    public final g_2 registerForActivityResult(d_2 contract, ActivityResultCallback callback) {
        return this.B.register("activity_rq#" + this.nextLocalRequestCode.getAndIncrement(), contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.B.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
