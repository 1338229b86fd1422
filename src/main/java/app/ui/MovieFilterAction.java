package app.ui;

/**
 * A button of the drawer's search, chosen by the constructor: built with a key first it opens that
 * destination (the movies or series archive, the top movies or series); built with the drawer
 * first it searches the query again at once.
 */
public final class MovieFilterAction extends p4.g_2 implements o4.Function0 {
    public final int kind;
    public final SearchDrawerView drawer;
    public final String value;

    public MovieFilterAction(String key, SearchDrawerView drawer) {
        super(0);
        this.kind = 0;
        this.drawer = drawer;
        this.value = key;
    }

    public MovieFilterAction(SearchDrawerView drawer, String query) {
        super(0);
        this.kind = 1;
        this.drawer = drawer;
        this.value = query;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                new ActionTask2(this.drawer, this.value, null, 0L).invoke();
                break;
            default:
                this.drawer.search(this.value, true);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
