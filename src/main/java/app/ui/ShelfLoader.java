/*
 * Coroutine body that turns home-feed JSON into cards: for each section it passes every element of
 * the section's "items" array to AuthUserHolder.addItem through the host's ViewFactory, first for
 * sections and then for fallbackItems, and returns Unit. The two lists differ only in how the
 * horizontal flag is chosen.
 */
package app.ui;

import app.cards.AuthUserHolder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShelfLoader extends i4.h_2 implements o4.p_2 {
    public final List sections;
    public final List fallbackItems;
    public final HomeFeed host;

    public ShelfLoader(List list, List list2, HomeFeed homeFeed, g4.d_2 continuation) {
        super(2, continuation);
        this.sections = list;
        this.fallbackItems = list2;
        this.host = homeFeed;
    }

    @Override
    public final g4.d_2 f(Object obj, g4.d_2 continuation) {
        // Each creation call yields a new loader sharing the same lists and host but bound to the
        // new continuation.
        return new ShelfLoader(this.sections, this.fallbackItems, this.host, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((ShelfLoader) f((kotlinx.coroutines.CoroutineScope) obj, (g4.d_2) obj2)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        Object coroutineSingletons = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(result);
        for (JSONObject jSONObject : (List<JSONObject>) this.sections) {
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("items");
            // optJSONArray gives null when the key is missing or is not an array; such a section
            // then falls back to d4.o_2.q instead of failing.
            Iterable iterableList2 = jSONArrayOptJSONArray != null ? g4.f_2.R(jSONArrayOptJSONArray) : null;
            if (iterableList2 == null) {
                iterableList2 = d4.o_2.q;
            }
            Iterator it = iterableList2.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject2 = (JSONObject) it.next();
                g4.j_2 r_3 = this.r_3;
                e4.c_2.f(r_3);
                g4.g_2.k(r_3);
                int i = MediaCardView2.EMPTY_FLAG;
                // Horizontal layout is chosen only when the section's "template" string is exactly
                // "horizontal"; a missing template never matches.
                AuthUserHolder.addItem(this.host.viewFactory, jSONObject2, e4.c_2.b(jSONObject.optString("template"), "horizontal"), false);
            }
        }
        for (JSONObject jSONObject3 : (List<JSONObject>) this.fallbackItems) {
            JSONArray jSONArrayOptJSONArray2 = jSONObject3.optJSONArray("items");
            Iterable iterableList22 = jSONArrayOptJSONArray2 != null ? g4.f_2.R(jSONArrayOptJSONArray2) : null;
            if (iterableList22 == null) {
                iterableList22 = d4.o_2.q;
            }
            Iterator it2 = iterableList22.iterator();
            while (it2.hasNext()) {
                JSONObject jSONObject4 = (JSONObject) it2.next();
                g4.j_2 r_32 = this.r_3;
                e4.c_2.f(r_32);
                g4.g_2.k(r_32);
                int i2 = MediaCardView2.EMPTY_FLAG;
                ViewFactory viewFactory = this.host.viewFactory;
                BrowseTarget browseTargetParseSection = SectionParser.parseSection(jSONObject3);
                // Here the flag comes from SectionParser.parseSection on the enclosing section,
                // evaluated once per item, and it falls back to false when parsing returns null.
                AuthUserHolder.addItem(viewFactory, jSONObject4, browseTargetParseSection != null ? browseTargetParseSection.wide : false, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
