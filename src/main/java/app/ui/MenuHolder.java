package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of the player's menu lists: its view, and its position in the adapter. */
public class MenuHolder extends RecyclerView.ViewHolder {
    public final View view;

    public MenuHolder(View view) {
        super(view);
        this.view = view;
    }

    public final int position() {
        return getBindingAdapterPosition();
    }
}
