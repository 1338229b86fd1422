package ui;

/**
 * The magazine screen as the back dispatcher sees it (MagazineController): a back press closes
 * the open article or comments first, and leaves the magazine only from its feed.
 */
public interface MagazineScreen {
    void goBack();
}
