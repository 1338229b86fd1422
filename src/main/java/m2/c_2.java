package m2;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.KeyProvider;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A differ's configuration (AsyncDifferConfig with its Builder): s is the executor diffs run on,
 * mainThreadExecutor where their results are applied. Items are the same item when the item
 * callback says so; without one, when their keys (KeyProvider) match, and unchanged when equal.
 */
public final class c_2 {
    private static ExecutorService diffExecutor;

    public final Object itemCallback;
    public Executor s;
    public Executor mainThreadExecutor;

    public c_2(Object itemCallback) {
        this.itemCallback = itemCallback;
    }

    /** Fills in the executors not set yet (build()). */
    public final c_2 a() {
        if (this.s == null) {
            synchronized (c_2.class) {
                if (diffExecutor == null) {
                    diffExecutor = Executors.newFixedThreadPool(2, runnable -> {
                        Thread thread = new Thread(runnable, "list-diff");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            this.s = diffExecutor;
        }
        if (this.mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            this.mainThreadExecutor = handler::post;
        }
        return this;
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.itemCallback instanceof DiffUtil.ItemCallback) {
            return ((DiffUtil.ItemCallback) this.itemCallback).areItemsTheSame(oldItem, newItem);
        }
        if (oldItem instanceof KeyProvider && newItem instanceof KeyProvider) {
            return Objects.equals(((KeyProvider) oldItem).getKey(), ((KeyProvider) newItem).getKey());
        }
        return Objects.equals(oldItem, newItem);
    }

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (this.itemCallback instanceof DiffUtil.ItemCallback) {
            return ((DiffUtil.ItemCallback) this.itemCallback).areContentsTheSame(oldItem, newItem);
        }
        return Objects.equals(oldItem, newItem);
    }
}
