package u0;

/**
 * Stand-in for Media3's DownloadManager under the short name its listener receives it as; the
 * manager is androidx.media3.exoplayer.offline.DownloadManager, which extends this.
 */
public abstract class m_2 {
}
