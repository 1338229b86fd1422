/*
 * Deferred action that writes a fixed float to a player through its FloatProperty view and returns
 * Unit.
 */
package app.ui;

import b0.FloatProperty;
import kotlin.Unit;
import l0.Player;
import l0.PropertyTarget;
import o4.Function0;
import p4.Lambda;

public final class ValueSetter extends Lambda implements Function0 {
    public final PropertyTarget target;
    public final float value;

    public ValueSetter(Player player, float value) {
        super(0);
        this.target = player;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        PropertyTarget propertyTarget = this.target;
        // The target is stored as a PropertyTarget but must also be a FloatProperty, or this cast
        // throws ClassCastException.
        FloatProperty floatProperty = (FloatProperty) propertyTarget;
        floatProperty.setValue(this.value);
        return Unit.INSTANCE;
    }
}
