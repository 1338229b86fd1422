package app.ui;

/**
 * The people directory's retry button, by kind: 0 loads the next page again, any other kind the
 * first page.
 */
public final class RetryClickListener extends p4.g_2 implements o4.a_2 {
    public final SearchResultsScreen screen;
    public final int kind;

    public RetryClickListener(SearchResultsScreen screen, int kind) {
        super(0);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.screen.fetchResults(true);
                break;
            default:
                this.screen.fetchResults(false);
                break;
        }
        return c4.h_2.a;
    }
}
