package app.ui;

/**
 * Steps of the login screen (AuthScreen.state). Phone, Code and Password are ordinals 1, 2 and 3,
 * which the screen's titles and button labels go by; Link is the temporary-link panel, Account the
 * signed-in summary and Success the end of a preview sign-in.
 */
public enum InputMode {
    Account,
    Phone,
    Code,
    Password,
    Success,
    Link
}
