/*
 * Keeps each download as one row of the "downloads" table by id, and a second put with the same id
 * replaces the first; Media3 instead uses a table named ExoPlayerDownloads plus a suffix and
 * creates it on first use, which this stub never does.
 */
package u0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;

/**
 * Stand-in for Media3's DefaultDownloadIndex, under the name the content index loader uses: the
 * downloads, one row each in the "downloads" table of the app's media database.
 */
public class DefaultDownloadIndex implements d0_2 {
    private final StandaloneDatabaseProvider databaseProvider;

    public DefaultDownloadIndex(StandaloneDatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Download getDownload(String id) {
        try (Cursor cursor = databaseProvider.getReadableDatabase()
                .query("downloads", null, "id = ?", new String[]{id}, null, null, null)) {
            return cursor.moveToFirst() ? getDownloadForCurrentRow(cursor) : null;
        }
    }

    /** The downloads in the given states (all when none is given), oldest first. */
    @Override
    public a_2 getDownloads(int... states) {
        StringBuilder where = new StringBuilder();
        String[] args = new String[states.length];
        for (int i = 0; i < states.length; i++) {
            where.append(i == 0 ? "state IN (?" : ",?");
            args[i] = String.valueOf(states[i]);
        }
        if (states.length > 0) {
            where.append(')');
        }
        return new a_2(databaseProvider.getReadableDatabase().query("downloads", null,
                states.length == 0 ? null : where.toString(), states.length == 0 ? null : args, null, null, "start_time_ms ASC"));
    }

    @Override
    public void putDownload(Download download) {
        ContentValues values = new ContentValues();
        values.put("id", download.request.id);
        values.put("uri", download.request.uri.toString());
        values.put("mime_type", download.request.mimeType);
        values.put("custom_cache_key", download.request.customCacheKey);
        values.put("data", download.request.data);
        values.put("state", download.state);
        values.put("start_time_ms", download.startTimeMs);
        values.put("update_time_ms", download.updateTimeMs);
        values.put("content_length", download.contentLength);
        values.put("stop_reason", download.stopReason);
        values.put("failure_reason", download.failureReason);
        values.put("percent_downloaded", download.percentDownloaded);
        values.put("bytes_downloaded", download.bytesDownloaded);
        databaseProvider.getWritableDatabase().insertWithOnConflict("downloads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void removeDownload(String id) {
        databaseProvider.getWritableDatabase().delete("downloads", "id = ?", new String[]{id});
    }

    /** The download in the cursor's current row. */
    public static Download getDownloadForCurrentRow(Cursor cursor) {
        // Stream keys and the key set id are neither stored nor read, so they come back null,
        // unlike Media3, which keeps both columns.
        q_2 request = new q_2(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow("uri"))),
                cursor.getString(cursor.getColumnIndexOrThrow("mime_type")), null, null,
                cursor.getString(cursor.getColumnIndexOrThrow("custom_cache_key")),
                cursor.getBlob(cursor.getColumnIndexOrThrow("data")));
        return new Download(request, cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                cursor.getLong(cursor.getColumnIndexOrThrow("start_time_ms")),
                cursor.getLong(cursor.getColumnIndexOrThrow("update_time_ms")),
                cursor.getLong(cursor.getColumnIndexOrThrow("content_length")),
                cursor.getInt(cursor.getColumnIndexOrThrow("stop_reason")),
                cursor.getInt(cursor.getColumnIndexOrThrow("failure_reason")),
                cursor.getFloat(cursor.getColumnIndexOrThrow("percent_downloaded")),
                cursor.getLong(cursor.getColumnIndexOrThrow("bytes_downloaded")));
    }
}
