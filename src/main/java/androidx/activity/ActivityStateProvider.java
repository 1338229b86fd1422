/*
 * Captures an activity's result-registry state as a Bundle for saving. saveState casts the owner
 * to ComponentActivity, then writes four entries: the registered request codes, the registered
 * keys, the launched keys and a copy of the pending results. An owner of any other type fails at
 * the cast.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

import state.StateSaver;

import java.util.ArrayList;

public final class ActivityStateProvider implements StateSaver {
    public final Object owner;

    public ActivityStateProvider(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        ComponentActivity activity = (ComponentActivity) this.owner;
        
        Bundle outBundle = new Bundle();
        ActivityResultRegistry registry = activity.B;
        
        // KEY_COMPONENT_ACTIVITY_REGISTERED_RCS
        ArrayList<Integer> rcs = new ArrayList<>(registry.b.values());
        // Codes and keys are read from the same map with nothing changing it between the two
        // reads, so both lists follow that map's iteration order.
        outBundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", rcs);
        
        // KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS
        ArrayList<String> keys = new ArrayList<>(registry.b.keySet());
        outBundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", keys);
        
        // KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS
        ArrayList<String> launchedKeys = new ArrayList<>(registry.d);
        outBundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", launchedKeys);
        
        // KEY_COMPONENT_ACTIVITY_PENDING_RESULT
        Bundle pendingBundle = (Bundle) registry.g.clone();
        outBundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", pendingBundle);
        
        return outBundle;
    }
}
