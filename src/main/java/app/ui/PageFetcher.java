/*
 * Wraps one of two single-argument transformations, chosen by the kind number, around a fixed
 * string f$0. Kind 0 turns a fetched response into a JSON object holding the page's html and its
 * origin, and throws IllegalStateException when the response check fails or there is no body text.
 * Any other kind prepends the string to the given line. Every exception leaves b unwrapped through
 * sneakyThrow.
 */
package app.ui;

import org.json.JSONObject;

import e4.Intrinsics;
import o4.Function1;
import p4.Lambda;

public final class PageFetcher extends Lambda implements Function1 {
    public final int $r8$classId;
    public final String f$0;

    public PageFetcher(String text, int kind) {
        super(1);
        this.$r8$classId = kind;
        this.f$0 = text;
    }

    @Override // o4.Function1
    public final Object b(Object arg) {
        try {
            int kind = this.$r8$classId;
            String text = this.f$0;
            switch (kind) {
                case 0:
                    b5.c0_2 response = (b5.c0_2) arg;
                    Intrinsics.i(response, "response");
                    // When response.f() is false, the error message includes response.t.
                    if (!response.f()) {
                        throw new IllegalStateException(("دریافت صفحه هنرمند انجام نشد (" + response.t + ")").toString());
                    }
                    b5.e0_2 body = response.w;
                    // A missing body and a body whose text is null are both reported with the same
                    // empty-response error.
                    String html = body != null ? body.g() : null;
                    if (html == null) {
                        throw new IllegalStateException("پاسخ خالی".toString());
                    }
                    // The html, response.q.a.i and f$0 are passed to com.bumptech.glide.e_2.z
                    // before the result is built, so an exception from that call stops the result
                    // from being returned.
                    com.bumptech.glide.e_2.z(html, response.q.a.i, text);
                    return new JSONObject().put("html", html).put("origin", response.q.a.i);
                default:
                    String line = (String) arg;
                    Intrinsics.i(line, "line");
                    // For example, text "a" and line "b" give "ab".
                    return text + line;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
