/*
 * Holds the suspended state of WatchProgressSync.refreshContinueWatching, with fields typed for
 * JSON, list, map, iterator and timing values, and re-enters that method with itself on resume.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class ResumeState extends ContinuationImpl {
    public long endTime;
    public Object result;
    public WatchProgressSync owner;
    public int state;
    public JSONObject json;
    public String key;
    public List list;
    public Map map;
    public Iterator iterator;
    public Object pending;
    public long startTime;
    public final WatchProgressSync model;

    public ResumeState(WatchProgressSync sync, Continuation continuation) {
        super(continuation);
        this.model = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state tells refreshContinueWatching that it is resuming rather than
        // starting over.
        this.state |= Integer.MIN_VALUE;
        return WatchProgressSync.refreshContinueWatching(this.model, this);
    }
}
