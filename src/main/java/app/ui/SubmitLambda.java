/*
 * Three-argument function tied to a CommentSession that starts a network-side action in the
 * session's coroutine scope and returns Unit at once. Kind 0 sends a comment from text, an
 * optional parent id and a completion callback. Any other kind posts a reaction from an item id, a
 * reaction string and a completion callback. The result reaches the caller only through the done
 * callback passed to the coroutine.
 */
package app.ui;

import app.comments.CommentSession;
import functions.AvatarLoader;
import functions.DownloadManager;
import functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineLauncher;
import internal.Intrinsics;
import kotlin.Unit;
import lambdas.Lambda;

public final class SubmitLambda extends Lambda implements AvatarLoader {
    public final int kind;
    public final CommentSession holder;

    public SubmitLambda(CommentSession holder, int kind) {
        super(3);
        this.kind = kind;
        this.holder = holder;
    }

    @Override // functions.AvatarLoader
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        CommentSession holder = this.holder;
        switch (kind) {
            // Only text and done are checked for null. parentId is passed as it is, so it may be
            // null.
            case 0: {
                String text = (String) o;
                Integer parentId = (Integer) o1;
                DownloadManager done = (DownloadManager) o2;
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(done, "done");
                // launch returns without waiting. SendCommentCoroutine does the work later within
                // holder.scope and receives done to report back.
                CoroutineLauncher.launch((CoroutineScope) holder.scope, null, new SendCommentCoroutine(holder, done, text, parentId, null), 3);
                return unit;
            }
            default: {
                // The item id arrives boxed and is unboxed through Number, so any numeric box type
                // is accepted.
                int itemId = ((Number) o).intValue();
                String reaction = (String) o1;
                Function1 done = (Function1) o2;
                Intrinsics.checkNotNullParameter(reaction, "reaction");
                Intrinsics.checkNotNullParameter(done, "done");
                // Like the comment branch, this returns Unit immediately and leaves the work and
                // the callback to PostReactionCoroutine inside holder.scope.
                CoroutineLauncher.launch((CoroutineScope) holder.scope, null, new PostReactionCoroutine(holder, done, itemId, reaction, null), 3);
                return unit;
            }
        }
    }
}
