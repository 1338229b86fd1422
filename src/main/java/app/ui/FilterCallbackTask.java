/*
 * Runs one of four fixed actions on a CommentSession, chosen by the mode given at construction.
 * Modes 1 and 2 call setActive(true), while mode 0 and every other value call setActive(false).
 * The c() entry point runs execute() and returns kotlin.Unit.
 */
package app.ui;

import app.comments.CommentSession;

public final class FilterCallbackTask extends p4.g_2 implements o4.a_2 {
    public final CommentSession callback;
    public final int mode;

    public FilterCallbackTask(CommentSession source, int mode) {
        super(0);
        this.mode = mode;
        this.callback = source;
    }

    public final void execute() {
        // Any mode outside 0 to 2 falls to the default branch and behaves exactly like mode 0.
        switch (this.mode) {
            case 0:
                this.callback.setActive(false);
                return;
            case 1:
                this.callback.setActive(true);
                return;
            case 2:
                this.callback.setActive(true);
                return;
            default:
                this.callback.setActive(false);
                return;
        }
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                execute();
                return kotlin.Unit.INSTANCE;
            case 1:
                execute();
                return kotlin.Unit.INSTANCE;
            case 2:
                execute();
                return kotlin.Unit.INSTANCE;
            default:
                execute();
                return kotlin.Unit.INSTANCE;
        }
    }
}
