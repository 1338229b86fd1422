/*
 * Turns a prepared u0.h_2 task into a u0.q_2 request and passes it to callback.l. Nothing is built
 * unless callback.a() returns true. The request gets the source string, the file's uri, name and
 * preview value, and a copy of the key bytes. It also gets a list gathered per group when the
 * task's b field is set, or r3.f1_2.u otherwise.
 */
package app.ui;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Resumes the waiting continuation with a download request built from the prepared helper. */
public final class MediaResultDelivery {
    public final w4.i_2 callback;
    public final String source;

    public MediaResultDelivery(w4.j_2 continuation, String source) {
        this.callback = continuation;
        this.source = source;
    }

    public final void deliver(u0.h_2 downloadTask) {
        w4.i_2 callback = this.callback;
        if (callback.a()) {
            b0.l0_2 outputFileInfo = downloadTask.a;
            Uri fileUri = outputFileInfo.q;
            String mimeType = this.source;
            String fileName = outputFileInfo.r;
            b0.i0_2 keyInfo = outputFileInfo.s;
            byte[] thumbnailBytes;
            if (keyInfo != null) {
                byte[] keyBytes = keyInfo.x;
                // The bytes are copied, so the request does not share the array held by keyInfo. A
                // null keyInfo or null bytes gives null.
                thumbnailBytes = keyBytes != null ? Arrays.copyOf(keyBytes, keyBytes.length) : null;
            } else {
                thumbnailBytes = null;
            }
            String previewUrl = outputFileInfo.v;
            List list = null;
            // For each index i, all inner lists of l[i] are merged, passed through i.y[i].j, and
            // the results are appended. For example, l with two rows gives two calls to j.
            if (downloadTask.b != null) {
                com.bumptech.glide.c_2.o(downloadTask.g);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                int length = downloadTask.l.length;
                for (int i = 0; i < length; i++) {
                    // The scratch list is reused across indexes, so it must be cleared, or each
                    // group would also carry the earlier ones.
                    arrayList2.clear();
                    int length2 = downloadTask.l[i].length;
                    for (int i2 = 0; i2 < length2; i2++) {
                        List list2 = downloadTask.l[i][i2];
                        arrayList2.addAll(list2);
                    }
                    arrayList.addAll(downloadTask.i.y[i].j(arrayList2));
                }
                list = arrayList;
            }
            // The source string fills the first slot, and a null list falls back to r3.f1_2.u.
            u0.q_2 downloadRequest = new u0.q_2(mimeType, fileUri, fileName, list != null ? list : r3.f1_2.u, thumbnailBytes, previewUrl, null);
            callback.l(downloadRequest);
        }
    }
}
