package app.ui;

/** What a home row does with its view when the view leaves the list: Kotlin's Function1 of the view. */
public interface ReleaseCallback<R> extends o4.l_2<android.view.View, R> {
}
