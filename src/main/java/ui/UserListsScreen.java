package ui;

import app.ui.UserListsPage;

/** The user-lists page as the back dispatcher sees it: back goes to where the page was opened from. */
public final class UserListsScreen {
    public final UserListsPage page;
    public final ScreenNavigation navigation;

    public UserListsScreen(UserListsPage page) {
        this.page = page;
        this.navigation = new ScreenNavigation(page.onBack);
    }
}
