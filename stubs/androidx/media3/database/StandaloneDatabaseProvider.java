package androidx.media3.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Media3's StandaloneDatabaseProvider: the app's media database, which holds the
 * download index (table "downloads", see u0.DefaultDownloadIndex).
 */
public final class StandaloneDatabaseProvider extends SQLiteOpenHelper {
    public StandaloneDatabaseProvider(Context context) {
        super(context.getApplicationContext(), "exoplayer_internal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Media3's provider creates no tables, leaving them to their users; this stub creates the
        // downloads table itself.
        db.execSQL("CREATE TABLE downloads (id TEXT PRIMARY KEY NOT NULL, uri TEXT NOT NULL, mime_type TEXT,"
                + " custom_cache_key TEXT, data BLOB, state INTEGER NOT NULL, start_time_ms INTEGER NOT NULL,"
                + " update_time_ms INTEGER NOT NULL, content_length INTEGER NOT NULL, stop_reason INTEGER NOT NULL,"
                + " failure_reason INTEGER NOT NULL, percent_downloaded REAL NOT NULL, bytes_downloaded INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS downloads");
        onCreate(db);
    }
}
