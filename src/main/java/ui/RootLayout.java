package ui;

/**
 * The root view of a screen (the navigation shell) as the back dispatcher sees it: it gets the
 * first chance at a back press and says whether it used it, for example to close its drawer.
 */
public interface RootLayout {
    boolean handleBack();
}
