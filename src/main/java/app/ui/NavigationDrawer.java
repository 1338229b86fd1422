/*
 * Builds a right-to-left side drawer and runs its two modes and its swipe-to-close gesture. The
 * constructor puts everything into one vertical column inside a ScrollView: a header with logo,
 * theme toggle and close button, a search tab and a back tab, the controller's results layout and
 * a search field. setSearchMode switches between menu mode and search mode by swapping which tab
 * and which lower panel are visible. onInterceptTouchEvent records each ACTION_DOWN and claims
 * qualifying horizontal drags. onTouchEvent then moves the drawer and either calls closeListener
 * or animates the drawer back. resetSearch stops the animation, carousel, field work and tracker
 * still held by the drawer.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import app.ui.ThemeViews;

import java.util.Collection;

public final class NavigationDrawer extends FrameLayout {
   public final Activity activity;
   public final ViewFactory layouts;
   public final o4.a_2 closeListener;
   public final o4.l_2 swipeListener;
   public final ThemeViews uiFactory;
   public final ScrollView scrollView;
   public final LinearLayout searchResults;
   public final SearchDrawerView searchField;
   public final LinearLayout searchTab;
   public final LinearLayout sectionsTab;
   public final android.support.v4.media.d_2 searchController;
   public final int touchSlop;
   public static final int INITIAL_STATE = 0;
   /**
    * Records which mode is shown; setSearchMode compares against it, so a repeated call with the
    * same value changes nothing.
    */
   public boolean searchMode;
   /**
    * Menu scroll offset, written only when search mode is switched on.
    */
   public int savedScrollY;
   /**
    * Obtained on each ACTION_DOWN and recycled before the next one or in resetSearch; it is null
    * before the first touch and after a reset, so every use checks for null.
    */
   public VelocityTracker velocityTracker;
   public float downX;
   public float downY;
   /**
    * True once the drawer has claimed a drag; it routes onTouchEvent to the swipe handling until
    * release or cancel.
    */
   public boolean dragging;
   /**
    * Set when the down point lies over a horizontal scroller, so that scroller's own sideways
    * scrolling is never read as a close swipe.
    */
   public boolean startedInScrollView;

   public NavigationDrawer(Activity activity, y4.e_2 scope, AccountActionTask closeAction, CallbackAdapter callbacks, o4.p_2 searchCallback, o4.l_2 categoriesLoader, String initialKind, androidx.fragment.app.j_2 swipeListener) {
      super(activity);
      this.activity = activity;
      this.closeListener = closeAction;
      this.swipeListener = swipeListener;
      ThemeViews theme = new ThemeViews(activity);
      this.uiFactory = theme;
      ViewFactory factory = (ViewFactory) theme.factory;
      this.layouts = factory;
      this.scrollView = new ScrollView(activity);
      LinearLayout column = factory.createColumnLayout();
      // A null categoriesLoader is replaced by a CategoriesLoadCoroutine built with this drawer
      // and a null second argument.
      android.support.v4.media.d_2 controller = new android.support.v4.media.d_2(activity, scope, initialKind, callbacks, categoriesLoader == null ? new CategoriesLoadCoroutine(this, null) : categoriesLoader);
      this.searchController = controller;
      this.searchResults = (LinearLayout) controller.e;
      this.searchField = new SearchDrawerView(activity, scope, callbacks, searchCallback);
      this.searchTab = factory.createRowLayout();
      this.sectionsTab = factory.createRowLayout();
      // System touch slop in pixels; the horizontal move must exceed it before the drawer
      // intercepts.
      this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
      this.setTag("mobile-navigation-drawer");
      // 1 is View.LAYOUT_DIRECTION_RTL, so rows start at the right edge and setMarginEnd margins
      // fall on the left side of a view.
      this.setLayoutDirection(1);
      // A clickable view consumes touches in View.onTouchEvent, so taps on empty drawer areas do
      // not reach views behind it.
      this.setClickable(true);
      this.setFocusable(true);
      int surface = theme.surfaceColor;
      GradientDrawable background = ThemeViews.createOutlinedBackground(theme, surface, 24, 4);
      float radius = (float) factory.dpToPx(24);
      // Round only the corners on the open side of the drawer
      background.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
      this.setBackground(background);
      this.setClipToOutline(true);
      column.setPadding(factory.dpToPx(16), 0, factory.dpToPx(16), factory.dpToPx(24));
      ViewGroup header = factory.createRowLayout();
      ImageView logo = new ImageView(activity);
      boolean blackLogo;
      // The black logo is used only outside PlayerActivity, and only when UserSettings reports
      // light mode; PlayerActivity always gets the default logo.
      if (!(activity instanceof PlayerActivity) && (new UserSettings(activity)).isLightMode()) {
         blackLogo = true;
      } else {
         blackLogo = false;
      }

      int logoRes;
      if (blackLogo) {
         logoRes = R.drawable.bridador_logo_black;
      } else {
         logoRes = R.drawable.bridador_logo;
      }

      logo.setImageResource(logoRes);
      logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
      logo.setContentDescription("نمونه");
      ScrollView scroll = this.scrollView;
      header.addView(logo, factory.createLayoutParams(104, 32, 0));
      // The zero-width spacer with weight 1 takes all leftover width and pushes the theme and
      // close buttons to the end of the row.
      LinearLayout.LayoutParams spacerParams = factory.createLayoutParams(0, 1, 0);
      spacerParams.weight = 1.0F;
      header.addView(new View(activity), spacerParams);
      boolean lightMode = theme.lightMode;
      String themeIcon;
      // Icon and label depend on the current theme: light mode shows the moon icon, dark mode the
      // sun.
      if (lightMode) {
         themeIcon = "moon";
      } else {
         themeIcon = "sun";
      }

      String themeLabel;
      if (lightMode) {
         themeLabel = "تم تیره";
      } else {
         themeLabel = "تم روشن";
      }

      // ThemeToggleAction serves the theme toggle, the search tab and the back tab, which are told
      // apart only by the integers 0, 1 and 2.
      ImageView themeToggle = this.createIconButton(themeIcon, themeLabel, "theme-toggle", new ThemeToggleAction(this, 0));
      ViewGroup.MarginLayoutParams toggleParams = factory.createLayoutParams(44, 44, 0);
      toggleParams.setMarginEnd(factory.dpToPx(6));
      header.addView(themeToggle, toggleParams);
      // closeAction is also stored as closeListener, so the close button and a completed swipe
      // both go through the same object.
      header.addView(this.createIconButton("close", "بستن منو", "close", closeAction), factory.createLayoutParams(44, 44, 0));
      column.addView(header, factory.createLayoutParams(-1, 64, 0));
      this.searchTab.setBackground(theme.createFilledBackground(surface, 12, theme.strokeColor));
      this.searchTab.setPadding(factory.dpToPx(12), 0, factory.dpToPx(12), 0);
      ImageView searchIcon = new ImageView(activity);
      searchIcon.setImageDrawable(factory.createIconDrawable(theme.iconColor, 18, "search"));
      ViewGroup.MarginLayoutParams searchIconParams = factory.createLayoutParams(18, 18, 0);
      searchIconParams.setMarginEnd(factory.dpToPx(8));
      this.searchTab.addView(searchIcon, searchIconParams);
      TextView searchHint = ThemeViews.createLabel(theme, "فیلم، سریال، هنرمند…", 12.0F, theme.iconColor, false, 8);
      LinearLayout.LayoutParams searchHintParams = factory.createLayoutParams(0, -1, 0);
      searchHintParams.weight = 1.0F;
      this.searchTab.addView(searchHint, searchHintParams);
      theme.bindAction(this.searchTab, "جستجو در فیلم، سریال، کالکشن و هنرمند", "search-tab", new ThemeToggleAction(this, 1));
      // 8 is View.GONE; the drawer starts in menu mode, with the back tab and the search field
      // hidden, which matches searchMode starting as false.
      this.sectionsTab.setVisibility(8);
      ImageView backIcon = new ImageView(activity);
      backIcon.setImageDrawable(factory.createIconDrawable(theme.mutedColor, 18, "back-rtl"));
      ViewGroup.MarginLayoutParams backIconParams = factory.createLayoutParams(18, 18, 0);
      backIconParams.setMarginEnd(factory.dpToPx(8));
      this.sectionsTab.addView(backIcon, backIconParams);
      this.sectionsTab.addView(ThemeViews.createLabel(theme, "بازگشت به منو", 12.0F, theme.textColor, false, 8), factory.createLayoutParams(-2, -1, 0));
      theme.bindAction(this.sectionsTab, "بازگشت به منوی نمونه", "sections-tab", new ThemeToggleAction(this, 2));
      LinearLayout.LayoutParams searchTabParams = factory.createLayoutParams(-1, 44, 0);
      searchTabParams.bottomMargin = factory.dpToPx(4);
      column.addView(this.searchTab, searchTabParams);
      LinearLayout.LayoutParams sectionsTabParams = factory.createLayoutParams(-1, 44, 0);
      sectionsTabParams.bottomMargin = factory.dpToPx(8);
      column.addView(this.sectionsTab, sectionsTabParams);
      // Column order is header, search tab, back tab, results, search field; setSearchMode shows
      // exactly one of the two tabs and one of the last two views.
      column.addView(this.searchResults, factory.createLayoutParams(-1, -2, 0));
      column.addView(this.searchField, factory.createLayoutParams(-1, -2, 0));
      this.searchField.setVisibility(8);
      // fillViewport stretches the column to at least the scroll view's height, and the
      // WRAP_CONTENT (-2) height lets it grow past that and scroll.
      scroll.setFillViewport(true);
      scroll.setVerticalScrollBarEnabled(false);
      scroll.setClipToPadding(false);
      scroll.addView(column, new ViewGroup.LayoutParams(-1, -2));
      this.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
   }

   public final void setSearchMode(boolean enabled) {
      if (enabled != this.searchMode) {
         ScrollView scroll = this.scrollView;
         if (enabled) {
            // Read before any views are hidden, while getScrollY still reflects the menu content.
            this.savedScrollY = scroll.getScrollY();
         }

         this.searchMode = enabled;
         int hidden = 8;
         int visibility;
         if (enabled) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         // Entering search hides searchResults and searchTab and shows sectionsTab and the search
         // field; leaving search reverses all four.
         this.searchResults.setVisibility(visibility);
         View searchTabView = this.searchTab;
         if (enabled) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         searchTabView.setVisibility(visibility);
         View sectionsTabView = this.sectionsTab;
         if (enabled) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         sectionsTabView.setVisibility(visibility);
         SearchDrawerView field = this.searchField;
         if (enabled) {
            visibility = 0;
         } else {
            visibility = hidden;
         }

         field.setVisibility(visibility);
         searchTabView.setSelected(enabled);
         sectionsTabView.setSelected(!enabled);
         // Posted rather than run inline, so it runs on a later pass of the message queue, after
         // the visibility changes above.
         scroll.post(new n0.m_2(1, this, enabled));
         if (enabled) {
            // The task is removed before it is reposted with a 100 ms delay, so rapid toggles
            // leave at most one pending run.
            androidx.activity.d_2 focusAction = field.pendingTask;
            field.removeCallbacks(focusAction);
            field.postDelayed(focusAction, 100L);
         } else {
            field.clearFocus();
            // "input_method" is Context.INPUT_METHOD_SERVICE; the type check means a missing or
            // unexpected service just skips hiding the keyboard.
            Object service = this.activity.getSystemService("input_method");
            Object managerObject = service;
            if (!(service instanceof InputMethodManager)) {
               managerObject = null;
            }

            InputMethodManager manager = (InputMethodManager) managerObject;
            if (manager != null) {
               manager.hideSoftInputFromWindow(this.getWindowToken(), 0);
            }

            // Focus moves to the search tab so it does not stay on the search field, which is now
            // gone.
            searchTabView.requestFocus();
         }
      }
   }

   /**
    * Builds an icon button with a 20-unit icon, 12 padding on each side and an outlined accent
    * background, then attaches description, tag and action through bindAction; callers size it at
    * 44 by 44.
    */
   public final ImageView createIconButton(String icon, String description, String tag, o4.a_2 action) {
      ImageView button = new ImageView(this.activity);
      ThemeViews theme = this.uiFactory;
      int color = theme.iconColor;
      ViewFactory factory = this.layouts;
      button.setImageDrawable(factory.createIconDrawable(color, 20, icon));
      button.setPadding(factory.dpToPx(12), factory.dpToPx(12), factory.dpToPx(12), factory.dpToPx(12));
      button.setBackground(ThemeViews.createOutlinedBackground(theme, theme.accentColor, 24, 4));
      theme.bindAction(button, description, tag, action);
      return button;
   }

   // Whether the screen point lies inside a HorizontalScrollView anywhere in the view's tree
   public static boolean isPointInHorizontalScroll(View view, int x, int y) {
      // A HorizontalScrollView counts only if part of it is visible and that part contains the
      // screen point; getGlobalVisibleRect returns false when the view is fully clipped.
      if (view instanceof HorizontalScrollView) {
         Rect rect = new Rect();
         if (view.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
            return true;
         }
      }

      // Recurses depth first over children in index order and stops at the first hit; leaf views
      // and empty groups give false. Example: drawer, then ScrollView, then column, then a
      // HorizontalScrollView under the finger returns true from the fourth level.
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         s4.a_2 range = e4.c_2.Y(0, group.getChildCount());
         boolean found;
         if (range instanceof Collection && ((Collection) range).isEmpty()) {
            found = false;
         } else {
            s4.b_2 iterator = range.iterator();

            while(true) {
               found = false;
               if (!iterator.s) {
                  break;
               }

               View child = group.getChildAt(iterator.b());
               if (isPointInHorizontalScroll(child, x, y)) {
                  found = true;
                  break;
               }
            }
         }

         if (found) {
            return true;
         }
      }

      return false;
   }

   public final void resetSearch() {
      this.searchResults.animate().cancel();
      android.support.v4.media.d_2 controller = this.searchController;
      FeatureCarouselView carousel = (FeatureCarouselView) controller.h;
      carousel.closed = true;
      carousel.stop();
      carousel.glide.g(carousel.featureImage);
      SearchDrawerView field = this.searchField;
      // retryCall is incremented and pendingTask removed in the same step that calls searchJob,
      // which is called with null only when a job exists.
      ++field.retryCall;
      w4.h1_2 job = field.searchJob;
      if (job != null) {
         job.s(null);
      }

      field.removeCallbacks(field.pendingTask);
      field.recycleViews(field.resultsContainer);
      // Recycling and nulling the tracker makes the next ACTION_DOWN obtain a fresh one.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.recycle();
      }

      this.velocityTracker = null;
   }

   @Override
   public final boolean performClick() {
      return super.performClick();
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      int action = event.getActionMasked();
      if (action != 0) {
         if (action == 2) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
               tracker.addMovement(event);
            }

            // dx is positive for a rightward move. Example with touchSlop 24: dx 30 with dy 20
            // qualifies, since 30 > 24 and 30 > 28; with dy 22 the drag would need dx above 30.8.
            float dx = event.getX() - this.downX;
            float dy = event.getY() - this.downY;
            // Take over mostly horizontal drags toward the closing side
            if (!this.startedInScrollView && dx > (float)this.touchSlop && Math.abs(dx) > Math.abs(dy) * 1.4F) {
               this.dragging = true;
               // Cancels a running snap-back so the animation does not fight the finger.
               this.animate().cancel();
               // Keeps ancestors from intercepting the rest of the gesture while the drawer
               // follows the finger.
               this.getParent().requestDisallowInterceptTouchEvent(true);
               return true;
            }
         }
      } else {
         this.downX = event.getX();
         this.downY = event.getY();
         this.dragging = false;
         // Raw screen coordinates are used because isPointInHorizontalScroll tests against global
         // visible rects.
         this.startedInScrollView = isPointInHorizontalScroll(this, (int)event.getRawX(), (int)event.getRawY());
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.recycle();
         }

         // A new tracker for each gesture, so velocity from an earlier touch never enters the
         // fling check.
         tracker = VelocityTracker.obtain();
         tracker.addMovement(event);
         this.velocityTracker = tracker;
      }

      return super.onInterceptTouchEvent(event);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (!this.dragging) {
         return super.onTouchEvent(event);
      } else {
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.addMovement(event);
         }

         int action = event.getActionMasked();
         if (action != 1) {
            if (action == 2) {
               // getX is local to the view, and translation shifts that frame, so adding getX
               // minus downX to the current translation keeps translation equal to finger travel
               // since down. Example: with downX 100, a finger 30 px right gives translation 30;
               // at 50 px right, getX is 120, so 30 + 20 = 50.
               float translation = this.getTranslationX() + (event.getX() - this.downX);
               float clamped;
               if (translation < 0.0F) {
                  clamped = 0.0F;
               } else {
                  clamped = translation;
               }

               this.setTranslationX(clamped);
               clamped = this.getTranslationX();
               int width = this.getWidth();
               // Width is floored at 1 so an unmeasured view never divides by zero; 90 px of a 360
               // px drawer reports progress 0.25.
               if (width < 1) {
                  width = 1;
               }

               Float progress = clamped / (float)width;
               this.swipeListener.b(progress);
               return true;
            }

            if (action != 3) {
               return true;
            }
         }

         VelocityTracker velocity = this.velocityTracker;
         if (velocity != null) {
            // Units of 1000 give pixels per second for the fling test below.
            velocity.computeCurrentVelocity(1000);
         }

         // Close when released far enough or flung fast enough; a cancel snaps back
         boolean shouldClose;
         if (event.getActionMasked() == 1) {
            // Example with width 400: a release beyond 92 px closes. Otherwise only a rightward
            // velocity above 800 converted to pixels closes; leftward velocities are negative and
            // never pass.
            if (this.getTranslationX() > (float)this.getWidth() * 0.23F) {
               shouldClose = true;
            } else {
               velocity = this.velocityTracker;
               float xVelocity;
               if (velocity != null) {
                  xVelocity = velocity.getXVelocity();
               } else {
                  xVelocity = 0.0F;
               }

               if (xVelocity > (float)this.layouts.dpToPx(800)) {
                  shouldClose = true;
               } else {
                  shouldClose = false;
               }
            }
         } else {
            shouldClose = false;
         }

         // Cleared before acting, so the next gesture starts on the default path until intercept
         // claims it again.
         this.dragging = false;
         if (shouldClose) {
            this.closeListener.c();
         } else {
            // Animates back to translation 0 over 260 ms, with this drawer passed to both the
            // update listener and the end action.
            this.animate().translationX(0.0F).setDuration(260L).setUpdateListener(new j2.e_2(3, this)).withEndAction(new androidx.activity.d_2(22, this)).start();
         }

         return true;
      }
   }
}
