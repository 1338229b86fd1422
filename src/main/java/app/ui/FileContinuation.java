/*
 * Resumption holder for SplashArtwork.downloadArtwork: q records the incoming result, sets the
 * sign bit of label while keeping its low bits, and calls downloadArtwork again with two null
 * arguments and itself.
 */
package app.ui;

import java.io.File;

public final class FileContinuation extends i4.c_2 {
    public String key;
    public File file;
    public Object result;
    public int label;
    public final SplashArtwork owner;

    public FileContinuation(SplashArtwork owner, g4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadArtwork(null, null, this);
    }
}
