package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Splits queued requests into batches of at most 20, each sent as one "requests" array; any
 *  failure yields an empty list. */
public final class RequestBatcher extends x5.j_2 {
    /**
     * The name is passed to the superclass and copied into every batch built below.
     */
    public final String name;

    public RequestBatcher(String str) {
        super(str);
        this.name = str;
    }

    @Override
    public final List b(ArrayList arrayList) {
        List list = d4.o_2.q;
        try {
            // For example, 45 requests give chunks of 20, 20 and 5.
            Iterable chunks = d4.m_2.j0(arrayList, 20);
            ArrayList arrayList2 = new ArrayList(d4.j_2.g0(chunks, 10));
            for (List list2 : (Iterable<List>) chunks) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = list2.iterator();
                while (it.hasNext()) jSONArray.put(((x5.f_2) it.next()).b);
                JSONObject body = new JSONObject().put("requests", jSONArray);
                // Each batch records its own chunk size, so the last, partial chunk reports 5, not
                // 20.
                arrayList2.add(new x5.i_2(this.name, body, list2.size()));
            }
            return arrayList2;
        } catch (Exception | LinkageError e) {
            return list;
        }
    }
}
