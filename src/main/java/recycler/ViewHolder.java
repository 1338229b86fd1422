package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's view holders (RecyclerView.ViewHolder); m2.q1_2 names its short members. */
public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
