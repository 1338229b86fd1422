package recycler;

/** RecyclerView.LayoutParams (m2.b1_2) under the name this package's adapters use. */
public class LayoutParams extends m2.b1_2 {
    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
