/*
 * Wraps one AdapterListUpdateCallback built for the given adapter and passes each of the four
 * ListUpdateCallback calls to it unchanged. A differ's dispatched updates thus become the
 * adapter's notify calls, and l0_2's short a and b also arrive here through onRemoved and
 * onInserted.
 */
package m2;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/** AdapterListUpdateCallback under its short name: list changes go to the adapter's notify calls. */
public final class m0_2 implements l0_2 {
    public final AdapterListUpdateCallback callback;

    public m0_2(RecyclerView.Adapter adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        this.callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        this.callback.onChanged(position, count, payload);
    }
}
