package player;

import android.view.Surface;

/** Stand-in for a Media3 video renderer entry: the renderer's key and value and its surface output. */
public final class RendererEntry {
    public final Output output;
    private final Object key;
    private final Object value;

    public RendererEntry(Object key, Object value, Output output) {
        this.key = key;
        this.value = value;
        this.output = output;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** Where a renderer draws. */
    public interface Output {
        void setSurface(Surface surface);
    }
}
