/*
 * Holds one immutable set of list filters for collection titles and applies them to a list of JSON
 * title objects. The filters are a sort key, a minimum rating, and whether dubbed or subtitled
 * titles are required. filter keeps each item that passes every enabled check, using isTrueValue
 * for the two flags and parseImdbRating for the rating, then picks a comparator from the sort key.
 * copy$default builds a changed copy, and equals, hashCode and toString cover all four fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import e4.Intrinsics;

public final class CollectionTitleFilters {
    public final String sort;
    public final int minRating;
    public final boolean dubbed;
    public final boolean subtitle;

    /**
     * Defaults: sort "default" matches no comparator, so filter keeps input order. minRating 0
     * turns the rating check off, and both flags start off.
     */
    public CollectionTitleFilters() {
        this("default", 0, false, false);
    }

    public CollectionTitleFilters(String sort, int i, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.sort = sort;
        this.minRating = i;
        this.dubbed = z;
        this.subtitle = z2;
    }

    /**
     * Each set bit in the last argument keeps the source's field instead of the argument: 1 for
     * sort, 2 for minRating, 4 for dubbed and 8 for subtitle. With mask 14, only sort comes from
     * str and the other three are copied from the source.
     */
    public static CollectionTitleFilters copy$default(CollectionTitleFilters collectionTitleFilters, String str, int i, boolean z, boolean z2, int i2) {
        if ((i2 & 1) != 0) {
            str = collectionTitleFilters.sort;
        }
        int minRating = (i2 & 2) != 0 ? collectionTitleFilters.minRating : i;
        boolean dubbed = (i2 & 4) != 0 ? collectionTitleFilters.dubbed : z;
        boolean subtitle = (i2 & 8) != 0 ? collectionTitleFilters.subtitle : z2;
        Intrinsics.checkNotNullParameter(str, "sort");
        return new CollectionTitleFilters(str, minRating, dubbed, subtitle);
    }

    public final List filter(List items) {
        int i;
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            JSONObject jSONObject = (JSONObject) obj;
            // An item fails when a required flag is on and its key does not read as true; a flag
            // that is off never rejects anything.
            if ((!this.dubbed || isTrueValue("has_dubbed", jSONObject)) && (!this.subtitle || isTrueValue("has_subtitle", jSONObject))) {
                int minRating = this.minRating;
                // With minRating 0 the rating is never read. Otherwise a missing or out-of-range
                // rating gives -1 and fails any positive minimum; minRating 7 keeps "7.5" and
                // drops "6.9".
                if (minRating == 0 || parseImdbRating(jSONObject) >= minRating) {
                    i = 1;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            if (i != 0) {
                arrayList.add(obj);
            }
        }
        // The hash comparison narrows the key and equals confirms it. "newest", "rating" and
        // "views" pick comparator selector 4, 5 or 6. Any other key, "default" included, returns
        // the filtered list in input order.
        String str = this.sort;
        int hashCode = str.hashCode();
        m2.p_2 comparator;
        if (hashCode != -1048839194) {
            if (hashCode != -938102371) {
                if (hashCode != 112204398 || !str.equals("views")) {
                    return arrayList;
                }
                comparator = new m2.p_2(6);
            } else {
                if (!str.equals("rating")) {
                    return arrayList;
                }
                comparator = new m2.p_2(5);
            }
        } else {
            if (!str.equals("newest")) {
                return arrayList;
            }
            comparator = new m2.p_2(4);
        }
        // The filtered list and the chosen comparator are passed to z0, and its result is
        // returned.
        return d4.m_2.z0(arrayList, comparator);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionTitleFilters)) {
            return false;
        }
        CollectionTitleFilters collectionTitleFilters = (CollectionTitleFilters) obj;
        if (!Intrinsics.areEqual(this.sort, collectionTitleFilters.sort) || this.minRating != collectionTitleFilters.minRating || this.dubbed != collectionTitleFilters.dubbed || this.subtitle != collectionTitleFilters.subtitle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, with booleans folded as 1231 for true and 1237 for
        // false, the same values Boolean.hashCode uses.
        int hashCode = ((this.sort.hashCode() * 31) + this.minRating) * 31;
        int i = 1231;
        int i2 = (hashCode + (this.dubbed ? 1231 : 1237)) * 31;
        if (!this.subtitle) {
            i = 1237;
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "CollectionTitleFilters(sort=" + this.sort + ", minRating=" + this.minRating + ", dubbed=" + this.dubbed + ", subtitle=" + this.subtitle + ")";
    }

    /**
     * Lowercasing with Locale.ROOT makes "1", "true" and "TRUE" match regardless of device
     * language, while "yes" or "0" do not. A missing key yields a value outside the list, so the
     * result is false.
     */
    public static final boolean isTrueValue(String str, JSONObject jSONObject) {
        List asList = g4.f_2.J(new String[]{"1", "true"});
        String optString = jSONObject.optString(str);
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        String lowerCase = optString.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return asList.contains(lowerCase);
    }

    public static final double parseImdbRating(JSONObject jSONObject) {
        // "imdb_rating" wins, and "imdb" is read only as the fallback when the first key is
        // absent.
        String optString = jSONObject.optString("imdb_rating", jSONObject.optString("imdb"));
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        Double parseDoubleOrNull = v4.j_2.c0(optString);
        if (parseDoubleOrNull != null) {
            double doubleValue = parseDoubleOrNull.doubleValue();
            boolean z = false;
            if (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue)) {
                z = true;
            }
            // Only finite values from 0 to 10 inclusive are returned. A null result from c0, NaN,
            // infinity, negatives and values above 10 all give -1, which fails any positive
            // minRating.
            if (!z || doubleValue < 0.0d || doubleValue > 10.0d) {
                parseDoubleOrNull = null;
            }
            if (parseDoubleOrNull != null) {
                return parseDoubleOrNull.doubleValue();
            }
        }
        return -1.0d;
    }
}
