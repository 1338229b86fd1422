package m2;

/**
 * androidx's GridLayoutManager as the app builds and calls it: a vertical grid built from a span
 * count alone (the real constructor's context is unused). F is the span count and K the span-size
 * lookup the grid asks on every layout, so assigning K takes effect on the next layout. The calls
 * it shares with the app's linear lists are those of m2.LinearLayoutManager.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public int F;
    public e0_2 K = new e0_2() {
        @Override
        public int c(int position) {
            return 1;
        }
    };

    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        setSpanCount(spanCount);
        this.F = spanCount;
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return K.getSpanSize(position);
            }
        });
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.F = getSpanCount();
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup instanceof e0_2) {
            this.K = (e0_2) spanSizeLookup;
        } else {
            super.setSpanSizeLookup(spanSizeLookup);
        }
    }
}
