/*
 * Mutable state of a search: the query, per-category result lists and totals, failure flags, a
 * focus key and an analytics search id. The constructor fills every field, taking only query and
 * analyticsSearchId from its arguments and choosing defaults from mask bits. equals, hashCode and
 * toString cover all fifteen fields, so changing any field alters equality and the hash.
 */
package app.ui;

import java.util.List;

public final class SearchState {
    public String query;
    public List collections;
    public int collectionTotal;
    public List movies;
    public List series;
    public List artists;
    public int movieTotal;
    public int seriesTotal;
    public boolean artistsContinue;
    public boolean movieFailed;
    public boolean seriesFailed;
    public boolean artistFailed;
    public boolean searched;
    public String focusKey;
    public long analyticsSearchId;

    // Bits of the mask pick the default value of the matching argument.
    public SearchState(String query, long analyticsSearchId, int mask) {
        // Bit 1 replaces the query with "", whatever was passed.
        if ((mask & 1) != 0) {
            query = "";
        }
        // The four lists never come from arguments. Bits 2, 8, 0x10 and 0x20 give collections,
        // movies, series and artists the shared EmptyList, and a clear bit leaves that list null
        // before the e4.c_2.i calls.
        kotlin.collections.EmptyList empty = d4.o_2.q;
        kotlin.collections.EmptyList collections;
        if ((mask & 2) != 0) {
            collections = empty;
        } else {
            collections = null;
        }
        kotlin.collections.EmptyList movies;
        if ((mask & 8) != 0) {
            movies = empty;
        } else {
            movies = null;
        }
        kotlin.collections.EmptyList series;
        if ((mask & 0x10) != 0) {
            series = empty;
        } else {
            series = null;
        }
        kotlin.collections.EmptyList artists;
        if ((mask & 0x20) != 0) {
            artists = empty;
        } else {
            artists = null;
        }
        e4.c_2.i(query, "query");
        e4.c_2.i(collections, "collections");
        e4.c_2.i(movies, "movies");
        e4.c_2.i(series, "series");
        e4.c_2.i(artists, "artists");
        // Bit 0x4000 forces the search id to 0. For example, mask 0x403B sets the query to "", all
        // four lists to EmptyList and the id to 0.
        long searchId = (mask & 0x4000) != 0 ? 0L : analyticsSearchId;
        this.query = query;
        this.collections = collections;
        // Totals, flags and focusKey are not parameters and always start at 0, false and null.
        this.collectionTotal = 0;
        this.movies = movies;
        this.series = series;
        this.artists = artists;
        this.movieTotal = 0;
        this.seriesTotal = 0;
        this.artistsContinue = false;
        this.movieFailed = false;
        this.seriesFailed = false;
        this.artistFailed = false;
        this.searched = false;
        this.focusKey = null;
        this.analyticsSearchId = searchId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) obj;
        // Reference fields are compared with e4.c_2.b and primitives with !=; every one of the
        // fifteen fields must match.
        if (!e4.c_2.b(this.query, searchState.query) || !e4.c_2.b(this.collections, searchState.collections) || this.collectionTotal != searchState.collectionTotal || !e4.c_2.b(this.movies, searchState.movies) || !e4.c_2.b(this.series, searchState.series) || !e4.c_2.b(this.artists, searchState.artists) || this.movieTotal != searchState.movieTotal || this.seriesTotal != searchState.seriesTotal || this.artistsContinue != searchState.artistsContinue || this.movieFailed != searchState.movieFailed || this.seriesFailed != searchState.seriesFailed || this.artistFailed != searchState.artistFailed || this.searched != searchState.searched || !e4.c_2.b(this.focusKey, searchState.focusKey) || this.analyticsSearchId != searchState.analyticsSearchId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 between fields in declaration order, with list
        // fields folded in through a.a_2.i.
        int queryHash = this.query.hashCode() * 31;
        int collectionsHash = (a.a_2.i(this.collections, queryHash, 31) + this.collectionTotal) * 31;
        int moviesHash = a.a_2.i(this.movies, collectionsHash, 31);
        int seriesHash = a.a_2.i(this.series, moviesHash, 31);
        // Booleans contribute 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        int flagsHash = (((((((a.a_2.i(this.artists, seriesHash, 31) + this.movieTotal) * 31 + this.seriesTotal) * 31 + (this.artistsContinue ? 1231 : 1237)) * 31 + (this.movieFailed ? 1231 : 1237)) * 31
                + (this.seriesFailed ? 1231 : 1237)) * 31 + (this.artistFailed ? 1231 : 1237)) * 31 + (!this.searched ? 1237 : 1231)) * 31;
        String focusKey = this.focusKey;
        // A null focusKey contributes 0 instead of calling hashCode.
        int focusHash = (flagsHash + (focusKey == null ? 0 : focusKey.hashCode())) * 31;
        long j4 = this.analyticsSearchId;
        // The long id is folded by XOR-ing its high and low 32 bits, as Long.hashCode does, so an
        // id of 0x100000001 contributes 0.
        return focusHash + ((int) (j4 ^ (j4 >>> 32)));
    }

    @Override
    public final String toString() {
        String str = this.query;
        List list = this.collections;
        int i4 = this.collectionTotal;
        List list2 = this.movies;
        List list3 = this.series;
        List list4 = this.artists;
        int i5 = this.movieTotal;
        int i6 = this.seriesTotal;
        boolean z3 = this.artistsContinue;
        boolean z4 = this.movieFailed;
        boolean z5 = this.seriesFailed;
        boolean z6 = this.artistFailed;
        boolean z7 = this.searched;
        String str2 = this.focusKey;
        long j4 = this.analyticsSearchId;
        // Fields are printed in declaration order as name=value pairs, with lists in their own
        // toString form.
        StringBuilder sb = new StringBuilder("SearchState(query=");
        sb.append(str);
        sb.append(", collections=");
        sb.append(list);
        sb.append(", collectionTotal=");
        sb.append(i4);
        sb.append(", movies=");
        sb.append(list2);
        sb.append(", series=");
        sb.append(list3);
        sb.append(", artists=");
        sb.append(list4);
        sb.append(", movieTotal=");
        sb.append(i5);
        sb.append(", seriesTotal=");
        sb.append(i6);
        sb.append(", artistsContinue=");
        sb.append(z3);
        sb.append(", movieFailed=");
        sb.append(z4);
        sb.append(", seriesFailed=");
        sb.append(z5);
        sb.append(", artistFailed=");
        sb.append(z6);
        sb.append(", searched=");
        sb.append(z7);
        sb.append(", focusKey=");
        sb.append(str2);
        sb.append(", analyticsSearchId=");
        sb.append(j4);
        sb.append(")");
        return sb.toString();
    }
}
