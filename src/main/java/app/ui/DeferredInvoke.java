/*
 * Wraps a MagazineCard and a one-argument callback as a no-argument function. Running it hands the
 * card's url to the callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import o4.Function0;
import kotlin.jvm.functions.Function1;
import p4.Lambda;

/**
 * The callback always receives holder.url. Every branch makes the same call, so index does not
 * change the result.
 */
public final class DeferredInvoke extends Lambda implements Function0 {
    public final int index;
    public final Function1 callback;
    public final MagazineCard holder;

    /**
     * Parameter order (callback, holder, index) differs from the field order. Callers pass the
     * index last.
     */
    public DeferredInvoke(Function1 function1, MagazineCard holder, int i) {
        super(0);
        this.index = i;
        this.callback = function1;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MagazineCard magazineCard = this.holder;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // The url field is read when invoke runs, not when the object is built, so
                        // a later change to holder.url is the value the callback gets.
                        function1.invoke(magazineCard.url);
                        return unit;
                    default:
                        function1.invoke(magazineCard.url);
                        return unit;
                }
            default:
                switch (i) {
                    case 0:
                        function1.invoke(magazineCard.url);
                        return unit;
                    default:
                        function1.invoke(magazineCard.url);
                        return unit;
                }
        }
    }
}
