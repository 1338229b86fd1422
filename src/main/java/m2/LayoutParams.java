package m2;

/** RecyclerView.LayoutParams (b1_2) under the name this package's adapters use. */
public class LayoutParams extends b1_2 {
    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
