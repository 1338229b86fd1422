package app.ui;

/** An activity that handles a whole drawer destination itself, instead of only its key. */
public interface Listener {
    void accept(DrawerDestination destination);
}
