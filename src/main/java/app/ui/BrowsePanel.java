package app.ui;

/** A panel of browse entries: a chosen entry is handed to its entry listener. */
public class BrowsePanel {
    public final o4.l_2 entryListener;

    public BrowsePanel(o4.l_2 entryListener) {
        this.entryListener = entryListener;
    }
}
