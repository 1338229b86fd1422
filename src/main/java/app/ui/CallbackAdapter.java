package app.ui;

/**
 * The function references of CategoriesErrorAction (kind 3 opens a magazine link, 10 to 22
 * navigate MainActivity to a key, 23 dispatches a drawer destination on the shell) as the
 * one-argument handler that screens take.
 */
public class CallbackAdapter extends CategoriesErrorAction implements callbacks.Handler {
    public CallbackAdapter(int kind, Object owner) {
        super(kind, owner);
    }
}
