package app.ui;

/** The navigation a screen hands its tab bar's keys to (the profile screen's). */
public interface NavigationHandler<R> extends o4.Function1<Object, R> {
}
