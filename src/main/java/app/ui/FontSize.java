/*
 * An immutable value that pairs a font size name with its scale factor and compares by both
 * fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FontSize {
    public final String name;
    public final float scale;

    public FontSize(String str, float f) {
        this.name = str;
        this.scale = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontSize)) {
            return false;
        }
        FontSize fontSize = (FontSize) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.name, fontSize.name) && Float.compare(this.scale, fontSize.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // name must be non-null here, or hashCode throws.
        return Float.floatToIntBits(this.scale) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FontSize(name=" + this.name + ", scale=" + this.scale + ")";
    }
}
