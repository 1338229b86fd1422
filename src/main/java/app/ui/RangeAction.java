/*
 * A zero-argument callback that, when c() is called, passes its two stored ints as boxed Integers
 * to the wrapped two-argument callback and returns Unit.
 */
package app.ui;

public final class RangeAction extends p4.g_2 implements o4.a_2 {
    public final o4.p_2 callback;
    public final int first;
    public final int second;

    public RangeAction(o4.p_2 callback, int first, int second) {
        super(0);
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c() {
        Integer num = this.first;
        Integer num2 = this.second;
        this.callback.n(num, num2);
        return kotlin.Unit.INSTANCE;
    }
}
