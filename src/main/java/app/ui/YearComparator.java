package app.ui;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders splash artworks by how near their title's year is to the given year, the nearest first;
 * titles of equally near years keep their order.
 */
public final class YearComparator implements Comparator<JSONObject> {
    public final int year;

    public YearComparator(int year) {
        this.year = year;
    }

    @Override
    public final int compare(JSONObject first, JSONObject second) {
        return Integer.compare(Math.abs(this.year - first.optInt("year")), Math.abs(this.year - second.optInt("year")));
    }
}
