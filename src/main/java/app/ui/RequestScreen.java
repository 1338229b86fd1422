/*
 * Drives a form for requesting a movie or series title, together with the user's paged list of
 * earlier requests. The view fields are not set by the constructor and must be assigned before
 * renderList, showFeedback or linkFocus run, because those methods dereference them. loadList and
 * submit read the token from session, skip network work when there is none, and start
 * RequestListTask or RequestSubmitTask in scope, keeping the returned job in searchJob or
 * submitJob. renderList and showItem rebuild parts of the view and then call linkFocus, because
 * the D-pad order depends on which of openButton and moreButton are visible.
 */
package app.ui;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.Theme;

public final class RequestScreen {
    public final ComponentActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient api;
    public final AuthPrefs session;
    public final o4.l_2 onOpen;
    public final o4.l_2 onSearch;
    public final Theme theme;
    public final ViewFactory ui;
    public LinearLayout listHost;
    public Button backButton;
    public Button movieButton;
    public Button seriesButton;
    public EditText titleField;
    public EditText noteField;
    public Button submitButton;
    public Button openButton;
    public Button moreButton;
    public TextView feedbackView;
    /**
     * Either "movie" or "series" as read by updateTypeButtons; it starts as "movie".
     */
    public String type = "movie";
    public List items = d4.o_2.q;
    /**
     * Null means there is no further page: loadList then does nothing for a non-refresh call, and
     * renderList hides moreButton.
     */
    public Integer nextPage;
    public w4.r1_2 searchJob;
    public w4.r1_2 submitJob;
    public boolean loading;
    /**
     * Set by submit before its request starts; while it is true, further submit calls return at
     * once.
     */
    public boolean submitted;


    public RequestScreen(ComponentActivity activity, LifecycleCoroutineScopeImpl scope, ApiClient api, AuthPrefs session, CategoriesErrorAction onOpen, ContentCallbacks onSearch) {
        this.activity = activity;
        this.scope = scope;
        this.api = api;
        this.session = session;
        this.onOpen = onOpen;
        this.onSearch = onSearch;
        this.theme = new Theme(activity);
        // The cast assumes theme.viewFactory holds a ViewFactory.
        this.ui = (ViewFactory) theme.viewFactory;
    }

    public final void loadList(boolean z2) {
        String tokenValue;
        TvAccount clearAuth = this.session.currentAccount();
        int i;
        if (clearAuth != null) {
            tokenValue = clearAuth.token;
        } else {
            tokenValue = null;
        }
        // i is first used as a flag for a missing token and is then reused below as the page
        // number.
        if (tokenValue == null || v4.l_2.o0(tokenValue)) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            // Without a token, the list is reset and redrawn and no request is made.
            this.items = d4.o_2.q;
            renderList();
            return;
        }
        // Example: a refresh (z2 true) loads page 1. Otherwise a nextPage of 3 loads page 3, and a
        // null nextPage returns with nothing started.
        if (z2) {
            i = 1;
        } else {
            Integer nextPage = this.nextPage;
            if (nextPage == null) {
                return;
            }
            i = nextPage;
        }
        w4.h1_2 loadJob = this.searchJob;
        // Any earlier list job gets s(null) before being replaced, so searchJob only ever refers
        // to the newest load.
        if (loadJob != null) {
            loadJob.s(null);
        }
        RequestListTask requestListTask = new RequestListTask(this, i, tokenValue, z2, null);
        this.searchJob = g4.g_2.s(this.scope, null, requestListTask, 3);
    }

    public static final void showItem(RequestScreen requestScreen, StoredTitleWish storedTitleWish) {
        String message = storedTitleWish.message;
        // A message judged empty by v4.l_2.o0 is swapped for a fixed default text; false selects
        // the normal, non-error color.
        requestScreen.showFeedback(v4.l_2.o0(message) ? "این عنوان در نمایش هست." : message, false);
        String nameOrDefault;
        // 0 is View.VISIBLE; the button stays shown until submit hides it again with 8
        // (View.GONE).
        requestScreen.openButton.setVisibility(0);
        String str = storedTitleWish.matchName;
        if (v4.l_2.o0(str)) {
            nameOrDefault = "این عنوان";
        } else {
            nameOrDefault = str;
        }
        requestScreen.openButton.setText("تماشای " + String.valueOf(nameOrDefault));
        // ClickHandler4 gets case 11 and this stored wish, so the click acts on this result.
        requestScreen.openButton.setOnClickListener(new ClickHandler4(requestScreen, 11, storedTitleWish));
        // Focus links are rebuilt before focus is requested, because openButton just became
        // visible and submitButton's down target must now point to it.
        requestScreen.linkFocus();
        requestScreen.openButton.requestFocus();
    }

    public static final void submit(RequestScreen requestScreen) {
        // Guards against a second submission while one is pending.
        if (requestScreen.submitted) {
            return;
        }
        String title = v4.l_2.L0(requestScreen.titleField.getText().toString()).toString();
        String note = v4.l_2.L0(requestScreen.noteField.getText().toString()).toString();
        // Example: a one-character title such as "A" has length 1 and is rejected with an error
        // message before any token check.
        if (title.length() < 2) {
            requestScreen.showFeedback("نام فیلم یا سریال را بنویسید.", true);
            return;
        }
        TvAccount clearAuth = requestScreen.session.currentAccount();
        String tokenValue;
        if (clearAuth != null) {
            tokenValue = clearAuth.token;
        } else {
            tokenValue = null;
        }
        if (tokenValue == null || v4.l_2.o0(tokenValue)) {
            String tokenValue2 = "برای ثبت درخواست وارد حساب شوید.";
            requestScreen.showFeedback(tokenValue2, true);
            return;
        }
        // The flag, the disabled button and the hidden openButton are all set before the launch,
        // so repeated clicks are blocked from this point on.
        requestScreen.submitted = true;
        requestScreen.submitButton.setEnabled(false);
        requestScreen.openButton.setVisibility(8);
        requestScreen.showFeedback("در حال ثبت…", false);
        w4.h1_2 loadJob = requestScreen.submitJob;
        if (loadJob != null) {
            loadJob.s(null);
        }
        RequestSubmitTask requestSubmitTask = new RequestSubmitTask(requestScreen, title, note, tokenValue, null);
        requestScreen.submitJob = g4.g_2.s(requestScreen.scope, null, requestSubmitTask, 3);
    }

    public final EditText createField(String str, int i, int i2, DoneCallback noteAction) {
        EditText editText = new EditText(this.activity);
        editText.setId(View.generateViewId());
        editText.setHint(str);
        // 8193 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_CAP_SENTENCES (8192).
        editText.setInputType(8193);
        // i2 is set as the IME action and is also given to DoneActionListener together with
        // noteAction.
        editText.setImeOptions(i2);
        editText.setSingleLine(true);
        editText.setTextSize(15.0f);
        editText.setTypeface(this.ui.typeface);
        editText.setTextColor(this.theme.primaryTextColor);
        editText.setHintTextColor(-8947324);
        // i caps the number of characters the user can type.
        editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(i)});
        // 21 is Gravity.RIGHT (5) combined with CENTER_VERTICAL (16); text direction 4 is
        // TEXT_DIRECTION_RTL.
        editText.setGravity(21);
        editText.setTextDirection(4);
        editText.setPadding(this.ui.dpToPx(14), 0, this.ui.dpToPx(14), 0);
        editText.setBackground(Theme.panelBackground(this.theme, false, false, 3));
        editText.setOnFocusChangeListener(new FocusStyleListener(editText, 18, this));
        editText.setOnEditorActionListener(new DoneActionListener(i2, noteAction));
        return editText;
    }

    public final void updateTypeButtons() {
        Theme theme = this.theme;
        // The selected flag is passed twice to toggleBackground. A type other than the two known
        // ones leaves both buttons unselected and in the secondary color.
        this.movieButton.setBackground(theme.toggleBackground(Objects.equals(this.type, "movie"), Objects.equals(this.type, "movie")));
        this.seriesButton.setBackground(theme.toggleBackground(Objects.equals(this.type, "series"), Objects.equals(this.type, "series")));
        int color2;
        if (Objects.equals(this.type, "movie")) {
            color2 = theme.primaryTextColor;
        } else {
            color2 = theme.secondaryTextColor;
        }
        this.movieButton.setTextColor(color2);
        int color;
        if (Objects.equals(this.type, "series")) {
            color = theme.primaryTextColor;
        } else {
            color = theme.secondaryTextColor;
        }
        this.seriesButton.setTextColor(color);
    }

    public final void renderList() {
        // The list is rebuilt from scratch on each call, so old rows never pile up.
        this.listHost.removeAllViews();
        int i;
        // 8 is View.GONE and 0 is View.VISIBLE, so moreButton shows only while another page
        // exists.
        if (this.nextPage == null) {
            i = 8;
        } else {
            i = 0;
        }
        this.moreButton.setVisibility(i);
        if (this.items.isEmpty()) {
            Theme theme = this.theme;
            View view = theme.emptyState("هنوز درخواستی ندارید", "اولین فیلم یا سریال را همین\u200cجا ثبت کنید.", "movies", null);
            this.listHost.addView(view);
            // Focus links are refreshed on both paths, because moreButton's visibility may just
            // have changed.
            linkFocus();
            return;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            // Every item must be a TitleWish, or the cast throws.
            TitleWish titleWish = (TitleWish) it.next();
            ViewFactory viewFactory = this.ui;
            LinearLayout linearLayout3 = viewFactory.createColumnLayout();
            linearLayout3.setBackground(Theme.panelBackground(this.theme, false, false, 3));
            linearLayout3.setPadding(this.ui.dpToPx(14), this.ui.dpToPx(12), this.ui.dpToPx(14), this.ui.dpToPx(12));
            TextView textView = this.ui.createTextView(titleWish.title, 15.0f, this.theme.primaryTextColor, true);
            linearLayout3.addView(textView);
            String[] metaParts = new String[3];
            metaParts[0] = titleWish.kindLabel;
            metaParts[1] = titleWish.statusLabel;
            metaParts[2] = ViewFactory.valueToString(titleWish.createdAt);
            // Only the non-blank parts make it into the caption.
            ArrayList shownParts = new ArrayList<>();
            for (Object part : g4.f_2.J(metaParts)) {
                if (!v4.l_2.o0((String) part)) {
                    shownParts.add(part);
                }
            }
            // The kept parts are joined with a spaced middle dot; for example, when kind, status
            // and date are all kept, the caption reads "kind  ·  status  ·  date".
            String caption = d4.m_2.t0(shownParts, "  ·  ", null, null, null, 62);
            TextView textView2 = ViewFactory.createStyledText(this.ui, caption, 11.0f, theme.secondaryTextColor, false, 8);
            LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-1, -2, 0);
            layoutParams.topMargin = this.ui.dpToPx(6);
            linearLayout3.addView(textView2, layoutParams);
            // The note row appears only when the note passes the same o0 check used for the
            // caption parts; it is drawn in the accent color with a 4 dp gap above it.
            if (!v4.l_2.o0(titleWish.note)) {
                TextView textView3 = ViewFactory.createStyledText(this.ui, titleWish.note, 11.0f, theme.accentColor, false, 8);
                LinearLayout.LayoutParams layoutParams3 = viewFactory.createLayoutParams(-1, -2, 0);
                layoutParams3.topMargin = this.ui.dpToPx(4);
                linearLayout3.addView(textView3, layoutParams3);
            }
            LinearLayout.LayoutParams layoutParams5 = viewFactory.createLayoutParams(-1, -2, 0);
            layoutParams5.bottomMargin = this.ui.dpToPx(8);
            this.listHost.addView(linearLayout3, layoutParams5);
        }
        linkFocus();
    }

    public final void showFeedback(String str, boolean z2) {
        TextView textView = this.feedbackView;
        // The default color is used for progress and result text, and z2 true switches to the
        // error color.
        int c = -4787249;
        textView.setText(str);
        TextView textView2 = this.feedbackView;
        if (z2) {
            c = -16741;
        }
        textView2.setTextColor(c);
        // The view is made visible on every call but is never hidden here.
        this.feedbackView.setVisibility(0);
    }

    // D-pad focus order between the form controls.
    public final void linkFocus() {
        movieButton.setNextFocusUpId(backButton.getId());
        seriesButton.setNextFocusUpId(backButton.getId());
        movieButton.setNextFocusDownId(titleField.getId());
        seriesButton.setNextFocusDownId(titleField.getId());
        titleField.setNextFocusUpId(movieButton.getId());
        titleField.setNextFocusDownId(noteField.getId());
        noteField.setNextFocusUpId(titleField.getId());
        noteField.setNextFocusDownId(submitButton.getId());
        submitButton.setNextFocusUpId(noteField.getId());
        View current;
        // Submit's down target is the first visible of openButton and moreButton, or else
        // submitButton itself; for example, with openButton GONE and moreButton VISIBLE, pressing
        // down from submit moves focus to moreButton.
        if (openButton.getVisibility() == 0) {
            current = openButton;
        } else if (moreButton.getVisibility() == 0) {
            current = moreButton;
        } else {
            current = submitButton;
        }
        submitButton.setNextFocusDownId(current.getId());
        openButton.setNextFocusUpId(submitButton.getId());
        View current2;
        // openButton's down link points to itself when moreButton is hidden.
        if (moreButton.getVisibility() == 0) {
            current2 = moreButton;
        } else {
            current2 = openButton;
        }
        openButton.setNextFocusDownId(current2.getId());
        int nextFocusUpId;
        if (openButton.getVisibility() == 0) {
            nextFocusUpId = openButton.getId();
        } else {
            nextFocusUpId = submitButton.getId();
        }
        moreButton.setNextFocusUpId(nextFocusUpId);
        // Pointing down at itself keeps focus from leaving moreButton at the bottom of the form.
        moreButton.setNextFocusDownId(moreButton.getId());
        // The back button skips the type buttons and goes straight down to the title field.
        backButton.setNextFocusDownId(titleField.getId());
    }

}
