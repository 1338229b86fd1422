/*
 * Keeps the suspended state of VastResolver.resolveVast: the fields hold its locals, counters and
 * collections between resumptions. q stores the resumed value, sets label's top bit and calls
 * resolveVast again with null arguments and this object.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

public final class ResolveVastContinuation extends i4.c_2 {
    public VastResolver savedResolver;
    public int index;
    public int count;
    public int flags;
    public Object result;
    public int label;
    public o4.p_2 handler;
    public o4.p_2 otherHandler;
    public p4.m_2 holder;
    public List entries;
    public List pending;
    public LinkedHashMap lookup;
    public List resolved;
    public final VastResolver owner;

    public ResolveVastContinuation(VastResolver vastResolver, g4.d_2 continuation) {
        super(continuation);
        this.owner = vastResolver;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveVast(null, null, null, this);
    }
}
