/*
 * Holds an immutable set of catalog filter values: search text, genre, country, sort key, dubbed
 * and subtitle switches, an optional year range and a rating range. Instances are built either
 * from all ten values or through the seven-argument constructor, whose mask bits replace arguments
 * with defaults. They are changed through copy$default and its three aliases, which take each
 * field either from the source or from the arguments, chosen by mask bit. activeFilterCount
 * reports how many filter groups differ from their neutral values, and equals, hashCode and
 * toString cover all ten fields.
 */
package app.ui;

import java.util.List;

/** Catalog filter state. */
public final class CatalogFilters {
    public final String search;
    public final String genre;
    public final String country;
    /**
     * Sort key. The mask constructor's default is "newest", and activeFilterCount does not count
     * it.
     */
    public final String sort;
    public final boolean dubbed;
    public final boolean subtitle;
    /**
     * Year bounds may be null. If either one is non-null, the year range counts as one active
     * filter.
     */
    @androidx.annotation.Nullable
    public final Integer yearFrom;
    @androidx.annotation.Nullable
    public final Integer yearTo;
    /**
     * Rating range. The span 0.0 to 10.0 is neutral, and any narrower bound counts as one active
     * filter.
     */
    public final double minRating;
    public final double maxRating;

    public CatalogFilters(String search, String genre, String country, String sort,
                          boolean dubbed, boolean subtitle, Integer yearFrom, Integer yearTo,
                          double minRating, double maxRating) {
        // Each string argument passes through e4.c_2.i with its field name before it is stored.
        // The boolean, year and rating values are stored as given.
        e4.c_2.i(search, "search");
        e4.c_2.i(genre, "genre");
        e4.c_2.i(country, "country");
        e4.c_2.i(sort, "sort");
        this.search = search;
        this.genre = genre;
        this.country = country;
        this.sort = sort;
        this.dubbed = dubbed;
        this.subtitle = subtitle;
        this.yearFrom = yearFrom;
        this.yearTo = yearTo;
        this.minRating = minRating;
        this.maxRating = maxRating;
    }

    /** Copies {@code source}; each set bit of {@code mask} keeps the source's value for that field. */
    public static CatalogFilters copy$default(CatalogFilters source, String search, String genre, String country, String sort, boolean dubbed, boolean subtitle, Integer yearFrom, Integer yearTo, double minRating, double maxRating, int mask) {
        // Bit values map to fields in declaration order: 1 search, 2 genre, 4 country, 8 sort, 16
        // dubbed, 32 subtitle, 64 yearFrom, 128 yearTo, 256 minRating, 512 maxRating. For example,
        // mask 1022 keeps every field from source except search, which comes from the argument,
        // and mask 0 takes every argument.
        String newSearch = (mask & 1) != 0 ? source.search : search;
        String newGenre = (mask & 2) != 0 ? source.genre : genre;
        String newCountry = (mask & 4) != 0 ? source.country : country;
        String newSort = (mask & 8) != 0 ? source.sort : sort;
        boolean newDubbed = (mask & 16) != 0 ? source.dubbed : dubbed;
        boolean newSubtitle = (mask & 32) != 0 ? source.subtitle : subtitle;
        Integer newYearFrom = (mask & 64) != 0 ? source.yearFrom : yearFrom;
        Integer newYearTo = (mask & 128) != 0 ? source.yearTo : yearTo;
        double newMinRating = (mask & 256) != 0 ? source.minRating : minRating;
        double newMaxRating = (mask & 512) != 0 ? source.maxRating : maxRating;
        // The chosen strings go through the same e4.c_2.i calls as in the constructor, which then
        // runs them a second time.
        e4.c_2.i(newSearch, "search");
        e4.c_2.i(newGenre, "genre");
        e4.c_2.i(newCountry, "country");
        e4.c_2.i(newSort, "sort");
        return new CatalogFilters(newSearch, newGenre, newCountry, newSort, newDubbed, newSubtitle, newYearFrom, newYearTo, newMinRating, newMaxRating);
    }

    /**
     * Counts filter groups, not fields: the year pair adds at most one and the rating pair adds at
     * most one. For example, search "x" with dubbed true, no years and rating 0.0 to 10.0 gives 2.
     */
    public final int activeFilterCount() {
        Boolean[] flags = new Boolean[7];
        // The three text filters count when v4.l_2.o0 returns false for them. Sort has no flag.
        flags[0] = Boolean.valueOf(!v4.l_2.o0(search));
        flags[1] = Boolean.valueOf(!v4.l_2.o0(genre));
        flags[2] = Boolean.valueOf(!v4.l_2.o0(country));
        flags[3] = Boolean.valueOf(dubbed);
        flags[4] = Boolean.valueOf(subtitle);
        flags[5] = Boolean.valueOf(yearFrom != null || yearTo != null);
        // A rating range counts only if it is narrower than 0.0 to 10.0. For example, minRating
        // 2.5 with maxRating 10.0 counts, while 0.0 with 10.0 does not.
        flags[6] = Boolean.valueOf(minRating > 0.0d || maxRating < 10.0d);
        int count = 0;
        List list = g4.f_2.J(flags);
        // Adds one for each true flag in the list built from flags.
        for (Object flag : list) {
            if ((Boolean) flag && ++count < 0) {
                g4.f_2.b0();
                throw null;
            }
        }
        return count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogFilters)) return false;
        CatalogFilters that = (CatalogFilters) other;
        if (!e4.c_2.b(search, that.search)) return false;
        if (!e4.c_2.b(genre, that.genre)) return false;
        if (!e4.c_2.b(country, that.country)) return false;
        if (!e4.c_2.b(sort, that.sort)) return false;
        if (dubbed != that.dubbed) return false;
        if (subtitle != that.subtitle) return false;
        if (!e4.c_2.b(yearFrom, that.yearFrom)) return false;
        if (!e4.c_2.b(yearTo, that.yearTo)) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(minRating, that.minRating) == 0 && Double.compare(maxRating, that.maxRating) == 0;
    }

    @Override
    public int hashCode() {
        int result = search.hashCode();
        int intValue;
        int intValue2;
        result = (result * 31) + genre.hashCode();
        result = (result * 31) + country.hashCode();
        result = (result * 31) + sort.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. A null year adds
        // 0, and the folded bits below match Double.hashCode, so values that equals treats as
        // equal give the same hash.
        result = (result * 31) + (dubbed ? 1231 : 1237);
        result = (result * 31) + (subtitle ? 1231 : 1237);
        Integer num = yearFrom;
        if (num != null) {
            intValue = num.hashCode();
        } else {
            intValue = 0;
        }
        result = (result * 31) + intValue;
        Integer num2 = yearTo;
        if (num2 != null) {
            intValue2 = num2.hashCode();
        } else {
            intValue2 = 0;
        }
        result = (result * 31) + intValue2;
        long j = Double.doubleToLongBits(minRating);
        result = (result * 31) + ((int)((long)(j & 0xFFFFFFFFL ^ j >>> 32)));
        long j2 = Double.doubleToLongBits(maxRating);
        result = (result * 31) + ((int)((long)(j2 & 0xFFFFFFFFL ^ j2 >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        return "CatalogFilters(search=" + search + ", genre=" + genre + ", country=" + country + ", " +
                "sort=" + sort + ", dubbed=" + dubbed + ", subtitle=" + subtitle + ", " +
                "yearFrom=" + yearFrom + ", yearTo=" + yearTo + ", minRating=" + minRating + ", " +
                "maxRating=" + maxRating + ")";
    }

    /**
     * Each set mask bit replaces its argument with a default: 1 search "", 2 genre "", 4 country
     * "", 8 sort "newest", 16 and 32 false, 256 minRating 0.0, 512 maxRating 10.0. Both year
     * bounds are always null. For example, mask 1022 keeps only the passed search and defaults the
     * rest.
     */
    public CatalogFilters(String search, String country, String sort, boolean dubbed, boolean subtitle, double minRating, int mask) {
        this((mask & 1) != 0 ? "" : search, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : country, (mask & 8) != 0 ? "newest" : sort, (mask & 16) != 0 ? false : dubbed, (mask & 32) != 0 ? false : subtitle, (Integer) null, (Integer) null, (mask & 256) != 0 ? 0.0d : minRating, (mask & 512) != 0 ? 10.0d : 0.0d);
    }

    /** The default filters: no search, genre or country, newest first, every year and rating. */
    public CatalogFilters() {
        // 1023 sets all ten mask bits, so every passed null or false is replaced by its default.
        this(null, null, null, false, false, 0.0d, 1023);
    }

    /** copy$default, as most callers name it. */
    public static CatalogFilters copy(CatalogFilters source, String search, String genre, String country, String sort, boolean dubbed, boolean subtitle, Integer yearFrom, Integer yearTo, double minRating, double maxRating, int mask) {
        return copy$default(source, search, genre, country, sort, dubbed, subtitle, yearFrom, yearTo, minRating, maxRating, mask);
    }

    /** copy$default, as the filter sheet names it. */
    public static CatalogFilters copyWith(CatalogFilters source, String search, String genre, String country, String sort, boolean dubbed, boolean subtitle, Integer yearFrom, Integer yearTo, double minRating, double maxRating, int mask) {
        return copy$default(source, search, genre, country, sort, dubbed, subtitle, yearFrom, yearTo, minRating, maxRating, mask);
    }

    /** copy$default, as the sort and rating pickers name it. */
    public static CatalogFilters copyWithDefaults(CatalogFilters source, String search, String genre, String country, String sort, boolean dubbed, boolean subtitle, Integer yearFrom, Integer yearTo, double minRating, double maxRating, int mask) {
        return copy$default(source, search, genre, country, sort, dubbed, subtitle, yearFrom, yearTo, minRating, maxRating, mask);
    }
}
