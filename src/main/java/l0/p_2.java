package l0;

/**
 * Media3's media source factory suppliers that were merged under this name, chosen by kind. Kind
 * 3, the only one made, gives a new factory of the loaded class made with its no-argument
 * constructor (the RTSP factory reads no data source).
 */
public final class p_2 implements q3.n_2 {
    public final int kind;
    public final Class factoryClass;

    public p_2(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }

    @Override
    public Object get() {
        try {
            return factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
