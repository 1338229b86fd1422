/*
 * Stores string snapshots as files in one directory, capped at maxBytes (32 MiB) in total.
 * writeSnapshot writes each value to a temp file, renames it into place, then deletes other files,
 * oldest modification first, until the directory fits. The lock is static, so writes from every
 * instance are serialized, even for different directories.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiskSnapshotCache {
    public final File directory;
    public final long maxBytes = 33554432;
    public static final Object LOCK = new Object();

    public DiskSnapshotCache(File file) {
        this.directory = file;
    }

    public final void writeSnapshot(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        synchronized (LOCK) {
            try {
                this.directory.mkdirs();
                byte[] bytes = str2.getBytes(v4.a_2.a);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // A single value larger than the whole cap is skipped without writing anything.
                if (bytes.length > this.maxBytes) {
                    return;
                }
                File file = new File(this.directory, l3.a_2.b(str));
                // The temp file is created in the same directory as the target. A failed renameTo
                // throws, and the catch below deletes the temp file before rethrowing.
                File fileCreateTempFile = File.createTempFile("snapshot-", ".tmp", this.directory);
                try {
                    Intrinsics.checkNotNull(fileCreateTempFile);
                    g4.f_2.e0(fileCreateTempFile, bytes);
                    if (!fileCreateTempFile.renameTo(file)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                } catch (Throwable th) {
                    fileCreateTempFile.delete();
                    throw th;
                }
                fileCreateTempFile.delete();
                File[] fileArrListFiles = this.directory.listFiles();
                if (fileArrListFiles == null) {
                    fileArrListFiles = new File[0];
                }
                long j4 = 0;
                for (File file2 : fileArrListFiles) {
                    j4 += file2.length();
                }
                File[] fileArrListFiles2 = this.directory.listFiles();
                if (fileArrListFiles2 == null) {
                    fileArrListFiles2 = new File[0];
                }
                ArrayList arrayList = new ArrayList();
                for (File file3 : fileArrListFiles2) {
                    if (!Intrinsics.areEqual(file3, file)) {
                        arrayList.add(file3);
                    }
                }
                // Delete the other snapshots in order until the directory fits the size limit again.
                for (File file4 : (List<File>) d4.m_2.z0(arrayList, (Comparator<File>) (first, second) -> Long.compare(first.lastModified(), second.lastModified()))) {
                    // The new snapshot is never deleted, and j4 drops only when delete succeeds.
                    // For example, with the cap at 32 MiB and 40 MiB in total, deleting an older
                    // 10 MiB file brings the total to 30 MiB, and later files are kept.
                    if (j4 > this.maxBytes) {
                        long length = file4.length();
                        if (file4.delete()) {
                            j4 -= length;
                        }
                    }
                }
            } catch (Throwable th2) {
                // Any failure, including the rethrown rename error, is passed to g4.f_2.s instead
                // of propagating to the caller.
                g4.f_2.s(th2);
            }
        }
    }
}
