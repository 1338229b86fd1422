package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.m_2;

import com.bumptech.glide.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity's result launchers: a request code for each key (a: code to key, b: key to
 * code), the contract and callback registered under each key (c), the keys launched and not yet
 * answered (d), and results that came back while no callback was registered for them (g). All of
 * it but c survives the activity being recreated (ActivityStateProvider saves it, restore reads
 * it back).
 */
public final class ActivityResultRegistry {
    /** Request codes start above the 16 bits an activity may use for its own requests. */
    private static final int INITIAL_REQUEST_CODE = 0x00010000;

    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final Map<String, Object[]> c = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Bundle g = new Bundle();
    public final m_2 activity;

    public ActivityResultRegistry(m_2 activity) {
        this.activity = activity;
    }

    /** Registers contract and callback under key; a result already waiting for the key is delivered now. */
    public final g_2 register(String key, d_2 contract, ActivityResultCallback callback) {
        if (!this.b.containsKey(key)) {
            int rc = INITIAL_REQUEST_CODE + this.b.size();
            while (this.a.containsKey(rc)) {
                rc++;
            }
            this.a.put(rc, key);
            this.b.put(key, rc);
        }
        this.c.put(key, new Object[]{contract, callback});
        deliverPending(key);
        return new g_2(this, key, contract);
    }

    /** A result that came back while nothing was registered for key goes to its callback once there is one. */
    private void deliverPending(String key) {
        Bundle pending = this.g.getBundle(key);
        Object[] registration = this.c.get(key);
        if (pending != null && registration != null) {
            this.g.remove(key);
            d_2 contract = (d_2) registration[0];
            ((ActivityResultCallback) registration[1]).onActivityResult(contract.T(pending.getParcelable("data"), pending.getInt("resultCode")));
        }
    }

    public final void launch(String key, d_2 contract, Intent input) {
        Integer rc = this.b.get(key);
        if (rc == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input);
        }
        this.d.add(key);
        try {
            this.activity.startActivityForResult(contract.p(this.activity, input), rc);
        } catch (RuntimeException e) {
            this.d.remove(key);
            throw e;
        }
    }

    /** Hands a result to the callback of its request code; false when the code is not one of ours. */
    public final boolean a(int rc, int resultCode, Intent data) {
        String key = this.a.get(rc);
        if (key == null) {
            return false;
        }
        this.d.remove(key);
        Object[] registration = this.c.get(key);
        if (registration != null) {
            d_2 contract = (d_2) registration[0];
            ((ActivityResultCallback) registration[1]).onActivityResult(contract.T(data, resultCode));
        } else {
            Bundle pending = new Bundle();
            pending.putInt("resultCode", resultCode);
            pending.putParcelable("data", data);
            this.g.putBundle(key, pending);
        }
        return true;
    }

    /** Reads back what ActivityStateProvider saved. */
    public final void restore(Bundle state) {
        if (state == null) {
            return;
        }
        ArrayList<Integer> rcs = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        ArrayList<String> keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        if (rcs == null || keys == null) {
            return;
        }
        ArrayList<String> launched = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
        if (launched != null) {
            this.d.addAll(launched);
        }
        Bundle pending = state.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
        if (pending != null) {
            this.g.putAll(pending);
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // A key registered again before the restore takes back its saved code.
            Integer current = this.b.get(key);
            if (current != null) {
                this.a.remove(current);
            }
            this.a.put(rcs.get(i), key);
            this.b.put(key, rcs.get(i));
            deliverPending(key);
        }
    }
}
