package l0;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChapterPickerDialog;

/**
 * Runnable posted with a list position, whose kind picks the target. Kind 4 runs after a
 * ChapterPickerDialog scrolled its episode list: if that position is still the pending one and its
 * row is laid out, the row takes focus and the pending position is cleared; a row not attached yet
 * is focused by the adapter when it attaches.
 */
public final class c_2 implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public c_2(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ChapterPickerDialog dialog = (ChapterPickerDialog) this.target;
        Integer pending = dialog.pendingScrollIndex;
        if (!dialog.isShowing() || pending == null || pending.intValue() != this.position) {
            return;
        }
        RecyclerView.ViewHolder holder = dialog.sectionList.findViewHolderForAdapterPosition(this.position);
        if (holder != null) {
            dialog.pendingScrollIndex = null;
            holder.itemView.requestFocus();
        }
    }
}
