package app.ui;

/**
 * Two stateless function singletons: INSTANCE gives the HTTP client that the website's artist
 * pages are loaded through (the shared TLS client), HOME_HEADER is the "show all" of a home rail
 * header before a row is bound to it, which has nothing to open yet.
 */
public final class AppScope extends p4.g_2 implements o4.a_2 {
    public static final AppScope INSTANCE = new AppScope(0);
    public static final AppScope HOME_HEADER = new AppScope(1);

    public final int kind;

    private AppScope(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                return TlsSupport.getTlsClient();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
