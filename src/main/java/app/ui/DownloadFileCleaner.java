/*
 * Download listener whose only working hook is e, which deletes a finished download's folder under
 * owner.titlesDir. Every other callback is empty.
 */
package app.ui;

import java.io.File;

public final class DownloadFileCleaner implements u0.k_2 {
    public final OfflineDownloads owner;

    @Override // u0.k_2
    public final void a() {
    }

    @Override // u0.k_2
    public final void b() {
    }

    @Override // u0.k_2
    public final void c(u0.m_2 manager) {
    }

    @Override // u0.k_2
    public final void d() {
    }

    @Override // u0.k_2
    public final void g(u0.m_2 manager, boolean initialized) {
    }

    public DownloadFileCleaner(OfflineDownloads offlineDownloads) {
        this.owner = offlineDownloads;
    }

    @Override // u0.k_2
    public final void e(u0.m_2 manager, u0.d_2 download) {
        e4.c_2.i(download, "download");
        u0.q_2 downloadRequest = download.a;
        String str = downloadRequest.q;
        e4.c_2.h(str, "id");
        // Deletion happens only when l0 applied to the id and ':' returns a negative value;
        // otherwise the method does nothing. The folder to delete is named directly by the request
        // id.
        if (v4.l_2.l0(str, ':', 0, false, 2) < 0) {
            File file = new File(this.owner.titlesDir, downloadRequest.q);
            n4.i_2 direction = n4.i_2.BOTTOM_UP;
            n4.h_2 walkRoot = new n4.h_2(file, direction);
            d4.b_2 iterator = new n4.f_2(walkRoot);
            // Deletes the tree bottom-up; a failed deletion is tracked but does not stop the walk.
            outer:
            while (true) {
                boolean all = true;
                while (iterator.hasNext()) {
                    File child = (File) iterator.next();
                    // A child counts as handled if delete succeeds or the file no longer exists.
                    // After the first failure, no later child restarts the outer loop. The method
                    // returns as soon as the iterator is empty.
                    if ((child.delete() || !child.exists()) && all) {
                        continue outer;
                    }
                    all = false;
                }
                return;
            }
        }
    }

    @Override // u0.k_2
    public final void f(u0.d_2 download) {
    }
}
