/*
 * Opens search, types a query, opens the full result list and waits for its count line. It then
 * stops the server and sends the query again, one letter longer, with Enter.
 */
package app.ui;

import static org.junit.Assert.assertTrue;

import com.bridador.mobile.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen's failure path: a search that cannot reach the server offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class SearchPanelTest {
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void failedSearchShowsTheFailureAndARetry() {
        app = AppDriver.start();
        assertTrue(app.waitForText("جستجو", 10000));
        app.tap("جستجو");
        assertTrue(app.waitForText("چی تماشا کنیم؟", 10000));
        app.type("مدار");
        assertTrue(app.waitForText("مشاهدهٔ همهٔ نتایج", 10000));
        app.tap("مشاهدهٔ همهٔ نتایج");
        assertTrue(app.waitForText("۱ فیلم", 10000));
        // Stopping the server only after the first results makes only the second search fail.
        app.server.stop();
        app.type("ی");
        app.key("ENTER");
        // app.screen() is the failure message, printing what the screen showed.
        assertTrue(app.screen(), app.waitForText("اتصال اینترنت را بررسی کنید", 15000));
        assertTrue(app.find("تلاش دوباره") != null);
    }
}
