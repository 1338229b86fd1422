package app.ui;

/**
 * A collection page's tab or filter button, by kind: the same actions as ListScreenActions (0
 * show every title, 1 and 2 the two views, 3 to 7 sort, rating, dubbed, subtitle and reset).
 */
public final class TabClickAction extends ListScreenActions {
    public TabClickAction(CollectionPageView screen, int kind) {
        super(screen, kind);
    }
}
