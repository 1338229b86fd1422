package androidx.activity.result;

import android.content.Intent;

import com.bumptech.glide.d_2;

/**
 * A registered launcher (ActivityResultLauncher): launch(input) starts the contract's activity
 * under the request code of its key, and the result comes back to the callback it was registered
 * with. The launcher is also the state the categories screen is handed: q is the first visible
 * position, r its offset from the top, items the loaded list and t the selected key.
 */
public final class g_2 {
    public final ActivityResultRegistry registry;
    public final String key;
    public final d_2 contract;
    public int q;
    public int r;
    public Object items;
    public Object t;

    public g_2(ActivityResultRegistry registry, String key, d_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Intent input) {
        this.registry.launch(this.key, this.contract, input);
    }
}
