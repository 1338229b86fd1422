/*
 * Bundles many small screen, session and certificate actions behind one callable. The constructor
 * stores an index plus three untyped objects, and c() uses the index to pick a worker: indices 5
 * and 7 build and return a View through createView, 20 and every index outside 0 to 19 return a
 * list through getCertificates, and the rest run runSideEffect and return kotlin.Unit.INSTANCE.
 * Each branch casts receiver, argument and callback to the types that branch expects. The objects
 * given to the constructor must therefore match the index, or the first cast throws
 * ClassCastException. Index 0 also reads and writes the static fields AuthStore.authState,
 * Analytics.lastSession and Analytics.lastPath.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.SettingsActivity;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActionHandler3 extends p4.g_2 implements o4.a_2 {

   /**
    * Selects the branch in c(), createView, getCertificates and runSideEffect, and fixes how the
    * three Object fields below must be typed.
    */
   public final int index;
   /**
    * Typed only at use: for index 1 receiver is a Dialog, argument a SearchResultsScreen and
    * callback a String, while index 14 reads them as a p4.j_2, a ConnectivityManager and a
    * NetworkChangeCallback.
    */
   public final Object receiver;
   public final Object argument;
   public final Object callback;

   /**
    * The index comes last here but is stored first; callers must keep the receiver, argument,
    * callback order.
    */
   public ActionHandler3(Object receiver, Object argument, Object callback, int index) {
      super(0);
      this.index = index;
      this.receiver = receiver;
      this.argument = argument;
      this.callback = callback;
   }

   /**
    * Reached from c() only for indices 5 and 7; index 5 builds the magazine preview, and any other
    * index, so 7, falls to the poster gallery branch.
    */
   public final View createView() {
      switch(this.index) {
      case 5: {
         // The receiver must be a HomeFeed whose activity seeds the ThemeFactory; the same open
         // callback is handed to the "more" label and to every article card.
         androidx.activity.m_2 activity = ((HomeFeed)this.receiver).activity;
         List articles = (List)this.argument;
         o4.l_2 open = (o4.l_2)this.callback;
         e4.c_2.i(activity, "activity");
         e4.c_2.i(articles, "articles");
         e4.c_2.i(open, "open");
         ThemeFactory theme = new ThemeFactory(activity);
         UiFactory ui = theme.helper;
         LinearLayout layout = ui.createColumnLayout();
         // The tag names this column, and the tags set below name its "more" label and each card,
         // so each can be found by tag.
         layout.setTag("home-magazine-preview");
         // Value 1 is View.LAYOUT_DIRECTION_RTL, so "start" resolves to the right and the relative
         // end drawable on the "more" label appears on its left.
         layout.setLayoutDirection(1);
         // Start and end padding use the same horizontal padding; top and bottom differ at 21 and
         // 8 before dpToPx.
         int paddingStart = ui.dpToPx(ui.getHorizontalPadding());
         int paddingTop = ui.dpToPx(21);
         int paddingEnd = ui.dpToPx(ui.getHorizontalPadding());
         int paddingBottom = ui.dpToPx(8);
         layout.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
         ViewGroup header = ui.createRowLayout();
         ImageView view = new ImageView(activity);
         int accent = theme.tertiaryColor;
         Drawable magazineIcon = ui.createIconDrawable(accent, 22, "magazine");
         view.setImageDrawable(magazineIcon);
         int inset = ui.dpToPx(9);
         view.setPadding(inset, inset, inset, inset);
         int surface = theme.gradientStartColor;
         // The accent-free surface colour is passed twice to createDrawable, giving the icon a
         // tile of one colour.
         Drawable background = theme.createDrawable(surface, 12, surface);
         view.setBackground(background);
         // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO: the icon is decorative, so screen readers
         // skip it.
         view.setImportantForAccessibility(2);
         LinearLayout.LayoutParams iconParams = ui.createLayoutParams(40, 40, 0);
         iconParams.setMarginEnd(ui.dpToPx(10));
         header.addView(view, iconParams);
         TextView title = ThemeFactory.createTextWithDefaults(theme, "\u0645\u062c\u0644\u0647 \u067e\u0631\u062f\u0647", 19.0F, 0, true, 4);
         t.c0_2.f(title);
         // Zero width with weight 1 makes the title take all row space left between the icon and
         // the "more" label.
         LinearLayout.LayoutParams titleParams = ui.createLayoutParams(0, -2, 0);
         titleParams.weight = 1.0F;
         header.addView(title, titleParams);
         TextView more = theme.createText("\u0647\u0645\u0647\u0654 \u0645\u0637\u0627\u0644\u0628", 12.0F, accent, true);
         more.setTag("home-magazine-more");
         more.setContentDescription("\u0647\u0645\u0647\u0654 \u0645\u0637\u0627\u0644\u0628 \u0645\u062c\u0644\u0647 \u067e\u0631\u062f\u0647");
         // Gravity 17 is Gravity.CENTER, centring the label inside its fixed 44 height row slot.
         more.setGravity(17);
         more.setPadding(ui.dpToPx(11), 0, ui.dpToPx(11), 0);
         more.setCompoundDrawablePadding(ui.dpToPx(5));
         Drawable backIcon = ui.createIconDrawable(accent, 14, "back");
         more.setCompoundDrawablesRelative(null, null, backIcon, null);
         int moreSurface = theme.gradientStartColor;
         // The ripple's click wiring receives open, so tapping "more" goes through the same
         // callback as the cards.
         theme.applyRipple(more, moreSurface, 13, moreSurface, new androidx.lifecycle.j0_2(8, open));
         header.addView(more, ui.createLayoutParams(-2, 44, 0));
         LinearLayout.LayoutParams headerParams = ui.createLayoutParams(-1, -2, 0);
         headerParams.bottomMargin = ui.dpToPx(12);
         layout.addView(header, headerParams);
         // first article card keeps a 16:9 ratio within fixed bounds
         int rawCardHeight = (ui.getScreenWidthDp() - ui.getHorizontalPadding() * 2) * 9 / 16;
         int cardHeight = e4.c_2.m(rawCardHeight, 160, 260);
         // The lead card is built by c_2.N with a DeferredInvoke whose last argument is 0 and gets
         // the computed fixed height.
         MagazineCard firstCard = (MagazineCard)d4.m_2.o0(articles);
         View firstView = com.bumptech.glide.c_2.N(theme, firstCard, new DeferredInvoke(open, firstCard, 0));
         firstView.setTag("home-magazine-article-" + firstCard.id);
         layout.addView(firstView, ui.createLayoutParams(-1, cardHeight, 0));
         // Cards from d4.m_2.m0(articles, 1) use builder c_2.O with DeferredInvoke last argument
         // 1, wrap-content height and an 8 top margin each.
         Iterator remaining = ((List)d4.m_2.m0(articles, 1)).iterator();

         while(remaining.hasNext()) {
            MagazineCard card = (MagazineCard)remaining.next();
            View cardView = com.bumptech.glide.c_2.O(theme, card, new DeferredInvoke(open, card, 1));
            cardView.setTag("home-magazine-article-" + card.id);
            LinearLayout.LayoutParams cardParams = ui.createLayoutParams(-1, -2, 0);
            cardParams.topMargin = ui.dpToPx(8);
            layout.addView(cardView, cardParams);
         }

         return layout;
      }
      default: {
         // Reads viewFactory, not activity, from the HomeFeed receiver; the gallery row gets
         // height 156 and margins of horizontal padding on both sides, 17 above and 9 below.
         ViewFactory ui = ((HomeFeed)this.receiver).viewFactory;
         List posters = (List)this.argument;
         o4.a_2 open = (o4.a_2)this.callback;
         v4.f_2 resizePattern = ImageUrls.RESIZE_PATTERN;
         e4.c_2.i(ui, "ui");
         e4.c_2.i(posters, "posters");
         e4.c_2.i(open, "open");
         ViewGroup container = ui.createColumnLayout();
         PosterGalleryEntry gallery = new PosterGalleryEntry(ui, posters, open);
         ViewGroup.MarginLayoutParams galleryParams = ui.createLayoutParams(-1, 156, 0);
         galleryParams.setMargins(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(17), ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(9));
         container.addView(gallery, galleryParams);
         return container;
      }
      }
   }

   /**
    * Dispatch by index; the result is a View, a certificate list or kotlin.Unit.INSTANCE depending
    * on which worker runs.
    */
   @Override
   public final Object c() {
      Object result;
      switch(this.index) {
      case 0:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 1:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 2:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 3:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 4:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      // Both 5 and 7 go to createView, which again switches on the same index.
      case 5:
         result = this.createView();
         break;
      case 6:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 7:
         result = this.createView();
         break;
      case 8:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 9:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 10:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 11:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 12:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 13:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 14:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 15:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 16:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 17:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;
      case 18:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      case 19:
         this.runSideEffect();
         result = kotlin.Unit.INSTANCE;
         break;

      // Indices 20, above 19 and below 0 all return getCertificates; only 20 uses its first
      // branch.
      case 20:
         result = this.getCertificates();
         break;
      default:
         result = this.getCertificates();
      }

      return result;
   }

   public final List getCertificates() {
      switch(this.index) {
      case 20: {
         // If the receiver's b is null, or its j returns null, the plain list in argument is used
         // unchanged.
         e4.c_2 cleaner = ((b5.g_2)this.receiver).b;
         Iterable iterable;
         if(cleaner == null) {
            iterable = null;
         } else {
            List list = (List)this.argument;
            iterable = cleaner.j((String)this.callback, list);
         }

         if(iterable == null) {
            iterable = (List)this.argument;
         }

         // Each element is cast to X509Certificate in the source order; any other Certificate
         // subtype throws ClassCastException.
         ArrayList certificates = new ArrayList(d4.j_2.g0(iterable, 10));
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            Certificate certificate = (Certificate)iterator.next();
            certificates.add((X509Certificate)certificate);
         }

         return certificates;
      }
      default: {
         // Passes callback's i.d and the list from argument's a() to cleaner.j and returns that
         // list as is, without the X509 cast used by index 20.
         e4.c_2 cleaner = ((b5.g_2)this.receiver).b;
         e4.c_2.f(cleaner);
         List chain = ((b5.n_2)this.argument).a();
         return cleaner.j(((b5.a_2)this.callback).i.d, chain);
      }
      }
   }

   public final void runSideEffect() {
      switch(this.index) {
      case 0: {
         // A null receiver is replaced: with AuthStore.authState null the session comes from
         // l3.a_2.d of the stored auth, otherwise AuthSession.EMPTY is used.
         AuthSession session = (AuthSession)this.receiver;
         if(session == null) {
            if(AuthStore.authState == null) {
               session = AuthSession.EMPTY;
               AuthStore store = new AuthStore((Context)this.argument);
               session = l3.a_2.d(store.loadAuth());
            } else {
               session = AuthSession.EMPTY;
            }
         }

         // Analytics.lastSession caches the tracker, so the builder and its configuration run only
         // while that field is null.
         w5.b_2 tracker = Analytics.lastSession;
         if(tracker == null) {
            Context app = (Context)this.argument;
            e4.c_2.h(app, "$app");
            w5.a_2 trackerBuilder = w5.a_2.e.r(app);
            if(trackerBuilder == null) {
               // A null builder from w5.a_2.e.r aborts the whole action before any tracker state
               // changes.
               throw new IllegalStateException("Required value was null.".toString());
            }

            trackerBuilder.d = new ImageLoaderFactory(app);
            w5.c_2 trackerConfig = new w5.c_2();
            trackerConfig.d = "https://www.tracker-host.example/app/android-mobile/";
            tracker = new w5.b_2(trackerBuilder, trackerConfig);
            ((x5.a_2)tracker.f).h = 5000L;
            if(((x5.a_2)tracker.f).h != -1L) {
               ((x5.a_2)tracker.f).b();
            }

            Analytics.lastSession = tracker;
         }

         // a new user gets a fresh visitor id
         if(!e4.c_2.b(tracker.i.b(21), session.userId)) {
            // A UUID string has 36 characters including four hyphens; removing them leaves 32 hex
            // characters, of which the first 16 are kept.
            String visitorId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
            Pattern visitorIdPattern = w5.b_2.r;
            if(!visitorIdPattern.matcher(visitorId).matches()) {
               throw new IllegalArgumentException("VisitorId: " + visitorId + " is not of valid format,  the format must match the regular expression: " + visitorIdPattern.pattern());
            }

            // The visitor id goes into slot 5 before the user id goes into slot 21, and the user
            // id is also persisted through tracker.a() under the key "tracker.userid".
            tracker.i.g(5, visitorId);
            String userId = session.userId;
            tracker.i.g(21, userId);
            tracker.a().edit().putString("tracker.userid", userId).apply();
            // k is reset inside a block synchronized on tracker.e, then Analytics.lastPath is
            // cleared.
            synchronized(tracker.e) {
               tracker.k = 0L;
            }

            Analytics.lastPath = null;
         }

         // The event carries mobile and, when v4.l_2.o0 reports false for it, username only for a
         // session with a user id; the callback then gets the tracker and the wrapped event.
         h3.b_2 event = new h3.b_2(7);
         if(session.userId != null) {
            y5.a_2.a(event, 1, session.mobile);
            if(!v4.l_2.o0(session.username)) {
               y5.a_2.a(event, 2, session.username);
            }
         }

         ((o4.p_2)this.callback).n(tracker, new y5.e_2(event));
         break;
      }
      case 1:
         ((Dialog)this.receiver).dismiss();
         SearchResultsScreen.applyFilter((SearchResultsScreen)this.argument, (String)this.callback);
         break;
      case 2: {
         Activity activity = ((CatalogFragment)this.receiver).activity;
         AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle("\u062a\u0631\u062a\u06cc\u0628 \u0646\u0645\u0627\u06cc\u0634");
         List options = (List)this.argument;
         ArrayList labelList = new ArrayList(d4.j_2.g0(options, 10));
         Iterator optionIterator = options.iterator();

         while(optionIterator.hasNext()) {
            c4.b_2 option = (c4.b_2)optionIterator.next();
            labelList.add((String)option.r);
         }

         // Each option's r field becomes a dialog label, in list order.
         CharSequence[] labels = (CharSequence[])labelList.toArray(new String[0]);
         CatalogFilters filters = (CatalogFilters)this.callback;
         Iterator selectionIterator = options.iterator();
         int selected = 0;

         // Finds the first option whose q equals filters.sort; with sorts a, b, c and current b
         // the index is 1, and with no match -1 leaves no item checked.
         while(true) {
            if(!selectionIterator.hasNext()) {
               selected = -1;
               break;
            }

            if(e4.c_2.b(((c4.b_2)selectionIterator.next()).q, filters.sort)) {
               break;
            }

            ++selected;
         }

         builder.setSingleChoiceItems(labels, selected, new SelectionClickListener((CatalogFragment)this.receiver, filters,
                 options, 0)).setNegativeButton("\u0628\u0633\u062a\u0646", null).show();
         break;
      }
      case 3: {
         CatalogFragment screen = (CatalogFragment)this.receiver;
         CatalogFilters filters = (CatalogFilters)this.argument;
         String genre = filters.genre;
         CatalogOption option = (CatalogOption)this.callback;
         // Tapping the active genre clears it: genre "drama" with option id "drama" yields "", any
         // other option sets its id.
         screen.applyFilters(CatalogFilters.copy(filters, null, e4.c_2.b(genre, option.id) ? "" : option.id, null, null, false, false, null, null, 0.0D, 0.0D, 1021));
         break;
      }
      case 4:
         ((Dialog)this.receiver).dismiss();
         CollectionsScreen.setSortKey((CollectionsScreen)this.argument, (String)this.callback);
         break;

      case 6:
         ((HomeFeed)this.receiver).boxHandler.handle((String)this.argument, (String)this.callback);
         break;

      case 8:
         ((MainActivity)this.receiver).showArtists((ArtistsState)this.argument, (o4.a_2)this.callback);
         break;

      // Index 9 reads the String from callback and the o4.a_2 from argument, the reverse of index
      // 8.
      case 9:
         ((MainActivity)this.receiver).showCollections((String)this.callback, (o4.a_2)this.argument);
         break;
      case 10:
         ((MainActivity)this.receiver).showMagazine((o4.a_2)this.argument, (l0.o1_2)this.callback);
         break;

      case 11:
         MainActivity.openListing((MainActivity)this.receiver, (String)this.argument, (CatalogState)this.callback, null, null, null, null, null, 0L, 252);
         break;
      case 12: {
         MainActivity activity = (MainActivity)this.receiver;
         // pendingRequest is the argument only when a stored account exists, otherwise null; the
         // continuation receives both it and the request.
         TvAccount account = (new AuthStore(activity)).loadAuth();
         PlaybackRequest pendingRequest;
         if(account != null) {
            pendingRequest = (PlaybackRequest)this.argument;
         } else {
            pendingRequest = null;
         }

         PlaybackRequest request = (PlaybackRequest)this.argument;
         o4.a_2 onDone = (o4.a_2)this.callback;
         ActionContinuation continuation = new ActionContinuation(activity, request, onDone, pendingRequest, 3);
         activity.runWithAuth(continuation);
         break;
      }
      case 13: {
         MainActivity activity = (MainActivity)this.receiver;
         // Builds the play-links address from argument; org.json's optString gives "" for a
         // missing year or image_poster, so those never pass null.
         String playLinksUrl = a.a_2.v((String)this.argument, "/play-links");
         JSONObject item = (JSONObject)this.callback;
         String name = MainActivity.access$name(item);
         e4.c_2.h(name, "access$name(...)");
         String englishName = MainActivity.access$englishName(item);
         String year = item.optString("year");
         e4.c_2.h(year, "optString(...)");
         String poster = item.optString("image_poster");
         e4.c_2.h(poster, "optString(...)");
         MainActivity.loadPlaybackItem(activity, new PlaybackRequest(playLinksUrl, name, englishName, year, null, 0, 0, poster, 880), item);
         break;
      }
      case 14: {
         ((p4.j_2)this.receiver).q = true;
         ConnectivityManager connectivityManager = (ConnectivityManager)this.argument;
         NetworkChangeCallback networkCallback = (NetworkChangeCallback)this.callback;

         // unregisterNetworkCallback throws IllegalArgumentException for a callback not
         // registered; any Throwable is passed to g4.f_2.s instead of propagating.
         try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
         } catch (Throwable error) {
            g4.f_2.s(error);
         }
         break;
      }
      case 15: {
         ((Dialog)this.receiver).dismiss();
         View view = ((PlayerActivity)this.argument).view;
         // A null view stops here; throw null raises NullPointerException.
         if(view == null) {
            e4.c_2.W("view");
            throw null;
         }

         o4.Function0 action = (o4.Function0)this.callback;
         // Posting defers the action to a later pass of the view's message queue, after the dialog
         // dismissal.
         view.post(new ActionRunner3(1, action));
         break;
      }
      case 16:
         ((Dialog)this.receiver).dismiss();
         ((PosterGalleryPanel)this.argument).lifecycle.accept(((GalleryPoster)this.callback).item);
         break;
      case 17: {
         ProfileAuthScreen screen = (ProfileAuthScreen)this.receiver;
         // The typed name and age filter are stored before showProfileForm(false) reads the screen
         // state.
         screen.currentName = ((EditText)this.argument).getText().toString();
         screen.ageFilter = (String)this.callback;
         screen.showProfileForm(false);
         break;
      }
      case 18: {
         // The same string is saved as focusTarget and handed to the callback.
         String focus = ((SettingsActivity)this.receiver).focusTarget = (String)this.argument;
         ((o4.l_2)this.callback).b(focus);
         break;
      }
      default: {
         ((Dialog)this.receiver).dismiss();
         DateListController controller = (DateListController)this.argument;
         TvAccount account = controller.accountStore.loadAuth();
         if(account != null) {
            String token = account.token;
            if(token != null) {
               JSONObject item = (JSONObject)this.callback;
               // Type collapses to "episode" or "movie", so any other value is sent as "movie".
               String type = v4.l_2.h0(item.optString("type"), "episode") ? "episode" : "movie";
               String id = item.optString("id");
               e4.c_2.f(id);
               if(!v4.l_2.o0(id)) {
                  // The job starts only with an account, a non-null token and an id for which
                  // v4.l_2.o0 reports false; the job is kept in pendingJob.
                  controller.pendingJob = g4.g_2.s(controller.scope, null, new WatchHistoryDeleter(controller, type, id, token, item, null), 3);
               }
            }
         }
      }
      }
   }
}
