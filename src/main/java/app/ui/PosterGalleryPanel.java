/*
 * Drives a poster wall screen. loadPosters starts page loads behind guards on the shared state.
 * refreshState rebuilds the status area from the item list and the failed flag. showPreviewDialog
 * opens a bottom-anchored dialog for one poster, whose details a separate job fills in. The
 * destroyed, failed, loadJob and previewDialog fields keep these steps from overlapping.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;

import e4.Intrinsics;
import i0.t_2;
import o4.Function0;
import o4.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Poster wall panel: load status, paged loading and a title preview dialog. */
public final class PosterGalleryPanel {
  public PosterWallView wall;
  public LinearLayout status, identity;
  public TextView name, meta;
  public LinearLayout zoomControls;
  public Button plus, minus, zoom, retryButton;
  public GalleryPoster item;
  public w4.y0_2 loadJob;
  public w4.r1_2 previewJob;
  public Dialog previewDialog;
  /**
   * destroyed blocks both loading and previews. failed blocks loading and switches refreshState to
   * the error message and retry button.
   */
  public boolean destroyed, failed;
  public final Activity activity;
  public final CoroutineScope scope;
  public final ApiClient source;
  public final t_2 state;
  public final Function0 onBack;
  public final Function1 lifecycle;
  public final ViewFactory ui;

  public PosterGalleryPanel(MainActivity activity, LifecycleCoroutineScopeImpl scope,
      ApiClient source, t_2 state, Function0 onBack, androidx.lifecycle.u0_2 lifecycle) {
    this.ui = new ViewFactory(activity);
    this.activity = activity; this.scope = scope; this.source = source;
    this.state = state; this.onBack = onBack; this.lifecycle = lifecycle;
  }

  public static TextView makeText(PosterGalleryPanel panel, String text, float size, int color) {
    TextView view = panel.ui.createTextView(text, size, color, false);
    view.setTextColor(color);
    return view;
  }

  /**
   * Every button gets white text and 4dp side padding. Filled buttons also get a rounded
   * background and the others get none; the focus listener receives the same flag, the button and
   * this panel.
   */
  public final Button makeButton(final String label, final String desc, final String tag, final boolean filled, final Function0 action) {
    Button button = ViewFactory.createButton$default(this.ui, label, null, false, action, 6);
    button.setTag(tag); button.setContentDescription(desc); ViewFactory ui = this.ui;
    button.setBackground(filled ? ImageUrls.createBackground(-401601268, 1358954495, 10, ui) : null);
    button.setOnFocusChangeListener(new FocusStyleListener2(filled, button, this));
    button.setTextColor(-1); button.setPadding(ui.dpToPx(4), 0, ui.dpToPx(4), 0); return button;
  }

  /** makeText, under the name the gallery's builder (GalleryScreenTask) calls it by. */
  public static TextView label(PosterGalleryPanel panel, String text, float size, int color) {
    return makeText(panel, text, size, color);
  }

  /** makeButton, under the name the gallery's builder (GalleryScreenTask) calls it by. */
  public final Button button(String label, String desc, String tag, boolean filled, Function0 action) {
    return makeButton(label, desc, tag, filled, action);
  }

  /**
   * Starts the next page only when state.page holds a number, the panel is neither destroyed nor
   * failed, loadJob is null and the wall reports ready. Otherwise it returns without doing
   * anything.
   */
  public final void loadPosters() {
    Integer nextPage = (Integer) state.page;
    if (nextPage == null || destroyed || failed || loadJob != null || !wall.getReady()) { return; }
    // The returned job is stored in loadJob, so the guard above refuses a second load while it is
    // set.
    int page = nextPage.intValue(); loadJob = g4.g_2.s(scope, null, new CatalogPageLoader(this, page, null), 3);
  }

  /**
   * Builds the one-line meta text from three parts: a kind word chosen by series, the year, and
   * the IMDb rating. The parts are joined with a spaced middle dot.
   */
  public final String buildMetaLine(GalleryPoster source) {
    // Reads imdb_rating, or the imdb key when imdb_rating is absent.
    String rating = source.item.optString("imdb_rating", source.item.optString("imdb"));
    Double parsed = v4.j_2.c0(rating);
    double value = (parsed == null) ? 0.0 : parsed.doubleValue();
    // The raw text is kept only if it parses to a positive number. For example, "7.4" stays "7.4",
    // while "0", or text for which the parse yields null, becomes null.
    String ratingText = (value > 0.0) ? rating : null;
    String year = source.item.optString("year");
    // The literal text "null" is treated like a missing year.
    year = (!v4.l_2.o0(year) && !Intrinsics.areEqual(year, "null")) ? year : null;
    String[] parts = { source.series ? "سریال" : "فیلم", (year == null) ? null : com.bumptech.glide.d_2.w(year), (ratingText == null) ? null : ("IMDb " + com.bumptech.glide.d_2.w(ratingText)) };
    return d4.m_2.t0(d4.i_2.E0(parts), "  ·  ", null, null, null, 62);
  }

  /**
   * Builds a column of content. At the top is a header with the poster, the titles, the meta line
   * and a close button; below it come genres, description and an open button. The genres and
   * description views start empty and hidden, and are handed together with the dialog to
   * DetailsDialogUpdater.
   */
  public final void showPreviewDialog(final GalleryPoster item) {
    // Refuses while the panel is destroyed or while an earlier preview is still showing, so this
    // method never stacks two previews.
    if (destroyed || previewDialog != null && previewDialog.isShowing()) return;
    Context context = activity; final Dialog dialog = new Dialog(context);
    ViewFactory ui = this.ui;
    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so the children run right to left.
    LinearLayout content = ui.createColumnLayout(); content.setLayoutDirection(1);
    content.setPadding(ui.dpToPx(18), ui.dpToPx(17), ui.dpToPx(18), ui.dpToPx(23));
    content.setBackground(ImageUrls.createBackground(-14608105, 1358954495, 18, ui));
    LinearLayout header = ui.createRowLayout(); header.setGravity(48);
    ImageView poster = ui.createPosterImageView(ImageUrls.resizeUrl(item.source, 360), 8);
    ViewGroup.MarginLayoutParams posterParams = ui.createLayoutParams(88, 132, 0); posterParams.setMarginEnd(ui.dpToPx(13));
    header.addView(poster, posterParams);
    LinearLayout text = ui.createColumnLayout();
    TextView titleText = ui.createTextView(item.title, 21, -1, true);
    titleText.setTextColor(-1);
    text.addView(titleText);
    String english = ViewFactory.getEnglishName(item.item);
    if (!v4.l_2.o0(english)) {
      TextView englishTitle = makeText(this, english, 12.0f, -2568249);
      LinearLayout.LayoutParams matchParams = ui.createLayoutParams(-1, -2, 0); matchParams.topMargin = ui.dpToPx(6);
      text.addView(englishTitle, matchParams);
    }
    TextView meta = makeText(this, buildMetaLine(item), 12.0f, -19620);
    LinearLayout.LayoutParams matchParams = ui.createLayoutParams(-1, -2, 0); matchParams.topMargin = ui.dpToPx(6); text.addView(meta, matchParams);
    LinearLayout.LayoutParams infoParams = ui.createLayoutParams(0, -2, 0);
    infoParams.weight = 1.0f; header.addView(text, infoParams);
    header.addView(makeButton("×", "بستن", "poster-gallery-preview-close", true, new Function0() { public Object invoke() { dialog.dismiss(); return kotlin.Unit.INSTANCE; } }), ui.createLayoutParams(44, 44, 0));
    content.addView(header, ui.createLayoutParams(-1, -2, 0));
    TextView description = makeText(this, "", 14.0f, -1844525);
    description.setVisibility(View.GONE);
    TextView genres = makeText(this, "", 12.0f, -19620);
    genres.setVisibility(View.GONE);
    LinearLayout.LayoutParams genresParams = ui.createLayoutParams(-1, -2, 0); genresParams.topMargin = ui.dpToPx(14);
    content.addView(genres, genresParams);
    LinearLayout.LayoutParams descParams = ui.createLayoutParams(-1, -2, 0); descParams.topMargin = ui.dpToPx(10);
    content.addView(description, descParams);
    final String openText = item.series ? "\u0635\u0641\u062d\u0647\u0654 \u0633\u0631\u06cc\u0627\u0644" : "\u0635\u0641\u062d\u0647\u0654 \u0641\u06cc\u0644\u0645";
    // Dismisses the dialog first, then asks MainActivity to open the full detail page for this
    // item, passing the lifecycle and source the panel was built with.
    Button open = makeButton(openText, openText, "poster-gallery-open-title", true, new Function0() { public Object invoke() { dialog.dismiss(); ((MainActivity) activity).openDetailById(item.item, lifecycle, source); return kotlin.Unit.INSTANCE; } });
    open.setBackground(ImageUrls.createBackground(-19620, -19620, 10, ui)); open.setTextColor(-15725300);
    LinearLayout.LayoutParams openParams = ui.createLayoutParams(-1, 48, 0); openParams.topMargin = ui.dpToPx(14);
    content.addView(open, openParams);
    ScrollView dialogScroll = new ScrollView(context);
    dialogScroll.addView(content);
    dialog.setContentView(dialogScroll); dialog.setOnDismissListener(new DismissAction2(3, this));
    previewDialog = dialog; dialog.show();
    Window dialogWindow = dialog.getWindow();
    if (dialogWindow != null) {
      // A ColorDrawable of 0 is fully transparent, so only the content's own rounded background
      // shows.
      dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
      // The width is the screen width capped at 600dp. On a 1080px-wide screen at density 2.0,
      // 600dp is 1200px, so the dialog is 1080px wide. Gravity 80 is Gravity.BOTTOM.
      int width = Math.min(context.getResources().getDisplayMetrics().widthPixels, ui.dpToPx(600));
      dialogWindow.setLayout(width, -2); dialogWindow.setGravity(80); dialogWindow.setDimAmount(0.6f);
    }
    previewJob = g4.g_2.s(scope, null, new DetailsDialogUpdater(this, item, dialog, description, genres, null), 3);
  }

  /**
   * Clears and rebuilds the status area on every call. Visibility uses the platform codes 0
   * VISIBLE, 4 INVISIBLE and 8 GONE.
   */
  public final void refreshState() {
    boolean empty = ((ArrayList) this.state.items).isEmpty();
    status.removeAllViews(); status.setVisibility(empty ? 0 : 8);
    // This retry button shows only when items are already on screen and failed is set. With no
    // items, the retry button goes inside the status area instead.
    retryButton.setVisibility((empty || !failed) ? 8 : 0);
    // INVISIBLE rather than GONE keeps the space of the zoom controls in the layout.
    zoomControls.setVisibility(empty ? 4 : 0);
    if (empty) { identity.setVisibility(4); }
    if (!empty) { return; }
    // Picks one of three messages: the first when failed, the second when state.page is null, and
    // otherwise the third. Only the third case also gets a 32 by 32 ProgressBar added before the
    // text.
    String message = failed ? "دریافت پوسترها انجام نشد." : (state.page == null ? "پوستری برای نمایش پیدا نشد." : "در حال بارگذاری پوسترها…");
    if (!failed && state.page != null) { status.addView(new ProgressBar(activity), ui.createLayoutParams(32, 32, 0)); }
    TextView text = makeText(this, message, 14.0f, -1); text.setGravity(17);
    LinearLayout.LayoutParams lp = ui.createLayoutParams(-2, -2, 0); lp.topMargin = ui.dpToPx(10); status.addView(text, lp);
    if (failed) {
      // Only the failed case adds a retry button, whose action is a WallZoomTask built with code
      // 4.
      status.addView(makeButton("تلاش دوباره", "تلاش دوباره", "poster-gallery-retry", true, new WallZoomTask(this, 4)), ui.createLayoutParams(130, 44, 0));
    }
  }
}
