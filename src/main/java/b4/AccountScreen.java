/*
 * Builds and drives an Android account screen for D-pad navigation. buildLayout assembles the
 * whole view tree in right-to-left order and stores each view that later changes in a field. It
 * then wires focus between the cards and either starts the network loads or, in preview mode,
 * binds sample data. bindProfile, bindStats and showError rewrite text, visibility and the chart
 * area in place, and loadProfile and loadInsights each keep their latest job so that the next call
 * can cancel it. Every method that reads a view field needs buildLayout to have run first, because
 * each field's null check ends in a throw.
 */
package b4;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ui.ApiClient;
import app.ui.AuthStore;
import app.ui.TvAccount;
import ui.ScreenCallback;
import app.ui.SettingsAction;
import app.ui.ScreenAction;
import app.ui.AccountLoader;
import app.ui.AccountSummary;
import app.ui.DatePoint;
import app.ui.FocusStyleListener;
import app.ui.FocusStyleListener2;
import app.ui.InsightsCard;
import app.ui.InsightsLoader;
import app.ui.PointsChartView;
import app.ui.ProfileInfo;
import app.ui.ViewerInsights;
import j2.ClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one screen's dependencies, colors and view references. Every method here creates or
 * updates views, which Android expects to happen on the main thread.
 */
public final class AccountScreen {

    /**
     * Activity that receives the content view, supplies the Context for each view built directly
     * here, and hosts the insights card.
     */
    public final androidx.activity.m_2 activity;
    /**
     * Scope on which loadProfile and loadInsights launch their jobs.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Read only for its server URL, which loadImage passes along with each avatar load.
     */
    public final ApiClient accountRepo;
    /**
     * Source of the stored account (token, username, avatar, mobile) and of the active profile's
     * name and avatar. It is read again on each load or bind rather than cached here.
     */
    public final AuthStore session;

    public final o4.a_2 watchFilter;
    /**
     * Click action of the bookmarks stat card, handed to createStatCard in buildLayout.
     */
    public final o4.a_2 bookmarksFilter;
    /**
     * Click action of the alerts stat card.
     */
    public final o4.a_2 alertsFilter;
    /**
     * Click action of the history stat card.
     */
    public final o4.a_2 historyFilter;
    /**
     * Click action of the request stat card.
     */
    public final o4.a_2 requestFilter;
    /**
     * Passed to the navigation shell that wraps the screen in buildLayout.
     */
    public final o4.l_2 settings;
    /**
     * When true, buildLayout skips the stored account and both loads and binds sample data chosen
     * by layoutMode. In that mode updateProfileLabel also shows a fixed name.
     */
    public final boolean isPreview;
    /**
     * Preview scenario key. "long" lengthens the sample name, "error" shows the failure state,
     * "empty" and "sparse" bind small summaries, and any other key binds the thirty-day sample.
     */
    public final String layoutMode;
    public final String tag;
    public final o4.a_2 profileFilter;

    /**
     * Insights bound by the default preview scenario; a null value is replaced with an empty
     * ViewerInsights.
     */
    public final ViewerInsights insightsState;

    /**
     * Shared factory for views, layout params, drawables and dp conversion; its palette also
     * resolves the card gradient colors.
     */
    public final ViewFactory ui;
    /**
     * Title text color, read once from the factory's palette.
     */
    public final int primaryColor;
    /**
     * Secondary color used for captions, units and subtitles.
     */
    public final int secondaryColor;

    /**
     * The view references below start null and are filled by buildLayout and createWatchPanel. Any
     * method that reads one of them throws if it runs before that.
     */
    public Button backButton;
    public Button retryButton;
    public ImageView profileMarkView;
    public LinearLayout historyCard;
    public LinearLayout requestCard;
    public TextView initialView;
    public ImageView photoView;
    public TextView errorLine;

    public TextView nameView;
    public TextView mobileView;
    public TextView followersValue;
    public TextView watchValue;
    public TextView watchUnitView;
    public TextView daysValue;
    public LinearLayout chartHost;
    public TextView bookmarksValue;
    public LinearLayout bookmarksCard;
    public TextView alertsValue;
    public LinearLayout alertsCard;

    public LinearLayout profilesCard;
    public TextView profilesValue;
    public Button logoutButton;

    /**
     * Created in buildLayout before it is placed in the layout, so that loadInsights and the
     * preview branch can reach it.
     */
    public InsightsCard insightsCard;

    public boolean isVisible;
    public boolean isLoaded;

    /**
     * Job of the latest profile load. loadProfile cancels it before starting another, so only the
     * newest load is left running from here.
     */
    public w4.LoadJob loadJob;
    /**
     * Same rule for the insights job started by loadInsights.
     */
    public w4.LoadJob insightsJob;

    /**
     * Stores the dependencies and builds the view factory, but creates no views, so buildLayout
     * must run before any bind or load method.
     */
    public AccountScreen(androidx.activity.m_2 activity, LifecycleCoroutineScopeImpl scope, ApiClient repo, AuthStore session, ScreenRoute watchFilter, ScreenRoute bookmarksFilter, ScreenAction alertsFilter, ScreenAction historyFilter, ScreenAction requestFilter, ScreenCallback settings, String tag, ScreenAction profileFilter) {
        e4.c_2.i(activity, "activity");
        
        this.activity = activity;
        this.scope = scope;
        this.accountRepo = repo;
        this.session = session;
        this.watchFilter = watchFilter;
        this.bookmarksFilter = bookmarksFilter;
        this.alertsFilter = alertsFilter;
        this.historyFilter = historyFilter;
        this.requestFilter = requestFilter;
        this.settings = settings;
        // Fixed to false here, so a screen made by this constructor takes the loading branch of
        // buildLayout.
        this.isPreview = false;
        this.layoutMode = "default";
        this.tag = tag;
        this.profileFilter = profileFilter;
        this.insightsState = null;
        
        // The factory must exist before the two colors are read from it below.
        this.ui = new ViewFactory(activity);
        this.primaryColor = this.ui.palette.primary;
        this.secondaryColor = this.ui.subtextColor;
    }

    /**
     * Builds the watch-time panel: a title row with a period badge, a stats row with the watch
     * value and unit beside the active-days value, and a chart area. The values start as an
     * ellipsis and the chart area as a loading caption until bindStats or showError replaces them.
     * The views those methods change are stored in fields.
     */
    public final LinearLayout createWatchPanel() {
        ViewFactory ui = this.ui;
        LinearLayout panel = ui.createColumnLayout();
        panel.setTag("account-watch-panel");
        panel.setBackground(ui.createStrokedBackground(-15395041, 486539263, 18));
        panel.setPadding(ui.dpToPx(20), ui.dpToPx(16), ui.dpToPx(20), ui.dpToPx(8));
        
        ViewGroup titleRow = ui.createRowLayout();
        int primary = this.primaryColor;
        TextView title = ui.createTextView("تماشای شما", 15.0f, primary, true);
        // Zero width with weight 1 lets the title take all the row space the badge leaves.
        LinearLayout.LayoutParams titleParams = ui.createLayoutParams(0, -2, 0);
        titleParams.weight = 1.0f;
        titleRow.addView(title, titleParams);
        
        TextView periodBadge = ViewFactory.createSubText(this.ui, "۳۰ روز گذشته", 10.0f, this.secondaryColor, false, 8);
        periodBadge.setBackground(ui.createStrokedBackground(-14473939, 369098751, 20));
        periodBadge.setPadding(ui.dpToPx(10), ui.dpToPx(5), ui.dpToPx(10), ui.dpToPx(5));
        titleRow.addView(periodBadge);
        panel.addView(titleRow);

        LinearLayout statsRow = ui.createRowLayout();
        statsRow.setGravity(16);

        ViewGroup watchColumn = ui.createColumnLayout();
        LinearLayout valueRow = ui.createRowLayout();
        // Bottom gravity lines the small unit text up with the lower edge of the large number.
        valueRow.setGravity(80);
        TextView watchVal = ui.createTextView("…", 32.0f, primary, true);
        this.watchValue = watchVal;
        
        TextView watchUnitTv = ViewFactory.createSubText(this.ui, "دقیقه", 11.0f, this.secondaryColor, false, 8);
        watchUnitTv.setPadding(ui.dpToPx(5), 0, 0, ui.dpToPx(6));
        this.watchUnitView = watchUnitTv;
        valueRow.addView(watchVal);
        
        ViewGroup.MarginLayoutParams unitParams = ui.createLayoutParams(-2, -2, 0);
        unitParams.setMarginStart(ui.dpToPx(5));
        valueRow.addView(watchUnitTv, unitParams);
        watchColumn.addView(valueRow);

        TextView watchLabel = ViewFactory.createSubText(this.ui, "زمان تماشا", 10.0f, this.secondaryColor, false, 8);
        LinearLayout.LayoutParams watchLabelParams = ui.createLayoutParams(-1, -2, 0);
        watchLabelParams.topMargin = ui.dpToPx(4);
        watchColumn.addView(watchLabel, watchLabelParams);

        LinearLayout.LayoutParams watchColParams = ui.createLayoutParams(0, -2, 0);
        // Weights of 1.6 to 1.0 give the watch column about 62% (1.6 / 2.6) of the width left
        // after the divider.
        watchColParams.weight = 1.6f;
        statsRow.addView(watchColumn, watchColParams);

        // Thin vertical divider between the two columns; its end margin spaces it from the days
        // column.
        View dividerView = new View(this.activity);
        dividerView.setBackgroundColor(419430399);
        ViewGroup.MarginLayoutParams dividerParams = ui.createLayoutParams(1, 36, 0);
        dividerParams.setMarginEnd(ui.dpToPx(20));
        statsRow.addView(dividerView, dividerParams);

        ViewGroup daysColumn = ui.createColumnLayout();
        LinearLayout daysValueRow = ui.createRowLayout();
        daysValueRow.setGravity(80);
        TextView daysVal = ui.createTextView("…", 27.0f, primary, true);
        this.daysValue = daysVal;
        daysValueRow.addView(daysVal);
        
        TextView daysUnitTv = ViewFactory.createSubText(this.ui, "روز", 11.0f, this.secondaryColor, false, 8);
        daysUnitTv.setPadding(0, 0, 0, ui.dpToPx(5));
        ViewGroup.MarginLayoutParams daysUnitParams = ui.createLayoutParams(-2, -2, 0);
        daysUnitParams.setMarginStart(ui.dpToPx(5));
        daysValueRow.addView(daysUnitTv, daysUnitParams);
        daysColumn.addView(daysValueRow);

        TextView daysLabel = ViewFactory.createSubText(this.ui, "روزهای فعال", 10.0f, this.secondaryColor, false, 8);
        LinearLayout.LayoutParams daysLabelParams = ui.createLayoutParams(-1, -2, 0);
        daysLabelParams.topMargin = ui.dpToPx(4);
        daysColumn.addView(daysLabel, daysLabelParams);

        LinearLayout.LayoutParams daysColParams = ui.createLayoutParams(0, -2, 0);
        daysColParams.weight = 1.0f;
        statsRow.addView(daysColumn, daysColParams);

        LinearLayout.LayoutParams statsRowParams = ui.createLayoutParams(-1, -2, 0);
        statsRowParams.topMargin = ui.dpToPx(12);
        panel.addView(statsRow, statsRowParams);

        // chartHost is cleared and refilled by bindStats and showError, so this loading caption
        // only shows until one of them runs.
        LinearLayout chartContainer = ui.createColumnLayout();
        chartContainer.setContentDescription("روند زمان تماشا در ۳۰ روز گذشته، به دقیقه");
        this.chartHost = chartContainer;
        TextView loadingText = ViewFactory.createSubText(this.ui, "در حال دریافت روند تماشا…", 12.0f, this.secondaryColor, false, 8);
        loadingText.setGravity(17);
        chartContainer.addView(loadingText, ui.createLayoutParams(-1, 116, 0));
        
        LinearLayout.LayoutParams chartParams = ui.createLayoutParams(-1, -2, 0);
        chartParams.topMargin = ui.dpToPx(8);
        panel.addView(this.chartHost, chartParams);
        
        return panel;
    }

    /**
     * Writes a stat value and its unit. If the value already contains the hours word and the unit
     * is the minutes word, both are joined into one text of up to two lines at 15sp, and the unit
     * view is emptied and hidden. Otherwise the value stays on one line and the unit goes to
     * unitView. Example: "1 ساعت و 5" with unit "دقیقه" gives "1 ساعت و 5 دقیقه". A null unitView
     * stops the method after sizing.
     */
    public final void bindStat(TextView valueView, TextView unitView, String value, String unit) {
        // Values like "2 ساعت و 5" are shown in full on one view with the unit appended
        boolean isFullDuration = v4.StringUtils.contains(value, "ساعت", false) && e4.c_2.b(unit, "دقیقه");
        valueView.setText(isFullDuration ? strings.Concat.concat3(value, " ", unit) : value);
        
        // 27sp matches the initial size of the days value. The watch value is recognised by
        // identity and keeps its larger 32sp.
        float targetSize = 27.0f;
        if (isFullDuration) {
            targetSize = 15.0f;
        } else {
            TextView watchV = this.watchValue;
            if (watchV == null) {
                e4.c_2.W("watchValue");
                throw null;
            }
            if (valueView == watchV) {
                targetSize = 32.0f;
            }
        }
        
        valueView.setTextSize(targetSize);
        valueView.setMaxLines(isFullDuration ? 2 : 1);
        
        if (unitView == null) {
            return;
        }
        unitView.setText(isFullDuration ? "" : unit);
        // The unit view is gone both when merged into the value and when the unit is blank, so an
        // empty unit leaves no gap.
        unitView.setVisibility((isFullDuration || v4.StringUtils.isBlank(unit)) ? 8 : 0);
    }

    /**
     * Switches the screen to its failure state. The numeric stats become a dash, the watch unit is
     * hidden, and the bookmarks and alerts cards show fixed prompts instead of counts. The message
     * appears in the error line with the retry button, and the chart area is replaced by an
     * unavailable caption.
     */
    public final void showError(String message) {
        // Focus links are redirected first, so moving down from the history or request card
        // reaches the retry button that becomes visible below.
        updateFocusLinks(true);
        
        TextView watchV = this.watchValue;
        if (watchV == null) {
            e4.c_2.W("watchValue");
            throw null;
        }
        TextView daysV = this.daysValue;
        if (daysV == null) {
            e4.c_2.W("daysValue");
            throw null;
        }
        TextView followersV = this.followersValue;
        if (followersV == null) {
            e4.c_2.W("followersValue");
            throw null;
        }
        TextView[] accountFields = new TextView[]{watchV, daysV, followersV};
        for (Object field : g4.Lists.listOf(accountFields)) {
            ((TextView) field).setText("—");
        }
        View valUnit = this.watchUnitView;
        if (valUnit == null) {
            e4.c_2.W("watchUnit");
            throw null;
        }
        valUnit.setVisibility(8);
        
        TextView bookmarksValText = this.bookmarksValue;
        if (bookmarksValText == null) {
            e4.c_2.W("bookmarksValue");
            throw null;
        }
        bookmarksValText.setText("ورود به لیست تماشا");
        
        TextView alertsValText = this.alertsValue;
        if (alertsValText == null) {
            e4.c_2.W("alertsValue");
            throw null;
        }
        alertsValText.setText("مشاهده اعلان\u200cها");
        
        TextView errLine = this.errorLine;
        if (errLine == null) {
            e4.c_2.W("errorLine");
            throw null;
        }
        errLine.setText(message);
        
        View visibleErrLine = this.errorLine;
        if (visibleErrLine == null) {
            e4.c_2.W("errorLine");
            throw null;
        }
        visibleErrLine.setVisibility(0);
        
        View visibleRetryBtn = this.retryButton;
        if (visibleRetryBtn == null) {
            e4.c_2.W("retry");
            throw null;
        }
        visibleRetryBtn.setVisibility(0);
        
        LinearLayout chartH = this.chartHost;
        if (chartH == null) {
            e4.c_2.W("chartHost");
            throw null;
        }
        // Cleared before adding, so a repeated error, or an error after a chart was bound, leaves
        // a single caption.
        chartH.removeAllViews();
        
        LinearLayout chartH2 = this.chartHost;
        if (chartH2 == null) {
            e4.c_2.W("chartHost");
            throw null;
        }
        ViewFactory ui = this.ui;
        TextView errTextLabel = ViewFactory.createSubText(ui, "روند تماشا در دسترس نیست", 14.0f, ui.subtextColor, false, 8);
        LinearLayout.LayoutParams errParams = ui.createLayoutParams(-1, -2, 0);
        errParams.topMargin = ui.dpToPx(20);
        errParams.bottomMargin = ui.dpToPx(20);
        chartH2.addView(errTextLabel, errParams);
    }

    /**
     * Starts a fresh stats load. Any earlier job is cancelled first. If no account or no non-blank
     * token is stored, it shows the sign-in message through showError and launches nothing.
     * Otherwise it hides the error state, restores the normal focus links and launches an
     * AccountLoader with this screen and the token, keeping the job for the next cancel.
     */
    public final void loadProfile() {
        w4.Cancellable active = this.loadJob;
        if (active != null) {
            active.cancel(null);
        }
        
        TvAccount storedAccount = this.session.loadAuth();
        String tokenVal = storedAccount != null ? storedAccount.token : null;
        if (tokenVal == null || v4.StringUtils.isBlank(tokenVal)) {
            showError("برای دیدن آمار حساب وارد شوید.");
            return;
        }
        
        View btn = this.retryButton;
        if (btn == null) {
            e4.c_2.W("retry");
            throw null;
        }
        // The retry button and error line are hidden before the launch, so a retry from the error
        // state looks like a normal load.
        btn.setVisibility(8);
        
        View err = this.errorLine;
        if (err == null) {
            e4.c_2.W("errorLine");
            throw null;
        }
        err.setVisibility(8);
        
        // Sends the bottom cards' down links back to themselves, since the retry target is hidden
        // again.
        updateFocusLinks(false);
        AccountLoader loader = new AccountLoader(this, tokenVal, null);
        this.loadJob = g4.Launcher.launch(this.scope, null, loader, 3);
    }

    /**
     * Follows the same pattern as loadProfile for the insights card. It cancels the previous job
     * and puts the card into its loading view. It then shows the card's retry button when no
     * usable token is stored, or launches an InsightsLoader with the token. A missing token is
     * reported only on the card, not through showError.
     */
    public final void loadInsights() {
        w4.Cancellable active = this.insightsJob;
        if (active != null) {
            active.cancel(null);
        }
        
        InsightsCard card = this.insightsCard;
        if (card == null) {
            e4.c_2.W("insightsCard");
            throw null;
        }
        // The loading view is set before the token check, so on the no-token path the retry button
        // replaces it.
        card.addLoadingView();
        
        TvAccount storedAccount = this.session.loadAuth();
        String tokenVal = storedAccount != null ? storedAccount.token : null;
        if (tokenVal == null || v4.StringUtils.isBlank(tokenVal)) {
            InsightsCard card2 = this.insightsCard;
            if (card2 == null) {
                e4.c_2.W("insightsCard");
                throw null;
            }
            card2.addRetryButton();
            return;
        }
        
        InsightsLoader loader = new InsightsLoader(this, tokenVal, null);
        this.insightsJob = g4.Launcher.launch(this.scope, null, loader, 3);
    }

    /**
     * Refreshes the identity card from the stored account and the active profile. ProfileResolver
     * combines the account username and avatar (null taken as empty) with the session's profile
     * name and avatar into the name and image shown. It then updates the name, the initial, the
     * photo's description and image, and the profile button label.
     */
    public final void bindProfile() {
        AuthStore session = this.session;
        TvAccount storedAccount = session.loadAuth();
        String nameVal = storedAccount != null ? storedAccount.username : null;
        if (nameVal == null) nameVal = "";
        
        String avatarVal = storedAccount != null ? storedAccount.avatar : null;
        if (avatarVal == null) avatarVal = "";
        
        ProfileInfo displayInfo = w4.ProfileResolver.resolve(nameVal, avatarVal, session.getProfileName(), session.getProfileAvatar());
        
        TextView nameV = this.nameView;
        if (nameV == null) {
            e4.c_2.W("nameView");
            throw null;
        }
        String displayName = displayInfo.name;
        nameV.setText(displayName);
        
        TextView initV = this.initialView;
        // The initial is set only when initialView exists. It uses the first character of the
        // display name, or a fixed fallback letter when that character is blank, as for an empty
        // name.
        if (initV != null) {
            if (initV == null) {
                e4.c_2.W("initial");
                throw null;
            }
            String initStr = v4.StringExt.take(displayName, 1);
            initV.setText(v4.StringUtils.isBlank(initStr) ? "ن" : initStr);
        }
        
        ImageView pV = this.photoView;
        if (pV == null) {
            e4.c_2.W("photo");
            throw null;
        }
        pV.setContentDescription("عکس " + displayName);
        
        ImageView activePV = this.photoView;
        if (activePV == null) {
            e4.c_2.W("photo");
            throw null;
        }
        // loadImage ignores a blank image, so in that case the photo view keeps whatever it showed
        // before.
        loadImage(activePV, displayInfo.image);
        updateProfileLabel();
    }

    /**
     * Fills the screen from a loaded AccountSummary. It clears the error state and formats the
     * watch minutes as hours and minutes. It writes active days, followers, bookmarks and unread
     * counts along with the cards' accessibility labels, and rebuilds the chart area from the
     * trend.
     */
    public final void bindStats(AccountSummary stats) {
        View err = this.errorLine;
        if (err == null) {
            e4.c_2.W("errorLine");
            throw null;
        }
        err.setVisibility(8);
        
        View retry = this.retryButton;
        if (retry == null) {
            e4.c_2.W("retry");
            throw null;
        }
        retry.setVisibility(8);
        updateFocusLinks(false);

        // Negative minutes are clamped to zero before the hour and minute split.
        int totalMins = stats.watchMinutes;
        if (totalMins < 0) {
            totalMins = 0;
        } else if (totalMins < 0) {
            totalMins = 0;
        }
        
        // Split used by the fallback StatValue. For example, 45 gives 45 with the minutes unit,
        // 120 gives 2 with the hours unit, and 125 gives "2 ساعت و 5" with the minutes unit.
        int h = totalMins / 60;
        int m = totalMins % 60;
        StatValue watchStat = h == 0 ? new StatValue(com.bumptech.glide.d_2.w(m), "دقیقه") : (m == 0 ? new StatValue(com.bumptech.glide.d_2.w(h), "ساعت") : new StatValue(strings.Concat.concat3(com.bumptech.glide.d_2.w(h), " ساعت و ", com.bumptech.glide.d_2.w(m)), "دقیقه"));
        
        ViewFactory ui = this.ui;
        // From one hour up with a remainder, the hour count goes in the value view and the rest in
        // the unit view. For example, 907 minutes gives value 15 and unit "ساعت و 7 دقیقه", so
        // bindStat keeps the large single-line number. Whole hours and totals under an hour take
        // the StatValue built above.
        if (totalMins >= 60) {
            int remM = totalMins % 60;
            if (remM != 0) {
                TextView wV = this.watchValue;
                if (wV == null) {
                    e4.c_2.W("watchValue");
                    throw null;
                }
                TextView wU = this.watchUnitView;
                if (wU == null) {
                    e4.c_2.W("watchUnit");
                    throw null;
                }
                int hourInt = totalMins / 60;
                String formattedTitle = strings.Concat.join3("ساعت و ", ViewFactory.valueToString(remM), " دقیقه");
                String hourVal = ViewFactory.valueToString(Integer.valueOf(hourInt));
                bindStat(wV, wU, hourVal, formattedTitle);
            } else {
                TextView wV = this.watchValue;
                if (wV == null) {
                    e4.c_2.W("watchValue");
                    throw null;
                }
                TextView wU = this.watchUnitView;
                if (wU == null) {
                    e4.c_2.W("watchUnit");
                    throw null;
                }
                bindStat(wV, wU, watchStat.value, watchStat.unit);
            }
        } else {
            TextView wV = this.watchValue;
            if (wV == null) {
                e4.c_2.W("watchValue");
                throw null;
            }
            TextView wU = this.watchUnitView;
            if (wU == null) {
                e4.c_2.W("watchUnit");
                throw null;
            }
            bindStat(wV, wU, watchStat.value, watchStat.unit);
        }

        TextView dV = this.daysValue;
        if (dV == null) {
            e4.c_2.W("daysValue");
            throw null;
        }
        Integer daysCnt = stats.activeDays;
        // The unit argument has no effect here because unitView is null; the days unit label in
        // the panel is static.
        bindStat(dV, null, ViewFactory.valueToString(daysCnt), "روز");
        
        TextView fV = this.followersValue;
        if (fV == null) {
            e4.c_2.W("followersValue");
            throw null;
        }
        int followersCnt = stats.followers;
        // Same for followers: there is no unit view, so the value is sized at 27sp and the unit is
        // dropped.
        bindStat(fV, null, ViewFactory.valueToString(Integer.valueOf(followersCnt)), "نفر");
        
        TextView bV = this.bookmarksValue;
        if (bV == null) {
            e4.c_2.W("bookmarksValue");
            throw null;
        }
        int bookmarkCnt = stats.bookmarks;
        String bookmarkText = ViewFactory.valueToString(Integer.valueOf(bookmarkCnt)).concat(" عنوان در لیست شما");
        bV.setText(bookmarkText);
        
        TextView aV = this.alertsValue;
        if (aV == null) {
            e4.c_2.W("alertsValue");
            throw null;
        }
        int alertsCnt = stats.unreadNotifications;
        // Zero unread gets a fixed all-read message instead of a zero count.
        String alertText = alertsCnt == 0 ? "همه اعلان\u200cها خوانده شده" : ViewFactory.valueToString(Integer.valueOf(alertsCnt)).concat(" اعلان خوانده\u200cنشده");
        aV.setText(alertText);
        
        LinearLayout bCard = this.bookmarksCard;
        if (bCard == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        // These descriptions replace the plain title that createStatCard set, so the counts are
        // announced with the card.
        bCard.setContentDescription("لیست تماشا، " + ViewFactory.valueToString(Integer.valueOf(bookmarkCnt)) + " عنوان");
        
        LinearLayout aCard = this.alertsCard;
        if (aCard == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        aCard.setContentDescription("اعلان\u200cهای خوانده\u200cنشده، " + ViewFactory.valueToString(Integer.valueOf(alertsCnt)) + " اعلان");
        
        LinearLayout chartH = this.chartHost;
        if (chartH == null) {
            e4.c_2.W("chartHost");
            throw null;
        }
        // Cleared before adding, so each bind leaves exactly one child: a no-activity caption for
        // an empty trend, otherwise a new chart built from the points.
        chartH.removeAllViews();
        
        if (stats.trend.isEmpty()) {
            LinearLayout chartH2 = this.chartHost;
            if (chartH2 == null) {
                e4.c_2.W("chartHost");
                throw null;
            }
            TextView noData = ViewFactory.createSubText(ui, "هنوز فعالیت تماشایی ثبت نشده است", 14.0f, ui.subtextColor, false, 8);
            noData.setGravity(17);
            chartH2.addView(noData, ui.createLayoutParams(-1, 116, 0));
        } else {
            LinearLayout chartH2 = this.chartHost;
            if (chartH2 == null) {
                e4.c_2.W("chartHost");
                throw null;
            }
            PointsChartView chartView = new PointsChartView(this.activity);
            chartView.setPoints(stats.trend);
            chartH2.addView(chartView, new LinearLayout.LayoutParams(-1, ui.dpToPx(116)));
        }
    }

    /**
     * Sets where D-pad down goes from the history and request cards. With focusOnError true, both
     * point down to the retry button and retry's up link points to the request card. With false,
     * each card points down to itself, so pressing down stays on it, and retry's up link is left
     * unchanged.
     */
    public final void updateFocusLinks(boolean focusOnError) {
        int targetId = -1;
        if (focusOnError) {
            View focus = this.retryButton;
            if (focus == null) {
                e4.c_2.W("retry");
                throw null;
            }
            targetId = focus.getId();
        }
        
        View viewHolder = this.historyCard;
        if (viewHolder == null) {
            e4.c_2.W("historyCard");
            throw null;
        }
        // Either the retry id or the card's own id; targetId is read only in the error case.
        viewHolder.setNextFocusDownId(focusOnError ? targetId : viewHolder.getId());
        
        View reqCard = this.requestCard;
        if (reqCard == null) {
            e4.c_2.W("requestCard");
            throw null;
        }
        reqCard.setNextFocusDownId(focusOnError ? targetId : reqCard.getId());
        
        if (focusOnError) {
            View retView = this.retryButton;
            if (retView == null) {
                e4.c_2.W("retry");
                throw null;
            }
            View reqCharView = this.requestCard;
            if (reqCharView == null) {
                e4.c_2.W("requestCard");
                throw null;
            }
            retView.setNextFocusUpId(reqCharView.getId());
        }
    }

    /**
     * Builds one focusable, clickable card with an icon tile, a one-line title and subtitle, and a
     * footer holding a value text and a "view" hint with a back icon. isHighlight switches the
     * icon, value and gradient colors. Returns the value view together with the card, so callers
     * can fill the value later and link focus by the card's id.
     */
    public final StatCard createStatCard(String title, String subtitle, String iconKey, boolean isHighlight, o4.a_2 clickAction) {
        ViewFactory ui = this.ui;
        
        LinearLayout mainContainer = ui.createColumnLayout();
        // A generated id is needed because buildLayout and updateFocusLinks connect the cards
        // through setNextFocus…Id.
        mainContainer.setId(View.generateViewId());
        mainContainer.setPadding(ui.dpToPx(16), ui.dpToPx(14), ui.dpToPx(16), ui.dpToPx(13));
        mainContainer.setBackground(createCardBackground(isHighlight, false));
        mainContainer.setFocusable(true);
        mainContainer.setClickable(true);
        mainContainer.setContentDescription(title);
        // Clicks run the given action through ClickListener; the card holds no click logic of its
        // own.
        mainContainer.setOnClickListener(new ClickListener(0, clickAction));
        
        ViewGroup headerRow = ui.createRowLayout();
        
        ImageView leadIcon = new ImageView(this.activity);
        leadIcon.setImageDrawable(ui.createIconDrawable(isHighlight ? -17775 : -5063466, 21, iconKey));
        int innerPad = ui.dpToPx(9);
        leadIcon.setPadding(innerPad, innerPad, innerPad, innerPad);
        leadIcon.setBackground(ui.createStrokedBackground(isHighlight ? 654284134 : 546151875, 0, 12));
        
        ViewGroup.MarginLayoutParams iconParams = ui.createLayoutParams(38, 38, 0);
        iconParams.setMarginEnd(ui.dpToPx(11));
        headerRow.addView(leadIcon, iconParams);
        
        ViewGroup textArea = ui.createColumnLayout();
        TextView titleTv = ui.createTextView(title, 15.0f, this.primaryColor, true);
        titleTv.setMaxLines(1);
        // Title and subtitle are each cut to one line with an ending ellipsis, so long texts keep
        // the card's fixed height.
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        textArea.addView(titleTv);
        
        TextView subTv = ViewFactory.createSubText(this.ui, subtitle, 9.0f, this.secondaryColor, false, 8);
        subTv.setMaxLines(1);
        subTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams subTvParams = ui.createLayoutParams(-1, -2, 0);
        subTvParams.topMargin = ui.dpToPx(6);
        textArea.addView(subTv, subTvParams);
        
        LinearLayout.LayoutParams textAreaParams = ui.createLayoutParams(0, -2, 0);
        textAreaParams.weight = 1.0f;
        headerRow.addView(textArea, textAreaParams);
        mainContainer.addView(headerRow);
        
        ViewGroup footerRow = ui.createRowLayout();
        // Starts as an ellipsis placeholder until bindStats, showError or the caller sets the
        // value.
        TextView primaryVal = ui.createTextView("…", 11.0f, isHighlight ? -16741 : -4011297, true);
        LinearLayout.LayoutParams primaryParams = ui.createLayoutParams(0, -2, 0);
        primaryParams.weight = 1.0f;
        footerRow.addView(primaryVal, primaryParams);
        
        TextView actionTv = ViewFactory.createSubText(this.ui, "مشاهده", 10.0f, this.primaryColor, false, 8);
        actionTv.setCompoundDrawablePadding(ui.dpToPx(5));
        actionTv.setCompoundDrawablesRelative(null, null, ui.createIconDrawable(this.primaryColor, 14, "back"), null);
        footerRow.addView(actionTv);
        
        LinearLayout.LayoutParams footerParams = ui.createLayoutParams(-1, -2, 0);
        footerParams.topMargin = ui.dpToPx(16);
        mainContainer.addView(footerRow, footerParams);
        
        // Focus changes go to FocusStyleListener2, which gets the card, this screen and the
        // highlight flag.
        mainContainer.setOnFocusChangeListener(new FocusStyleListener2(mainContainer, this, isHighlight, 0));
        
        return new StatCard(primaryVal, mainContainer);
    }

    /**
     * Builds a rounded card background with a diagonal two-stop gradient from top right to bottom
     * left, whose stops depend on isHighlight. The stroke is 2dp in the accent color when focused
     * and 1dp in the border color otherwise. Stat cards and the profile button both use it.
     */
    public final GradientDrawable createCardBackground(boolean isHighlight, boolean isFocused) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
        int colorStart = isHighlight ? -13293792 : -14472906;
        int colorEnd = isHighlight ? -14606816 : -15131610;
        
        int[] colors = {colorStart, colorEnd};
        // Each stop is passed through the palette's resolve, then the list is turned back into an
        // int array for GradientDrawable.
        ArrayList processedColors = new ArrayList(colors.length);
        
        for (int c : colors) {
            ViewFactory ui = this.ui;
            processedColors.add(Integer.valueOf(ui.palette.resolve(c)));
        }
        
        int[] finalColors = d4.ListUtils.toIntArray(processedColors);
        GradientDrawable background = new GradientDrawable(orientation, finalColors);
        background.setCornerRadius(this.ui.dpToPx(16));
        background.setStroke(this.ui.dpToPx(isFocused ? 2 : 1), isFocused ? this.ui.accentColor : this.ui.borderColor);
        return background;
    }

    /**
     * Assembles the whole screen and must run before any other method that reads a view field. It
     * builds, in order, the header, the insights card, the identity card, the watch panel with
     * insights and the bookmarks and alerts column, the history and request cards, the hidden
     * error line and retry button, and the footer. It then links D-pad focus, sets the wrapped
     * tree as content and either binds preview data or starts both loads.
     */
    public final void buildLayout() {
        // Preview never reads the stored account, so the name and mobile start empty there and
        // fall back to defaults.
        TvAccount profileData = this.isPreview ? null : this.session.loadAuth();
        ViewFactory ui = this.ui;
        
        LinearLayout outerLayout = ui.createColumnLayout();
        // Layout direction 1 is right to left, so rows place their first child at the right edge.
        outerLayout.setLayoutDirection(1);
        outerLayout.setBackground(ui.createTwoColorGradient(-15198950, ui.backgroundColor, 0));
        
        androidx.activity.m_2 activity = this.activity;
        ScrollView scroll = new ScrollView(activity);
        scroll.setVerticalScrollBarEnabled(false);
        // The scroll view is not focusable, so D-pad focus lands on the cards inside it.
        scroll.setFocusable(false);
        scroll.setClipToPadding(false);
        
        LinearLayout contentColumn = ui.createColumnLayout();
        int hPad = ui.getHorizontalPadding();
        contentColumn.setPadding(ui.dpToPx(hPad), ui.dpToPx(24), ui.dpToPx(hPad), ui.dpToPx(24));

        ViewGroup headerRow = ui.createRowLayout();
        ViewGroup headerCol = ui.createColumnLayout();

        headerCol.addView(ui.createTextView("حساب من", 23.0f, this.primaryColor, true));
        TextView headerSub = ViewFactory.createSubText(this.ui, "دنیای شخصی شما در نمایش", 11.0f, this.secondaryColor, false, 8);
        LinearLayout.LayoutParams headerSubParams = ui.createLayoutParams(-2, -2, 0);
        headerSubParams.topMargin = ui.dpToPx(5);
        headerCol.addView(headerSub, headerSubParams);
        
        LinearLayout.LayoutParams headerColParams = ui.createLayoutParams(0, -2, 0);
        headerColParams.weight = 1.0f;
        headerRow.addView(headerCol, headerColParams);

        this.backButton = ViewFactory.createActionButton(this.ui, "بازگشت", "back", false, new SettingsAction(this, 2), 4);
        headerRow.addView(this.backButton, ui.createLayoutParams(105, 36, 0));
        contentColumn.addView(headerRow);

        // Created before the layout so that it exists when the watch grid adds it and when the
        // loads start.
        this.insightsCard = new InsightsCard((androidx.activity.ComponentActivity) activity, new SettingsAction(this, 3));

        String userNameStr = profileData != null ? profileData.username : null;
        if (userNameStr == null) userNameStr = "";
        
        String userAvatarStr = profileData != null ? profileData.avatar : null;
        if (userAvatarStr == null) userAvatarStr = "";
        
        // Same name and image resolution as bindProfile, so the first render matches a later
        // refresh.
        ProfileInfo primInfo = w4.ProfileResolver.resolve(userNameStr, userAvatarStr, session.getProfileName(), session.getProfileAvatar());
        String rawNumText = profileData != null ? profileData.mobile : null;
        if (rawNumText == null) rawNumText = "";

        LinearLayout identityCard = ui.createColumnLayout();
        identityCard.setPadding(ui.dpToPx(16), ui.dpToPx(18), ui.dpToPx(16), ui.dpToPx(18));
        identityCard.setBackground(ui.createTwoColorGradient(-13621985, -15131868, 18));
        
        ViewGroup avaRow = ui.createRowLayout();
        FrameLayout avaBox = new FrameLayout(activity);
        avaBox.setBackground(ui.createTwoColorGradient(-1522012, -9809600, 25));
        int avaPadding = ui.dpToPx(2);
        avaBox.setPadding(avaPadding, avaPadding, avaPadding, avaPadding);
        
        String titleName = primInfo.name;
        String charStr = v4.StringExt.take(titleName, 1);
        // The initial letter is added to the frame first; the photo view is stacked on top of it
        // in the same frame.
        TextView avInitiator = ui.createTextView(v4.StringUtils.isBlank(charStr) ? "ن" : charStr, 30.0f, -1654367, true);
        avInitiator.setGravity(17);
        avInitiator.setBackground(ui.createStrokedBackground(-14081238, 0, 23));
        this.initialView = avInitiator;
        
        avaBox.addView(avInitiator, new FrameLayout.LayoutParams(-1, -1));
        
        ImageView headerPhoto = new ImageView(activity);
        headerPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerPhoto.setBackground(ui.createStrokedBackground(0, 0, 23));
        // Clipping to the background outline gives the loaded photo the background's rounded
        // shape.
        headerPhoto.setClipToOutline(true);
        headerPhoto.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        headerPhoto.setContentDescription("عکس " + titleName);
        
        this.photoView = headerPhoto;
        loadImage(headerPhoto, primInfo.image);
        
        ImageView targetPhoto = this.photoView;
        if (targetPhoto == null) {
            e4.c_2.W("photo");
            throw null;
        }
        avaBox.addView(targetPhoto, new FrameLayout.LayoutParams(-1, -1));
        avaRow.addView(avaBox, ui.createLayoutParams(56, 56, 0));
        
        LinearLayout infoCol = ui.createColumnLayout();
        infoCol.setPadding(ui.dpToPx(12), 0, ui.dpToPx(8), 0);

        // A blank name shows a fixed fallback title here, whereas bindProfile writes the resolved
        // name as it is.
        String cleanName = v4.StringUtils.isBlank(titleName) ? "همراه نمایش" : titleName;
        TextView finalTitle = ui.createTextView(cleanName, 20.0f, this.primaryColor, true);
        finalTitle.setMaxLines(2);
        finalTitle.setEllipsize(TextUtils.TruncateAt.END);
        this.nameView = finalTitle;
        
        String displayNum = com.bumptech.glide.d_2.w(rawNumText);
        TextView subLabelNum = ViewFactory.createSubText(this.ui, displayNum, 12.0f, this.secondaryColor, false, 8);
        // Text direction 3 is left to right and gravity 5 is right, so the mobile number reads
        // left to right while aligning with the right-to-left layout.
        subLabelNum.setTextDirection(3);
        subLabelNum.setGravity(5);
        this.mobileView = subLabelNum;

        TextView rTitle = this.nameView;
        if (rTitle == null) {
            e4.c_2.W("nameView");
            throw null;
        }
        infoCol.addView(rTitle, ui.createLayoutParams(-1, -2, 0));
        
        TextView rSub = this.mobileView;
        if (rSub == null) {
            e4.c_2.W("mobileView");
            throw null;
        }
        LinearLayout.LayoutParams mobileParams = ui.createLayoutParams(-1, -2, 0);
        mobileParams.topMargin = ui.dpToPx(8);
        infoCol.addView(rSub, mobileParams);

        LinearLayout.LayoutParams infoColParams = ui.createLayoutParams(0, -2, 0);
        infoColParams.weight = 1.0f;
        avaRow.addView(infoCol, infoColParams);
        
        identityCard.addView(avaRow, ui.createLayoutParams(-1, -2, 0));

        ViewGroup accountMetaRow = ui.createRowLayout();
        TextView followerVal = ui.createTextView("…", 18.0f, this.primaryColor, true);
        this.followersValue = followerVal;
        accountMetaRow.addView(followerVal);
        
        TextView followerLab = ViewFactory.createSubText(this.ui, "دنبال\u200cکننده", 11.0f, this.secondaryColor, false, 8);
        ViewGroup.MarginLayoutParams folLabelParams = ui.createLayoutParams(-2, -2, 0);
        folLabelParams.setMarginStart(ui.dpToPx(8));
        accountMetaRow.addView(followerLab, folLabelParams);
        
        LinearLayout.LayoutParams accountMetaParams = ui.createLayoutParams(-1, 40, 0);
        accountMetaParams.topMargin = ui.dpToPx(8);
        identityCard.addView(accountMetaRow, accountMetaParams);

        LinearLayout activeProfileBtn = ui.createRowLayout();
        // A generated id lets the back and logout buttons target this row in their focus links.
        activeProfileBtn.setId(View.generateViewId());
        activeProfileBtn.setFocusable(true);
        activeProfileBtn.setClickable(true);
        activeProfileBtn.setPadding(ui.dpToPx(12), ui.dpToPx(6), ui.dpToPx(12), ui.dpToPx(6));
        activeProfileBtn.setBackground(createCardBackground(false, false));
        activeProfileBtn.setOnClickListener(new j2.ScreenClickListener(3, this));

        ImageView profileThumb = new ImageView(activity);
        profileThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        profileThumb.setImageDrawable(ui.createIconDrawable(-2508646, 22, "kids"));
        // The icon is hidden from accessibility; the row's content description carries the label
        // instead.
        profileThumb.setImportantForAccessibility(2);
        
        this.profileMarkView = profileThumb;
        ViewGroup.MarginLayoutParams thumbParams = ui.createLayoutParams(24, 24, 0);
        thumbParams.setMarginEnd(ui.dpToPx(9));
        activeProfileBtn.addView(profileThumb, thumbParams);
        
        ViewGroup labelsBox = ui.createColumnLayout();
        labelsBox.addView(ui.createTextView("تغییر پروفایل", 11.0f, this.primaryColor, true));
        
        TextView activeNameTV = ViewFactory.createSubText(this.ui, "", 10.0f, this.secondaryColor, false, 8);
        activeNameTV.setMaxLines(1);
        activeNameTV.setEllipsize(TextUtils.TruncateAt.END);
        this.profilesValue = activeNameTV;
        
        LinearLayout.LayoutParams actProfTextParams = ui.createLayoutParams(-1, -2, 0);
        actProfTextParams.topMargin = ui.dpToPx(2);
        labelsBox.addView(activeNameTV, actProfTextParams);
        
        LinearLayout.LayoutParams profileBoxParams = ui.createLayoutParams(0, -2, 0);
        profileBoxParams.weight = 1.0f;
        activeProfileBtn.addView(labelsBox, profileBoxParams);
        
        ImageView chevronArrow = new ImageView(activity);
        chevronArrow.setImageDrawable(ui.createIconDrawable(this.secondaryColor, 12, "back"));
        chevronArrow.setImportantForAccessibility(2);
        ViewGroup.MarginLayoutParams chevronParams = ui.createLayoutParams(12, 12, 0);
        chevronParams.setMarginStart(ui.dpToPx(5));
        activeProfileBtn.addView(chevronArrow, chevronParams);
        
        // Runs before profilesCard is assigned below, which is why updateProfileLabel checks
        // profilesCard for null. The description is therefore set here from the label text
        // directly.
        updateProfileLabel();

        TextView targetNameRef = this.profilesValue;
        if (targetNameRef == null) {
            e4.c_2.W("profilesValue");
            throw null;
        }
        activeProfileBtn.setContentDescription("تغییر پروفایل، " + targetNameRef.getText());
        activeProfileBtn.setOnFocusChangeListener(new FocusStyleListener(activeProfileBtn, 1, this));
        
        this.profilesCard = activeProfileBtn;
        identityCard.addView(activeProfileBtn, ui.createLayoutParams(-1, 56, 0));

        this.logoutButton = ViewFactory.createActionButton(this.ui, "خروج از حساب", null, false, new SettingsAction(this, 0), 6);
        LinearLayout.LayoutParams logoutParams = ui.createLayoutParams(-1, 48, 0);
        logoutParams.topMargin = ui.dpToPx(10);
        identityCard.addView(this.logoutButton, logoutParams);
        
        LinearLayout.LayoutParams idCardParams = ui.createLayoutParams(-1, -2, 0);
        idCardParams.topMargin = ui.dpToPx(18);
        contentColumn.addView(identityCard, idCardParams);

        LinearLayout mainWatchGrid = ui.createColumnLayout();
        mainWatchGrid.setGravity(48);
        // createWatchPanel also fills watchValue, watchUnitView, daysValue and chartHost, which
        // bindStats and showError read.
        mainWatchGrid.addView(createWatchPanel(), ui.createLayoutParams(-1, 260, 0));
        
        InsightsCard insightsView = this.insightsCard;
        if (insightsView == null) {
            e4.c_2.W("insightsCard");
            throw null;
        }
        LinearLayout.LayoutParams insightViewParams = ui.createLayoutParams(-1, -2, 0);
        insightViewParams.topMargin = ui.dpToPx(14);
        mainWatchGrid.addView(insightsView, insightViewParams);

        ViewGroup savedCol = ui.createColumnLayout();
        StatCard savedStat = createStatCard("لیست تماشای من", "انتخاب\u200cهای شما برای تماشای بعدی", "bookmark", true, this.bookmarksFilter);
        // The card and its value view are kept in fields so bindStats and the focus wiring can
        // reach them.
        this.bookmarksValue = savedStat.value;
        this.bookmarksCard = savedStat.card;
        savedCol.addView(this.bookmarksCard, ui.createLayoutParams(-1, 113, 0));
        
        Button managerBtn = ViewFactory.createActionButton(this.ui, "لیست\u200cهای من · ساخت و مدیریت", "layers", false, new SettingsAction(this, 4), 4);
        LinearLayout.LayoutParams managerParams = ui.createLayoutParams(-1, 48, 0);
        managerParams.topMargin = ui.dpToPx(14);
        savedCol.addView(managerBtn, managerParams);

        StatCard alertStat = createStatCard("اعلان\u200cها", "خبرهای تازه، مخصوص شما", "bell", false, this.alertsFilter);
        this.alertsValue = alertStat.value;
        this.alertsCard = alertStat.card;
        LinearLayout.LayoutParams alertParams = ui.createLayoutParams(-1, 113, 0);
        alertParams.topMargin = ui.dpToPx(14);
        savedCol.addView(this.alertsCard, alertParams);
        
        LinearLayout.LayoutParams leftGridParams = ui.createLayoutParams(-1, -2, 0);
        leftGridParams.topMargin = ui.dpToPx(14);
        mainWatchGrid.addView(savedCol, leftGridParams);
        
        LinearLayout.LayoutParams watchGridParams = ui.createLayoutParams(-1, -2, 0);
        watchGridParams.topMargin = ui.dpToPx(16);
        contentColumn.addView(mainWatchGrid, watchGridParams);

        StatCard historyStat = createStatCard("تاریخچه تماشا", "فیلم و سریال\u200cهای ۳۰ روز گذشته", "clock", false, this.historyFilter);
        // History and request cards get fixed value texts; bindStats does not change them.
        historyStat.value.setText("ادامه از همان\u200cجا");
        this.historyCard = historyStat.card;
        
        LinearLayout historyColumn = ui.createColumnLayout();
        historyColumn.setGravity(48);
        historyColumn.addView(historyStat.card, ui.createLayoutParams(-1, 113, 0));
        
        StatCard requestStat = createStatCard("درخواست فیلم و سریال", "عنوان دلخواهتان را به ما پیشنهاد کنید", "movies", true, this.requestFilter);
        requestStat.value.setText("ثبت درخواست تازه");
        this.requestCard = requestStat.card;
        
        LinearLayout targetRequestCard = this.requestCard;
        if (targetRequestCard == null) {
            e4.c_2.W("requestCard");
            throw null;
        }
        LinearLayout.LayoutParams reqGridParams = ui.createLayoutParams(-1, 113, 0);
        reqGridParams.topMargin = ui.dpToPx(14);
        historyColumn.addView(targetRequestCard, reqGridParams);
        
        LinearLayout.LayoutParams historyRowParams = ui.createLayoutParams(-1, -2, 0);
        historyRowParams.topMargin = ui.dpToPx(14);
        contentColumn.addView(historyColumn, historyRowParams);

        // Hidden error line; showError makes it visible, and loadProfile and bindStats hide it
        // again.
        TextView announcerTV = ViewFactory.createSubText(this.ui, "", 11.0f, -21359, false, 8);
        announcerTV.setVisibility(8);
        this.errorLine = announcerTV;
        
        LinearLayout.LayoutParams errLineParams = ui.createLayoutParams(-1, -2, 0);
        errLineParams.topMargin = ui.dpToPx(8);
        contentColumn.addView(announcerTV, errLineParams);

        // The retry button starts hidden and only showError makes it visible.
        Button retryTarget = ViewFactory.createActionButton(this.ui, "تلاش دوباره", null, true, new SettingsAction(this, 1), 2);
        retryTarget.setVisibility(8);
        this.retryButton = retryTarget;
        
        LinearLayout.LayoutParams retBtnParams = ui.createLayoutParams(148, 36, 0);
        retBtnParams.topMargin = ui.dpToPx(8);
        contentColumn.addView(retryTarget, retBtnParams);

        TextView footNote = ViewFactory.createSubText(this.ui, "هر بار تماشا، یک داستان تازه", 10.0f, -9144961, false, 8);
        footNote.setGravity(17);
        LinearLayout.LayoutParams footParams = ui.createLayoutParams(-1, -2, 0);
        footParams.topMargin = ui.dpToPx(16);
        contentColumn.addView(footNote, footParams);

        // Match-width, wrap-height params let the content grow taller than the viewport, so the
        // ScrollView can scroll it.
        scroll.addView(contentColumn, new FrameLayout.LayoutParams(-1, -2));
        outerLayout.addView(scroll, ui.createLayoutParams(-1, -1, 0));
        
        // D-pad focus order between the header, profile controls and cards
        View targetBackRef = this.backButton;
        if (targetBackRef == null) {
            e4.c_2.W("backButton");
            throw null;
        }
        View bottomProfileRef = this.profilesCard;
        if (bottomProfileRef == null) {
            e4.c_2.W("profilesCard");
            throw null;
        }
        // Vertical chain from back to profile row, logout, bookmarks, alerts and history; each
        // down link below has a matching up link.
        targetBackRef.setNextFocusDownId(bottomProfileRef.getId());
        
        View pCardRef = this.profilesCard;
        if (pCardRef == null) {
            e4.c_2.W("profilesCard");
            throw null;
        }
        View backButtonRef = this.backButton;
        if (backButtonRef == null) {
            e4.c_2.W("backButton");
            throw null;
        }
        pCardRef.setNextFocusUpId(backButtonRef.getId());
        
        View pCardRef2 = this.profilesCard;
        if (pCardRef2 == null) {
            e4.c_2.W("profilesCard");
            throw null;
        }
        View logBtnRef = this.logoutButton;
        if (logBtnRef == null) {
            e4.c_2.W("logoutButton");
            throw null;
        }
        pCardRef2.setNextFocusDownId(logBtnRef.getId());
        
        View logBtnRef2 = this.logoutButton;
        if (logBtnRef2 == null) {
            e4.c_2.W("logoutButton");
            throw null;
        }
        View pCardRef3 = this.profilesCard;
        if (pCardRef3 == null) {
            e4.c_2.W("profilesCard");
            throw null;
        }
        logBtnRef2.setNextFocusUpId(pCardRef3.getId());
        
        View logBtnRef3 = this.logoutButton;
        if (logBtnRef3 == null) {
            e4.c_2.W("logoutButton");
            throw null;
        }
        View bCard = this.bookmarksCard;
        if (bCard == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        logBtnRef3.setNextFocusDownId(bCard.getId());
        
        View bCardRef = this.bookmarksCard;
        if (bCardRef == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        View logBtnRef4 = this.logoutButton;
        if (logBtnRef4 == null) {
            e4.c_2.W("logoutButton");
            throw null;
        }
        bCardRef.setNextFocusUpId(logBtnRef4.getId());
        
        View bCardRef2 = this.bookmarksCard;
        if (bCardRef2 == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        View alCard = this.alertsCard;
        if (alCard == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        bCardRef2.setNextFocusDownId(alCard.getId());
        
        View alCardRef = this.alertsCard;
        if (alCardRef == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        View bCardRef3 = this.bookmarksCard;
        if (bCardRef3 == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        alCardRef.setNextFocusUpId(bCardRef3.getId());
        
        View alCardRef2 = this.alertsCard;
        if (alCardRef2 == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        View histCard = this.historyCard;
        if (histCard == null) {
            e4.c_2.W("historyCard");
            throw null;
        }
        alCardRef2.setNextFocusDownId(histCard.getId());
        
        View histCardRef = this.historyCard;
        if (histCardRef == null) {
            e4.c_2.W("historyCard");
            throw null;
        }
        View alCardRef3 = this.alertsCard;
        if (alCardRef3 == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        histCardRef.setNextFocusUpId(alCardRef3.getId());
        
        View rCardRef = this.requestCard;
        if (rCardRef == null) {
            e4.c_2.W("requestCard");
            throw null;
        }
        View alCardRef4 = this.alertsCard;
        if (alCardRef4 == null) {
            e4.c_2.W("alertsCard");
            throw null;
        }
        // Up from the request card also goes to alerts, so both bottom cards lead back to the same
        // card.
        rCardRef.setNextFocusUpId(alCardRef4.getId());
        
        View histCardRef2 = this.historyCard;
        if (histCardRef2 == null) {
            e4.c_2.W("historyCard");
            throw null;
        }
        View rCardRef2 = this.requestCard;
        if (rCardRef2 == null) {
            e4.c_2.W("requestCard");
            throw null;
        }
        // Left from history goes to the request card and right from request returns to history,
        // pairing the two sideways.
        histCardRef2.setNextFocusLeftId(rCardRef2.getId());
        
        View rCardRef3 = this.requestCard;
        if (rCardRef3 == null) {
            e4.c_2.W("requestCard");
            throw null;
        }
        View histCardRef3 = this.historyCard;
        if (histCardRef3 == null) {
            e4.c_2.W("historyCard");
            throw null;
        }
        rCardRef3.setNextFocusRightId(histCardRef3.getId());

        // Points the bottom cards' down links at themselves, since the retry button is still
        // hidden at this point.
        updateFocusLinks(false);
        
        // The shell wraps the layout with the screen key "account" and the settings callback; the
        // shell, not outerLayout, becomes the content view.
        app.ui.MobileNavigationShell rootWrapper = new app.ui.MobileNavigationShell(activity, outerLayout, "account", this.settings);
        activity.setContentView(rootWrapper);

        View btnPost = this.bookmarksCard;
        if (btnPost == null) {
            e4.c_2.W("bookmarksCard");
            throw null;
        }
        // Posted through the bookmarks card, so the task runs after this method returns and the
        // content view is in place.
        btnPost.post(new androidx.activity.d_2(16, this));

        if (this.isPreview) {
            // Preview mode fills the screen with sample data instead of loading it
            TextView pTitle = this.nameView;
            if (pTitle == null) {
                e4.c_2.W("nameView");
                throw null;
            }
            String previewStr;
            if (e4.c_2.b(this.layoutMode, "long")) {
                previewStr = "سارا احمدی، همراه همیشگی دنیای فیلم و سریال نمایش";
            } else {
                previewStr = "سارا احمدی";
            }
            pTitle.setText(previewStr);
            
            TextView pNum = this.mobileView;
            if (pNum == null) {
                e4.c_2.W("mobileView");
                throw null;
            }
            pNum.setText("پیش\u200cنمایش طراحی");

            // Thirty sample daily minute values, six of which are zero.
            List valRaw = g4.Lists.listOf(new Integer[]{12, 0, 35, 48, 20, 0, 65, 40, 18, 27, 54, 0, 16, 32, 72, 45, 0, 24, 38, 60, 22, 0, 15, 46, 30, 68, 25, 0, 42, 53});
            // Each value becomes a DatePoint in list order, labelled with a fixed prefix plus its
            // 1-based position padded with '0'.
            ArrayList mappedPlots = new ArrayList(d4.CollectionUtils.collectionSizeOrDefault(valRaw, 10));
            
            int counter = 0;
            Iterator listIter = valRaw.iterator();
            while (listIter.hasNext()) {
                Object stepVal = listIter.next();
                int stepInt = counter + 1;
                // Index overflow guard; with 30 items it never triggers.
                if (counter < 0) {
                    g4.Lists.throwIndexOverflow();
                    throw null;
                }
                int raw = ((Number) stepVal).intValue();
                mappedPlots.add(new DatePoint(strings.Concat.concat("۱۴۰۵/۰۸/", v4.StringUtils.padStart(String.valueOf(stepInt), '0')), raw));
                counter = stepInt;
            }
            
            String flowKey = this.layoutMode;
            // The error scenario shows the failure state and binds no summary.
            if (flowKey.equals("error")) {
                showError("ارتباط برقرار نشد. دوباره تلاش کنید.");
            } else {
                AccountSummary activeStats;
                switch (flowKey) {
                    case "empty":
                        // Every count is zero, with a fixed trend list, for the empty scenario.
                        activeStats = new AccountSummary(0, 0, 0, 0, 0, d4.o_2.q);
                        break;
                    case "sparse":
                        // A single trend point of 17, matching the 17 passed as the first
                        // argument.
                        activeStats = new AccountSummary(17, 1, 16, 16, 33, g4.Lists.listOfOne(new DatePoint("۱۴۰۵/۰۸/۰۱", 17.0)));
                        break;
                    default:
                        // The first argument is the sum of the samples, 907, and the second is the
                        // number of non-zero days, 24. bindStats then shows 15 with "ساعت و 7
                        // دقیقه".
                        int totalWatch = 0;
                        for (Object inc : valRaw) totalWatch += ((Number) inc).intValue();
                        
                        int activeDays = 0;
                        if (!valRaw.isEmpty()) {
                            for (Object inc : valRaw) {
                                if (((Number) inc).intValue() > 0) {
                                    if (++activeDays < 0) {
                                        g4.Lists.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                        activeStats = new AccountSummary(totalWatch, activeDays, 16, 24, 3, mappedPlots);
                        break;
                }
                
                bindStats(activeStats);
            }
            
            // Insights follow the same key. "error" shows the card's retry button and ends the
            // method, "empty" and "sparse" bind an empty ViewerInsights, and any other key binds
            // insightsState or an empty one.
            String insightFlow = this.layoutMode;
            switch (insightFlow) {
                case "error": {
                    InsightsCard mainInsights = this.insightsCard;
                    if (mainInsights == null) {
                        e4.c_2.W("insightsCard");
                        throw null;
                    }
                    mainInsights.addRetryButton();
                    return;
                }
                case "empty":
                case "sparse": {
                    InsightsCard mainInsights = this.insightsCard;
                    if (mainInsights == null) {
                        e4.c_2.W("insightsCard");
                        throw null;
                    }
                    mainInsights.bindInsights(new ViewerInsights(null));
                    break;
                }
                default: {
                    InsightsCard mainInsights = this.insightsCard;
                    if (mainInsights == null) {
                        e4.c_2.W("insightsCard");
                        throw null;
                    }
                    ViewerInsights payload = this.insightsState;
                    if (payload == null) {
                        payload = new ViewerInsights(null);
                    }
                    mainInsights.bindInsights(payload);
                    break;
                }
            }
        } else {
            // Outside preview both loads start here, each as its own job that fills its own part
            // of the screen.
            loadProfile();
            loadInsights();
        }
    }

    /**
     * Passes an avatar URL and the repository's server URL to the shared avatar loader. A blank
     * URL returns without touching the view, so its current image or icon stays.
     */
    public final void loadImage(ImageView imageView, String urlStr) {
        if (v4.StringUtils.isBlank(urlStr)) {
            return;
        }
        app.lists.ApiUtils.BUILDER.loadAvatar(imageView, urlStr, this.accountRepo.getServerUrl(), "");
    }

    /**
     * Shows the active profile's name on the profile button, a fixed prompt when that name is
     * blank, or a fixed sample name in preview. It also refreshes the button's content description
     * once profilesCard exists. Outside preview it hands the profile avatar URL to loadImage for
     * the small icon, which is left as it is when the URL is blank.
     */
    public final void updateProfileLabel() {
        AuthStore store = this.session;
        String finalTextLabel;
        if (this.isPreview) {
            finalTextLabel = "آوا";
        } else {
            String userDisplayName = store.getProfileName();
            finalTextLabel = v4.StringUtils.isBlank(userDisplayName) ? "انتخاب پروفایل" : userDisplayName;
        }
        
        TextView labelView = this.profilesValue;
        if (labelView == null) {
            e4.c_2.W("profilesValue");
            throw null;
        }
        labelView.setText(finalTextLabel);
        
        View root = this.profilesCard;
        // profilesCard is still null during the first call from buildLayout, so the description is
        // skipped then.
        if (root != null) {
            if (root == null) {
                e4.c_2.W("profilesCard");
                throw null;
            }
            root.setContentDescription("تغییر پروفایل، ".concat(finalTextLabel));
        }
        
        if (!this.isPreview) {
            if (this.profileMarkView != null) {
                String thumbUrl = store.getProfileAvatar();
                ImageView renderTarget = this.profileMarkView;
                if (renderTarget == null) {
                    e4.c_2.W("profileMark");
                    throw null;
                }
                this.loadImage(renderTarget, thumbUrl);
            }
        }
    }
}
