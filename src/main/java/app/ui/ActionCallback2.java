/*
 * Runs one BookmarkScreen action chosen by the code given at construction; c() runs it and returns
 * kotlin.Unit.INSTANCE. Code 0 fetches the page number held in state.nextPage, and code 2 fetches
 * page 1. Code 1 and every other code call onBack if it is set, and otherwise pass "account" to
 * onNavigate.
 */
package app.ui;

public final class ActionCallback2 extends p4.g_2 implements o4.a_2 {

    public final BookmarkScreen host;
    
    public final int action;

    public ActionCallback2(BookmarkScreen host, int action) {
        super(0);

        this.action = action;
        this.host = host;
    }

    public final void run() {
        int action = this.action;
        BookmarkScreen host = this.host;
        
        switch (action){
            case 0:
                BookmarkScreen bookmarkScreen = host;
                
                Number number1 = bookmarkScreen.state.nextPage;
                
                // A null nextPage means there is no page to load, so the action does nothing.
                if (number1 != null) {
                    int number = number1.intValue();
                    bookmarkScreen.fetchPage(number, true);
                }
                
                break;
            case 1: {
                
                o4.a_2 listener = host.onBack;
                
                if (listener != null) {
                    listener.c();
                } else {
                    host.onNavigate.invoke("account");
                }
                
                break;
            }
            case 2:
                
                // Fetches page 1 with false, where code 0 passes true.
                host.fetchPage(1, false);
                
                break;
            default: {
                
                o4.a_2 listener = host.onBack;
                
                if (listener != null) {
                    listener.c();
                } else {
                    host.onNavigate.invoke("account");
                }
                
                break;
            }
        }
    }

    @Override
    public final Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
