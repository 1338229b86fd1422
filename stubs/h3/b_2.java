package h3;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics tracker SDK's TrackMe: the query parameters of one hit, by name, or
 * by the numbers the app uses (5 the visitor id "_id", 21 the user id "uid").
 */
public final class b_2 {
    public final Map<String, String> params;

    public b_2(int expectedParams) {
        this.params = new LinkedHashMap<>(Math.max(4, expectedParams * 2));
    }

    private static String name(int param) {
        switch (param) {
            case 5:
                return "_id";
            case 21:
                return "uid";
            default:
                throw new IllegalArgumentException("Unknown tracking parameter " + param);
        }
    }

    /** The value of the numbered parameter, or null. */
    public synchronized String b(int param) {
        return params.get(name(param));
    }

    /** Sets the numbered parameter (null removes it). */
    public synchronized void g(int param, String value) {
        set(name(param), value);
    }

    public synchronized String get(String name) {
        return params.get(name);
    }

    public synchronized b_2 set(String name, String value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
        return this;
    }

    /** Sets the parameter only while it has no value. */
    public synchronized b_2 trySet(String name, String value) {
        if (!params.containsKey(name) && value != null) {
            params.put(name, value);
        }
        return this;
    }

    /** A copy of the parameters, with those of base filled in where this has none. */
    public synchronized b_2 withDefaults(b_2 base) {
        b_2 merged = new b_2(params.size());
        synchronized (base) {
            merged.params.putAll(base.params);
        }
        merged.params.putAll(params);
        return merged;
    }
}
