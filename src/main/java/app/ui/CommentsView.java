/*
 * Builds a right-to-left comment section entirely in code, with a summary line, a composer card, a
 * column of comment cards and a column for a load-more or retry button. The constructor creates
 * the long-lived composer widgets once and then calls rebuildComposer, which lays them out again
 * depending on whether getAccount returns an account and whether replyTo is set. bindComments
 * clears and refills the two lower columns from a list of JSONObject comments, and
 * createCommentView renders each one by recursing into its "replies". Voting, reporting, login and
 * load-more go through the nullable listener fields, and voting, reporting and opening the
 * composer first check for an account, falling back to loginListener. Every size passes through
 * dp, and every color passes through Theme inside createRoundedBackground or createTextView.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import collections.ListUtils;
import com.bumptech.glide.Glide;
import fonts.FontLoader;
import functions.Action;
import functions.AvatarLoader;
import functions.ReportHandler;
import iterables.JoinUtils;
import listeners.ClickListener2;
import strings.StringUtils;
import text.TextChecks;
import text.TextCuts;
import tuples.ReactionEntry;

// Comments section: summary line, composer for new comments and replies, threaded
// comment cards (replies can be started up to nesting level 5), like/dislike voting,
// reporting and loading states.
public final class CommentsView extends LinearLayout {

    public static final int NO_FLAGS = 0;
    /** Read by the click listeners (ActionClickListener3) so this class is initialised first. */
    public static final int stability = 0;

    public final Activity activity;
    public final Theme theme;
    /**
     * When true, the summary and composer start hidden, and bindComments adds its own "write a
     * comment" button to the comments column instead.
     */
    public final boolean hideComposer;
    public final String defaultSummary;
    /**
     * Supplies the current TvAccount. When it is null, getAccount always returns null, so every
     * account-gated action goes to loginListener.
     */
    public final Action session;
    public final TextView summaryView;
    public final LinearLayout composerLayout;
    public final TextView titleView;
    public final EditText inputField;
    public final TextView counterView;
    public final TextView statusView;
    public final Button sendButton;
    public final Button cancelReplyButton;
    public final LinearLayout commentsLayout;
    public final LinearLayout moreLayout;
    public final int accentColor;
    public final int mutedTextColor;
    public final int cardColor;
    public final int borderColor;
    public final Typeface regularFont;
    public final Typeface boldFont;
    public AvatarLoader reactionListener;
    /**
     * The comment being answered. rebuildComposer reads it to pick the title, the length limit
     * (500 instead of 1000) and whether the cancel-reply button is visible.
     */
    public JSONObject replyTo;
    public Action loadMoreCallback;
    public Action loginListener;
    /**
     * Read only when a card is built, so setting it after bindComments adds no report buttons to
     * cards that already exist.
     */
    public ReportHandler reportListener;
    /**
     * When it is null, sendReaction returns without disabling the buttons or sending anything.
     */
    public AvatarLoader voteListener;
    public boolean busy;

    // Each set bit of defaults replaces the matching argument with its default value.
    public CommentsView(
            Activity activity,
            boolean hideComposer,
            String initialComposerHint,
            String summaryTitle,
            int defaults
    ) {
        super(activity);
        // Example: defaults 0x1E (2|4|8|0x10) forces the composer visible, uses the built-in hint
        // and summary, and builds a session from the activity. Defaults 0 keeps every argument and
        // leaves session null.
        if ((defaults & 2) != 0) {
            hideComposer = false;
        }
        String composerHint = (defaults & 4) != 0 ? "نظر شما درباره این اثر چیست؟" : initialComposerHint;
        String summary = (defaults & 8) != 0 ? "گفت\u200cوگو با تماشاگران" : summaryTitle;
        // With bit 0x10 clear the view has no session, so it behaves as logged out until it is
        // rebuilt with one.
        Action sessionAction = (defaults & 0x10) != 0 ? new androidx.lifecycle.j0_2(4, activity) : null;
        this.activity = activity;
        this.hideComposer = hideComposer;
        this.defaultSummary = summary;
        this.session = sessionAction;
        // Theme and the two fonts must be assigned before any createTextView, createButton or
        // createRoundedBackground call below, because those helpers read them.
        this.theme = new Theme(activity);
        this.accentColor = 0xFFFF6B35;
        this.mutedTextColor = theme.mutedText;
        this.cardColor = theme.card;
        this.borderColor = theme.border;
        this.regularFont = FontLoader.load(activity, com.bridador.mobile.R.font.iranyekan_400);
        this.boldFont = FontLoader.load(activity, com.bridador.mobile.R.font.iranyekan_700);
        this.summaryView = createTextView(defaultSummary, 13f, mutedTextColor, false);
        this.composerLayout = createColumn();
        this.titleView = createTextView("دیدگاه شما", 15f, Color.WHITE, true);
        this.inputField = new EditText(activity);
        // Matches the 1000-character filter set further down. rebuildComposer rewrites it from the
        // real length and limit.
        this.counterView = createTextView("۰ / ۱۰۰۰", 11f, mutedTextColor, false);
        TextView status = createTextView("", 12f, accentColor, false);
        // Stays hidden until other code gives it a message.
        status.setVisibility(GONE);
        this.statusView = status;
        this.sendButton = createButton("ارسال دیدگاه", "comment", true, new FormAction(this, 1));
        // Defaults 6 has bit 2 set, so no icon is attached, and the button is always non-primary.
        this.cancelReplyButton = createButtonWithOptionalIcon(this, "لغو پاسخ", null, new FormAction(this, 0), 6);
        this.commentsLayout = createColumn();
        this.moreLayout = createColumn();

        setOrientation(VERTICAL);
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setClipChildren(false);

        // -1 and -2 are passed through unchanged as MATCH_PARENT and WRAP_CONTENT. Only
        // non-negative values are converted from dp.
        LayoutParams summaryParams = createLayoutParams(-1, -2);
        summaryParams.bottomMargin = dp(18);
        addView(summaryView, summaryParams);

        composerLayout.setBackground(createRoundedBackground(cardColor, borderColor, 16));
        composerLayout.setPadding(dp(22), dp(20), dp(22), dp(20));
        LayoutParams composerParams = createLayoutParams(-1, -2);
        composerParams.bottomMargin = dp(24);
        addView(composerLayout, composerParams);

        // The views are still added first so the child order stays the same; openComposer can
        // later make the composer visible again.
        if (hideComposer) {
            summaryView.setVisibility(GONE);
            composerLayout.setVisibility(GONE);
        }

        addView(commentsLayout, createLayoutParams(-1, -2));
        addView(moreLayout, createLayoutParams(-1, -2));

        inputField.setTextSize(15f);
        inputField.setTypeface(regularFont);
        inputField.setTextColor(theme.text);
        inputField.setHintTextColor(mutedTextColor);
        inputField.setHint(composerHint);
        inputField.setGravity(Gravity.TOP | Gravity.START);
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputField.setMinLines(2);
        inputField.setMaxLines(7);
        // This is only the starting limit. rebuildComposer replaces it with 1000 for a new comment
        // or 500 for a reply.
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        inputField.setPadding(dp(16), dp(14), dp(16), dp(14));
        inputField.setBackground(createRoundedBackground(0xFF0C0E14, borderColor, 10));
        inputField.setOnFocusChangeListener(new FocusStyleListener(inputField, 10, this));
        inputField.addTextChangedListener(new DispatchingTextWatcher(2, this));

        // Must run last because it detaches and re-attaches the composer widgets created above.
        rebuildComposer();
    }

    /**
     * Without an account it only calls loginListener, when one is set. Otherwise it asks for
     * confirmation, the cancel button just dismisses, and the confirm button passes the flag
     * button, handler and comment to ReportButtonListener.
     */
    public static void showReportDialog(CommentsView view, Button flag, ReportHandler report, JSONObject item) {
        if (view.getAccount() == null) {
            Action login = view.loginListener;
            if (login != null) {
                login.invoke();
            }
        } else {
            new AlertDialog.Builder(view.activity)
                    .setTitle("گزارش دیدگاه")
                    .setMessage("این دیدگاه به\u200cعنوان محتوای نامناسب برای بررسی فرستاده شود؟")
                    .setNegativeButton("انصراف", null)
                    .setPositiveButton("ارسال", new ReportButtonListener(flag, report, item, view)).show();
        }
    }

    public static final TvAccount accountOf(CommentsView view) {
        return view.getAccount();
    }

    /**
     * Shows the composer even if hideComposer hid it, focuses the input, and posts follow-up work
     * so it runs after the current UI pass.
     */
    public static final void openComposer(CommentsView view) {
        if (view.getAccount() == null) {
            Action login = view.loginListener;
            if (login != null) {
                login.invoke();
            }
        } else {
            view.composerLayout.setVisibility(VISIBLE);
            View input = view.inputField;
            input.requestFocus();
            input.post(new androidx.activity.d_2(18, view));
        }
    }

    // Bit 2 of defaults drops the icon.
    public static Button createButtonWithOptionalIcon(CommentsView view, String text, String icon, Action action, int defaults) {
        // Callers pass 4, which keeps bit 2 clear and keeps the icon, or 6, which drops it. The
        // result is never a primary button.
        return view.createButton(text, (defaults & 2) != 0 ? null : icon, false, action);
    }

    private TvAccount getAccount() {
        // Whatever session returns is cast to TvAccount, so any other non-null result throws
        // ClassCastException.
        return session == null ? null : (TvAccount) session.invoke();
    }

    public static final void bindReactions(Button like, Button dislike, CommentsView view, JSONObject comment) {
        // Both buttons go through the same steps, each paired with its reaction type and the JSON
        // key that holds its count.
        for (ReactionEntry<Button, String, String> item : ListUtils.of(new ReactionEntry<>(like, "like", "likes"), new ReactionEntry<>(dislike, "dislike", "dislikes"))) {
            Button button = item.button;
            String type = item.type;
            String key = item.countKey;
            // Example: {"user_reaction":"like","likes":12,"dislikes":3} shows like as "۱۲",
            // selected and in the accent color, and dislike as "۳", unselected and muted. A
            // missing count key reads as 0.
            boolean selected = comment.optString("user_reaction").equals(type);
            int count = comment.optInt(key);
            button.setText(toPersianDigits(count));
            button.setSelected(selected);
            button.setTextColor(selected ? view.accentColor : view.mutedTextColor);
            // A new icon is made on every call so its color follows the current selected state.
            Drawable icon = new PlaceholderDrawable(type, selected ? view.accentColor : view.mutedTextColor);
            icon.setBounds(0, 0, view.dp(18), view.dp(18));
            button.setCompoundDrawablesRelative(icon, null, null, null);
            button.setContentDescription((type.equals("like") ? "پسند" : "نپسند") + "، " + toPersianDigits(comment.optInt(key)) + (selected ? "، انتخاب شده" : ""));
        }
    }

    public static final void sendReaction(CommentsView view, Button like, Button dislike, JSONObject comment, String reaction) {
        if (view.getAccount() == null) {
            Action login = view.loginListener;
            if (login != null) {
                login.invoke();
            }
            return;
        }
        AvatarLoader listener = view.voteListener;
        if (listener == null) {
            return;
        }

        // Both buttons stay disabled until ResultCallback handles the result, so another tap
        // cannot send a second vote while one is pending. A missing "id" is sent as 0.
        like.setEnabled(false);
        dislike.setEnabled(false);
        listener.invoke(comment.optInt("id"), reaction, new ResultCallback(like, dislike, view, comment));
    }

    // Replaces ASCII digits with Persian digits.
    public static String toPersianDigits(int value) {
        // Example: -45 keeps the '-' and maps 4 to ۴ and 5 to ۵, giving "-۴۵". ch - '0' indexes
        // the ten-character table in order.
        String digits = String.valueOf(value);
        ArrayList<Character> chars = new ArrayList<>(digits.length());
        for (int index = 0; index < digits.length(); index++) {
            int ch = digits.charAt(index);
            if ('0' <= ch && ch <= '9') {
                ch = "۰۱۲۳۴۵۶۷۸۹".charAt(ch - '0');
            }
            chars.add(Character.valueOf((char) ch));
        }
        return JoinUtils.join(chars, "", null, null, null, 62);
    }

    public final FrameLayout createAvatar(int size, String url, String name) {
        FrameLayout layout = new FrameLayout(activity);
        // The corner radius equals the full size, which is more than half the side, so the frame
        // draws as a circle, and setClipToOutline clips the photo to that shape.
        layout.setBackground(createRoundedBackground(0xFF36251F, 0xFF75422E, size));
        layout.setClipToOutline(true);
        String initial = TextCuts.take(TextChecks.strip("@", name), 1).toUpperCase(Locale.ROOT);
        // The initial letter is always added first so it sits underneath and shows whenever no
        // image is stacked on top.
        TextView letter = createTextView(initial, 18f, accentColor, true);
        letter.setGravity(Gravity.CENTER);
        layout.addView(letter, new FrameLayout.LayoutParams(-1, -1));
        // An empty URL or the literal text "null" skips image loading.
        if (!TextChecks.isBlank(url) && !"null".equals(url)) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription("آواتار ".concat(name));
            Glide.with(activity).load(url).centerCrop().into(image);
            layout.addView(image, new FrameLayout.LayoutParams(-1, -1));
        }
        return layout;
    }

    public final Button createButton(String text, String icon, boolean primary, Action action) {
        Button button = new Button(activity);
        // Each button gets a fresh generated id.
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(12f);
        button.setTypeface(boldFont);
        button.setAllCaps(false);
        button.setMinimumHeight(0);
        button.setMinimumWidth(dp(58));
        button.setPadding(dp(8), dp(6), dp(8), dp(6));
        // Primary buttons get white text and icon on an accent fill. Other buttons use the theme
        // text color on a dark fill with the border color.
        button.setTextColor(primary ? Color.WHITE : theme.text);
        button.setCompoundDrawablePadding(dp(7));
        if (icon != null) {
            Drawable drawable = new PlaceholderDrawable(icon, primary ? Color.WHITE : theme.text);
            drawable.setBounds(0, 0, dp(17), dp(17));
            button.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        button.setBackground(createRoundedBackground(primary ? accentColor : 0xFF1C202B, primary ? accentColor : borderColor, 9));
        button.setOnFocusChangeListener(new FocusStyleListener2(button, this, primary, 2));
        // Clicks are routed to the supplied action. createCommentView later replaces this listener
        // on like, dislike and report buttons.
        button.setOnClickListener(new ActionClickListener3(7, action));
        return button;
    }

    public final LinearLayout createCommentView(int level, JSONObject comment) {
        LinearLayout card = createColumn();
        // Fills alternate by depth: even levels use the card color and odd levels a darker fill,
        // so nested replies stand out from their parent.
        card.setBackground(createRoundedBackground(level % 2 == 0 ? cardColor : 0xFF0D1017, borderColor, 14));
        card.setPadding(dp(12), dp(18), dp(12), dp(16));
        card.setClipChildren(false);

        LinearLayout header = createRow();
        String user = comment.optString("user_name", "کاربر");
        FrameLayout avatar = createAvatar(38, comment.optString("avatar_url"), user);
        LayoutParams avatarParams = createLayoutParams(38, 38);
        avatarParams.setMarginEnd(dp(12));
        header.addView(avatar, avatarParams);

        TextView name = createTextView(user, 14f, Color.WHITE, true);
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = createLayoutParams(0, -2);
        nameParams.weight = 1f;
        header.addView(name, nameParams);

        header.addView(createTextView(comment.optString("created_at"), 11f, mutedTextColor, false));
        card.addView(header, createLayoutParams(-1, -2));

        TextView text = createTextView(comment.optString("text"), 15f, 0xFFE1E3EA, false);
        text.setLineSpacing(dp(6), 1f);
        text.setPadding(0, dp(16), 0, dp(14));
        text.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        card.addView(text, createLayoutParams(-1, -2));

        LinearLayout actions = createRow();
        // The placeholder actions are overwritten right after by ReactionClickListener, with index
        // 0 for like and 1 for dislike.
        Button like = createButtonWithOptionalIcon(this, "", "like", EmptyActions.LIKE, 4);
        Button dislike = createButtonWithOptionalIcon(this, "", "dislike", EmptyActions.DISLIKE, 4);
        like.setOnClickListener(new ReactionClickListener(this, like, dislike, comment, 0));
        dislike.setOnClickListener(new ReactionClickListener(this, like, dislike, comment, 1));
        bindReactions(like, dislike, this, comment);
        actions.addView(like, createLayoutParams(-2, 48));
        LayoutParams dislikeParams = createLayoutParams(-2, 48);
        dislikeParams.setMarginStart(dp(8));
        actions.addView(dislike, dislikeParams);

        // The reply button appears only on levels 0 to 4, so a reply started from a level-4 card
        // is drawn at level 5 without its own reply button.
        if (level < 5) {
            Button reply = createButtonWithOptionalIcon(this, "پاسخ", "comment", new DispatchTask(this, 7, comment), 4);
            LayoutParams replyParams = createLayoutParams(-2, 48);
            replyParams.setMarginStart(dp(12));
            actions.addView(reply, replyParams);
        }
        card.addView(actions, createLayoutParams(-1, -2));

        ReportHandler flagListener = reportListener;
        if (flagListener != null) {
            Button report = createButtonWithOptionalIcon(this, "گزارش دیدگاه", "flag", EmptyActions.FLAG, 4);
            report.setOnClickListener(new ClickListener2(this, report, flagListener, comment, 3));
            LayoutParams reportParams = createLayoutParams(-2, 44);
            reportParams.topMargin = dp(4);
            card.addView(report, reportParams);
        }

        JSONArray replies = comment.optJSONArray("replies");
        if (replies != null) {
            // Recursion follows the JSON depth, so replies deeper than level 5 in the data are
            // still drawn. An element that is not a JSONObject throws ClassCastException.
            for (Object reply : ListUtils.items(replies)) {
                JSONObject child = (JSONObject) reply;
                LinearLayout childCard = createCommentView(level + 1, child);
                LayoutParams childParams = createLayoutParams(-1, -2);
                childParams.topMargin = dp(14);
                // Only children of levels 0 and 1 get a 6dp indent, which keeps deep threads from
                // drifting too far sideways.
                childParams.setMarginStart(dp(level < 2 ? 6 : 0));
                card.addView(childCard, childParams);
            }
        }
        return card;
    }

    public final LinearLayout createColumn() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(VERTICAL);
        return layout;
    }

    public final int dp(int value) {
        // Truncates toward zero. Example: at density 2.75, dp(18) gives 49.5 and returns 49.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    // Non-negative sizes are in dp; negative values are MATCH_PARENT / WRAP_CONTENT.
    public final LayoutParams createLayoutParams(int width, int height) {
        // Example: createLayoutParams(-2, 48) gives WRAP_CONTENT width and 48dp height.
        int resolvedWidth = width >= 0 ? dp(width) : width;
        int resolvedHeight = height >= 0 ? dp(height) : height;
        return new LayoutParams(resolvedWidth, resolvedHeight);
    }

    public final LinearLayout createRow() {
        LinearLayout layout = new LinearLayout(activity);
        // The orientation is left at the LinearLayout default, which is horizontal.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    public final GradientDrawable createRoundedBackground(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Both colors go through theme.surfaceColor. The stroke is always 1dp, and the radius is
        // converted from dp.
        drawable.setColor(theme.surfaceColor(fillColor));
        drawable.setCornerRadius(dp(radius));
        drawable.setStroke(dp(1), theme.surfaceColor(strokeColor));
        return drawable;
    }

    public final void bindComments(List items, int totalComments, boolean hasMore, CommentLoader loader, Action onLoadMore) {
        // Stored before anything else so the load-more button added below can use it.
        loadMoreCallback = onLoadMore;
        // A null list means loading failed, and the summary falls back to defaultSummary.
        // Otherwise it uses totalComments, not the list size. Example: 7 becomes "۷" followed by
        // the label.
        summaryView.setText(items == null
                ? defaultSummary
                : toPersianDigits(totalComments).concat(" دیدگاه  •  تازه\u200cترین گفت\u200cوگوها"));
        // Both columns are cleared so each call fully replaces the previous result.
        commentsLayout.removeAllViews();
        moreLayout.removeAllViews();

        // On failure only a retry button is shown, wired to the loader, and no cards are built.
        if (items == null) {
            Button retry = createButtonWithOptionalIcon(this, "دریافت دیدگاه\u200cها ناموفق بود؛ تلاش دوباره", "comment", new RetryAction(1, loader), 4);
            moreLayout.addView(retry);
            return;
        }

        if (items.isEmpty()) {
            LinearLayout empty = createColumn();
            // With the composer hidden, the empty state is a centered prompt with its own "write a
            // comment" button. Otherwise it is a plain card with no button, because the composer
            // is already on screen.
            if (hideComposer) {
                empty.setGravity(Gravity.CENTER);
                empty.setPadding(dp(8), dp(16), dp(8), dp(32));
                TextView title = createTextView("اولین دیدگاه را بنویسید", 19f, theme.text, true);
                title.setGravity(Gravity.CENTER);
                empty.addView(title);
                TextView hint = createTextView("هنوز دیدگاهی ثبت نشده", 12f, mutedTextColor, false);
                hint.setGravity(Gravity.CENTER);
                LayoutParams hintParams = createLayoutParams(-1, -2);
                hintParams.topMargin = dp(7);
                empty.addView(hint, hintParams);
                Button write = createButtonWithOptionalIcon(this, "نوشتن دیدگاه", "comment", new FormAction(this, 2), 4);
                LayoutParams writeParams = createLayoutParams(-2, 44);
                writeParams.topMargin = dp(13);
                empty.addView(write, writeParams);
            } else {
                empty.setBackground(createRoundedBackground(cardColor, borderColor, 14));
                empty.setPadding(dp(24), dp(28), dp(24), dp(28));
                empty.addView(createTextView("اولین دیدگاه را شما بنویسید", 18f, Color.WHITE, true));
                empty.addView(createTextView("برداشت شما می\u200cتواند شروع یک گفت\u200cوگوی خوب باشد.", 14f, mutedTextColor, false));
            }
            commentsLayout.addView(empty, createLayoutParams(-1, -2));
        } else if (hideComposer) {
            Button write = createButtonWithOptionalIcon(this, "نوشتن دیدگاه", "comment", new FormAction(this, 3), 4);
            LayoutParams writeParams = createLayoutParams(-2, 44);
            writeParams.bottomMargin = dp(18);
            commentsLayout.addView(write, writeParams);
        }

        for (Object item : items) {
            JSONObject comment = (JSONObject) item;
            LinearLayout card = createCommentView(0, comment);
            LayoutParams params = createLayoutParams(-1, -2);
            params.bottomMargin = dp(16);
            commentsLayout.addView(card, params);
        }

        // The load-more button is added only when the caller reports more pages.
        if (hasMore) {
            moreLayout.addView(createButtonWithOptionalIcon(this, "دیدگاه\u200cهای بیشتر", "comment", new FormAction(this, 4), 4), createLayoutParams(-2, 44));
        }
    }

    public final TextView createTextView(String text, float size, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        // The color goes through theme.textColor. Gravity is absolute RIGHT rather than START, and
        // font padding is turned off.
        view.setTextColor(theme.textColor(color));
        view.setTypeface(bold ? boldFont : regularFont);
        view.setGravity(Gravity.RIGHT);
        view.setIncludeFontPadding(false);
        view.setPadding(0, dp(3), 0, dp(3));
        return view;
    }

    public final void rebuildComposer() {
        // These six widgets are reused and may sit inside the heading, meta or actions rows from
        // an earlier build, not directly in composerLayout. removeAllViews alone would leave them
        // attached, and adding a view that still has a parent throws IllegalStateException.
        for (TextView view : new TextView[]{titleView, inputField, counterView, statusView, sendButton, cancelReplyButton}) {
            ViewParent parent = view.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (group != null) group.removeView(view);
        }
        composerLayout.removeAllViews();

        LinearLayout heading = createRow();
        TvAccount avatarAccount = getAccount();
        String accountAvatar = avatarAccount == null ? null : avatarAccount.avatar;
        TvAccount nameAccount = getAccount();
        String accountUsername = nameAccount == null ? null : nameAccount.username;
        // Logged out, the avatar gets an empty URL, so only the letter shows, and "؟" as the name.
        FrameLayout avatar = createAvatar(42, accountAvatar == null ? "" : accountAvatar, accountUsername == null ? "؟" : accountUsername);
        LayoutParams avatarParams = createLayoutParams(42, 42);
        avatarParams.setMarginEnd(dp(12));
        heading.addView(avatar, avatarParams);

        LinearLayout meta = createColumn();
        meta.addView(titleView);
        TvAccount subtitleAccount = getAccount();
        String subtitle = subtitleAccount == null ? null : subtitleAccount.username;
        // A blank username is treated the same as a missing one and falls back to the join prompt.
        if (subtitle != null && TextChecks.isBlank(subtitle)) {
            subtitle = null;
        }
        if (subtitle == null) {
            subtitle = "به گفت\u200cوگو بپیوندید";
        }
        meta.addView(createTextView(subtitle, 12f, mutedTextColor, false));
        LayoutParams metaParams = createLayoutParams(0, -2);
        metaParams.weight = 1f;
        heading.addView(meta, metaParams);

        LayoutParams headingParams = createLayoutParams(-1, -2);
        headingParams.bottomMargin = dp(14);
        composerLayout.addView(heading, headingParams);

        // Logged out, the composer shows only a prompt and a login button and returns early, so
        // the input, counter, send, cancel and status widgets stay detached.
        if (getAccount() == null) {
            composerLayout.addView(createTextView("برای نوشتن دیدگاه، پاسخ و ثبت پسند وارد حساب شوید.", 14f, mutedTextColor, false));
            Button loginButton = createButton("ورود به حساب", "user", true, new FormAction(this, 5));
            LayoutParams loginParams = createLayoutParams(-2, 42);
            loginParams.topMargin = dp(14);
            composerLayout.addView(loginButton, loginParams);
            return;
        }

        JSONObject reply = replyTo;
        String title;
        // With replyTo set the title names the replied-to user. Otherwise, or if concat returns
        // null, the default title is used.
        if (reply == null || (title = StringUtils.concat("پاسخ به ", reply.optString("user_name"))) == null) {
            title = "دیدگاه شما";
        }
        titleView.setText(title);
        // Replies allow fewer characters than top-level comments.
        int max = replyTo == null ? 1000 : 500;
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // Example: 12 characters typed while replying shows "۱۲ / ۵۰۰".
        counterView.setText(toPersianDigits(inputField.length()) + " / " + toPersianDigits(max));
        composerLayout.addView(inputField, createLayoutParams(-1, -2));

        LinearLayout actions = createRow();
        actions.setPadding(0, dp(12), 0, 0);
        actions.addView(sendButton, createLayoutParams(-2, 42));
        LayoutParams cancelParams = createLayoutParams(-2, 42);
        cancelParams.setMarginStart(dp(10));
        actions.addView(cancelReplyButton, cancelParams);
        // The cancel button shows only in reply mode.
        cancelReplyButton.setVisibility(replyTo == null ? GONE : VISIBLE);

        LayoutParams counterParams = createLayoutParams(0, -2);
        counterParams.weight = 1f;
        counterParams.gravity = Gravity.CENTER_VERTICAL;
        counterView.setGravity(Gravity.LEFT);
        // Left gravity and LTR direction keep "count / max" in reading order at the far side of
        // the row in the RTL layout.
        counterView.setTextDirection(View.TEXT_DIRECTION_LTR);
        actions.addView(counterView, counterParams);
        composerLayout.addView(actions, createLayoutParams(-1, -2));

        LayoutParams statusParams = createLayoutParams(-1, -2);
        statusParams.topMargin = dp(8);
        // Status is attached last, below the action row.
        composerLayout.addView(statusView, statusParams);
    }
}
