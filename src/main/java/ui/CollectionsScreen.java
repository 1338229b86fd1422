package ui;

/**
 * The collections screen (app.ui.CollectionsScreen) as the back dispatcher sees it: back runs the
 * action it was opened with.
 */
public final class CollectionsScreen {
    public final app.ui.CollectionsScreen screen;
    public final ScreenNavigation navigation;

    public CollectionsScreen(app.ui.CollectionsScreen screen, kotlin.jvm.functions.Function0 back) {
        this.screen = screen;
        this.navigation = new ScreenNavigation(back);
    }
}
