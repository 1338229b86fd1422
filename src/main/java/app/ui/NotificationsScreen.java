package app.ui;

/**
 * The notifications screen (InboxScreen) as its list rows see it: the view factory and the colours
 * (theme) each row is built with.
 */
public class NotificationsScreen {
    public final ViewFactory viewFactory;
    public final Theme colors;

    public NotificationsScreen(Theme colors) {
        this.colors = colors;
        this.viewFactory = (ViewFactory) colors.formatter;
    }
}
