/*
 * Object-valued L$ slots, a long J$0 and two flags hold values kept between steps of
 * SplashPosterLoader2.loadPosters, while label and result track where and with what it resumes.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

// Continuation state of SplashPosterLoader2.loadPosters.
public final class ContextContinuation extends i4.c_2 {
    public boolean Z$1;
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Map L$2;
    public Context L$3;
    public SplashPosterLoader2 L$4;
    public long J$0;
    public boolean Z$0;
    public final SplashPosterLoader2 owner;

    public ContextContinuation(SplashPosterLoader2 splashPosterLoader2, g4.d_2 continuation) {
        super(continuation);
        this.owner = splashPosterLoader2;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadPosters(null, null, 0L, this);
    }
}
