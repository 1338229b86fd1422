/*
 * Keeps the state of ApiUtils.loadContinueWatching across resumptions. q stores the resumed value
 * and re-enters that method with nulls and this object, whose fields carry the token, keys, items
 * and callback.
 */
package app.ui;

import app.lists.ApiUtils;

import java.util.List;
import java.util.Set;

public final class SuspendContinuation2 extends i4.c_2 {
       public Object result;
        public int suspendFlags;
        public Set keys;
        public final ApiUtils owner;
        public String token;
        public o4.q_2 callback;
        public ApiUtils holder;
        public List items;
    public SuspendContinuation2(ApiUtils owner, g4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }
        
    @Override
        public final Object q(Object obj) {
        this.result = (obj);
        // OR-ing Integer.MIN_VALUE sets only the top bit and keeps the lower flag bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadContinueWatching(null, null, null, this);
    }
}
