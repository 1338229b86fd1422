/*
 * Diffs two lists for an f_2 differ: run compares items by position through the differ's c_2
 * configuration and then posts the commit to the configured main-thread executor. The commit
 * checks the generation captured here against the differ's g, then replaces e and f before
 * dispatching the updates to the differ's callback a and calling f_2.a. Listeners and the commit
 * callback therefore see the new list.
 */
package m2;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Works out, off the main thread, how the differ's list turns into a new one, then applies the
 * changes on the main thread, unless a newer list has been handed in meanwhile.
 */
public final class d_2 implements Runnable {
    public final f_2 differ;
    public final List oldList;
    public final List newList;
    public final int generation;
    public final Runnable commitCallback;

    public d_2(f_2 differ, List oldList, List newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public final void run() {
        c_2 config = this.differ.b;
        // calculateDiff runs on whatever thread calls run, so oldList and newList must not change
        // until it returns.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return config.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return config.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        config.mainThreadExecutor.execute(() -> {
            f_2 d = this.differ;
            // For example, if lists are handed in with generations 1 and then 2, and diff 1
            // finishes last, it finds g equal to 2 and does nothing.
            if (d.g == this.generation) {
                d.e = this.newList;
                d.f = Collections.unmodifiableList(this.newList);
                result.dispatchUpdatesTo(d.a);
                d.a(this.commitCallback);
            }
        });
    }
}
