/*
 * Holds resume state for ArticleRepository.fetchArticlePage. When q is called with a result, it
 * records the result and calls back into that method with itself.
 */
package app.ui;

/** Continuation for {@code ArticleRepository.fetchArticlePage}. */
public final class LoadPageContinuation extends i4.c_2 {

    public final ArticleRepository owner;

    public int label;

    public Object result;

    public MagazineJson source;

    public ArticleRepository helper;

    public int retryCount;

    public LoadPageContinuation(ArticleRepository owner, g4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets only the highest bit of label, keeping the lower bits, before re-entering
        // fetchArticlePage with 0 and null.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchArticlePage(0, null, this);
    }
}
