package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.RendererEntry;

/** Stand-in for Media3's holder of the video surface: the surface, its texture and the renderers drawing on it. */
public final class VideoSurfaceHolder {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<RendererEntry> renderers = new CopyOnWriteArrayList<>();
}
