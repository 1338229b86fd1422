/*
 * Adapts one season's PlayerEpisode list into focusable recycler rows inside ChapterPickerDialog.
 * Rows are built in code with a square marker label and a two-line text column, then bound with
 * the current-playback state read from the dialog's playbackInfo. Focus, click and key listeners
 * are replaced on every bind with that row's position. A row whose position equals the dialog's
 * pendingScrollIndex requests focus once it is attached.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridador.mobile.R;

import java.util.List;

/** One row per episode with focus, click and key handling. */
public final class EpisodeListAdapter extends recycler.RecyclerAdapter<CardViewHolder> {
    public final ChapterPickerDialog host;
    public final List<PlayerEpisode> items;
    /**
     * Compared against playbackInfo.season, so it holds the season these episodes belong to rather
     * than a selected row.
     */
    public final int selectedIndex;

    public EpisodeListAdapter(ChapterPickerDialog f, List<PlayerEpisode> e, int selected) {
        host = f; items = e; selectedIndex = selected;
    }
    @Override public int getItemCount() { return items.size(); }

    @Override public CardViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        ChapterPickerDialog f = host;
        LinearLayout row = f.viewFactory.createRowLayout(); row.setId(View.generateViewId());
        // Right-to-left direction puts the marker on the right and the text column to its left.
        row.setLayoutDirection(android.util.LayoutDirection.RTL); row.setFocusable(true); row.setClickable(true); row.setClipChildren(true);
        row.setPadding(f.viewFactory.dpToPx(12), f.viewFactory.dpToPx(8), f.viewFactory.dpToPx(12), f.viewFactory.dpToPx(8));
        row.setBackground(row.getContext().getDrawable(R.drawable.player_button_background));
        // Each row has a fixed 66dp height with 8dp of space below it.
        RecyclerView.LayoutParams rowLp = new RecyclerView.LayoutParams(-1, f.viewFactory.dpToPx(66)); rowLp.bottomMargin = f.viewFactory.dpToPx(8); row.setLayoutParams(rowLp);
        TextView marker = UiFactory.createLabelDefault(f.viewFactory, "", 17f, 0, true, 4); marker.setGravity(Gravity.CENTER);
        marker.setBackground(UiFactory.roundedBackgroundDefault(f.viewFactory, 0xFF242935, 0, 8, 2));
        row.addView(marker, f.viewFactory.createLayoutParams(38, 38, 0));
        ViewGroup text = f.createLayout();
        TextView title = UiFactory.createLabelDefault(f.viewFactory, "", 14f, 0, true, 4); TextView meta = UiFactory.createLabelDefault(f.viewFactory, "", 10f, f.viewFactory.borderColor, false, 8);
        text.addView(title, f.viewFactory.createLayoutParams(-1, -2, 0)); LinearLayout.LayoutParams metaLp = f.viewFactory.createLayoutParams(-1, -2, 0); metaLp.topMargin = f.viewFactory.dpToPx(5); text.addView(meta, metaLp);
        LinearLayout.LayoutParams textLp = f.viewFactory.createLayoutParams(0, -2, 0); textLp.weight = 1f; textLp.setMarginStart(f.viewFactory.dpToPx(12)); row.addView(text, textLp);
        return new CardViewHolder(row, marker, title, meta);
    }

    @Override public void onBindViewHolder(CardViewHolder holder, int position) {
        PlayerEpisode episode = items.get(position);
        int number = selectedIndex;
        // A row is current only when both season and episode number match what is playing; for
        // example, with season 2 episode 5 playing, only episode 5 in the season-2 list is marked.
        boolean current = selectedIndex == host.playbackInfo.season && episode.number == host.playbackInfo.episode;
        String marker = current ? "\u25b6" : UiFactory.valueToString(episode.number);
        // The current row shows a fixed glyph in the accent colour instead of its number.
        holder.titleView.setText(marker); holder.titleView.setTextColor(current ? host.viewFactory.accentColor : 0xFFFFFFFF);
        holder.subtitleView.setText("\u0642\u0633\u0645\u062a " + UiFactory.valueToString(episode.number));
        String state = current ? "\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634" : !episode.playable ? "\u0647\u0646\u0648\u0632 \u0645\u0646\u062a\u0634\u0631 \u0646\u0634\u062f\u0647" : "\u062a\u0645\u0627\u0634\u0627\u06cc \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a"; holder.badgeView.setText(state);
        holder.badgeView.setTextColor(current ? host.viewFactory.accentColor : host.viewFactory.borderColor);
        // Episodes that are neither current nor playable are dimmed to 55% opacity.
        holder.container.setSelected(current); holder.container.setAlpha(current || episode.playable ? 1f : .55f);
        // The spoken description is built from the season number and the texts already set on the
        // two lower labels, so it must come after those setText calls.
        holder.container.setContentDescription("\u0641\u0635\u0644 " + UiFactory.valueToString(number) + "\u060c " + ((CharSequence) holder.subtitleView.getText()) + "\u060c " + ((CharSequence) holder.badgeView.getText()));
        holder.container.setOnFocusChangeListener(new StyledFocusListener(host, this, position, 3));
        holder.container.setOnClickListener(new EpisodeClickListener(host, current, episode, this));
        holder.container.setOnKeyListener(new KeyNavigationListener(host, position, this));
    }

    @Override public void onViewAttachedToWindow(CardViewHolder v) {
        // The Integer is null-checked before unboxing, and the focus task is posted to the row so
        // it runs after the attach callback returns.
        ChapterPickerDialog f = host; Integer s = f.pendingScrollIndex;
        if (s != null && s == v.getBindingAdapterPosition()) v.container.post(new FocusTask(f, 1, v));
    }
}
