package app.ui;

import functions.Action;

/**
 * The actions a comment card's like, dislike and flag buttons are built with. They do nothing: the
 * card sets each button's own click listener right after building it.
 */
public final class EmptyActions implements Action {
    public static final EmptyActions LIKE = new EmptyActions();
    public static final EmptyActions DISLIKE = new EmptyActions();
    public static final EmptyActions FLAG = new EmptyActions();

    private EmptyActions() {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
