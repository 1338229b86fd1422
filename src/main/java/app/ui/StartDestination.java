package app.ui;

/** Where a personal page starts: its own page when signed in, the login otherwise. */
public enum StartDestination {
    Login,
    Bookmarks
}
