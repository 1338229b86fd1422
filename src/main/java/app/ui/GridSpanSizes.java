/*
 * Returns an int for each position i for one of three owners chosen by kind. Kinds 0 and 2 give
 * positions 0 and 1 the owner's columns or spanCount and every later position 1. Kind 1 gives
 * columnCount below spanCount, or at any position while filterState.state is true, and 1
 * otherwise.
 */
package app.ui;

public final class GridSpanSizes extends m2.e0_2 {
    public final int kind;
    public final Object owner;

    public GridSpanSizes(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final int c(int i) {
        int i2 = this.kind;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                return i <= 1 ? ((CategoryBrowser) obj).columns : 1;
            case 1:
                return (i >= ((CollectionPageView) obj).spanCount && !((CollectionPageView) obj).filterState.state) ? 1 : ((CollectionPageView) obj).columnCount;
            default:
                return i >= 2 ? 1 : ((CollectionsScreen) obj).spanCount;
        }
    }
}
