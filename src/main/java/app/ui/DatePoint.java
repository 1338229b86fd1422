/*
 * Immutable pairing of a date string with a minute count, compared field by field.
 */
package app.ui;

import e4.c_2;

public final class DatePoint {

    public final String date;
    public final double minutes;

    public DatePoint(String date, double minutes) {
        c_2.i(date, "date");
        this.date = date;
        this.minutes = minutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePoint)) {
            return false;
        }
        DatePoint datePoint = (DatePoint) obj;
        String str = datePoint.date;
        if (!c_2.b(this.date, str)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, which matches the
        // bit-based hash below.
        return Double.compare(this.minutes, datePoint.minutes) == 0;
    }

    public final int hashCode() {
        int hashCode = this.date.hashCode() * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.minutes);
        return hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    public final String toString() {
        // The label printed is Point, not the class name.
        return "Point(date=" + this.date + ", minutes=" + this.minutes + ")";
    }
}
