/*
 * Exercises the signed-in account's list screens with AppDriver under Robolectric. Each test acts
 * through the UI and then checks the outcome against the server through api, which unwraps the
 * answer's data object. Dialogs are handled apart from the main screen: dialogViews walks the
 * latest dialog's visible view tree, and dialogScreen, tapInDialog and typeInDialog read, tap and
 * type through that list. Every test starts with AppDriver.start(true) and waits for the menu
 * before acting; stop tears the driver down afterwards.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in account's lists: watchlist, history, user lists, magazine, inbox, requests, poster wall. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    /**
     * Assigned by each test; it stays null if start fails, which stop checks for.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /** A call to the server's API as the signed-in account; returns the answer's data. */
    private JSONObject api(String method, String path, String json) throws Exception {
        // optJSONObject gives null when the answer has no data object, so callers that read fields
        // from it fail on such answers.
        return new JSONObject(app.api(method, path, json)).optJSONObject("data");
    }

    private void open(String menuRow, String shows) {
        app.tap("منو");
        app.tap(menuRow);
        // The screen dump in the message is taken before the wait begins, so on failure it shows
        // the screen as it was right after the tap.
        assertTrue(app.screen(), app.waitForText(shows, 10000));
    }

    /** The visible views of the dialog on top, depth first. */
    private static java.util.List<View> dialogViews() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Fails when no dialog was ever shown or when the latest one has been dismissed.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        java.util.List<View> out = new java.util.ArrayList<>();
        // Uses an explicit stack for a pre-order, depth-first walk starting at the dialog window's
        // decor view.
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(dialog.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View view = todo.pop();
            // A view that is not VISIBLE is skipped together with its whole subtree, so hidden
            // rows are neither read nor tapped.
            if (view.getVisibility() == View.VISIBLE) {
                out.add(view);
                // Children are pushed last to first so that they pop in layout order. For a
                // non-group the loop starts at -1 and does not run.
                for (int i = view instanceof android.view.ViewGroup ? ((android.view.ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                    todo.push(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return out;
    }

    private static String dialogScreen() {
        StringBuilder out = new StringBuilder();
        for (View view : dialogViews()) {
            // Buttons and EditTexts are TextView subclasses, so their labels and contents are
            // included too.
            if (view instanceof android.widget.TextView) {
                out.append(((android.widget.TextView) view).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps the view showing exactly text in the dialog on top. */
    private void tapInDialog(String text) {
        // Matches the whole text exactly and takes the first match in walk order; the error lists
        // every text in the dialog.
        View view = dialogViews().stream().filter(v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text))
                .findFirst().orElseThrow(() -> new AssertionError(text + " not in the dialog:\n" + dialogScreen()));
        // The matching label is often not clickable itself, so the click goes to the nearest
        // clickable ancestor. With none, it reaches the root and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the click's effects 300 to settle before the caller checks the result.
        app.settle(300);
    }

    /** Types into the first text field of the dialog on top. */
    private void typeInDialog(String text) {
        ((android.widget.EditText) dialogViews().stream().filter(v -> v instanceof android.widget.EditText).findFirst().orElseThrow()).append(text);
        // append adds to any text already in the field rather than replacing it.
        app.settle(200);
    }

    @Test
    public void bookmarksListAndRemove() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        // Bookmarks the title shown on home, so the bookmarks list has exactly one entry to show.
        app.tap("نشان کردن");
        open("نشان‌شده‌ها", "مدار هفتم");
        // A plain tap on the row opens the title's page, while the long press further down opens
        // the row's menu.
        app.tap("نگه‌داشتن برای حذف");
        assertTrue(app.screen(), app.waitForText("The Seventh Orbit", 10000) && app.waitForText("پخش فیلم", 10000));
        app.back();
        assertTrue(app.screen(), app.waitForText("۱ عنوان برای تماشای بعدی", 10000));
        app.longPress("نگه‌داشتن برای حذف");
        tapInDialog("حذف از لیست");
        assertTrue(app.screen(), app.waitForText("مجموعه شما هنوز خالی است", 10000));
        // Confirms on the server that the removal emptied the account's bookmarks.
        assertEquals(0, api("GET", "account/bookmarks", null).getInt("total"));
    }

    @Test
    public void historyListAndDelete() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        // Seeds watch history with a position of 600 on movie 2, so the history list has a row
        // showing the time left.
        api("POST", "watch/track-batch", "{\"content_type\":\"movie\",\"content_id\":2,\"samples\":[{\"position\":600}]}");
        open("تماشاشده‌ها", "آخرین قطار شمال");
        // find runs without waiting, because open has already waited for the row's title.
        assertTrue(app.screen(), app.find("۸۸ دقیقه مانده") != null);
        app.longPress("۸۸ دقیقه مانده");
        tapInDialog("حذف از تاریخچه");
        assertTrue(app.screen(), app.waitForText("تاریخچه شما هنوز خالی است", 10000));
        assertEquals(0, api("GET", "account/watch-history", null).getInt("total"));
    }

    @Test
    public void userListOpenAndReorder() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        open("لیست‌های کاربران", "برای یک عصر آرام");
        app.tap("برای یک عصر آرام");
        assertTrue(app.screen(), app.waitForText("خانه‌ای کنار دریا", 10000));
        // Moves the list's first title down one place; the server's copy of list 2 is then
        // expected to name the other title first.
        app.tap("پایین");
        assertTrue(app.waitFor(() -> {
            try {
                // matches needs the whole string, so the surrounding .* parts make this an order
                // check. A failed request counts as not yet done, and waitFor keeps trying.
                return api("GET", "user-lists/2", null).toString().matches(".*جنگل نقره‌ای.*خانه‌ای کنار دریا.*");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    @Test
    public void userListAddTitle() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        open("لیست‌های کاربران", "برای یک عصر آرام");
        app.tap("برای یک عصر آرام");
        assertTrue(app.screen(), app.waitForText("افزودن فیلم و سریال", 10000));
        app.tap("افزودن فیلم و سریال");
        typeInDialog("مدار");
        tapInDialog("جستجو");
        assertTrue(app.waitFor(() -> dialogScreen().contains("مدار هفتم"), 10000));
        tapInDialog("افزودن");
        assertTrue(app.waitFor(() -> dialogScreen().contains("اضافه شد"), 10000));
        // Closes the search dialog so the list screen underneath can be checked for the added row.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The list screen labels each entry with its title and year.
        assertTrue(app.screen(), app.waitForText("مدار هفتم · ۲۰۲۳", 10000));
        assertTrue(api("GET", "user-lists/2", null).toString().contains("مدار هفتم"));
    }

    @Test
    public void userListCreateAndDelete() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        open("لیست‌های کاربران", "لیست‌های من");
        app.tap("لیست‌های من");
        app.tap("ساخت لیست جدید");
        typeInDialog("شب‌های بارانی");
        tapInDialog("ذخیره");
        assertTrue(app.screen(), app.waitForText("شب‌های بارانی", 10000));
        // Confirms on the server that the new list is among the account's owned lists.
        assertTrue(api("GET", "user-lists/mine?tab=owned", null).toString().contains("شب‌های بارانی"));
        app.tap("شب‌های بارانی");
        assertTrue(app.screen(), app.waitForText("حذف لیست", 10000));
        app.tap("حذف لیست");
        tapInDialog("حذف");
        // Back on the lists screen, the count label confirms the list was removed.
        assertTrue(app.screen(), app.waitForText("۲ لیست", 10000));
        assertTrue(!api("GET", "user-lists/mine?tab=owned", null).toString().contains("شب‌های بارانی"));
    }

    @Test
    public void magazineArticle() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        open("مجله نمایش", "خواندن مطلب");
        app.tap("خواندن مطلب");
        assertTrue(app.screen(), app.waitForText("دیدگاه‌های مقاله", 10000));
        app.tap("دیدگاه‌های مقاله");
        assertTrue(app.screen(), app.waitForText("نقد دقیقی بود.", 10000));
        app.tap("بازگشت به مقاله");
        assertTrue(app.screen(), app.waitForText("اشتراک‌گذاری مطلب", 10000));
        // A related title ("مشاهده در اپ") opens from the article; back returns to it, and back again to the feed.
        android.webkit.WebView reader = (android.webkit.WebView) app.activity().getWindow().getDecorView().findViewWithTag("magazine-reader");
        // Reads the HTML last handed to loadDataWithBaseURL and captures the href of the first
        // watch link in it.
        java.util.regex.Matcher watch = java.util.regex.Pattern.compile("<a class='item watch' href=\"([^\"]+)\"").matcher(org.robolectric.Shadows.shadowOf(reader).getLastLoadDataWithBaseURL().data);
        assertTrue(watch.find());
        // Calls the WebView's client directly, as a tap on that link would, so the app's own
        // handling of the link opens the title.
        org.robolectric.Shadows.shadowOf(reader).getWebViewClient().shouldOverrideUrlLoading(reader, watch.group(1));
        assertTrue(app.screen(), app.waitForText("پخش فیلم", 10000));
        app.back();
        assertTrue(app.screen(), app.waitForText("اشتراک‌گذاری مطلب", 10000));
        app.back();
        assertTrue(app.screen(), app.waitForText("خواندن مطلب", 10000));
        assertTrue(app.waitFor(() -> {
            try {
                // The server's view count for article 1 should be exactly 1 after this one
                // reading.
                return api("GET", "magazine/articles/1", null).getLong("views") == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    @Test
    public void notificationOpenMarksRead() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        app.tap("حساب من");
        // The account page's unread label is expected to count exactly one notification.
        assertTrue(app.waitForText("۱ اعلان خوانده‌نشده", 10000));
        app.tap("۱ اعلان خوانده‌نشده");
        assertTrue(app.screen(), app.waitForText("خوش آمدید", 10000));
        app.tap("خوش آمدید");
        assertTrue(app.waitFor(() -> {
            try {
                // Opening the notification should mark it read on the server, so the unread count
                // drops to 0.
                return api("GET", "account/notifications", null).getInt("unread") == 0;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertTrue(app.screen(), app.waitForText("همه پیام‌ها را خوانده‌اید", 10000));
    }

    @Test
    public void titleRequest() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        app.tap("حساب من");
        assertTrue(app.waitForText("ثبت درخواست تازه", 10000));
        app.tap("ثبت درخواست تازه");
        assertTrue(app.waitForText("هنوز درخواستی ندارید", 10000));
        app.type("شب‌های تهران");
        app.tap("ثبت درخواست");
        assertTrue(app.screen(), app.waitForText("درخواست شما ثبت شد.", 10000));
        assertTrue(app.find("در انتظار بررسی") != null);
        assertTrue(api("GET", "account/title-requests", null).toString().contains("شب‌های تهران"));
        // A title the catalogue already has is offered instead of being requested.
        app.type("مدار هفتم");
        app.tap("ثبت درخواست");
        assertTrue(app.screen(), app.waitForText("تماشای مدار هفتم", 10000));
        app.tap("تماشای مدار هفتم");
        assertTrue(app.screen(), app.waitForText("IMDb 7.7", 10000));
    }

    @Test
    public void posterWall() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        app.tap("فیلم‌ها");
        assertTrue(app.waitForText("کدومو ببینم", 10000));
        app.tap("کدومو ببینم");
        assertTrue(app.screen(), app.waitForText("کدومو ببینم؟", 10000));
        // The poster wall tags its focused poster; that view's first child holds the title's name.
        View focused = app.activity().getWindow().getDecorView().findViewWithTag("poster-gallery-focused");
        String name = ((android.widget.TextView) ((android.view.ViewGroup) focused).getChildAt(0)).getText().toString();
        assertTrue(app.screen(), name.length() > 0);
        focused.performClick();
        app.settle(1000);
        // The dialog must show both the title's page link and the same name that was read from the
        // focused poster.
        assertTrue(dialogScreen(), app.waitFor(() -> dialogScreen().contains("صفحهٔ فیلم") && dialogScreen().contains(name), 10000));
        tapInDialog("صفحهٔ فیلم");
        assertTrue(app.screen(), app.waitForText("نشان کردن", 10000));
        // The title page that opens must be the one whose name was on the focused poster.
        assertTrue(app.screen(), app.find(name) != null);
    }

    @Test
    public void addToMyListFromTitlePage() throws Exception {
        app = AppDriver.start(true);
        assertTrue(app.waitForText("منو", 10000));
        api("POST", "watch/track-batch", "{\"content_type\":\"movie\",\"content_id\":2,\"samples\":[{\"position\":600}]}");
        open("تماشاشده‌ها", "آخرین قطار شمال");
        app.tap("۸۸ دقیقه مانده");
        assertTrue(app.waitForText("افزودن به لیست", 10000));
        app.tap("افزودن به لیست");
        // Each list row in the dialog shows the list's name and its state; after the tap, the same
        // row is expected to show the title as added.
        assertTrue(app.waitFor(() -> dialogScreen().contains("بهترین‌های امسال · عمومی"), 10000));
        tapInDialog("بهترین‌های امسال · عمومی");
        assertTrue(app.waitFor(() -> dialogScreen().contains("بهترین‌های امسال · اضافه شده"), 10000));
        // Confirms on the server that list 1 now contains the title.
        assertTrue(api("GET", "user-lists/1", null).toString().contains("آخرین قطار شمال"));
    }
}
