/*
 * Resume object for ArticleRepository.fetchComments: q stores the value it receives in result,
 * sets the sign bit of label, and calls fetchComments again with null and itself.
 */
package app.ui;

import org.json.JSONException;

public final class FeedLoadContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final ArticleRepository repository;

    public FeedLoadContinuation(ArticleRepository repository, g4.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    // Stores the resumed value and re-enters the suspended fetch.
    @Override
    public final Object q(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so whatever value label's lower bits
        // already hold is kept across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchComments(null, this);
    }
}
