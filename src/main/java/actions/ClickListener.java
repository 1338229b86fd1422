package actions;

/** The card click listener (listeners.ClickListener) under the name the shelf cards use. */
public class ClickListener extends listeners.ClickListener {
    public ClickListener(int kind, Object card) {
        super(kind, card);
    }
}
