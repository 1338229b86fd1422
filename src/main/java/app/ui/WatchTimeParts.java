/*
 * Value object pairing a watch-time value string with its unit string; two instances are equal
 * when both strings match.
 */
package app.ui;

import java.util.Objects;

public final class WatchTimeParts {

    public final String value;
    public final String unit;

    public WatchTimeParts(String str, String str2) {
        this.value = str;
        this.unit = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchTimeParts)) {
            return false;
        }
        WatchTimeParts other = (WatchTimeParts) obj;
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        if (!Objects.equals(this.unit, other.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here or hashCode throws, although equals tolerates nulls.
        // For example, value "a" and unit "b" give 97 * 31 + 98 = 3105.
        int hashCode = this.value.hashCode() * 31;
        return this.unit.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "WatchTimeParts(value=" + this.value + ", unit=" + this.unit + ')';
    }
}
