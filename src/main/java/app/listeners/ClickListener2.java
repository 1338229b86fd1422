package app.listeners;

/** The dialog and card button listener (listeners.ClickListener2) under the name the catalog uses. */
public class ClickListener2 extends listeners.ClickListener2 {
    public ClickListener2(Object first, Object second, Object third, Object fourth, int kind) {
        super(first, second, third, fourth, kind);
    }
}
