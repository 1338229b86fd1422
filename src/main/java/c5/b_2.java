package c5;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

/** Statics of OkHttp's internal Util under one short name. */
public final class b_2 {
    /** The empty request body. */
    public static final RequestBody d = Util.EMPTY_REQUEST;
    /** The UTC time zone. */
    public static final TimeZone f = Util.UTC;
    /** The pattern of a literal IPv4 or IPv6 address (VERIFY_AS_IP_ADDRESS). */
    public static final v4.f_2 g = new v4.f_2("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private b_2() {
    }

    /** The value of a hex digit, or -1. */
    public static int q(char c) {
        return Util.parseHexDigit(c);
    }

    /** text as a non-negative int, defaultValue when it is not a number, capped at Int.MAX_VALUE. */
    public static int x(String text, int defaultValue) {
        return Util.toNonNegativeInt(text, defaultValue);
    }

    /** String.format in the US locale. */
    public static String h(String format, Object... args) {
        return Util.format(format, args);
    }

    @SafeVarargs
    public static <T> List<T> k(T... elements) {
        return Util.immutableListOf(elements);
    }

    /** A timeout in milliseconds; throws IllegalArgumentException when negative or too large. */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }

    /** Whether a header's value must be hidden in logs (Authorization, Cookie, ...). */
    public static boolean p(String name) {
        return Util.isSensitiveHeader(name);
    }
}
