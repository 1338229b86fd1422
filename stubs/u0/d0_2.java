package u0;

/** Stand-in for Media3's WritableDownloadIndex: downloads kept by id. */
public interface d0_2 {
    Download getDownload(String id);

    a_2 getDownloads(int... states);

    void putDownload(Download download);

    void removeDownload(String id);
}
