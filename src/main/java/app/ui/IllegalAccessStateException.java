package app.ui;

/** Thrown when a request needs a signed-in session and there is none (no token, or the server answered 401). */
public class IllegalAccessStateException extends UnauthorizedException {
}
