package androidx.media3.exoplayer.offline;

import androidx.media3.database.StandaloneDatabaseProvider;

/** Stand-in for Media3's DefaultDownloadIndex; it is u0.DefaultDownloadIndex under its real name. */
public final class DefaultDownloadIndex extends u0.DefaultDownloadIndex {
    public DefaultDownloadIndex(StandaloneDatabaseProvider databaseProvider) {
        super(databaseProvider);
    }
}
