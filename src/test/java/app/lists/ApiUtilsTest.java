/*
 * Checks how ApiUtils.parseSearchResults fills each group's items and total from a search answer
 * whose totals are too small, missing or absent.
 */
package app.lists;

import static org.junit.Assert.assertEquals;

import app.ui.SearchResult;

import org.json.JSONObject;
import org.junit.Test;

/** The search answer's groups and totals as the search screen reads them. */
public class ApiUtilsTest {
    @Test
    public void searchTotalsNeverFallBelowTheItemsReturned() throws Exception {
        SearchResult result = ApiUtils.parseSearchResults(new JSONObject(
                "{\"movies\":{\"items\":[{\"id\":1},{\"id\":2}],\"total\":1},"
                        + "\"series\":{\"items\":[{\"id\":3}]},"
                        + "\"artists\":{\"items\":[{\"id\":4}],\"total\":30}}"));
        assertEquals(2, result.movies.size());
        // movies lists two items but claims a total of 1, so movieTotal rises to 2. series has no
        // total and takes its item count of 1. artists keeps 30 over its single item.
        assertEquals(2, result.movieTotal);
        assertEquals(1, result.seriesTotal);
        assertEquals(30, result.artistTotal);
        // collections is absent from the answer, giving an empty list and a total of 0.
        assertEquals(0, result.collections.size());
        assertEquals(0, result.collectionTotal);
    }
}
