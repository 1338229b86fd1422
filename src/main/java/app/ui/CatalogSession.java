/*
 * Immutable snapshot of one catalog listing: its kind, the items loaded against a reported total,
 * the genre and country options, the active filters and paging state. New states come from copy,
 * which merges an earlier session with fresh values field by field under a bit mask, or from the
 * masked constructor, which puts defaults in selected fields. hasMore tells whether fewer items
 * are held than total. equals and hashCode cover all fifteen fields, so two sessions match only
 * when every field matches.
 */
package app.ui;

import java.util.List;

import util.StringUtils;

public final class CatalogSession {
    public final String kind;
    public final String snapshot;
    public final String csrf;
    public final b5.r_2 origin;
    public final b5.r_2 updateUrl;
    public final List<org.json.JSONObject> items;
    /**
     * Compared with items.size() by hasMore; it may exceed the number of items held.
     */
    public final int total;
    public final List<CatalogOption> genres;
    public final List<CatalogOption> countries;
    /**
     * Nested sessions; the masked constructor always sets this to null, and hashCode counts null
     * as 0.
     */
    public final List<CatalogSession> halves;
    public final boolean remote;
    public final int page;
    public final CatalogFilters filters;
    public final String genreName;
    public final String categoryId;

    public CatalogSession(String kind, String snapshot, String csrf, b5.r_2 origin, b5.r_2 updateUrl, List items, int total, List genres, List countries, List halves, boolean remote, int page, CatalogFilters filters, String genreName, String categoryId) {
        e4.c_2.i(kind, "kind");
        e4.c_2.i(filters, "filters");
        this.kind = kind;
        this.snapshot = snapshot;
        this.csrf = csrf;
        this.origin = origin;
        this.updateUrl = updateUrl;
        this.items = items;
        this.total = total;
        this.genres = genres;
        this.countries = countries;
        this.halves = halves;
        this.remote = remote;
        this.page = page;
        this.filters = filters;
        this.genreName = genreName;
        this.categoryId = categoryId;
    }

    /**
     * Copies {@code session}; each field whose bit is set in {@code mask} is taken from {@code session},
     * the others from the arguments (csrf, origin, updateUrl, remote and page have no argument).
     */
    public static CatalogSession copy(CatalogSession session, String kind, String snapshot, List items, int total, List genres, List countries, List halves, CatalogFilters filters, String genreName, String categoryId, int mask) {
        // With mask 0x7FFF all fifteen bits are set and the result copies session field for field;
        // with mask 0x60 only items and total come from session, and the rest come from the
        // arguments or from defaults.
        String newKind;
        if ((mask & 1) != 0) {
            newKind = session.kind;
        } else {
            newKind = kind;
        }
        String newSnapshot;
        if ((mask & 2) != 0) {
            newSnapshot = session.snapshot;
        } else {
            newSnapshot = snapshot;
        }
        String newCsrf;
        if ((mask & 4) != 0) {
            newCsrf = session.csrf;
        } else {
            // csrf has no argument, so a clear 0x4 bit leaves it null; origin and updateUrl behave
            // the same way with bits 0x8 and 0x10.
            newCsrf = null;
        }
        b5.r_2 newOrigin;
        if ((mask & 8) != 0) {
            newOrigin = session.origin;
        } else {
            newOrigin = null;
        }
        b5.r_2 newUpdateUrl;
        if ((mask & 0x10) != 0) {
            newUpdateUrl = session.updateUrl;
        } else {
            newUpdateUrl = null;
        }
        List newItems;
        if ((mask & 0x20) != 0) {
            newItems = session.items;
        } else {
            newItems = items;
        }
        int newTotal = (mask & 0x40) != 0 ? session.total : total;
        List newGenres;
        if ((mask & 0x80) != 0) {
            newGenres = session.genres;
        } else {
            newGenres = genres;
        }
        List newCountries;
        if ((mask & 0x100) != 0) {
            newCountries = session.countries;
        } else {
            newCountries = countries;
        }
        List newHalves = (mask & 0x200) != 0 ? session.halves : halves;
        // A clear 0x400 bit resets remote to false, and a clear 0x800 bit resets page to 0.
        boolean newRemote = (mask & 0x400) != 0 ? session.remote : false;
        int newPage = (mask & 0x800) != 0 ? session.page : 0;
        CatalogFilters newFilters;
        if ((mask & 0x1000) != 0) {
            newFilters = session.filters;
        } else {
            newFilters = filters;
        }
        String newGenreName = (mask & 0x2000) != 0 ? session.genreName : genreName;
        String newCategoryId = (mask & 0x4000) != 0 ? session.categoryId : categoryId;
        // These checks run on the merged values after every mask decision, so they see exactly
        // what the new session will hold.
        e4.c_2.i(newKind, "kind");
        e4.c_2.i(newSnapshot, "snapshot");
        e4.c_2.i(newCsrf, "csrf");
        e4.c_2.i(newOrigin, "origin");
        e4.c_2.i(newUpdateUrl, "updateUrl");
        e4.c_2.i(newItems, "items");
        e4.c_2.i(newGenres, "genres");
        e4.c_2.i(newCountries, "countries");
        e4.c_2.i(newFilters, "filters");
        return new CatalogSession(newKind, newSnapshot, newCsrf, newOrigin, newUpdateUrl, newItems, newTotal, newGenres, newCountries, newHalves, newRemote, newPage, newFilters, newGenreName, newCategoryId);
    }

    /**
     * True when fewer items are held than total: 20 items with a total of 45 gives true, and 45
     * with 45 gives false.
     */
    public final boolean hasMore() {
        return this.items.size() < this.total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogSession)) {
            return false;
        }
        CatalogSession catalogSession = (CatalogSession) obj;
        if (e4.c_2.b(this.kind, catalogSession.kind) && e4.c_2.b(this.snapshot, catalogSession.snapshot) && e4.c_2.b(this.csrf, catalogSession.csrf) && e4.c_2.b(this.origin, catalogSession.origin) && e4.c_2.b(this.updateUrl, catalogSession.updateUrl) && e4.c_2.b(this.items, catalogSession.items) && this.total == catalogSession.total && e4.c_2.b(this.genres, catalogSession.genres) && e4.c_2.b(this.countries, catalogSession.countries) && e4.c_2.b(this.halves, catalogSession.halves) && this.remote == catalogSession.remote && this.page == catalogSession.page && e4.c_2.b(this.filters, catalogSession.filters) && e4.c_2.b(this.genreName, catalogSession.genreName) && e4.c_2.b(this.categoryId, catalogSession.categoryId)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order with multiplier 31; kind, origin, updateUrl and
     * filters are dereferenced directly, so they must be non-null, while halves, genreName and
     * categoryId add 0 when null.
     */
    public final int hashCode() {
        int kindHash = this.kind.hashCode() * 31;
        int snapshotHash = StringUtils.hashString(this.snapshot, kindHash, 31);
        int csrfHash = StringUtils.hashString(this.csrf, snapshotHash, 31);
        int originHash = (this.origin.hashCode() + csrfHash) * 31;
        int updateUrlHash = (this.updateUrl.hashCode() + originHash) * 31;
        int totalHash = (StringUtils.hashList(this.items, updateUrlHash, 31) + this.total) * 31;
        int genresHash = StringUtils.hashList(this.genres, totalHash, 31);
        int countriesHash = StringUtils.hashList(this.countries, genresHash, 31);
        List halves = this.halves;
        // remote contributes 1231 or 1237, the values Boolean.hashCode uses for true and false.
        int pageHash = (((countriesHash + (halves == null ? 0 : halves.hashCode())) * 31 + (this.remote ? 1231 : 1237)) * 31 + this.page) * 31;
        int filtersHash = (this.filters.hashCode() + pageHash) * 31;
        String genreName = this.genreName;
        int genreNameHash = (filtersHash + (genreName == null ? 0 : genreName.hashCode())) * 31;
        String categoryId = this.categoryId;
        return genreNameHash + (categoryId != null ? categoryId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CatalogSession(kind=");
        sb.append(this.kind);
        sb.append(", snapshot=");
        sb.append(this.snapshot);
        sb.append(", csrf=");
        sb.append(this.csrf);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", updateUrl=");
        sb.append(this.updateUrl);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", countries=");
        sb.append(this.countries);
        sb.append(", halves=");
        sb.append(this.halves);
        sb.append(", remote=");
        sb.append(this.remote);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", filters=");
        sb.append(this.filters);
        sb.append(", genreName=");
        sb.append(this.genreName);
        sb.append(", categoryId=");
        // categoryId and the closing parenthesis are appended through StringUtils.appendAndBuild,
        // whose result is returned as the finished string.
        return StringUtils.appendAndBuild(sb, this.categoryId, ")");
    }

    /**
     * Constructor with defaults: halves is always null, and each set mask bit replaces one
     * argument. 0x400 forces remote to false, 0x800 sets page to 1, 0x1000 builds fresh
     * CatalogFilters, and 0x2000 and 0x4000 set genreName and categoryId to null. For example,
     * mask 0x1800 starts at page 1 with new filters and keeps the given remote and names.
     */
    public CatalogSession(String kind, String snapshot, String csrf, b5.r_2 origin, b5.r_2 updateUrl, List items, int total, List genres, List countries, boolean remote, int page, CatalogFilters filters, String genreName, String categoryId, int mask) {
        this(kind, snapshot, csrf, origin, updateUrl, items, total, genres, countries, (List) null, (mask & 1024) != 0 ? false : remote, (mask & 2048) != 0 ? 1 : page, (mask & 4096) != 0 ? new CatalogFilters((String) null, (String) null, (String) null, false, false, 0.0d, 1023) : filters, (mask & 8192) != 0 ? null : genreName, (mask & 16384) != 0 ? null : categoryId);
    }
}
