package app.ui;

/** Loads a comments list again: the retry a failed list offers (CommentsView.bindComments). */
public interface CommentLoader extends kotlin.jvm.functions.Function0<Object> {
}
