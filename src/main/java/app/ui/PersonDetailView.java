/*
 * Builds and refreshes an artist page: a header with poster, name, role chips and a shortened
 * biography, then a filmography split into movie and series rails, with an optional button for
 * more works. loadPerson either clears the page or marks the more button as busy, then hands a
 * LoadMoreCoroutine to g4.g_2.s on the stored scope and keeps the result in loadJob. showDetails
 * redraws the whole container from an ArtistProfile. ArtistState carries the cached profile, the
 * sort key and the focused work, which seeds savedFilter.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import util.StringHelpers;

public final class PersonDetailView {
    public final Activity activity;
    public final CoroutineScope scope;
    public final ItemRepository repository;
    public final JSONObject person;
    public final Function0 onBack;
    public final Function2 returnTo;
    public final ArtistState state;
    public final ViewFactory ui;
    public final LinearLayout container;
    public final m2.g1_2 adapter;
    public final ScrollView scrollView;
    /**
     * Starts as state.focusedWork. A value prefixed "movie:" or "series:" is matched against the
     * rail of that type. It is set to null once a rail takes it, so the focus applies only to the
     * first build that has that rail.
     */
    public String savedFilter;
    public w4.r1_2 loadJob;
    /**
     * The more-works button of the latest build, or null when that build had no next page. A paged
     * loadPerson relabels and disables it.
     */
    public Button moreButton;

    /**
     * Only prepares views and copies references. Nothing is fetched until refresh or loadPerson
     * runs.
     */
    public PersonDetailView(MainActivity activity, LifecycleCoroutineScopeImpl scope, ItemRepository repository, JSONObject person, Function0 onBack, ShowActionHandler showActionHandler, ArtistState state) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(state, "state");
        this.activity = activity;
        this.scope = scope;
        this.repository = repository;
        this.person = person;
        this.onBack = onBack;
        this.returnTo = showActionHandler;
        this.state = state;
        this.ui = new ViewFactory(activity);
        this.container = ui.createColumnLayout();
        this.adapter = new m2.g1_2();
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setClipToPadding(true);
        scrollView.setClipChildren(true);
        this.scrollView = scrollView;
        this.savedFilter = state.focusedWork;
    }

    /** Loads the page again from its first page of works. */
    public final void refresh() {
        loadPerson(false);
    }

    /**
     * loadMore true keeps the current views and only updates the more button. false drops the
     * cached profile from state and shows a loading header and spinner. Both paths end by starting
     * a LoadMoreCoroutine and storing its job.
     */
    public final void loadPerson(boolean loadMore) {
        w4.a_2 active;
        // A paged request returns early while the current job's a() is true, so repeated paged
        // requests do not start a second job. A full reload never takes this exit.
        if (loadMore && (active = this.loadJob) != null) {
            boolean running = true;
            if (!active.a()) {
                running = false;
            }
            if (running) {
                return;
            }
        }
        w4.h1_2 current = this.loadJob;
        // Any earlier job gets s(null) before the new one replaces it in loadJob.
        if (current != null) {
            current.s(null);
        }
        ArtistState artistState = this.state;
        // Read before the reset below, so even a full reload passes the previous profile to the
        // coroutine.
        ArtistProfile cached = artistState.profile;
        if (loadMore) {
            Button more = this.moreButton;
            // If the last build had no more button, a paged load shows no loading state at all.
            if (more != null) {
                more.setText("در حال دریافت…");
                more.setEnabled(false);
            }
        } else {
            artistState.profile = null;
            ViewGroup container = this.container;
            // All children are removed, so the header and spinner added next are the only content
            // until the container is rebuilt.
            container.removeAllViews();
            container.addView(this.ui.createShelfHeader(String.valueOf(this.person.optString("name")), "در حال دریافت بیوگرافی و آثار…", null));
            ProgressBar bar = new ProgressBar(this.activity);
            LinearLayout.LayoutParams params = this.ui.createLayoutParams(32, 32, 0);
            params.gravity = 17;
            params.topMargin = this.ui.dpToPx(50);
            container.addView(bar, params);
        }
        LoadMoreCoroutine block = new LoadMoreCoroutine(this, loadMore, cached, null);
        this.loadJob = g4.g_2.s(this.scope, null, block, 3);
    }

    /**
     * Rebuilds the container from nothing on every call: header row, filmography heading with sort
     * button, one rail per work type that has entries, an optional more button and a footer.
     * loadMore only decides whether a scroll task is posted at the end.
     */
    public final void showDetails(ArtistProfile artistProfile, boolean loadMore) {
        ViewGroup container = this.container;
        g4.f_2.k(this.activity, container);
        container.removeAllViews();
        JSONObject artist = artistProfile.person;
        ViewFactory viewFactory = this.ui;
        LinearLayout layout = viewFactory.createRowLayout();
        // On compact screens the header row's orientation changes. The poster, inserted at index 0
        // further down, then stacks with the info column instead of sitting beside it.
        if (viewFactory.isCompactScreen()) {
            layout.setOrientation(1);
        }
        layout.setGravity(16);
        int accentColor = viewFactory.accentColor;
        layout.setBackground(viewFactory.createTwoColorGradient(-13623256, viewFactory.textColor, 0));
        layout.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(26), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(26));
        ViewGroup info = viewFactory.createColumnLayout();
        info.addView(viewFactory.createTextView("چهره\u200cهای دنیای نمایش", 12.0f, accentColor, true));
        ViewFactory factory = this.ui;
        String name = artist.optString("name");
        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
        TextView text = ViewFactory.createTextViewWithDefaults(factory, name, 34.0f, 0, true, 4);
        text.setMaxLines(2);
        text.setLayoutDirection(1);
        text.setTextAlignment(5);
        LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-1, -2, 0);
        layoutParams.topMargin = viewFactory.dpToPx(10);
        info.addView(text, layoutParams);
        String english = artist.optString("name_en");
        Intrinsics.checkNotNull(english);
        // The English name line is added only when name_en fails the o0 check and differs from
        // name.
        if (!v4.l_2.o0(english) && !Intrinsics.areEqual(english, artist.optString("name"))) {
            info.addView(ViewFactory.createTextViewWithDefaults(factory, english, 16.0f, viewFactory.borderColor, false, 8));
        }
        ViewGroup roles = viewFactory.createRowLayout();
        // One chip is added per true flag, in the listed order, so an artist with both flags gets
        // two chips. With neither flag, the empty row is still added.
        for (Pair kind : (List<Pair>) g4.f_2.J(new Pair[]{new Pair("is_actor", "بازیگر"), new Pair("is_director", "کارگردان")})) {
            String flag = (String) kind.getFirst();
            String label = (String) kind.getSecond();
            if (artist.optBoolean(flag)) {
                TextView chip = viewFactory.createTextView(label, 11.0f, accentColor, true);
                chip.setBackground(viewFactory.createStrokedBackground(654273333, 1627351861, 20));
                chip.setPadding(viewFactory.dpToPx(13), viewFactory.dpToPx(5), viewFactory.dpToPx(13), viewFactory.dpToPx(5));
                ViewGroup.MarginLayoutParams chipLp = viewFactory.createLayoutParams(-2, 28, 0);
                chipLp.setMarginEnd(viewFactory.dpToPx(8));
                roles.addView(chip, chipLp);
            }
        }
        LinearLayout.LayoutParams rolesLp = viewFactory.createLayoutParams(-1, -2, 0);
        rolesLp.topMargin = viewFactory.dpToPx(12);
        info.addView(roles, rolesLp);
        String description = artist.optString("description");
        Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
        // The description is parsed as HTML, through r.c_2.a on API 24 and later and Html.fromHtml
        // before that, then passed through v4.l_2.L0. If that text passes o0, a fixed placeholder
        // is shown instead.
        String plainBio = v4.l_2.L0((Build.VERSION.SDK_INT >= 24 ? r.c_2.a(description, 63) : Html.fromHtml(description)).toString()).toString();
        TextView bio = ViewFactory.createTextViewWithDefaults(this.ui, v4.l_2.o0(plainBio) ? "بیوگرافی این هنرمند هنوز منتشر نشده است." : plainBio, 14.0f, -3092521, false, 8);
        bio.setMaxLines(3);
        bio.setEllipsize(TextUtils.TruncateAt.END);
        bio.setLineSpacing(viewFactory.dpToPx(4), 1.0f);
        LinearLayout.LayoutParams bioLp = viewFactory.createLayoutParams(-1, -2, 0);
        bioLp.topMargin = viewFactory.dpToPx(14);
        info.addView(bio, bioLp);
        Button full = ViewFactory.createButtonWithDefaults(this.ui, "بیوگرافی کامل", "info", false, ButtonActions.placeholderAction, 4);
        // Starts hidden. The bio is capped at three lines with an end ellipsis, and
        // EllipsisToggleTask is posted on bio so it runs on a later pass of the UI thread rather
        // than during this build.
        full.setVisibility(8);
        full.setOnClickListener(new ExpandToggleListener(bio, full, 0));
        LinearLayout.LayoutParams fullLp = viewFactory.createLayoutParams(166, 36, 0);
        fullLp.topMargin = viewFactory.dpToPx(12);
        info.addView(full, fullLp);
        bio.post(new EllipsisToggleTask(bio, full, 0));
        List<JSONObject> works = artistProfile.works;
        Integer nextPage = artistProfile.nextPage;
        // Counts every work, including any whose type is neither movie nor series and that
        // therefore appear in no rail. The suffix depends on nextPage: 12 works with a non-null
        // nextPage get the first suffix, and the same 12 with no further page get the second.
        TextView count = ViewFactory.createTextViewWithDefaults(factory, StringHelpers.concatThree(ViewFactory.formatCount(Integer.valueOf(works.size())), " اثر", nextPage != null ? " دریافت\u200cشده" : " در نمایش"), 12.0f, viewFactory.borderColor, false, 8);
        LinearLayout.LayoutParams countLp = viewFactory.createLayoutParams(-1, -2, 0);
        countLp.topMargin = viewFactory.dpToPx(16);
        info.addView(count, countLp);
        // Full width on compact screens. Otherwise the column has zero width and weight 1, so it
        // takes the space left beside the poster.
        LinearLayout.LayoutParams infoLp = viewFactory.createLayoutParams(viewFactory.isCompactScreen() ? -1 : 0, -2, 0);
        if (!viewFactory.isCompactScreen()) {
            infoLp.weight = 1.0f;
        }
        layout.addView(info, infoLp);
        String posterName = artist.optString("name");
        Intrinsics.checkNotNullExpressionValue(posterName, "optString(...)");
        String image = artist.optString("image");
        Intrinsics.checkNotNullExpressionValue(image, "optString(...)");
        FrameLayout poster = viewFactory.createPosterCell(posterName, image);
        // Both dimensions use the same test, since ^ true simply negates it. The poster is 112 by
        // 112 on compact screens and 164 by 164 otherwise.
        LinearLayout.LayoutParams posterLp = viewFactory.createLayoutParams(viewFactory.isCompactScreen() ? 112 : 164, viewFactory.isCompactScreen() ^ true ? 164 : 112, 0);
        posterLp.gravity = 1;
        posterLp.bottomMargin = viewFactory.dpToPx(16);
        layout.addView(poster, 0, posterLp);
        container.addView(layout, viewFactory.createLayoutParams(-1, -2, 0));
        LinearLayout layout2 = viewFactory.createRowLayout();
        layout2.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(16), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(12));
        TextView header = ViewFactory.createTextViewWithDefaults(this.ui, "فیلم\u200cشناسی", 23.0f, 0, true, 4);
        LinearLayout.LayoutParams headerLp = viewFactory.createLayoutParams(0, -2, 0);
        headerLp.weight = 1.0f;
        layout2.addView(header, headerLp);
        ViewFactory sortFactory = this.ui;
        String sort = this.state.sort;
        // Matched by hashCode, then by equals. Only latest_update, highest_imdb and lowest_imdb
        // get their own labels. Any other key, or a hash match that fails equals, gets the default
        // label.
        int hash = sort.hashCode();
        String label2;
        if (hash != 851747599) {
            if (hash != 1106489181) {
                if (hash == 2120708225 && sort.equals("latest_update")) {
                    label2 = "آخرین به\u200cروزرسانی";
                } else {
                    label2 = "تازه\u200cترین";
                }
            } else if (sort.equals("highest_imdb")) {
                label2 = "بالاترین امتیاز";
            } else {
                label2 = "تازه\u200cترین";
            }
        } else if (sort.equals("lowest_imdb")) {
            label2 = "کمترین امتیاز";
        } else {
            label2 = "تازه\u200cترین";
        }
        Button sortBtn = ViewFactory.createButtonWithDefaults(sortFactory, "ترتیب: ".concat(label2), "filter", false, new SortDialogAction2(this, 1), 4);
        layout2.addView(sortBtn, viewFactory.createLayoutParams(-2, 36, 0));
        container.addView(layout2);
        // With no works only this message is added. The rail loop below still runs but adds
        // nothing.
        if (works.isEmpty()) {
            TextView emptyText = ViewFactory.createTextViewWithDefaults(factory, "هنوز فیلم یا سریالی برای این هنرمند در نمایش ثبت نشده است.", 16.0f, viewFactory.borderColor, false, 8);
            container.addView(emptyText, viewFactory.createLayoutParams(-1, -2, 40));
        }
        for (Pair group : (List<Pair>) g4.f_2.J(new Pair[]{new Pair("movie", "فیلم\u200cها"), new Pair("series", "سریال\u200cها")})) {
            String type = (String) group.getFirst();
            String railTitle = (String) group.getSecond();
            ArrayList filtered = new ArrayList();
            Iterator iter = works.iterator();
            while (iter.hasNext()) {
                Object element = iter.next();
                if (Intrinsics.areEqual(((JSONObject) element).optString("type"), type)) {
                    filtered.add(element);
                }
            }
            if (!filtered.isEmpty()) {
                String saved = this.savedFilter;
                Object workId = null;
                // For example, if savedFilter is "series:" followed by an id, the movie pass finds
                // no matching prefix and leaves workId null. The series pass takes the G0 result
                // as workId.
                if (saved != null) {
                    if (!v4.l_2.E0(saved, type + ":", false)) {
                        saved = null;
                    }
                    if (saved != null) {
                        workId = v4.l_2.G0(saved, ':', saved);
                    }
                }
                // Clearing here means later showDetails calls no longer pass a focused work to any
                // rail.
                if (workId != null) {
                    this.savedFilter = null;
                }
                HomeRailView rail = new HomeRailView(this.activity, this.adapter, true);
                // Rails get the ids artist-movie and artist-series, share this.adapter, and
                // receive workId.
                rail.bindRow(new ShelfContent(StringHelpers.concatTwo("artist-", type), railTitle, null, filtered, "media", 146, 302, null, (String) workId, new androidx.fragment.app.j_2(2, this)));
                ViewGroup.LayoutParams lp2 = viewFactory.createLayoutParams(-1, -2, 0);
                container.addView(rail, lp2);
            }
        }
        // Reset first so loadPerson never relabels a button from an earlier build. A new button is
        // made only when nextPage is non-null.
        this.moreButton = null;
        if (nextPage != null) {
            Button btn = viewFactory.createButton("آثار بیشتر", "grid", true, new SortDialogAction2(this, 2));
            this.moreButton = btn;
            LinearLayout.LayoutParams btnLp = viewFactory.createLayoutParams(190, 44, 0);
            btnLp.gravity = 1;
            btnLp.topMargin = viewFactory.dpToPx(20);
            btnLp.bottomMargin = viewFactory.dpToPx(24);
            container.addView(btn, btnLp);
        }
        TextView footer = ViewFactory.createTextViewWithDefaults(factory, "نمایش  •  جهان آثار هنرمندان", 12.0f, viewFactory.borderColor, false, 8);
        footer.setGravity(17);
        footer.setPadding(0, viewFactory.dpToPx(22), 0, viewFactory.dpToPx(30));
        container.addView(footer);
        // Only a paged load posts this task to scrollView. A full rebuild does not.
        if (loadMore) {
            scrollView.post(new androidx.activity.d_2(17, this));
        }
    }
}
