/*
 * Feeds ResponseParser hand-written JSON answers and checks what it builds: parseMatch gives a
 * StoredTitleWish and parseWishList a TitleWishPage.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The title-request answers: a match to open, a filed wish, and a list page. */
public class ResponseParserTest {
    @Test
    public void titleRequestAnswers() throws Exception {
        // The match's numeric id 6 is read as the string "6".
        StoredTitleWish match = ResponseParser.parseMatch(new JSONObject(
                "{\"data\":{\"available\":true,\"created\":false,\"message\":\"m\",\"request\":null,\"match\":{\"type\":\"movie\",\"id\":6,\"name\":\"x\"}}}"));
        assertTrue(match.available);
        assertEquals("6", match.matchId);
        assertEquals("x", match.matchName);
        StoredTitleWish filed = ResponseParser.parseMatch(new JSONObject(
                "{\"data\":{\"available\":false,\"created\":true,\"message\":\"\",\"request\":{\"id\":9,\"kind\":\"series\",\"title\":\"t\"},\"match\":null}}"));
        assertFalse(filed.available);
        assertEquals("", filed.matchId);
        assertEquals("", filed.matchName);
        assertEquals("t", filed.wish.title);
        // Without a data object parseMatch returns null.
        assertNull(ResponseParser.parseMatch(new JSONObject("{\"message\":\"no data\"}")));
        // The bare 1 is not an object and is skipped, leaving one item; next_page 2 comes back as
        // an Integer.
        TitleWishPage page = ResponseParser.parseWishList(new JSONObject("{\"data\":{\"items\":[1,{\"id\":3,\"kind\":\"movie\",\"title\":\"a\"}],\"next_page\":2}}"));
        assertEquals(1, page.items.size());
        assertEquals(Integer.valueOf(2), page.nextPage);
        // An empty data object gives an empty list rather than a failure.
        assertEquals(0, ResponseParser.parseWishList(new JSONObject("{\"data\":{}}")).items.size());
    }
}
