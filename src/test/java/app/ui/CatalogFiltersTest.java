package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.lists.ApiUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalog filters: their count of active filters and their JSON for the listing cache key. */
@RunWith(RobolectricTestRunner.class)
public class CatalogFiltersTest {
    @Test
    public void openYearsStayOutOfTheJsonAndRangesCountOnce() throws Exception {
        CatalogFilters none = new CatalogFilters();
        JSONObject json = ApiUtils.filtersToJson(none);
        assertFalse(json.has("yearFrom"));
        assertFalse(json.has("yearTo"));
        assertEquals(0, none.activeFilterCount());
        CatalogFilters some = CatalogFilters.copy(none, "", "6", "", "rating", true, false, 2000, null, 6.5, 10.0, 1);
        json = ApiUtils.filtersToJson(some);
        assertEquals(2000, json.getInt("yearFrom"));
        assertFalse(json.has("yearTo"));
        // genre, dubbed, the year range and the rating range
        assertEquals(4, some.activeFilterCount());
    }
}
