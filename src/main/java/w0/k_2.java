package w0;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Media3's media source factory suppliers that were merged under this name, chosen by kind.
 * Kinds 0 to 2 (DASH, SmoothStreaming, HLS) make the loaded factory class with the data source
 * factory; kind 3 (the default, with the builder in place of a class) makes a factory of plain
 * media sources reading through the data source factory.
 */
public final class k_2 implements q3.n_2 {
    public final Object factoryClassOrBuilder;
    public final h0.g_2 dataSourceFactory;
    public final int kind;

    public k_2(Object factoryClassOrBuilder, h0.g_2 dataSourceFactory, int kind) {
        this.factoryClassOrBuilder = factoryClassOrBuilder;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return (x_2) mediaItem -> new MediaSource(mediaItem, dataSourceFactory);
            default:
                try {
                    return ((Class<?>) factoryClassOrBuilder).getConstructor(h0.g_2.class).newInstance(dataSourceFactory);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
