package u0;

import android.database.Cursor;

import java.io.Closeable;

/** Stand-in for Media3's DownloadCursor: the rows (q) of the download index that were asked for. */
public final class a_2 implements Closeable {
    public final Cursor q;

    public a_2(Cursor cursor) {
        this.q = cursor;
    }

    @Override
    public void close() {
        q.close();
    }
}
