package m2;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.LayoutParams under its short name. */
public class b1_2 extends RecyclerView.LayoutParams {
    public b1_2(int width, int height) {
        super(width, height);
    }
}
