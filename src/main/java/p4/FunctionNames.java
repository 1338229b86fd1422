package p4;

/**
 * Every name under which the app hands its function objects around, for the base classes of
 * those objects (p4.g_2, p4.f_2, i4.SuspendLambda). Each name is one of Kotlin's function types;
 * an object implements only the method of its own arity.
 */
@SuppressWarnings("rawtypes")
public interface FunctionNames extends callbacks.Action, functions.Action, functions.Invokable,
        callbacks.Handler, callbacks.ItemAction, callbacks.PairHandler, functions.DownloadManager,
        functions.ReportHandler, o4.DownloadManager, o4.AvatarLoader, functions.AvatarLoader, functions.Callback,
        app.ui.FeedCallback, app.ui.PairCallback, app.ui.ReleaseCallback, app.ui.PosterClickHandler {
}
