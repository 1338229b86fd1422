/*
 * Keeps the suspended state of ResponseCache.fetchWithCache: savedCache, savedKey and label
 * persist between resumptions, and q stores the resumed value, sets label's top bit, then calls
 * fetchWithCache again with this object.
 */
package app.ui;

public final class FetchWithCacheContinuation extends i4.c_2 {
    public ResponseCache savedCache;
    public String savedKey;
    public Object result;
    public int label;
    public final ResponseCache owner;

    public FetchWithCacheContinuation(ResponseCache offlinePageCache, g4.d_2 continuation) {
        super(continuation);
        this.owner = offlinePageCache;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWithCache(null, null, this);
    }
}
