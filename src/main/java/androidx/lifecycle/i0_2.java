package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.ui.ApiService;
import app.ui.UiFactory;

import okhttp3.Cookie;

import org.json.JSONObject;

/**
 * The app's one-argument lambdas that capture nothing, one shared instance each (the fields):
 * H, I, J and L read an API answer as JSON (an error status throws); u writes a byte as two hex
 * digits; y tells an expired cookie; S a reference whose view is gone; A gives a download's list
 * key; F tells a home item (or its address) that has a poster and U gives that poster's address;
 * D, z, x, B and v are the do-nothing open callbacks cards start with, G the do-nothing release
 * and E the bind of the home hero, which binds nothing since the hero holds its own sliders.
 */
@SuppressWarnings("rawtypes")
public final class i0_2 implements o4.Function1 {
    public static final i0_2 H = new i0_2(0);
    public static final i0_2 I = new i0_2(0);
    public static final i0_2 J = new i0_2(0);
    public static final i0_2 L = new i0_2(0);
    public static final i0_2 u = new i0_2(1);
    public static final i0_2 y = new i0_2(2);
    public static final i0_2 S = new i0_2(3);
    public static final kotlin.jvm.functions.Function1<Object, CharSequence> A = new i0_2(4);
    public static final i0_2 F = new i0_2(5);
    public static final i0_2 U = new i0_2(6);
    public static final i0_2 D = new i0_2(7);
    public static final i0_2 z = new i0_2(7);
    public static final i0_2 x = new i0_2(7);
    public static final i0_2 B = new i0_2(7);
    public static final i0_2 v = new i0_2(7);
    public static final i0_2 G = new i0_2(7);
    public static final i0_2 E = new i0_2(7);

    public final int kind;

    private i0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ApiService.readJson((b5.c0_2) value);
            case 1:
                return String.format(Locale.ROOT, "%02x", ((Number) value).byteValue());
            case 2:
                return ((Cookie) value).expiresAt() < System.currentTimeMillis();
            case 3:
                return ((WeakReference<?>) value).get() == null;
            case 4:
                return String.valueOf(value);
            case 5:
                return !posterOf(value).trim().isEmpty();
            case 6:
                return posterOf(value);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    /** The poster address of a home item, or the address itself. */
    private static String posterOf(Object value) {
        String url = value instanceof JSONObject ? UiFactory.getImageUrl((JSONObject) value) : (String) value;
        return url == null ? "" : url;
    }
}
