/*
 * Two-argument callback that handles a search hit once per key. When the key is not yet in the
 * caller-supplied set, n builds a c_2 event from the e_2 hit, "Search" and the query, sets its d
 * field to source and calls k with the b_2.
 */
package app.ui;

import w5.b_2;
import y5.c_2;
import y5.e_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SearchHitTracker extends p4.g_2 implements o4.p_2 {

    public final String query;
    
    public final String source;
    
    public final Set seen;
    
    public final long key;

    public SearchHitTracker(LinkedHashSet seen, long key, String query, String source) {
        super(2);

        this.seen = seen;
        this.key = key;
        this.query = query;
        this.source = source;
    }

    @Override
    public final Object n(Object object, Object object2) {
        b_2 tracker = (b_2) object;
        
        e_2 hit = (e_2) object2;
        
        long long_ = this.key;
        Set set = this.seen;
        
        if (set.add(Long.valueOf(long_))) {
            // Bound the number of remembered keys.
            if (set.size() > 256) {
                // With 256 keys held, a new key makes 257, and one key picked by d4.m_2.n0 is
                // removed; a repeated key changes nothing and builds no event.
                set.remove(d4.m_2.n0(set));
            }
            
            Analytics analytics = Analytics.instance;
            
            c_2 event = new c_2(hit, "Search", query);
            
            event.d = source;
            
            event.k(tracker);
        }
        
        return kotlin.Unit.INSTANCE;
    }
}
