package app.ui;

/** The host a screen hands navigation keys to (the search screen's tab bar). */
public interface AppHost<R> extends o4.l_2<Object, R> {
}
