/*
 * Immutable search result that groups movies, series, artists and collections, each list paired
 * with its own total. Equality, hashing and the text form cover all eight fields.
 */
package app.ui;

import java.util.List;

public final class SearchResult {
    public final List movies;
    public final List series;
    public final List artists;
    /**
     * Totals are stored exactly as given and are not derived from the list sizes.
     */
    public final int movieTotal;
    public final int seriesTotal;
    public final int artistTotal;
    public final List collections;
    public final int collectionTotal;

    public SearchResult(List movies, List series, List artists, int movieTotal, int seriesTotal, int artistTotal, List collections, int collectionTotal) {
        e4.c_2.i(movies, "movies");
        e4.c_2.i(series, "series");
        e4.c_2.i(artists, "artists");
        e4.c_2.i(collections, "collections");
        this.movies = movies;
        this.series = series;
        this.artists = artists;
        this.movieTotal = movieTotal;
        this.seriesTotal = seriesTotal;
        this.artistTotal = artistTotal;
        this.collections = collections;
        this.collectionTotal = collectionTotal;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }
        SearchResult result = (SearchResult) obj;
        // Lists are compared through e4.c_2.b and totals with ==. All eight fields must match.
        return e4.c_2.b(this.movies, result.movies) && e4.c_2.b(this.series, result.series) && e4.c_2.b(this.artists, result.artists) && this.movieTotal == result.movieTotal && this.seriesTotal == result.seriesTotal && this.artistTotal == result.artistTotal && e4.c_2.b(this.collections, result.collections) && this.collectionTotal == result.collectionTotal;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and int overflow simply
        // wraps. Each list's hashCode is called directly, so the lists must be non-null.
        return (((((((((((((this.movies.hashCode() * 31) + this.series.hashCode()) * 31) + this.artists.hashCode()) * 31) + this.movieTotal) * 31) + this.seriesTotal) * 31) + this.artistTotal) * 31) + this.collections.hashCode()) * 31) + this.collectionTotal;
    }

    public String toString() {
        // The text starts with Result, not SearchResult.
        return "Result(movies=" + this.movies + ", series=" + this.series + ", artists=" + this.artists + ", movieTotal=" + this.movieTotal + ", seriesTotal=" + this.seriesTotal + ", artistTotal=" + this.artistTotal + ", collections=" + this.collections + ", collectionTotal=" + this.collectionTotal + ')';
    }
}
