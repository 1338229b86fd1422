/*
 * Runs ApiUtils.parseHomeSections on a held JSON object as a coroutine body. n creates a fresh
 * copy bound to the given completion through f and runs q on it with kotlin.Unit, and q returns
 * the parsed sections.
 */
package app.ui;

import app.lists.ApiUtils;
import org.json.JSONObject;

/**
 * Parses home sections from a JSON object inside a coroutine.
 */
public final class JsonParseSuspend extends i4.h_2 implements o4.p_2 {

    public final JSONObject json;

    public JsonParseSuspend(JSONObject json, g4.d_2 completion) {
        super(2, completion);
        this.json = json;
    }

    @Override
    public final g4.d_2 f(Object obj, g4.d_2 completion) {
        return new JsonParseSuspend(json, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((JsonParseSuspend) f((kotlinx.coroutines.CoroutineScope) obj, (g4.d_2) obj2)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        Object coroutineSingletons = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(obj);
        // q returns the parse result directly after g4.f_2.d0(obj), without suspending.
        return ApiUtils.parseHomeSections(json);
    }
}
