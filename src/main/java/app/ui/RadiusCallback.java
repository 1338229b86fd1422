package app.ui;

import android.view.View;

/**
 * Takes a corner radius in pixels as the poster of a poster transition moves (kind 6, the only
 * one): stores it in the shared radius and redraws the poster's outline with it.
 */
public final class RadiusCallback extends p4.g_2 implements o4.l_2 {
    public final p4.k_2 radius;
    public final int kind;
    public final View view;

    public RadiusCallback(p4.k_2 radius, int kind, View view) {
        super(1);
        this.radius = radius;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object b(Object value) {
        switch (this.kind) {
            default:
                this.radius.q = ((Number) value).floatValue();
                this.view.invalidateOutline();
                return kotlin.Unit.INSTANCE;
        }
    }
}
