/*
 * Checks search, the artists directory, artist pages, title pages and comments through AppDriver
 * under Robolectric, asserting on the text each screen shows. Most tests reach a title through
 * openTitle, which types into the drawer's quick search and taps the matching card. Signed-in
 * tests also call app.api, either to seed server state such as comments before the UI opens or to
 * confirm bookmarks and comments afterwards. tearDown stops whichever driver the test started.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 16-20: search, the artists directory, an artist's page, a title's page and its comments. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    /**
     * Assigned by each test; tearDown skips stopping it when the test failed before start
     * returned.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    private void expect(String text) {
        // Waits with a limit of 10000; the failure message includes the whole screen dump.
        assertTrue("no \"" + text + "\" on the screen:\n" + app.screen(), app.waitForText(text, 10000));
    }

    /** Quick search in the drawer, then the title's page it opens. */
    private void openTitle(String query, String card) {
        expect("جستجو");
        app.tap("جستجو");
        expect("چی تماشا کنیم؟");
        app.type(query);
        // Waits for the result card so that the tap does not run before the search results arrive.
        expect(card);
        app.tap(card);
    }

    @Test
    public void searchShowsResultsInTheDrawerAndOnTheFullScreen() {
        app = AppDriver.start();
        expect("جستجو");
        app.tap("جستجو");
        expect("چی تماشا کنیم؟");
        app.type("مدار");
        expect("The Seventh Orbit");
        app.tap("مشاهدهٔ همهٔ نتایج");
        expect("۱ فیلم");
        expect("مدار هفتم، The Seventh Orbit");
    }

    @Test
    public void artistsDirectoryOpensFromHomeAndSearchesByName() {
        app = AppDriver.start();
        expect("جستجو");
        // The lambda scrolls every vertical list one more step before each check, so each
        // evaluation by waitFor moves further down until the section heading is found.
        assertTrue(app.waitFor(() -> {
            scrollDown(app.activity().getWindow().getDecorView());
            return app.find("هنرمندان نمایش") != null;
        }, 10000));
        View more = null;
        // Climbs from the heading through its ancestors until one contains a see-all view. This
        // way the see-all tapped belongs to this section, not to another row. If no ancestor has
        // one, more stays null and the click below throws.
        for (View group = app.find("هنرمندان نمایش"); more == null && group.getParent() instanceof View; ) {
            group = (View) group.getParent();
            more = AppDriver.find(group, "مشاهده همه");
        }
        more.performClick();
        expect("۸ هنرمند");
        app.type("مینا");
        // Typing alone is not followed by an expected change; ENTER submits the name search.
        app.key("ENTER");
        expect("۱ هنرمند");
        expect("مینا هان");
    }

    @Test
    public void artistPageListsWorksLoadsMoreAndSorts() {
        app = AppDriver.start();
        openTitle("راز کوچه", "Cypress");
        expect("نرگس آرین");
        app.tap("نرگس آرین");
        expect("Narges Arian");
        expect("۴ اثر دریافت‌شده");
        app.tap("آثار بیشتر");
        expect("آشپزخانه دهلی، Delhi Kitchen");
        // The sort chip opens its choices, and picking one renames the chip, which the next check
        // reads.
        app.tap("ترتیب: تازه‌ترین");
        app.tap("بالاترین امتیاز IMDb");
        expect("ترتیب: بالاترین امتیاز");
        app.tap("راز کوچه سرو، Cypress");
        expect("فصل‌ها و قسمت‌ها");
    }

    @Test
    public void titlePageSwitchesSeasonsBookmarksAndPlays() throws Exception {
        app = AppDriver.start(true);
        openTitle("راز کوچه", "Cypress");
        expect("قسمت‌های فصل ۱");
        app.tap("فصل ۲");
        expect("قسمت‌های فصل ۲");
        app.tap("نشان کردن");
        expect("نشان‌شده");
        // Confirms against the server that series 201 is now bookmarked for this account, not only
        // that the button label changed.
        assertTrue(app.api("GET", "account/bookmarks/series/201", null).contains("\"bookmarked\":true"));
        app.tap("پخش قسمت");
        // Playing an episode replaces the current activity with PlayerActivity, which the driver's
        // activity() then returns.
        assertTrue(app.waitFor(() -> app.activity() instanceof PlayerActivity, 10000));
        expect("فصل ۲، قسمت ۱");
    }

    @Test
    public void commentsArePostedAndReactedToOnTitlesAndArticles() throws Exception {
        app = AppDriver.start(true);
        openTitle("راز کوچه", "Cypress");
        expect("منتظر فصل سوم هستم!");
        app.type("سریال خوبی بود");
        app.tap("ارسال دیدگاه");
        expect("دیدگاه شما ثبت شد.");
        // The like button's label carries its count, so a tap is expected to move it from 5 to 6.
        app.tap("پسند، ۵");
        expect("پسند، ۶");
        String comments = app.api("GET", "series/201/comments?page=1", null);
        assertTrue(comments, comments.contains("سریال خوبی بود"));
        // Taps by the start of the related article's title, which opens the article and its
        // comments link.
        app.tap("فصل دوم «راز");
        expect("دیدگاه‌های مقاله");
        app.tap("دیدگاه‌های مقاله");
        expect("اولین دیدگاه را شما بنویسید");
        app.type("مطلب خوبی بود");
        app.tap("ارسال دیدگاه");
        expect("دیدگاه شما ثبت شد.");
        assertTrue(app.api("GET", "articles/3/comments?page=1", null).contains("مطلب خوبی بود"));
    }

    @Test
    public void moreCommentsFollowTheOnesShown() throws Exception {
        app = AppDriver.start(true);
        // Ten comments are posted through the API before the page opens, so the newest of them
        // lead the list and the seeded comment is only reached after loading more.
        for (int i = 1; i <= 10; i++) {
            app.api("POST", "series/201/comments", "{\"content\":\"comment " + i + ".\"}");
        }
        openTitle("راز کوچه", "Cypress");
        expect("comment 1.");
        // The escape is the zero-width non-joiner that Persian uses inside words; the other
        // strings carry it as a literal character.
        app.tap("دیدگاه\u200cهای بیشتر");
        expect("منتظر فصل سوم هستم!");
        String screen = app.screen();
        // The order checks that newer comments come before older ones, and that the page loaded by
        // the button follows the comments that were already shown.
        assertTrue(screen, screen.indexOf("comment 10.") < screen.indexOf("comment 1.")
                && screen.indexOf("comment 1.") < screen.indexOf("منتظر فصل سوم هستم!"));
    }

    @Test
    public void signedOutCommentsAskForSignIn() {
        app = AppDriver.start();
        openTitle("مدار", "The Seventh Orbit");
        expect("برای نوشتن دیدگاه، پاسخ و ثبت پسند وارد حساب شوید.");
    }

    /**
     * Scrolls any RecyclerView whose layout manager is vertical by 150, whether or not it is at
     * its end. Other ViewGroups are searched recursively.
     */
    private static void scrollDown(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            view.scrollBy(0, 150);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}
