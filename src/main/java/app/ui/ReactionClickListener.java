/*
 * Sends a like or dislike for one comment item when its button is tapped. Both buttons are passed
 * so that CommentsView.sendReaction can update them together.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import org.json.JSONObject;

public final class ReactionClickListener implements View.OnClickListener {
    public final int action;
    public final Button dislikeButton;
    public final JSONObject item;
    public final Button likeButton;
    public final CommentsView owner;

    public ReactionClickListener(CommentsView commentsView, Button likeButton, Button dislikeButton, JSONObject item, int action) {
        this.action = action;
        this.owner = commentsView;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CommentsView.sendReaction(this.owner, this.likeButton, this.dislikeButton, this.item, "like");
                break;
            // Any action other than 0 lands here, so an unexpected value sends a dislike rather
            // than doing nothing.
            default:
                CommentsView.sendReaction(this.owner, this.likeButton, this.dislikeButton, this.item, "dislike");
                break;
        }
    }
}
