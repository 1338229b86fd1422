/*
 * Holds a catalog screen's restorable state: its filters, an optional session, the first visible
 * position, an offset and an optional focus id. equals and hashCode cover all five fields, so two
 * states are equal only when each field matches.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogState {
    public CatalogSession session;
    public CatalogFilters filters;
    public int firstVisible;
    public String focusId;
    public int offset;

    /**
     * The passed filters are dropped whenever bit 0 is set, for example i = 1 or 3. The session
     * and focus id always start as null, and both positions as 0.
     */
    public CatalogState(CatalogFilters catalogFilters, int i) {
        // bit 0 of the mask selects the default filters
        this((i & 1) != 0 ? new CatalogFilters((String) null, (String) null, (String) null, false, false, 0.0d, 1023) : catalogFilters, (CatalogSession) null, 0, 0, (String) null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogState)) {
            return false;
        }
        CatalogState catalogState = (CatalogState) obj;
        if (!Intrinsics.areEqual(this.filters, catalogState.filters) || !Intrinsics.areEqual(this.session, catalogState.session) || this.firstVisible != catalogState.firstVisible || this.offset != catalogState.offset || !Intrinsics.areEqual(this.focusId, catalogState.focusId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.filters.hashCode() * 31;
        CatalogSession session = this.session;
        // Folds filters, session, firstVisible, offset and focusId in that order with multiplier
        // 31. A null session or focusId adds 0, which agrees with equals treating two nulls as
        // equal.
        int hash2 = (((((hash + (session == null ? 0 : session.hashCode())) * 31) + this.firstVisible) * 31) + this.offset) * 31;
        String str = this.focusId;
        return hash2 + (str != null ? str.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CatalogState(filters=" + this.filters + ", session=" + this.session + ", firstVisible=" + this.firstVisible + ", offset=" + this.offset + ", focusId=" + this.focusId + ")";
    }

    public CatalogState(CatalogFilters catalogFilters, CatalogSession session, int i, int i2, String str) {
        // Only filters is checked for null; session and focusId may be null.
        Intrinsics.checkNotNullParameter(catalogFilters, "filters");
        this.filters = catalogFilters;
        this.session = session;
        this.firstVisible = i;
        this.offset = i2;
        this.focusId = str;
    }
}
