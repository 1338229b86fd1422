package m2;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.RecycledViewPool under its short name: holders shared between the rows of a screen. */
public class g1_2 extends RecyclerView.RecycledViewPool {
}
