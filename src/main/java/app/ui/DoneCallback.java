package app.ui;

/** Run when the user finishes an input field (its IME action or Enter). */
public interface DoneCallback<R> extends o4.Function0<R> {
}
