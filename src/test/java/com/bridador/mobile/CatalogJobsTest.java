/*
 * Drives the app through Robolectric as a user would, by way of AppDriver, and checks the catalog
 * screens by the text they show. Each test starts its own driver, signed in when start(true) is
 * used, and keeps it in app so the @After method can stop it. setUp pauses the Choreographer
 * before any start, and stop resumes it afterwards. The helpers see, scrollTo and sortByRating
 * wrap the driver's wait, find and tap calls; scroll walks the whole view tree so that every
 * nested vertical list moves.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

/** The catalog jobs as a person uses them: home feed, continue watching, listings, categories, collections. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    /**
     * Set by each test; it stays null if a test fails before start returns, which stop checks for.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        // Frames follow the test clock, so the collections hero's endless carousel can't hold idle() forever.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        // Restores the unpaused setting that setUp changed, after the driver has been stopped.
        ShadowChoreographer.setPaused(false);
    }

    private void see(String text) {
        // Waits with a limit of 10000 through waitForText; on failure the message carries the full
        // screen dump, so the missing text can be compared with what actually rendered.
        assertTrue("no \"" + text + "\"; the screen shows:\n" + app.screen(), app.waitForText(text, 10000));
    }

    /** Scrolls the screen's vertical lists down until text shows. */
    private void scrollTo(String text) {
        // Runs at most 30 rounds of scroll plus a settle of 150. find is checked before each
        // round, so text that is already visible costs no scrolling; if the text never appears,
        // see() still waits its full timeout and then fails with the dump.
        for (int i = 0; i < 30 && app.find(text) == null; i++) {
            scroll(app.activity().getWindow().getDecorView());
            app.settle(150);
        }
        see(text);
    }

    /** Picks the highest rated (row 2) in the dialog of the sort chip showing chip; the chip then names it. */
    private void sortByRating(String chip) {
        app.tap(chip);
        // clickOnItem(2) is the third row (zero-based) of the latest AlertDialog, so it assumes
        // that tapping the chip opened that dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        see("ترتیب: بالاترین امتیاز");
    }

    private static void scroll(View view) {
        // A list that can still move down scrolls 300 pixels. A RecyclerView at its end falls
        // through to the ViewGroup branch, so lists nested inside it are still searched and
        // scrolled.
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void homeFeedShowsHeroAndRows() {
        app = AppDriver.start();
        see("مدار هفتم");
        see("تماشا");
        scrollTo("تازه‌ها");
        scrollTo("شب‌های معمایی");
    }

    @Test
    public void continueWatchingShowsUnfinishedTitle() {
        app = AppDriver.start(true);
        // Records a watch position of 600 on movie 2 for the signed-in account, so the feed has an
        // unfinished title to list.
        app.api("POST", "watch/track-batch", "{\"content_type\":\"movie\",\"content_id\":2,\"samples\":[{\"position\":600}]}");
        see("خانه");
        app.tap("خانه");
        // Home is reopened after the progress was posted, so that continue watching can include
        // it.
        app.settle(2000);
        scrollTo("ادامه تماشا");
        // The card's accessible text joins both titles, the kind and year, and the time left.
        scrollTo("آخرین قطار شمال، The Last Northern Train، فیلم · ۲۰۲۱، ۸۸ دقیقه مانده");
    }

    @Test
    public void moviesListingFiltersByGenre() {
        // Signed in, the listing and its filters go through the JSON catalog API.
        app = AppDriver.start(true);
        see("فیلم‌ها");
        app.tap("فیلم‌ها");
        see("دنیای فیلم‌ها");
        see("بازی آخر");
        app.tap("جنایی");
        see("شهر بی‌خواب");
        see("آخرین قطار شمال");
        // Checking that a title from another genre is gone shows the filter removed rows, and not
        // just that matching rows appeared.
        assertNull(app.find("بازی آخر"));
    }

    @Test
    public void moviesListingLoadsMore() {
        app = AppDriver.start(true);
        see("فیلم‌ها");
        app.tap("فیلم‌ها");
        see("بازی آخر");
        // This title is expected only further down the listing, which the scrolling is meant to
        // reach by loading more.
        scrollTo("جنگل نقره‌ای");
    }

    @Test
    public void signedOutTheWebsiteListingLoadsMoreAndFiltersByGenre() {
        // Signed out, the listing is the website's page; its next page and chips post to its https update address.
        app = AppDriver.start();
        see("فیلم‌ها");
        app.tap("فیلم‌ها");
        // The shown-of-total counter grows as scrolling loads the next page, and it resets to the
        // genre's own total once the chip is tapped.
        see("۸ از ۱۰");
        scrollTo("۱۰ از ۱۰");
        app.tap("جنایی");
        see("۲ از ۲");
        see("شهر بی‌خواب");
        assertNull(app.find("بازی آخر"));
    }

    @Test
    public void categoryOpensItsListing() {
        app = AppDriver.start();
        see("مشاهده همه");
        app.tap("مشاهده همه");
        see("ANIMATION");
        app.tap("ANIMATION");
        see("۲ عنوان برای تماشا");
        see("ماجرای کوه آبی");
        // The category page's sort chip starts on its default label; sortByRating opens it by that
        // label.
        sortByRating("ترتیب: تازه‌ترین");
    }

    @Test
    public void collectionsOpenACollectionPage() {
        app = AppDriver.start();
        see("منو");
        app.tap("منو");
        see("کالکشن‌ها");
        app.tap("کالکشن‌ها");
        see("ورود به کالکشن");
        see("کالکشن ویژه");
        see("۳ کالکشن");
        app.tap("ورود به کالکشن");
        see("فیلم و سریال‌هایی برای دوستداران معما.");
        see("۴ اثر");
        // The sort chip sits below the collection's header, so it is scrolled into view before
        // sortByRating taps it.
        scrollTo("ترتیب: کالکشن");
        sortByRating("ترتیب: کالکشن");
        app.tap("مشاهده اثر");
        see("آخرین قطار شمال");
        see("پخش فیلم");
    }

    @Test
    public void collectionsSearchKeptOnReturnShowsThemAllOnceCleared() {
        app = AppDriver.start();
        see("منو");
        app.tap("منو");
        see("کالکشن‌ها");
        app.tap("کالکشن‌ها");
        see("۳ کالکشن");
        app.type("هند");
        see("۱ نتیجه از ۳ کالکشن");
        // Scrolls until the matching card's Latin heading shows, so the card is on screen before
        // it is tapped by its Persian name.
        scrollTo("FROM INDIA");
        app.tap("از هند");
        see("رنگ و آواز و ماجرا.");
        app.back();
        // After going back, the result count still reflects the typed query, which shows the
        // search survived the return.
        see("۱ نتیجه از ۳ کالکشن");
        app.tap("پاک کردن جستجو");
        see("۳ کالکشن");
    }
}
