package m2;

import androidx.recyclerview.widget.ListUpdateCallback;

/** ListUpdateCallback under its short names: a(position, count) reports removed items, b inserted ones. */
public interface l0_2 extends ListUpdateCallback {
    default void a(int position, int count) {
        onRemoved(position, count);
    }

    default void b(int position, int count) {
        onInserted(position, count);
    }
}
