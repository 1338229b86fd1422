/*
 * Renders a magazine screen as a list whose items come from differ.f. Each position holds a key
 * object, and the bind method picks a layout by the key's type (masthead, topic chips, section
 * heading, cover card, story row or status view) and builds that view tree fresh on every bind.
 * Views are made through the controller's layoutHelper and styles, and click handlers are
 * DispatchTask or ReloadAction objects wrapping the controller. Each holder is a bare FrameLayout
 * that is emptied and refilled on bind, so no child view carries over between items.
 */
package app.ui;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ApiUtils;

import com.bridador.mobile.R;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MagazineAdapter extends m2.s0_2 {
    /**
     * Controller shared by every bind. It supplies the activity, the layout and style factories,
     * the saved scroll state and the image height, and it receives the topic scroll view in
     * tabsScroll.
     */
    public final MagazineController host;
    /**
     * Holds the item list that f reads by index and a() counts. The constructor builds it and adds
     * an observer to its d collection.
     */
    public final m2.f_2 differ;

    /**
     * Builds the differ from an m2.m0_2 wrapping this adapter and the result of
     * m2.c_2(helper).a(), then registers an m2.k0_2 in the differ's d. The observer is created
     * first but can only be added once the differ exists.
     */
    public MagazineAdapter(MagazineController controller) {
        this.host = controller;
        ApiUtils helper = new ApiUtils();
        m2.k0_2 observer = new m2.k0_2(this);
        this.differ = new m2.f_2(new m2.m0_2(this), new m2.c_2(helper).a());
        this.differ.d.add(observer);
    }

    @Override
    public final int a() {
        // The count is the size of differ.f, the same list f indexes into, so positions passed to
        // f stay within it.
        return this.differ.f.size();
    }

    @Override
    public final void f(m2.q1_2 viewHolder, int i) {
        // The cast holds because g creates every holder as a FrameLayoutHolder.
        FrameLayoutHolder frameLayoutHolder = (FrameLayoutHolder) viewHolder;
        KeyProvider key = (KeyProvider) this.differ.f.get(i);
        // MastheadKey is matched by equality against its INSTANCE, while the later branches test
        // types with instanceof in order, so the first match wins.
        boolean isMasthead = Intrinsics.areEqual(key, MastheadKey.INSTANCE);
        MagazineController host = this.host;
        ViewGroup group;
        if (isMasthead) {
            UiFactory layoutHelper = host.layoutHelper;
            group = layoutHelper.createColumn();
            group.setPadding(0, layoutHelper.dpToPx(22), 0, layoutHelper.dpToPx(18));
            TextView title = ThemeFactory.createTextWithDefaults(host.styles, "\u0645\u062c\u0644\u0647\u0654 \u0646\u0645\u0627\u06cc\u0634", 38.0f, 0, true, 4);
            // The title is wrapped so one span can recolor part of it. The span covers the final
            // five characters, so any change to the title string needs that count checked. Flag 33
            // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString spannableString = new SpannableString(title.getText());
            ThemeFactory styles = host.styles;
            // Highlights the last word of the title
            spannableString.setSpan(new ForegroundColorSpan(styles.tertiaryColor), spannableString.length() - 5, spannableString.length(), 33);
            title.setText(spannableString);
            t.c0_2.f(title);
            UiFactory layoutHelper1 = host.layoutHelper;
            group.addView(title, layoutHelper1.linearParams(-1, -2, 0));
            TextView subtitle = ThemeFactory.createTextWithDefaults(styles,
                    "\u062e\u0628\u0631\u0647\u0627\u060c \u0646\u0642\u062f\u0647\u0627 \u0648 \u0645\u0639\u0631\u0641\u06cc \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644",
                    13.0f, styles.secondaryColor, false, 8);
            LinearLayout.LayoutParams subtitleParams = layoutHelper1.linearParams(-1, -2, 0);
            // The subtitle sits 8 dp below the title, inside the column's 22 dp top and 18 dp
            // bottom padding.
            subtitleParams.topMargin = layoutHelper.dpToPx(8);
            group.addView(subtitle, subtitleParams);
        } else if (key instanceof TopicsSelection) {
            TopicsSelection selection = (TopicsSelection) key;
            // Topic chips sit in a horizontal scroll view tagged magazine-topics, with the
            // scrollbar hidden and clipToPadding off so chips can draw into the padding.
            HorizontalScrollView scrollView = new HorizontalScrollView(host.activity);
            group = scrollView;
            group.setTag("magazine-topics");
            group.setHorizontalScrollBarEnabled(false);
            group.setClipToPadding(false);
            UiFactory layoutHelper = host.layoutHelper;
            ViewGroup row = layoutHelper.createRow();
            for (MagazineTopic topic : (List<MagazineTopic>) (List) selection.values) {
                // Intrinsics.areEqual is null-safe, so a topic with a null id counts as selected
                // exactly when selection.selected is also null.
                boolean selected = Intrinsics.areEqual(topic.id, selection.selected);
                ThemeFactory styles = host.styles;
                int color = selected ? styles.tertiaryColor : styles.secondaryColor;
                TextView chip = styles.createText(topic.name, 12.0f, color, selected);
                String id = topic.id;
                // A null id is tagged as all. For example, id news gives the tag
                // magazine-topic-news, and a null id gives magazine-topic-all.
                if (id == null) {
                    id = "all";
                }
                chip.setTag("magazine-topic-".concat(id));
                chip.setSelected(selected);
                chip.setGravity(17);
                chip.setPadding(layoutHelper.dpToPx(13), 0, layoutHelper.dpToPx(13), 0);
                ThemeFactory chipStyles = host.styles;
                // Selected chips use activeColor for both fill and stroke, and the others use a
                // surfaceColor fill with strokeColor. Each click goes to a DispatchTask carrying
                // host, code 20 and the topic.
                chipStyles.styleClickable(chip, selected ? chipStyles.activeColor : chipStyles.surfaceColor, 22,
                        selected ? chipStyles.activeColor : chipStyles.strokeColor, new DispatchTask(host, 20, topic));
                // Only the selected chip receives the extra string stored through t.l_2 under
                // R.id.tag_state_description.
                if (selected) {
                    Field accessibilityField = t.c0_2.a;
                    new t.l_2(R.id.tag_state_description, 64, 30, 2)
                            .c(chip, "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647");
                }
                // Chips have height 44 and wrap their width, with an 8 dp end margin spacing them
                // apart.
                ViewGroup.MarginLayoutParams chipParams = layoutHelper.linearParams(-2, 44, 0);
                chipParams.setMarginEnd(layoutHelper.dpToPx(8));
                row.addView(chip, chipParams);
            }
            // The row wraps its content in both directions (-2 is WRAP_CONTENT), so it can grow
            // wider than the screen and scroll.
            scrollView.addView(row, new FrameLayout.LayoutParams(-2, -2));
            // Restores the previous scroll position of the topic row, if any
            Integer scrollX = host.state.scrollX;
            if (scrollX != null) {
                // View.post defers both branches until the UI thread's queue reaches them, after
                // this bind has attached the row. The saved scrollX is passed along when present;
                // otherwise a different runnable is posted.
                group.post(new androidx.fragment.app.f_2(group, 28, scrollX));
            } else {
                group.post(new androidx.activity.d_2(21, group));
            }
            // The controller keeps a reference to the newest topic scroll view, and each rebind of
            // this item replaces it.
            host.tabsScroll = scrollView;
        } else if (key instanceof HeadingItem) {
            String title = ((HeadingItem) key).title;
            UiFactory layoutHelper = host.layoutHelper;
            group = layoutHelper.createRow();
            group.setPadding(0, layoutHelper.dpToPx(20), 0, layoutHelper.dpToPx(12));
            View bar = new View(host.activity);
            ThemeFactory styles = host.styles;
            int accent = styles.tertiaryColor;
            // A thin accent bar, 3 by 18, uses the tertiary color as both fill and stroke and
            // comes before the heading text.
            bar.setBackground(styles.roundedFill(accent, 2, accent));
            ViewGroup.MarginLayoutParams barParams = host.layoutHelper.linearParams(3, 18, 0);
            barParams.setMarginEnd(layoutHelper.dpToPx(8));
            group.addView(bar, barParams);
            TextView heading = ThemeFactory.createTextWithDefaults(host.styles, title, 18.0f, 0, true, 4);
            t.c0_2.f(heading);
            group.addView(heading);
        } else if (key instanceof CoverItem) {
            MagazineCard article = ((CoverItem) key).article;
            UiFactory layoutHelper = host.layoutHelper;
            group = layoutHelper.createColumn();
            group.setTag("magazine-featured");
            ThemeFactory styles = host.styles;
            // The whole cover card is one clickable surface that hands the article to ReloadAction
            // with 0, while story rows pass 1.
            styles.styleClickable(group, styles.surfaceColor, 21, styles.strokeColor, new ReloadAction(host, article, 0));
            // Clipping to the outline keeps the full-width image inside the card's background
            // shape.
            group.setClipToOutline(true);
            FrameLayout imageFrame = styles.createImageFrame(article.image, 0);
            UiFactory layoutHelper1 = host.layoutHelper;
            // Image height comes from host.imageHeight rather than a fixed size.
            group.addView(imageFrame, layoutHelper1.linearParams(-1, host.imageHeight, 0));
            LinearLayout body = layoutHelper.createColumn();
            body.setPadding(layoutHelper.dpToPx(15), layoutHelper.dpToPx(13), layoutHelper.dpToPx(15), layoutHelper.dpToPx(12));
            String category = article.category;
            // The category line is added only when v4.l_2.o0 returns false for it, and the excerpt
            // below uses the same check.
            boolean hasCategory = !v4.l_2.o0(category);
            int accent = styles.tertiaryColor;
            if (hasCategory) {
                body.addView(styles.createText(category, 12.0f, accent, true));
            }
            TextView title = ThemeFactory.createTextWithDefaults(host.styles, article.title, 20.0f, 0, true, 4);
            LinearLayout.LayoutParams titleParams = layoutHelper1.linearParams(-1, -2, 0);
            titleParams.topMargin = layoutHelper.dpToPx(5);
            body.addView(title, titleParams);
            if (!v4.l_2.o0(article.excerpt)) {
                TextView summary = ThemeFactory.createTextWithDefaults(styles, article.excerpt, 12.0f, styles.secondaryColor, false, 8);
                // The excerpt is capped at two lines and ends in an ellipsis when longer.
                summary.setMaxLines(2);
                summary.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams summaryParams = layoutHelper1.linearParams(-1, -2, 0);
                summaryParams.topMargin = layoutHelper.dpToPx(7);
                body.addView(summary, summaryParams);
            }
            ViewGroup footer = layoutHelper.createRow();
            TextView meta = ThemeFactory.createTextWithDefaults(host.styles, MagazineController.joinSubtitle(article), 11.0f, styles.secondaryColor, false, 8);
            // Width 0 with weight 1 lets the meta text take whatever width the read-more label
            // leaves.
            LinearLayout.LayoutParams metaParams = layoutHelper1.linearParams(0, -2, 0);
            metaParams.weight = 1.0f;
            footer.addView(meta, metaParams);
            TextView readMore = styles.createText("\u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u0637\u0644\u0628", 12.0f, accent, true);
            readMore.setCompoundDrawablePadding(layoutHelper.dpToPx(5));
            // The icon goes in the end slot of the relative drawables, so its side follows the
            // layout direction.
            readMore.setCompoundDrawablesRelative(null, null, layoutHelper.icon(accent, 14, "back"), null);
            footer.addView(readMore, layoutHelper1.linearParams(-2, -2, 0));
            LinearLayout.LayoutParams footerParams = layoutHelper1.linearParams(-1, -2, 0);
            footerParams.topMargin = layoutHelper.dpToPx(13);
            body.addView(footer, footerParams);
            group.addView(body, layoutHelper1.linearParams(-1, -2, 0));
        } else if (key instanceof StoryItem) {
            MagazineCard article = ((StoryItem) key).article;
            UiFactory layoutHelper = host.layoutHelper;
            group = layoutHelper.createRow();
            // Each story row is tagged with its article id. For example, id 42 gives
            // magazine-story-42, and a null id concatenates as magazine-story-null.
            group.setTag("magazine-story-" + article.id);
            ThemeFactory styles = host.styles;
            styles.styleClickable(group, styles.surfaceColor, 16, styles.strokeColor, new ReloadAction(host, article, 1));
            group.setPadding(layoutHelper.dpToPx(9), layoutHelper.dpToPx(9), layoutHelper.dpToPx(10), layoutHelper.dpToPx(9));
            // A minimum height of 94 dp keeps rows even when the text column is short.
            group.setMinimumHeight(layoutHelper.dpToPx(94));
            // Thumbnail width is 88 below 360 dp of screen width and 103 otherwise, so a 320 dp
            // screen gets 88 and a 411 dp screen gets 103. Height stays 72 in both cases.
            FrameLayout imageFrame = styles.createImageFrame(article.image, 9);
            UiFactory layoutHelper1 = host.layoutHelper;
            // Narrow screens get a smaller thumbnail
            ViewGroup.MarginLayoutParams imageParams = layoutHelper1.linearParams(layoutHelper1.screenWidthDp() < 360 ? 88 : 103, 72, 0);
            imageParams.setMarginEnd(layoutHelper.dpToPx(11));
            group.addView(imageFrame, imageParams);
            ViewGroup textColumn = layoutHelper.createColumn();
            String category = article.category;
            if (!v4.l_2.o0(category)) {
                textColumn.addView(styles.createText(category, 10.5f, styles.tertiaryColor, true), layoutHelper1.linearParams(-1, -2, 0));
            }
            TextView title = ThemeFactory.createTextWithDefaults(host.styles, article.title, 13.5f, 0, true, 4);
            LinearLayout.LayoutParams titleParams = layoutHelper1.linearParams(-1, -2, 0);
            titleParams.topMargin = layoutHelper.dpToPx(3);
            textColumn.addView(title, titleParams);
            // The meta text is added only when v4.l_2.o0 returns false for it, whereas the cover
            // card adds its meta line unconditionally.
            String metaText = MagazineController.joinSubtitle(article);
            if (!v4.l_2.o0(metaText)) {
                TextView meta = ThemeFactory.createTextWithDefaults(styles, metaText, 10.5f, styles.secondaryColor, false, 8);
                LinearLayout.LayoutParams metaParams = layoutHelper1.linearParams(-1, -2, 0);
                metaParams.topMargin = layoutHelper.dpToPx(4);
                textColumn.addView(meta, metaParams);
            }
            // Width 0 with weight 1 makes the text column fill the row beside the thumbnail.
            LinearLayout.LayoutParams columnParams = layoutHelper1.linearParams(0, -2, 0);
            columnParams.weight = 1.0f;
            group.addView(textColumn, columnParams);
        } else {
            // Any key that matches no branch above and is not a StatusState ends the bind by
            // throwing n0.n0_2.
            if (!(key instanceof StatusState)) {
                throw new n0.n0_2(null);
            }
            // Status views come from the controller, wired to a DispatchTask with code 18 and the
            // key itself.
            group = host.createStatusView((StatusState) key, new DispatchTask(host, 18, key));
        }
        ViewGroup content = frameLayoutHolder.layout;
        // Clearing the holder first lets the same FrameLayout show a different item type on its
        // next bind.
        content.removeAllViews();
        // The item fills the holder's width and wraps its height. Only cover cards and story rows
        // get a 9 dp bottom gap.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        if ((key instanceof CoverItem) || (key instanceof StoryItem)) {
            layoutParams.bottomMargin = host.layoutHelper.dpToPx(9);
        }
        content.addView(group, layoutParams);
    }

    @Override
    public final m2.q1_2 g(RecyclerView parent, int i) {
        // Holders are empty FrameLayouts from the host activity, and all content is added later in
        // f, so one holder kind serves every item type.
        FrameLayout layout = new FrameLayout(this.host.activity);
        layout.setLayoutParams(new m2.b1_2(-1, -2));
        return new FrameLayoutHolder(layout);
    }
}
