/*
 * Builds and drives a catalog filter dialog: helpers create number fields, option flows, value
 * headers and a country list, and the shared `filter` field holds the current CatalogFilters.
 * applyFilter reads the four rating and year fields and validates them. Only when every field
 * passes does it replace `filter`, push the new bounds into the two range sliders and call
 * refreshValues, which rewrites the summary labels and the reset button. rebuildFlow clears and
 * re-renders a flow while keeping focus on the option with the same tag. The fields, sliders,
 * labels and flows are public fields that must be assigned before applyFilter, setupFlows or
 * refreshValues run, since those methods use them directly.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import builders.ListBuilders;
import collections.CollectionUtils;
import collections.ListUtils;
import functions.Callback;
import owner.ApplyOwner;
import ranges.IndexIterator;
import ranges.IndexRange;
import text.ParseKt;
import text.StringUtils;
import util.KtUtils;

public class FilterDialog {
   public final Activity activity;
   public final ViewFactory ui;
   public final String kind;
   public final List genres;
   public final List countries;
   public final FilterApplyCallback options;
   /**
    * Current filter state; applyFilter replaces it with a new copy after a successful validation,
    * and refreshValues and the country rows read it to decide what is shown as selected.
    */
   public CatalogFilters filter;
   public final ApplyOwner theme;
   /**
    * Upper bound for year input and the year slider's default end; fixed at construction, so a
    * dialog left open does not pick up a new calendar year.
    */
   public final int maxYear;
   public FlowLayout genreFlow;
   public FlowLayout versionFlow;
   public FlowLayout sortFlow;
   public RangeSlider rating;
   public RangeSlider years;
   public TextView ratingValue;
   public TextView yearValue;
   public TextView countryValue;
   public TextView resetButton;
   /**
    * The four bound fields read by applyFilter; blank rating fields default to 0 and 10, while
    * blank year fields mean no bound.
    */
   public EditText ratingFrom;
   public EditText ratingTo;
   public EditText yearFrom;
   public EditText yearTo;
   public boolean valid;
   public boolean dirty;

   public FilterDialog(UiFactory ui, CatalogFilters filter, String kind, List genres, List countries, FilterApplyCallback options) {
      this.ui = (ViewFactory) ui;
      this.kind = kind;
      this.genres = genres;
      this.countries = countries;
      this.options = options;
      this.activity = ui.activity;
      this.theme = new ApplyOwner(ui);
      int currentYear = Calendar.getInstance().get(1);
      Integer filterYearTo = filter.yearTo;
      // A missing saved end year becomes 0, so the current year always wins the max below in that
      // case.
      int savedYear = filterYearTo != null ? filterYearTo.intValue() : 0;

      // The upper year bound also covers a saved filter that lies beyond the current year.
      this.maxYear = Math.max(currentYear, savedYear);
      this.filter = filter;
   }

   /**
    * Tagging each button lets rebuildFlow find the same option again after the flow is
    * re-rendered; the height is 40dp and the width wraps its content.
    */
   public static final void addOptionButton(FilterDialog screen, FlowLayout flow, String tag, Button button) {
      button.setTag(tag);
      flow.addView(button, new ViewGroup.LayoutParams(-2, screen.ui.dpToPx(40)));
   }

   /**
    * Returns true only when all four fields parse and both ranges are ordered; with showErrors
    * false a failed check leaves the fields blank of errors and changes nothing.
    */
   public static final boolean applyFilter(FilterDialog screen, boolean showErrors) {
      EditText[] fields = new EditText[]{screen.ratingFrom, screen.ratingTo, screen.yearFrom, screen.yearTo};
      Iterator fieldIterator = ListBuilders.listOfAll(fields).iterator();

      // Stale errors from an earlier attempt are cleared first, so only the current problems are
      // shown.
      while(fieldIterator.hasNext()) {
         ((EditText)fieldIterator.next()).setError(null);
      }

      // Insertion order is kept, so the first field to fail in the order ratingFrom, ratingTo,
      // yearFrom, yearTo (then the range checks) is the one that gets focus.
      LinkedHashMap fieldErrors = new LinkedHashMap<>();
      Double ratingFromValue = applyFilter$parseRating(fieldErrors, screen.ratingFrom, 0.0D);
      Double ratingToValue = applyFilter$parseRating(fieldErrors, screen.ratingTo, 10.0D);
      Integer yearFromValue = applyFilter$parseYear(screen, fieldErrors, screen.yearFrom);
      Integer yearToValue = applyFilter$parseYear(screen, fieldErrors, screen.yearTo);
      // Order checks run only when both ends parsed, so a field never carries a parse error and an
      // order error at once; e.g. from 8 and to 6.5 puts an error on ratingTo.
      if (ratingFromValue != null && ratingToValue != null && ratingFromValue > ratingToValue) {
         fieldErrors.put(screen.ratingTo, "امتیاز پایان نباید کمتر از شروع باشد");
      }

      if (yearFromValue != null && yearToValue != null && yearFromValue.intValue() > yearToValue.intValue()) {
         fieldErrors.put(screen.yearTo, "سال پایان نباید کمتر از شروع باشد");
      }

      boolean applied = false;
      if (!fieldErrors.isEmpty()) {
         if (showErrors) {
            for (Map.Entry entry : (Set<Map.Entry>) fieldErrors.entrySet()) {
               ((EditText)entry.getKey()).setError((String)entry.getValue());
            }

            ((EditText)ListUtils.first(fieldErrors.keySet())).requestFocus();
         }
      } else {
         // Unboxing is safe here: with no errors, both rating values are either parsed or
         // defaulted, never null.
         double ratingFromNumber = ratingFromValue;
         screen.filter = CatalogFilters.copy(screen.filter, null, null, null, null, false, false, yearFromValue, yearToValue, ratingFromNumber, ratingToValue, 63);
         // The rating slider works in tenths of a point.
         double scale = 10;
         screen.rating.setValues(com.bumptech.glide.d_2.i0(ratingFromNumber * scale), com.bumptech.glide.d_2.i0(ratingToValue * scale));
         // A blank year bound moves the slider to its full extent, 1950 at the start or maxYear at
         // the end.
         screen.years.setValues(yearFromValue != null ? yearFromValue.intValue() : 1950, yearToValue != null ? yearToValue.intValue() : screen.maxYear);
         // Labels and reset visibility are updated only after filter has been replaced, so they
         // reflect the new values.
         screen.refreshValues();
         applied = true;
      }

      return applied;
   }

   /**
    * Blank input yields defaultValue with no error; any other text that fails yields null and
    * records an error message for that field.
    */
   public static final Double applyFilter$parseRating(LinkedHashMap fieldErrors, EditText editText, double defaultValue) {
      Editable text = editText.getText();
      boolean empty;
      if (StringUtils.isBlank(text)) {
         empty = true;
      } else {
         empty = false;
      }

      Double result;
      if (empty) {
         result = defaultValue;
      } else {
         String value = editText.getText().toString();
         String normalized = KtUtils.normalizeDigits(value);
         Double parsed;
         // The pattern allows at most one decimal digit and a trailing dot: "7", "7." and "7.5"
         // pass, while "7.55" and ".5" fail.
         if (Pattern.compile("[0-9]+(\\.[0-9]?)?").matcher(normalized).matches()) {
            parsed = ParseKt.toDoubleOrNull(normalized);
            if (parsed != null) {
               double v = parsed.doubleValue();
               // Values that match the pattern can still be too large, e.g. "12" is rejected here
               // by the 0 to 10 range check.
               if (!(0.0D <= v && v <= 10.0D)) {
                  parsed = null;
               }
            } else {
               parsed = null;
            }
         } else {
            parsed = null;
         }

         if (parsed == null) {
            fieldErrors.put(editText, "امتیاز بین ۰ تا ۱۰ با حداکثر یک رقم اعشار وارد کنید");
         }

         result = parsed;
      }

      return result;
   }

   /**
    * Blank input means no bound and returns null without an error; otherwise the normalized text
    * must parse as an integer from 1950 to maxYear inclusive.
    */
   public static final Integer applyFilter$parseYear(FilterDialog screen, LinkedHashMap fieldErrors, EditText editText) {
      Editable text = editText.getText();
      boolean empty;
      if (StringUtils.isBlank(text)) {
         empty = true;
      } else {
         empty = false;
      }

      Integer result;
      if (empty) {
         result = null;
      } else {
         String value = editText.getText().toString();
         int maxYear = screen.maxYear;
         String normalized = KtUtils.normalizeDigits(value);
         Integer parsed = ParseKt.toIntOrNull(normalized);
         Integer year = parsed;
         if (parsed != null) {
            int v = parsed.intValue();
            year = parsed;
            // For example, 1949 or any value above maxYear is turned into null and so gets the
            // error below.
            if (!(1950 <= v && v <= maxYear)) {
               year = null;
            }
         }

         if (year == null) {
            Integer minYear = 1950;
            // The message names the current bounds, formatted through UiFactory.formatNumber, so
            // it stays in step with maxYear.
            fieldErrors.put(editText, "سال بین " + UiFactory.formatNumber(minYear) + " تا " + UiFactory.formatNumber(screen.maxYear) + " وارد کنید");
         }

         result = year;
      }

      return result;
   }

   // Rebuilds the flow's children and moves focus back to the view that carried the same tag.
   public static void rebuildFlow(FlowLayout flow, FilterRefresher render) {
      // The children are copied into a list first because removeAllViews below would change the
      // indices used by getChildAt.
      IndexRange range = KtUtils.until(0, flow.getChildCount());
      ArrayList children = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
      IndexIterator indices = range.iterator();

      while(indices.hasMore) {
         children.add(flow.getChildAt(indices.nextIndex()));
      }

      Iterator childIterator = children.iterator();

      // Stops at the first focused child; when none is focused, child ends up null and no focus is
      // restored.
      while(true) {
         Object child;
         if (childIterator.hasNext()) {
            child = childIterator.next();
            if (!((View)child).isFocused()) {
               continue;
            }
         } else {
            child = null;
         }

         View focused = (View)child;
         Object focusedTag = null;
         if (focused != null) {
            focusedTag = focused.getTag();
         }

         // Clearing before refresh means the render callback builds the flow from empty each time;
         // refocus then matches by tag, so a re-rendered option gets focus back only if it keeps
         // its tag.
         flow.removeAllViews();
         render.refresh();
         if (focusedTag != null) {
            View restored = flow.findViewWithTag(focusedTag);
            if (restored != null) {
               restored.requestFocus();
            }
         }
         break;
      }

   }

   /**
    * Clears the column and rebuilds one row per matching country, plus an entry with an empty
    * code, from the given search query.
    */
   public static final void populateCountries$render(LinearLayout column, FilterDialog screen, Dialog dialog, String query) {
      column.removeAllViews();
      List allCountries = ListBuilders.listOfOne(new Candidate("", "همه کشورها"));
      ArrayList options = ListUtils.plus(screen.countries, allCountries);
      ArrayList matches = new ArrayList<>();
      Iterator optionIterator = options.iterator();

      while(optionIterator.hasNext()) {
         Object element = optionIterator.next();
         Candidate option = (Candidate)element;
         boolean include;
         // Entries without a code are always shown.
         if (StringUtils.isBlank(option.code)) {
            include = true;
         } else {
            boolean matchesQuery;
            // A blank query keeps every country; otherwise the trimmed query is passed to
            // StringUtils.containsText against the country title.
            if (StringUtils.isBlank(query)) {
               matchesQuery = true;
            } else {
               String trimmed = StringUtils.trim(query).toString();
               matchesQuery = StringUtils.containsText(option.title, trimmed, true);
            }

            include = matchesQuery;
         }

         if (include) {
            matches.add(element);
         }
      }

      for (Candidate option : (ArrayList<Candidate>) matches) {
         // A row is selected when its code equals filter.country; the empty-code entry is
         // therefore selected when the country stored in the filter equals the empty string.
         boolean selected = KtUtils.areEqual(option.code, screen.filter.country);
         UiFactory ui = screen.ui;
         LinearLayout row = ui.createRowLayout();
         row.setFocusable(true);
         row.setClickable(true);
         row.setPadding(ui.dpToPx(16), 0, ui.dpToPx(16), 0);
         String title = option.title;
         row.setContentDescription(title);
         // The initial style is drawn here without focus; focus and click handling are passed to
         // the listener classes with the row, screen and option.
         styleOptionBackground(row, screen, selected, false);
         row.setOnFocusChangeListener(new FocusStyleListener2(row, screen, selected, 1));
         row.setOnClickListener(new ActionClickListener2(screen, option, dialog, 0));
         int accent = ui.accentColor;
         int textColor;
         if (selected) {
            textColor = accent;
         } else {
            textColor = ui.palette.textColor;
         }

         TextView label = ui.createTextView(title, 14.0F, textColor, selected);
         // Width 0 with weight 1 lets the label take the remaining row width, leaving room for the
         // check icon on selected rows.
         LinearLayout.LayoutParams rowParams = ui.createLayoutParams(0, -2, 0);
         rowParams.weight = 1.0F;
         row.addView(label, rowParams);
         if (selected) {
            ImageView check = new ImageView(screen.activity);
            check.setImageDrawable(ui.createIconDrawable(accent, 18, "check"));
            row.addView(check, ui.createLayoutParams(20, 20, 0));
         }

         // Each row is full width, 52 tall as passed to createLayoutParams, with an 8dp gap below
         // it.
         LinearLayout.LayoutParams columnParams = ui.createLayoutParams(-1, 52, 0);
         columnParams.bottomMargin = ui.dpToPx(8);
         column.addView(row, columnParams);
      }

   }

   /**
    * The background depends only on selection, while the border follows focus first, then
    * selection, then the default border colour.
    */
   public static final void styleOptionBackground(LinearLayout row, FilterDialog screen, boolean selected, boolean focused) {
      UiFactory ui = screen.ui;
      // Selected options get a translucent accent fill.
      int background;
      if (selected) {
         background = 536832821;
      } else {
         background = ui.surfaceColor;
      }

      int border;
      // Focus takes priority over selection for the border. Its colour depends on whether the
      // palette is light.
      if (focused) {
         if (ui.palette.isLight) {
            border = ui.accentColor;
         } else {
            border = -1;
         }
      } else if (selected) {
         border = ui.accentColor;
      } else {
         border = ui.borderColor;
      }

      row.setBackground(ui.createStrokedBackground(background, border, 14));
   }

   /**
    * Creates a centred single-line number input whose content description doubles as its label
    * text in createFieldPair.
    */
   public final EditText createNumberField(String label, String tag, boolean decimal) {
      EditText field = new EditText(this.activity);
      field.setId(View.generateViewId());
      field.setTag(tag);
      field.setContentDescription(label);
      field.setHint("بدون محدودیت");
      field.setSingleLine(true);
      field.setTextSize(15.0F);
      UiFactory ui = this.ui;
      field.setTypeface(ui.typeface);
      field.setGravity(17);
      field.setSelectAllOnFocus(true);
      // Left-to-right layout and text direction keep digits in reading order even inside a
      // right-to-left dialog.
      field.setLayoutDirection(0);
      field.setTextDirection(3);
      // Latin, Persian and Arabic-Indic digits, plus decimal separators for ratings.
      field.setKeyListener(DigitsKeyListener.getInstance("0123456789\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669"
            .concat(decimal ? ".\u066b," : "")));
      // Combines the number input class with the decimal flag only for rating fields, so year
      // fields get a plain number keyboard.
      field.setRawInputType((decimal ? 8192 : 0) | 2);
      field.setTextColor(ui.palette.textColor);
      field.setHintTextColor(ui.hintColor);
      field.setPadding(ui.dpToPx(10), 0, ui.dpToPx(10), 0);
      int border = ui.borderColor;
      field.setBackground(ui.createStrokedBackground(ui.inputColor, border, 12));
      // Every edit is passed to DispatchingTextWatcher with this dialog.
      field.addTextChangedListener(new DispatchingTextWatcher(0, this));
      return field;
   }

   /**
    * Lays the two fields side by side in equal-width columns, each with its content description
    * shown as a small label above it.
    */
   public final LinearLayout createFieldPair(EditText first, EditText second) {
      UiFactory ui = this.ui;
      LinearLayout row = ui.createRowLayout();
      Iterator fieldIterator = ListBuilders.listOfAll(new EditText[]{first, second}).iterator();
      int index = 0;

      while(fieldIterator.hasNext()) {
         View field = (EditText)fieldIterator.next();
         ViewGroup column = ui.createColumnLayout();
         TextView label = UiFactory.createTextView$default(this.ui, field.getContentDescription().toString(), 12.0F, ui.hintColor, false, 8);
         LinearLayout.LayoutParams labelParams = ui.createLayoutParams(-1, -2, 0);
         labelParams.bottomMargin = ui.dpToPx(6);
         column.addView(label, labelParams);
         column.addView(field, ui.createLayoutParams(-1, 48, 0));
         LinearLayout.LayoutParams columnParams = ui.createLayoutParams(0, -2, 0);
         columnParams.weight = 1.0F;
         // Only the first column gets an end margin, giving one 12dp gap between the pair.
         if (index == 0) {
            columnParams.setMarginEnd(ui.dpToPx(12));
         }

         row.addView(column, columnParams);
         index++;
      }

      return row;
   }

   /**
    * Re-renders the genre, version and sort flows through FilterRefresher and then refreshes the
    * summary labels.
    */
   public final void setupFlows() {
      rebuildFlow(this.genreFlow, new FilterRefresher(this, 3));
      rebuildFlow(this.versionFlow, new FilterRefresher(this, 6));
      rebuildFlow(this.sortFlow, new FilterRefresher(this, 7));
      refreshValues();
   }

   public final void refreshValues() {
      TextView ratingLabel = this.ratingValue;
      CatalogFilters current = this.filter;
      ratingLabel.setText(KtUtils.formatRating(current.minRating, current.maxRating));
      TextView yearLabel = this.yearValue;
      CatalogFilters currentYears = this.filter;
      yearLabel.setText(KtUtils.formatYears(currentYears.yearFrom, currentYears.yearTo));
      TextView countryLabel = this.countryValue;
      // Finds the first country whose code equals filter.country; with no match the label falls
      // back to a fixed title.
      Iterator countryIterator = this.countries.iterator();
      Object match;
      do {
         if (!countryIterator.hasNext()) {
            match = null;
            break;
         }

         match = countryIterator.next();
      } while (!KtUtils.areEqual(((Candidate)match).code, this.filter.country));

      Candidate country = (Candidate)match;
      String countryTitle;
      if (country == null || (countryTitle = country.title) == null) {
         countryTitle = "همه";
      }

      countryLabel.setText(countryTitle);
      View reset = this.resetButton;
      CatalogFilters active = this.filter;
      // Hidden when no filter other than the search text is set and the sort is the default one.
      reset.setVisibility(active.activeFilterCount() - (!StringUtils.isBlank(active.search) ? 1 : 0) <= 0 && KtUtils.areEqual(this.filter.sort, "newest") ? 4 : 0);
   }

   /**
    * Left-to-right row with the start label weighted to fill the width, which pushes the end label
    * to the right edge.
    */
   public final LinearLayout createRangeLabels(String start, String end) {
      UiFactory ui = this.ui;
      LinearLayout row = ui.createRowLayout();
      row.setLayoutDirection(0);
      row.setPadding(ui.dpToPx(6), 0, ui.dpToPx(6), 0);
      TextView startLabel = UiFactory.createTextView$default(ui, start, 10.0F, ui.hintColor, false, 8);
      startLabel.setGravity(3);
      LinearLayout.LayoutParams params = ui.createLayoutParams(0, -2, 0);
      params.weight = 1.0F;
      row.addView(startLabel, params);
      row.addView(UiFactory.createTextView$default(ui, end, 10.0F, ui.hintColor, false, 8));
      return row;
   }

   /**
    * Adds a bold section title followed by an empty right-to-left FlowLayout with 8dp spacing; the
    * caller fills the returned flow.
    */
   public final FlowLayout addFlowSection(LinearLayout container, String title) {
      TextView header = UiFactory.createTextView$default(this.ui, title, 15.0F, 0, true, 4);
      UiFactory ui = this.ui;
      LinearLayout.LayoutParams params = ui.createLayoutParams(-1, -2, 0);
      params.topMargin = ui.dpToPx(18);
      params.bottomMargin = ui.dpToPx(12);
      container.addView(header, params);
      int spacing = ui.dpToPx(8);
      Activity activity = this.activity;
      FlowLayout flow = new FlowLayout(activity, spacing);
      flow.setLayoutDirection(1);
      container.addView(flow, ui.createLayoutParams(-1, -2, 0));
      return flow;
   }

   /**
    * Returns the empty accent-coloured value label on the right of the title so the caller can
    * update it later.
    */
   public final TextView addValueHeader(LinearLayout container, String title) {
      UiFactory ui = this.ui;
      ViewGroup row = ui.createRowLayout();
      TextView label = UiFactory.createTextView$default(this.ui, title, 15.0F, 0, true, 4);
      LinearLayout.LayoutParams params = ui.createLayoutParams(0, -2, 0);
      params.weight = 1.0F;
      row.addView(label, params);
      TextView value = ui.createTextView("", 13.0F, ui.accentColor, true);
      row.addView(value);
      LinearLayout.LayoutParams rowParams = ui.createLayoutParams(-1, -2, 0);
      rowParams.topMargin = ui.dpToPx(22);
      rowParams.bottomMargin = ui.dpToPx(2);
      container.addView(row, rowParams);
      return value;
   }
}
