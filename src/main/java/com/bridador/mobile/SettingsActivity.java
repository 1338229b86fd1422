/*
 * Builds a scrollable settings screen in code: a header with a back button, three option sections
 * and a privacy button, all inside the app's navigation shell. Every option button and the privacy
 * button go into one map keyed by their string tag. That map is handed to a focus task after
 * layout, and the same tags are what onSaveInstanceState stores as the focused item. Choosing any
 * drawer destination other than settings restarts MainActivity with that destination serialized as
 * JSON, then closes this screen.
 */
package com.bridador.mobile;

import text.StringUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.u0_2;

import app.ui.CatalogFilters;
import app.ui.DrawerDestination;
import app.ui.FocusStyleListener;
import app.ui.FocusTask;
import app.ui.Listener;
import app.ui.MobileNavigationShell;
import app.ui.Analytics;
import app.ui.SelectOptionAction;
import app.ui.SettingsActionFactory;
import app.ui.SettingsCallback;
import app.ui.ThemedActivity;
import app.ui.TrackingLambda;
import app.ui.UserSettings;
import app.ui.ViewFactory;

import core.Pair;
import core.ServiceFactory;

import collections.CollectionUtils;
import collections.ListUtils;

import functions.Function1;

import lazy.LazyUtils;

import lists.ListFactory;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class SettingsActivity extends ThemedActivity implements Listener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Created on first get; onCreate reads it before super.onCreate to pick the theme, and later
     * for the stored quality and light mode.
     */
    public final ServiceFactory themeState = LazyUtils.lazy(new SettingsActionFactory(this, 3));
    public final ServiceFactory lazyPrefs = LazyUtils.lazy(new SettingsActionFactory(this, 0));
    /**
     * Fallback focus tag, saved when no view with a String tag has focus; the default uses the key
     * format the quality loop builds for height 0.
     */
    public String focusTarget = "quality_0";
    public Dialog dialog;

    public final UserSettings getThemeSettings() {
        return (UserSettings) themeState.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and before any view is created, or the
        // views keep the default theme.
        setTheme(getThemeSettings().isLightMode() ? R.style.AppTheme_Light : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // On first launch there is no bundle, and a bundle without the key yields null; the next
        // line replaces both cases with the default key.
        focusTarget = savedInstanceState != null ? savedInstanceState.getString("focus") : null;
        if (focusTarget == null) focusTarget = "quality_0";
        ViewFactory s = new ViewFactory(this);
        LinearLayout root = s.createColumnLayout();
        root.setPadding(s.dpToPx(s.getHorizontalPadding()), s.dpToPx(18), s.dpToPx(s.getHorizontalPadding()), s.dpToPx(18));
        ViewGroup top = s.createRowLayout();
        TextView title = ViewFactory.createText(s, "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", 26, 0, true, 4);
        // Zero width with weight 1 makes the title take all the row space left after the
        // fixed-size back button.
        LinearLayout.LayoutParams titleParams = s.createLayoutParams(0, -2, 0);
        titleParams.weight = 1.0f;
        top.addView(title, titleParams);
        top.addView(ViewFactory.createButton(s, "\u0628\u0627\u0632\u06af\u0634\u062a", "back", false, new SettingsActionFactory(this, 1), 4), s.createLayoutParams(120, 42, 0));
        root.addView(top, s.createLayoutParams(-1, -2, 0));
        TextView note = ViewFactory.createText(s, "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u0631\u0648\u06cc \u0647\u0645\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f", 12, s.borderColor, false, 8);
        LinearLayout.LayoutParams noteParams = s.createLayoutParams(-1, -2, 0);
        noteParams.topMargin = s.dpToPx(8); noteParams.bottomMargin = s.dpToPx(14);
        root.addView(note, noteParams);
        // Shared by all sections: it maps each option value, plus privacy, to its button in
        // insertion order, and a value repeated across sections would replace the earlier button.
        LinkedHashMap buttons = new LinkedHashMap();
        List qualities = new ArrayList(CollectionUtils.withCapacity(UserSettings.qualityOptions, 10));
        java.util.Iterator it = UserSettings.qualityOptions.iterator();
        // Each height becomes a key and label pair; for example, 720 gives key quality_720 and
        // label 720p, while 0 gets a fixed word as its label instead of a resolution.
        while (it.hasNext()) { int height = ((Number) it.next()).intValue(); qualities.add(new Pair(StringUtils.concat("quality_", height), height == 0 ? "\u062e\u0648\u062f\u06a9\u0627\u0631" : ViewFactory.valueToString(Integer.valueOf(height)).concat("p"))); }
        // The selected key is built the same way from the stored height, so a stored height that
        // is missing from qualityOptions leaves no quality button selected.
        addSettingSection(s, root, buttons, this, "\u06a9\u06cc\u0641\u06cc\u062a \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u067e\u062e\u0634", "\u0627\u06af\u0631 \u06a9\u06cc\u0641\u06cc\u062a \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0628\u0627\u0634\u062f\u060c \u067e\u062e\u0634 \u0631\u0648\u06cc \u062d\u0627\u0644\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0642\u0631\u0627\u0631 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", qualities, StringUtils.concat("quality_", getThemeSettings().getQualityHeight()), new u0_2(this, buttons, s, 5));
        List subtitleActions = ListFactory.listOfOne(new Pair("subtitle", "\u062a\u0646\u0638\u06cc\u0645 \u0638\u0627\u0647\u0631 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633"));
        // An empty selected value matches no entry, so this section's single entry works as a
        // plain action button that is never shown as selected.
        addSettingSection(s, root, buttons, this, "\u0638\u0627\u0647\u0631 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", "\u0627\u0646\u062f\u0627\u0632\u0647\u060c \u0631\u0646\u06af \u0645\u062a\u0646 \u0648 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647 \u0628\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0627\u062e\u0644 \u067e\u0644\u06cc\u0631 \u0647\u0645\u06af\u0627\u0645\u200c\u0627\u0646\u062f.", subtitleActions, "", new TrackingLambda(this, 7, buttons));
        addSettingSection(s, root, buttons, this, "\u0638\u0627\u0647\u0631 \u0628\u0631\u0646\u0627\u0645\u0647", "\u062d\u0627\u0644\u062a \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u0628\u0631\u0646\u0627\u0645\u0647 \u062a\u06cc\u0631\u0647 \u0627\u0633\u062a.", ListFactory.listOf(new Pair[] {new Pair("dark", "\u062a\u06cc\u0631\u0647"), new Pair("light", "\u0631\u0648\u0634\u0646")}), getThemeSettings().isLightMode() ? "light" : "dark", new SettingsCallback(this, 1));
        String privacy = getString(R.string.privacy_title);
        Intrinsics.checkNotNullExpressionValue(privacy, "getString(...)");
        // Added directly rather than through addSettingSection, so this button gets no selection
        // state or focus styling; its tag lets onSaveInstanceState record it as the focused item.
        View privacyButton = ViewFactory.createButton(s, privacy, null, false, new SettingsActionFactory(this, 2), 6);
        privacyButton.setTag("privacy");
        buttons.put("privacy", privacyButton);
        LinearLayout.LayoutParams privacyParams = s.createLayoutParams(-1, 48, 0); privacyParams.bottomMargin = s.dpToPx(12);
        root.addView(privacyButton, privacyParams);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true); scrollView.setVerticalScrollBarEnabled(false); scrollView.addView(root);
        setContentView(new MobileNavigationShell(this, scrollView, "settings", new SettingsCallback(this, 0)));
        // post runs the focus task on a later turn of the UI thread, after the content view has
        // been set and attached.
        root.post(new FocusTask(buttons, 5, this));
    }

    /**
     * Restyles one option. A selected button gets white text (-1 as an ARGB int) and an accent
     * fill. The border uses the accent colour when the button is focused or selected, and the
     * background colour otherwise. The description adds the same selected suffix that
     * addSettingSection uses.
     */
    public static final void updateSelection(ViewFactory s, Button button, boolean selected) {
        button.setSelected(selected);
        button.setTextColor(selected ? -1 : s.palette.textColor);
        button.setBackground(ViewFactory.createBackground(s, selected ? s.accentColor : s.placeholderColor, button.hasFocus() || selected ? s.accentColor : s.backgroundColor, 0, 4));
        CharSequence text = button.getText();
        String suffix = selected ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647" : "";
        button.setContentDescription(text + suffix);
    }

    /**
     * Appends a bordered card to root with a title, a description and one full-width button per
     * (value, label) pair. Each button is tagged with its value, stored in buttons and given a
     * SelectOptionAction built from the activity, its value and onSelected. Selection uses
     * null-safe equality with selectedValue.
     */
    public static final void addSettingSection(ViewFactory s, LinearLayout root, LinkedHashMap buttons, SettingsActivity activity, String title, String description, List items, String selectedValue, Function1 onSelected) {
        LinearLayout box = s.createColumnLayout();
        box.setBackground(s.createStrokedBackground(s.placeholderColor, s.backgroundColor, 14));
        box.setPadding(s.dpToPx(20), s.dpToPx(12), s.dpToPx(20), s.dpToPx(12));
        box.addView(ViewFactory.createText(s, title, 18, 0, true, 4));
        TextView descView = ViewFactory.createText(s, description, 11, s.borderColor, false, 8);
        LinearLayout.LayoutParams descParams = s.createLayoutParams(-1, -2, 0); descParams.topMargin = s.dpToPx(7);
        box.addView(descView, descParams);
        LinearLayout options = s.createColumnLayout();
        List rendered = new ArrayList();
        java.util.Iterator it = items.iterator();
        while (it.hasNext()) {
            Pair item = (Pair) it.next();
            String value = (String) item.first;
            String label = (String) item.second;
            View button = ViewFactory.createButton(s, label, null, Intrinsics.areEqual(value, selectedValue), new SelectOptionAction(activity, value, onSelected, 18), 2);
            // Clearing the state list animator removes the platform's default pressed elevation
            // animation from the button.
            button.setTag(value); button.setStateListAnimator(null); button.setSelected(Intrinsics.areEqual(value, selectedValue));
            button.setContentDescription(label.concat(button.isSelected() ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647" : ""));
            button.setOnFocusChangeListener(new FocusStyleListener(button, 17, s));
            buttons.put(value, button); rendered.add(new Pair(value, button));
            LinearLayout.LayoutParams params = s.createLayoutParams(-1, 48, 0); params.topMargin = s.dpToPx(8); options.addView(button, params);
        }
        // Stop sideways focus movement at both ends of the option list.
        Pair first = (Pair) ListUtils.firstOrNull(rendered);
        // An empty item list leaves both ends null, so nothing changes; with a single item, that
        // one button gets both limits.
        if (first != null) {
            View firstButton = (Button) first.second;
            if (firstButton != null) firstButton.setNextFocusRightId(firstButton.getId());
        }
        Pair last = (Pair) ListUtils.lastOrNull(rendered);
        if (last != null) {
            View lastButton = (Button) last.second;
            if (lastButton != null) lastButton.setNextFocusLeftId(lastButton.getId());
        }
        LinearLayout.LayoutParams optionParams = s.createLayoutParams(-1, -2, 0); optionParams.topMargin = s.dpToPx(12); box.addView(options, optionParams);
        LinearLayout.LayoutParams boxParams = s.createLayoutParams(-1, -2, 0); boxParams.bottomMargin = s.dpToPx(12); root.addView(box, boxParams);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another activity is tracked
        // again.
        Analytics.trackOpen(this, "settings");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The focused view's tag is saved only when it is a String; otherwise the saved key falls
        // back to focusTarget.
        View focused = getCurrentFocus();
        Object tag = focused != null ? focused.getTag() : null;
        String value = tag instanceof String ? (String) tag : null;
        outState.putString("focus", value != null ? value : focusTarget);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // Dismissing a dialog that is still attached to the window before destruction avoids a
        // leaked-window error.
        Dialog current = dialog;
        if (current != null) current.dismiss();
        super.onDestroy();
    }

    @Override
    public final void accept(DrawerDestination destination) {
        try {
            Intrinsics.checkNotNullParameter(destination, "destination");
            String key = destination.key;
            // Choosing settings again does nothing, since this screen is already shown.
            if (Intrinsics.areEqual(key, "settings")) return;
            // With the flags below, an existing MainActivity in the task is reused and the
            // activities above it are cleared; finish then closes this screen.
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            CatalogFilters filters = destination.filters;
            // Destination and filter fields are flattened into one JSON string extra;
            // JSONObject.put with a null value removes the key, so null fields are absent from the
            // payload.
            intent.putExtra("drawer_destination", new JSONObject().put("key", key).put("genre_name", destination.genre).put("item", destination.item).put("search_id", destination.searchId).put("search", filters.search).put("genre", filters.genre).put("country", filters.country).put("sort", filters.sort).put("dubbed", filters.dubbed).put("subtitle", filters.subtitle).put("rating", filters.minRating).put("max_rating", filters.maxRating).put("year_from", filters.yearFrom).put("year_to", filters.yearTo).toString());
            startActivity(intent);
            finish();
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, and rethrow passes it and any
            // other failure on unchanged, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
