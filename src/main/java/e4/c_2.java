package e4;

import java.io.Reader;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import okhttp3.internal.tls.CertificateChainCleaner;

import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

/**
 * Static helpers under one short name: Kotlin's Intrinsics and RangesKt checks, TextStreamsKt,
 * jsoup's Collector, and the catalog's sort options and rating texts. An instance is OkHttp's
 * CertificateChainCleaner under the same name: j(hostname, chain) is clean(chain, hostname).
 */
public class c_2 {
    private final CertificateChainCleaner cleaner;

    protected c_2() {
        this.cleaner = null;
    }

    public c_2(CertificateChainCleaner cleaner) {
        this.cleaner = cleaner;
    }

    /** CertificateChainCleaner.clean: the chain from the server's certificate to a trusted root. */
    public final List<Certificate> j(String hostname, List<? extends Certificate> chain) {
        try {
            return cleaner.clean(chain, hostname);
        } catch (SSLPeerUnverifiedException e) {
            // Thrown on as it is, unchecked, as Kotlin code does.
            throw c_2.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void W(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** RangesKt.coerceIn for int. */
    public static int m(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn for float. */
    public static float l(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn of value into range. */
    public static int n(int value, s4.a_2 range) {
        return RangesKt.coerceIn(value, new kotlin.ranges.IntRange(range.q, range.r));
    }

    /** RangesKt.until: from up to, but not including, to. */
    public static s4.a_2 Y(int from, int to) {
        return s4.a_2.of(RangesKt.until(from, to));
    }

    /** RangesKt.step. */
    public static s4.a_2 S(s4.a_2 progression, int step) {
        return s4.a_2.of(RangesKt.step(progression, step));
    }

    /** RangesKt.reversed. */
    public static s4.a_2 M(s4.a_2 progression) {
        return s4.a_2.of(RangesKt.reversed(progression));
    }

    /** TextStreamsKt.readText: the rest of reader as one string. */
    public static String K(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** jsoup's Collector.collect: the elements under root that evaluator matches. */
    public static Elements o(Evaluator evaluator, Element root) {
        return Collector.collect(evaluator, root);
    }

    /**
     * The sort choices of a catalog as (key, label) pairs. A catalog of one fixed category can
     * keep the category's own order, and series can be ordered by their latest episodes.
     */
    public static b_2 Q(String kind, boolean withoutCategory) {
        b_2 options = new b_2();
        if (!withoutCategory) {
            options.add(new c4.b_2("default", "\u062a\u0631\u062a\u06cc\u0628 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc"));
        }
        options.add(new c4.b_2("newest", "\u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646"));
        options.add(new c4.b_2("rating", "\u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632"));
        options.add(new c4.b_2("views", "\u067e\u0631\u0628\u0627\u0632\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"));
        if ("series".equals(kind)) {
            options.add(new c4.b_2("updated", "\u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646 \u0642\u0633\u0645\u062a\u200c\u0647\u0627"));
        }
        return options.a();
    }

    /** An IMDb rating as text with one decimal, without a trailing ".0": 7.0 gives "7". */
    public static String J(double rating) {
        String formatted = String.format(Locale.US, "%.1f", rating);
        return formatted.endsWith(".0") ? formatted.substring(0, formatted.length() - 2) : formatted;
    }

    /** A rating range in Persian digits, for example 6 to 10 as "۶ — ۱۰". */
    public static String I(double minimum, double maximum) {
        return persianDigits(J(minimum)) + " \u2014 " + persianDigits(J(maximum));
    }

    /** The text of value with its ASCII digits as Persian digits, as the comment counts show them. */
    public static String persianDigits(Object value) {
        StringBuilder text = new StringBuilder(String.valueOf(value));
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                text.setCharAt(i, (char) ('\u06f0' + (c - '0')));
            }
        }
        return text.toString();
    }
}
