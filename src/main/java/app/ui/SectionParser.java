/*
 * Turns a home section JSON object into a BrowseTarget for its action, or returns null when the
 * title is rejected or there are no items. parseSection reads the action type and pulls one field
 * per known type through cleanOrNull.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SectionParser {
    public static final SectionParser INSTANCE = new SectionParser();

    public static BrowseTarget parseSection(JSONObject section) {
        JSONArray jSONArray;
        e4.c_2.i(section, "section");
        String optString = section.optString("title");
        e4.c_2.h(optString, "optString(...)");
        // A title for which v4.l_2.o0 returns true ends parsing with null, before items are read.
        if (v4.l_2.o0(optString)) {
            return null;
        }
        // Lookups sit in try blocks, so an exception leaves the array or action null. A missing or
        // empty items array returns null.
        try {
            jSONArray = section.optJSONArray("items");
        } catch (Exception unused) {
            jSONArray = null;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = section.optJSONObject("action");
        } catch (Exception unused2) {
        }
        // areEqual is true only when template equals "horizontal", and it is passed to every
        // BrowseTarget.
        boolean areEqual = e4.c_2.b(section.optString("template"), "horizontal");
        String optString2 = jSONObject != null ? jSONObject.optString("type") : null;
        if (optString2 != null) {
            // Each hash test is followed by an equals check, so only the exact strings "country",
            // "catalog" and "genre" pick a branch. Any other type, or no action at all, gives a
            // target with all three values null.
            int hashCode = optString2.hashCode();
            if (hashCode != 98240899) {
                if (hashCode != 555704345) {
                    if (hashCode == 957831062 && optString2.equals("country")) {
                        String cleanOrNull = cleanOrNull(jSONObject.optString("country_id"));
                        // A country_id of "0" is treated the same as having no country.
                        if (cleanOrNull == null || e4.c_2.b(cleanOrNull, "0")) {
                            cleanOrNull = null;
                        }
                        return new BrowseTarget(null, cleanOrNull, null, areEqual, 5);
                    }
                } else if (optString2.equals("catalog")) {
                    return new BrowseTarget(null, null, cleanOrNull(jSONObject.optString("more_info_link")), areEqual, 3);
                }
            } else if (optString2.equals("genre")) {
                return new BrowseTarget(cleanOrNull(jSONObject.optString("genre")), null, null, areEqual, 6);
            }
        }
        return new BrowseTarget(null, null, null, areEqual, 7);
    }

    /**
     * Returns the result of v4.l_2.L0 on str. It returns null instead when str is null, when that
     * result is empty, or when v4.l_2.h0 matches the result against "null".
     */
    public static String cleanOrNull(String str) {
        String trim;
        return (str == null || (trim = v4.l_2.L0(str).toString()) == null || trim.length() == 0 || v4.l_2.h0(trim, "null")) ? null : trim;
    }
}
