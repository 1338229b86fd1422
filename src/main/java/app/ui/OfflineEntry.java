package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One offline title with its main download and its subtitle and preview downloads.
 */
public final /* data */ class OfflineEntry {
    public final u0.d_2 download;
    public final List previews;
    public final OfflineTitle title;
    public final List subtitles;

    public OfflineEntry(OfflineTitle offlineTitle, u0.d_2 download, ArrayList arrayList, ArrayList arrayList2) {
        this.title = offlineTitle;
        this.download = download;
        this.subtitles = arrayList;
        this.previews = arrayList2;
    }

    // Preview downloads followed by subtitle downloads.
    public final ArrayList extraDownloads() {
        return d4.m_2.x0(this.previews, this.subtitles);
    }

    // True when the main download and every expected extra download have state 3.
    public final boolean isComplete() {
        int i = this.download.b;
        if (i != 3) {
            return false;
        }
        ArrayList arrayList = extraDownloads();
        OfflineTitle offlineTitle = this.title;
        // Compares the extra downloads present against the ids the title expects. A missing extra
        // keeps the entry incomplete even when every present one has state 3. For example, 2
        // preview ids and 1 subtitle id give 3 expected, so 2 present means incomplete.
        if (arrayList.size() != d4.m_2.x0(offlineTitle.previewIds(), offlineTitle.subtitleIds).size()) {
            return false;
        }
        ArrayList arrayList2 = extraDownloads();
        // Counts already match, so an empty list means the title expects no extras.
        if (arrayList2.isEmpty()) {
            return true;
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            if (((u0.d_2) it.next()).b != 3) {
                return false;
            }
        }
        return true;
    }

    // True when any download has state 4, or the main one has state 3 but extras are missing.
    public final boolean isFailed() {
        u0.d_2 download = this.download;
        int i = download.b;
        if (i == 4) {
            return true;
        }
        ArrayList arrayList = extraDownloads();
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((u0.d_2) it.next()).b == 4) {
                    return true;
                }
            }
        }
        // Main at state 3 with a count mismatch counts as failed. Together with the checks above,
        // isComplete and isFailed are never both true.
        if (download.b == 3) {
            int size = extraDownloads().size();
            OfflineTitle offlineTitle = this.title;
            if (size != d4.m_2.x0(offlineTitle.previewIds(), offlineTitle.subtitleIds).size()) {
                return true;
            }
        }
        return false;
    }

    // True when any download has a non-zero stop reason.
    public final boolean isStopped() {
        int f = this.download.f;
        if (f != 0) {
            return true;
        }
        ArrayList arrayList = extraDownloads();
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((u0.d_2) it.next()).f != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the main download's state is checked. Extras are not consulted.
     */
    public final boolean isBusy() {
        int i = this.download.b;
        return i == 5 || i == 7;
    }

    /** isComplete under the name the downloads screen and the store use. */
    public final boolean isFullyDownloaded() {
        return isComplete();
    }

    /** isFailed under the name the downloads screen uses: a failed entry offers a retry. */
    public final boolean canRetry() {
        return isFailed();
    }

    /** isStopped under the name the downloads screen uses: a stopped entry offers to resume. */
    public final boolean hasNoProgress() {
        return isStopped();
    }

    /** isBusy under the name the downloads screen uses: the entry is being removed or restarted. */
    public final boolean isPaused() {
        return isBusy();
    }

    /** extraDownloads under the name the downloads screen uses. */
    @SuppressWarnings("unchecked")
    public final List<u0.d_2> combinedItems() {
        return extraDownloads();
    }

    /** The subtitle downloads, as the store reads them. */
    @SuppressWarnings("unchecked")
    public final List<u0.d_2> getSubtitleDownloads() {
        return subtitles;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineEntry)) {
            return false;
        }
        OfflineEntry offlineEntry = (OfflineEntry) obj;
        return e4.c_2.b(this.title, offlineEntry.title) && e4.c_2.b(this.download, offlineEntry.download) && e4.c_2.b(this.subtitles, offlineEntry.subtitles) && e4.c_2.b(this.previews, offlineEntry.previews);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same four fields equals compares, in order title, download, subtitles,
        // previews.
        return this.previews.hashCode() + a.a_2.i(this.subtitles, (this.download.hashCode() + (this.title.hashCode() * 31)) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        OfflineTitle offlineTitle = this.title;
        u0.d_2 download = this.download;
        List list = this.subtitles;
        List list2 = this.previews;
        StringBuilder sb = new StringBuilder("OfflineEntry(title=");
        sb.append(offlineTitle);
        sb.append(", download=");
        sb.append(download);
        sb.append(", subtitles=");
        sb.append(list);
        sb.append(", previews=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }
}
