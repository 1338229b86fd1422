/*
 * Loads one poster as a bitmap inside a coroutine and returns it paired with its URL, or null on
 * failure. f makes a fresh instance carrying the scope, and n runs q on that instance. q blocks on
 * a Glide target, keeps a copy in the shared bitmaps list and releases the target.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public final class PosterLoader extends i4.h_2 implements o4.p_2 {
    public final List bitmaps;
    public final Context context;
    public Object scope;
    public final boolean noHttps;
    public final String url;
    public final Map overrides;

    public PosterLoader(Map map, String str, Context context, boolean z, List list, g4.d_2 continuation) {
        super(2, continuation);
        this.overrides = map;
        this.url = str;
        this.context = context;
        this.noHttps = z;
        this.bitmaps = list;
    }

    @Override
    public final g4.d_2 f(Object obj, g4.d_2 continuation) {
        PosterLoader posterLoader = new PosterLoader(this.overrides, this.url, this.context, this.noHttps, this.bitmaps, continuation);
        posterLoader.scope = obj;
        return posterLoader;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((PosterLoader) f((kotlinx.coroutines.CoroutineScope) obj, (g4.d_2) obj2)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        Object coroutineSingletons = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(obj);
        kotlinx.coroutines.CoroutineScope appScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        g4.g_2.k(appScope.getCoroutineContext());
        // An entry in overrides replaces the URL for loading only; the returned pair still carries
        // this.url, so callers match results by the original key.
        String str = (String) this.overrides.get(this.url);
        if (str == null) {
            str = this.url;
        }
        Context context = this.context;
        com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.g(context).a().D(str).b();
        request.getClass();
        // The flag passed to i(...) is true only for an https URL when noHttps is false.
        com.bumptech.glide.m_2 configured = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) request.o(c3.r_2.i, Boolean.FALSE)).i(v4.l_2.E0(str, "https://", false) && !this.noHttps);
        configured.getClass();
        j3.e_2 target = new j3.e_2(360, 530);
        configured.C(target, target, configured, g4.f_2.e);
        try {
            try {
                // Waits up to 5 seconds for the 360 by 530 target, then copies the result as an
                // immutable RGB_565 bitmap, so the copy outlives the target cleared in finally.
                Bitmap copy = ((Bitmap) target.get(5L, TimeUnit.SECONDS)).copy(Bitmap.Config.RGB_565, false);
                this.bitmaps.add(copy);
                c4.b_2 pair = new c4.b_2(this.url, copy);
                g4.g_2.k(appScope.getCoroutineContext());
                return pair;
            } catch (CancellationException e) {
                throw e;
            } catch (Exception unused) {
                return null;
            }
        } finally {
            com.bumptech.glide.b_2.c(context).e(context).n(target);
        }
    }
}
