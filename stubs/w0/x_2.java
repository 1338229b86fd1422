package w0;

/** Stand-in for Media3's MediaSource.Factory: the media source that plays a media item. */
public interface x_2 {
    androidx.media3.exoplayer.source.MediaSource createMediaSource(androidx.media3.common.MediaItem mediaItem);
}
