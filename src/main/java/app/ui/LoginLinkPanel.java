/*
 * Drives a panel for a temporary login link. The constructor builds the label, hint, message and
 * title views and three buttons. requestLink clears the current link, disables the buttons, shows
 * a pending message and launches a QrLoginPoller kept in fetchJob. getLink returns the link's uri
 * only while the panel is not cancelled, links are not disabled and the expiry time has not
 * passed. Otherwise it switches to the expired view. cancel is one-way: afterwards requestLink
 * does nothing and getLink returns null.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.ui.Theme;

public final class LoginLinkPanel {

    public final Button copyButton;
    public final o4.a_2 onDone;
    public final boolean linkDisabled;
    public final ApiClient contentHelper;
    public final Theme themeHelper;
    public final ComponentActivity activity;
    public final AuthPrefs viewHelper;
    public final o4.a_2 onRetry;
    public final TextView linkLabel;
    public final ViewFactory widgetFactory;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final TextView linkHint;
    public final Button openButton;
    public final TextView messageView;
    public final TextView titleView;
    /**
     * Set only by cancel and never reset, so both the request and read paths stay off for good.
     */
    public boolean cancelled;
    public final Button refreshButton;
    public QrLoginChallenge link;
    public kotlinx.coroutines.Job expiryJob;
    public w4.y0_2 fetchJob;
    /**
     * Compared against SystemClock.elapsedRealtime, so it uses that clock base (milliseconds since
     * boot), not wall-clock time.
     */
    public long linkExpiresAt;

    public LoginLinkPanel(
            ComponentActivity activity,
            kotlinx.coroutines.CoroutineScope scope,
            ApiClient contentHelper,
            AuthPrefs viewHelper,
            o4.a_2 onDone,
            o4.a_2 onRetry,
            boolean linkDisabled
    ) {
        this.activity = activity;
        this.scope = scope;
        this.contentHelper = contentHelper;
        this.viewHelper = viewHelper;
        this.onDone = onDone;
        this.onRetry = onRetry;
        this.linkDisabled = linkDisabled;

        themeHelper = new Theme(activity);
        // The factory comes from the theme, so all views below share its colours and dp
        // conversion.
        widgetFactory = (ViewFactory) themeHelper.factory;

        TextView labelView = ViewFactory.createLabel(widgetFactory, "", 11.0f, themeHelper.accentColor, false, 8);
        labelView.setGravity(17);
        labelView.setTextDirection(3);
        labelView.setPadding(widgetFactory.dpToPx(12), widgetFactory.dpToPx(14), widgetFactory.dpToPx(12), widgetFactory.dpToPx(14));
        labelView.setBackground(widgetFactory.createStrokedBackground(widgetFactory.textColor, widgetFactory.backgroundColor, 12));
        linkLabel = labelView;

        TextView hintView = ViewFactory.createLabel(widgetFactory, "", 11.0f, themeHelper.textColor, false, 8);
        hintView.setGravity(17);
        linkHint = hintView;

        TextView messageText = ViewFactory.createLabel(widgetFactory, "در حال ساخت لینک موقت…", 12.0f, themeHelper.textColor, false, 8);
        messageText.setGravity(17);
        messageText.setLineSpacing(widgetFactory.dpToPx(4), 1.0f);
        messageText.setAccessibilityLiveRegion(1);
        messageView = messageText;

        TextView titleText = ViewFactory.createLabel(widgetFactory, "", 11.0f, themeHelper.textColor, false, 8);
        titleText.setGravity(17);
        titleView = titleText;

        // Each button passes this panel to ClickAction2 with its own index (1 open, 0 copy, 2
        // refresh), which selects the action.
        Button openBtn = widgetFactory.createButton("باز کردن لینک ورود", "globe", true, new ClickAction2(this, 1));
        openBtn.setTag("login-link-open");
        openButton = openBtn;

        Button copyBtn = themeHelper.createButton("کپی لینک", null, new ClickAction2(this, 0));
        copyBtn.setTag("login-link-copy");
        copyButton = copyBtn;

        Button refreshBtn = themeHelper.createButton("دریافت لینک جدید", "refresh", new ClickAction2(this, 2));
        refreshBtn.setTag("login-link-refresh");
        refreshButton = refreshBtn;
    }

    /**
     * Checks run in order: cancelled, then no link or links disabled, then expiry. Only a link
     * passing all three is returned.
     */
    public final String getLink() {
        if (cancelled) {
            return null;
        }
        QrLoginChallenge currentLink = link;
        if (currentLink == null || linkDisabled) {
            return null;
        }
        // The check uses >=, so a link is already expired at its exact expiry instant. For
        // example, with linkExpiresAt 60000, a read at 60000 shows the expired view and returns
        // null.
        if (SystemClock.elapsedRealtime() >= linkExpiresAt) {
            showExpired();
            // A read that finds the link expired also cancels the expiry job, since the expired
            // view is already shown.
            kotlinx.coroutines.Job expiry = expiryJob;
            if (expiry != null) {
                expiry.cancel(null);
            }
            return null;
        }
        return link != null ? link.uri : null;
    }

    public final void cancel() {
        // The flag is set first, so a getLink or requestLink call made during teardown already
        // returns early.
        cancelled = true;

        kotlinx.coroutines.Job expiry = expiryJob;
        if (expiry != null) {
            expiry.cancel(null);
        }
        w4.y0_2 fetch = fetchJob;
        if (fetch != null) {
            fetch.s(null);
        }
        link = null;
    }

    /**
     * Only the open and copy buttons change here; the refresh button's state is set separately by
     * showExpired and requestLink.
     */
    public final void setButtonsEnabled(boolean enabled) {
        View openView = openButton;
        openView.setEnabled(enabled);

        View copyView = copyButton;
        copyView.setEnabled(enabled);

        // Disabled buttons are dimmed to 0.45 alpha so their state is visible as well as enforced.
        openView.setAlpha(enabled ? 1.0f : 0.45f);
        copyView.setAlpha(enabled ? 1.0f : 0.45f);
    }

    /**
     * Clears the link and disables open and copy, but leaves refresh enabled so the user can ask
     * for a new link. The expiry job is not touched here.
     */
    public final void showExpired() {
        w4.y0_2 fetch = fetchJob;
        if (fetch != null) {
            fetch.s(null);
        }
        link = null;

        setButtonsEnabled(false);
        linkLabel.setText("");
        linkHint.setText("");
        titleView.setText("لینک منقضی شد");
        messageView.setText("برای ادامه لینک موقت جدید دریافت کنید.");

        Button refresh = refreshButton;
        refresh.setText("دریافت لینک جدید");
        refresh.setEnabled(true);
    }

    public final void requestLink() {
        if (cancelled) {
            return;
        }

        // Any earlier expiry job and fetch are handed off before a new fetch starts, so a fresh
        // request does not run alongside an older one.
        kotlinx.coroutines.Job expiry = expiryJob;
        if (expiry != null) {
            expiry.cancel(null);
        }
        w4.y0_2 fetch = fetchJob;
        if (fetch != null) {
            fetch.s(null);
        }
        // Clearing the link makes getLink return null for the whole time the new link is being
        // fetched.
        link = null;

        setButtonsEnabled(false);
        linkLabel.setText("");
        linkHint.setText("");
        titleView.setText("");
        messageView.setText("در حال ساخت لینک موقت…");

        Button refresh = refreshButton;
        refresh.setText("در حال دریافت…");
        // Refresh stays disabled while the fetch runs, which blocks repeated taps from starting
        // overlapping requests.
        refresh.setEnabled(false);

        // The poller gets this panel, so it works on the same fields that cancel and showExpired
        // clear.
        w4.r1_2 launched = g4.g_2.s(
                scope,
                null,
                new QrLoginPoller(this, null),
                3
        );
        // Kept in fetchJob, so the next requestLink, cancel or expired read stops it.
        fetchJob = launched;
    }
}
