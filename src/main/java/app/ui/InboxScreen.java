/*
 * Runs an inbox screen for AccountNotification messages: it loads pages through a coroutine, lists
 * the messages in a RecyclerView through ItemAdapter, shows the selected one in a reader pane, and
 * marks messages read. The constructor does not set the view fields, and each method throws
 * through Checks.throwUninitialized when one it reads is still null, so the views must be assigned
 * before any of these methods run. updateViews is the central refresh: it shows either the status
 * pane or the content pane, keeps or resets the selection, passes the list to the adapter and
 * shows the selected message. markAsRead rebuilds the list and then calls updateViews. showStatus
 * swaps the content pane for a message panel with an optional button.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import checks.Checks;
import collections.EmptyItems;
import collections.IterableUtils;
import collections.ListUtils;
import kotlinx.coroutines.CoroutineScope;
import coroutines.LoadJob;
import functions.Callback;
import recycler.RowHolder;
import runtime.CollectionUtils;
import runtime.CoroutineLauncher;
import tasks.ScrollRunnable;
import text.StringUtils;
import app.ui.Theme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class InboxScreen extends NotificationsScreen
{
    public final  Activity                    activity;
    public final  CoroutineScope              scope;
    public final  ApiClient                   repository;
    public final  AuthPrefs                   session;
    public final  NotificationPage            pendingRequest;
    public final  Callback                    preferences;
    public final  boolean                     paused;
    public final  Theme                       viewFactory;
    /**
     * Holds AccountNotification objects; markAsRead replaces it with a new list rather than
     * changing it in place.
     */
    public        List                        items;
    public final  ItemAdapter                 adapter;
    public final  ViewFactory                 formatter;

    public LinearLayout root;
    public LinearLayout contentView;
    public FrameLayout  statusView;
    public TextView     subtitleView;
    public Button       markAllButton;
    public RecyclerView messageList;
    public ScrollView   readerScroll;
    public TextView     readerTitle;
    public TextView     readerMeta;
    public TextView     readerBody;
    public Button       loadMoreButton;
    public Button       footerButton;
    /**
     * Set by loadMessages to the coroutine it launches for a page request.
     */
    public LoadJob loadJob;
    public LoadJob pendingJob;
    /** The request marking one opened message read; one runs at a time (ClickHandler4). */
    public kotlinx.coroutines.Job readJob;
    public LinearLayoutManager manager;
    /**
     * Id of the message shown in the reader; updateViews resets it to the first message's id when
     * no item carries it.
     */
    public String selectedId;
    /**
     * Id of a row that should get focus; focusSelected clears it once requestFocus succeeds.
     */
    public String           pendingFocusId;
    /**
     * Drives the subtitle count and the mark-all button; markAsRead lowers it and never lets it go
     * below zero.
     */
    public int              unreadCount;
    /**
     * A non-null value makes updateViews show the load-more button.
     */
    public Integer          nextPage;
    /**
     * While either this or refreshing is true, loadMessages returns without starting a request.
     */
    public boolean          loadingMore;
    public boolean          refreshing;

    public InboxScreen(
            Activity activity,
            LifecycleCoroutineScopeImpl scope,
            ApiClient repository,
            AuthPrefs session,
            Callback preferences
    )
    {
        // The superclass gets a new Theme built from the activity.
        super( new Theme( activity ) );
        this.activity               = activity;
        this.scope                  = scope;
        this.repository             = repository;
        this.session                = session;
        this.preferences            = preferences;
        this.pendingRequest         = null;
        this.paused                 = false;
        this.viewFactory            = colors;
        this.formatter              = (ViewFactory) viewFactory.formatter;
        // Starts empty, so an updateViews call before any data arrives shows the empty-inbox
        // status.
        this.items                  = EmptyItems.INSTANCE;
        // The adapter is handed this screen before the field is assigned.
        ItemAdapter adapter = new ItemAdapter( this );
        this.adapter = adapter;
    }

    // Bits 4 and 8 of mask reset retry and loading to false.
    public static void showStatus(
            InboxScreen  inboxScreen,
            String       message,
            String       subtitle,
            boolean      retry,
            boolean      loading,
            int          mask
    )
    {
        if ( (mask & 4) != 0 )
        {
            retry = false;
        }

        if ( (mask & 8) != 0 )
        {
            loading = false;
        }

        View content = inboxScreen.contentView;

        if ( content == null )
        {
            Checks.throwUninitialized( "content" );

            throw null;
        }

        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the status pane takes the place of
        // the content pane.
        content.setVisibility( 8 );

        View status = inboxScreen.statusView;

        if ( status == null )
        {
            Checks.throwUninitialized( "status" );

            throw null;
        }

        status.setVisibility( 0 );

        TextView textView = inboxScreen.subtitleView;

        if ( textView == null )
        {
            Checks.throwUninitialized( "subtitle" );

            throw null;
        }

        String subtitleText;

        // The subtitle shows one text while loading and another otherwise.
        if ( loading )
        {
            subtitleText = "در حال دریافت…";
        }
        else
        {
            subtitleText = "صندوق پیام‌های شما";
        }

        textView.setText( subtitleText );

        View markAll = inboxScreen.markAllButton;

        if ( markAll == null )
        {
            Checks.throwUninitialized( "markAll" );

            throw null;
        }

        // The mark-all and load-more buttons are hidden whenever a status panel is shown;
        // updateViews makes them visible again.
        markAll.setVisibility( 8 );

        View more = inboxScreen.loadMoreButton;

        if ( more == null )
        {
            Checks.throwUninitialized( "more" );

            throw null;
        }

        more.setVisibility( 8 );

        ViewGroup viewGroup = inboxScreen.statusView;

        if ( viewGroup == null )
        {
            Checks.throwUninitialized( "status" );

            throw null;
        }

        // Old status content is removed so repeated calls do not stack panels.
        viewGroup.removeAllViews();

        Theme theme = inboxScreen.viewFactory;

        Button button;

        // retry takes priority; otherwise a non-loading panel gets a button with the "back" icon,
        // and a loading panel gets none. For example, mask 12 clears both flags, so even
        // retry=true ends up with the back-icon button.
        if ( retry )
        {
            button = theme.createButton( "تلاش دوباره", null, new ActionRunner2( inboxScreen, 3 ) );
        }
        else if ( !loading )
        {
            button = theme.createButton( "بازگشت به حساب", "back", new ActionRunner2( inboxScreen, 4 ) );
        }
        else
        {
            button = null;
        }

        ViewGroup viewGroup2 = inboxScreen.statusView;

        if ( viewGroup2 == null )
        {
            Checks.throwUninitialized( "status" );

            throw null;
        }

        View statusContent = theme.createStatusView( message, subtitle, "bell", button );

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( -1, -2 );

        viewGroup2.addView( statusContent, layoutParams );

        // The focus task is posted to run after this call returns; it is not posted while loading,
        // because no button exists then.
        if ( !loading && button != null )
        {
            button.post( new FocusRunnable( button, 1 ) );
        }
    }

    /**
     * Moves focus to the row of the selected message, scrolling the list first when that row has
     * no bound holder to focus.
     */
    public final void focusSelected()
    {
        Object item;

        Iterator it     = items.iterator();

        int index        = 0;

        while ( true )
        {
            if ( it.hasNext() )
            {
                item = it.next();
            }
            else
            {
                // -1 means no item has selectedId.
                index = -1;

                break;
            }

            if ( Checks.areEqual( ( (AccountNotification) item ).id, selectedId ) )
            {
                break;
            }

            index++;
        }
        int position = index;
        // A missing selection falls back to the first row: index -1 becomes position 0.
        if (position < 0) {
            position = 0;
        }
        AccountNotification accountNotification = (AccountNotification) ListUtils.getOrNull(position, items);
        String id = accountNotification != null ? accountNotification.id : null;
        // With an empty list, getOrNull returns null and there is nothing to focus.
        if (id == null) {
            return;
        }
        // The target id is recorded first, so it stays set if focus cannot be given right away.
        pendingFocusId = id;
        RecyclerView recyclerView = messageList;
        if ( recyclerView == null) {
            Checks.throwUninitialized("grid");
            throw null;
        }
        RowHolder holder = recyclerView.G(position);
        BellItemHolder itemHolder = holder instanceof BellItemHolder ? (BellItemHolder) holder : null;
        View itemView = itemHolder != null ? itemHolder.container : null;
        // A row that is not bound yields no BellItemHolder and therefore no focus.
        boolean focused = itemView != null ? itemView.requestFocus() : false;
        InboxScreen screen = this;
        // Focus landed, so nothing more is pending.
        if (focused) {
            screen.pendingFocusId = null;
            return;
        }
        LinearLayoutManager linearLayoutManager = screen.manager;
        if ( linearLayoutManager == null) {
            Checks.throwUninitialized("manager");
            throw null;
        }
        linearLayoutManager.l0(position);
        View grid = screen.messageList;
        if ( grid != null) {
            // The row is not laid out yet; focus it after scrolling.
            grid.post(new ScrollRunnable(screen, id, position, 6));
            return;
        }

            Checks.throwUninitialized("grid");

            throw null;

    }

    /**
     * Starts loading a page of messages for the current account's token, in append mode or as a
     * fresh load.
     */
    public final void loadMessages(
            int     page,
            boolean append )
    {
        // Prevents overlapping requests while an earlier load or a refresh is running.
        if ( loadingMore || refreshing )
        {
            return;
        }

        NotificationPage notificationPage = pendingRequest;

        if ( notificationPage != null || paused )
        {
            return;
        }

        TvAccount account = session.currentAccount();

        String token;

        if ( account != null )
        {
            token = account.token;
        }
        else
        {
            token = null;
        }

        // A missing or blank token is treated as signed out and falls through to the sign-in
        // status below.
        if ( token != null && !StringUtils.isBlank( token ) )
        {
            // Set before the launch so that a second call returns early.
            loadingMore = true;

            // In append mode the list stays visible and only the load-more button shows the
            // loading text and is disabled; otherwise the whole content pane is replaced with a
            // loading status.
            if ( append )
            {
                TextView textView = loadMoreButton;

                if ( textView != null )
                {
                    textView.setText( "در حال دریافت…" );

                    View more = loadMoreButton;

                    if ( more != null )
                    {
                        more.setEnabled( false );
                    }
                    else
                    {
                        Checks.throwUninitialized( "more" );
                        throw null;
                    }
                }
                else
                {
                    Checks.throwUninitialized( "more" );

                    throw null;
                }
            }
            else
            {
                // Mask 4 clears retry while loading stays true, so the panel has no button and the
                // subtitle shows the loading text.
                showStatus(
                        this,
                        "در حال دریافت پیام‌های شما",
                        "تا چند لحظه دیگر اعلان‌ها آماده‌اند.",
                        false,
                        true,
                        4
                         );
            }

            // The page loader receives this screen, the page number, the token and the append
            // flag.
            loadJob = CoroutineLauncher.launch(
                    scope,
                    null,
                    new NotificationsPageLoader(
                            this,
                            page,
                            token,
                            append,
                            null
                                               ),
                    3
                                         );

            return;
        }

        // Mask 12 clears both retry and loading, so the panel gets the back-icon button, which
        // then receives focus.
        showStatus(
                this,
                "ابتدا وارد حساب شوید",
                "اعلان‌های شما پس از ورود در دسترس هستند.",
                false,
                false,
                12
                 );
    }

    // A null id marks every message as read.
    public final void markAsRead(
            String id )
    {
        Iterable         iterable;

        boolean	           value;

        Iterator		  iterator;
        int            size;


        // First pass: counts unread messages that match id, where any message matches when id is
        // null. Already-read matches are not counted.
        iterable = items;

        if ( iterable instanceof Collection && ( (Collection) iterable ).isEmpty(  ) )
        {
            size = 0;
        } else {
            iterator = iterable.iterator(  );

            size = 0;

            while ( iterator.hasNext(  ) ) {
                AccountNotification notification = (AccountNotification) iterator.next(  );
                if ( !notification.read && ( id == null || Checks.areEqual( notification.id, id ) ) ) {
                    value = true;
                } else {
                    value = false;
                }
                // Incrementing past Integer.MAX_VALUE wraps negative, and that raises the
                // count-overflow error.
                if ( value && ++size < 0 ) {
                    CollectionUtils.throwCountOverflow(  )
                            ;
                    throw null;
                }
            }
        }

        // Second pass: builds a new list in which every matching message, read or not, is replaced
        // by a copy with read set to true. Other messages keep the same object.
        iterable         = items;

        // The capacity comes from the list size when it is known, and is 10 otherwise.
        ArrayList arrayList     = new ArrayList(
                IterableUtils.sizeOrDefault( iterable, 10 )
        );

        Iterator it            = iterable.iterator();

        AccountNotification current;

        while ( it.hasNext() )
        {
            Object next = it.next();

            AccountNotification accountNotification  = (AccountNotification) next;

            if ( id == null || Checks.areEqual( accountNotification.id, id) )
            {
                current        =                     (AccountNotification) next;

                accountNotification = new AccountNotification( current.id, current.title, current.body, true, current.date );
            }

            arrayList.add( accountNotification );
        }

        items = arrayList;

        // For a single id the unread count drops by the number counted: unreadCount 5 with one
        // matching unread message gives 4. It is clamped at 0. A null id marks everything read, so
        // the count becomes 0.
        if ( id != null )
        {
            size = unreadCount - size;

            if ( size < 0 )
            {
                size = 0;
            }
        }
        else
        {
            size = 0;
        }

        unreadCount = size;

        Button markAll = markAllButton;

        if ( markAll == null )
        {
            Checks.throwUninitialized( "markAll" );

            throw null;
        }

        // Focus is checked before updateViews, because updateViews hides this button when
        // unreadCount is 0. In that case focus moves to the selected row instead of being lost.
        boolean hasFocus = markAll.hasFocus();

        // false here: the list is refreshed without moving focus to the selected row.
        updateViews( false );

        if ( hasFocus && unreadCount == 0 )
        {
            focusSelected();
        }
    }

    /**
     * Fills the reader pane with a message's title, its status and date line, and its body.
     */
    public final void showMessage(
            AccountNotification accountNotification
                                    )
    {
        TextView titleView = readerTitle;

        if ( titleView == null )
        {
            Checks.throwUninitialized( "readerTitle" );

            throw null;
        }

        // The title view's tag holds the id of the message shown last; it is compared before being
        // overwritten, so the code can tell a new message from a redraw of the same one.
        boolean messageChanged = !Checks.areEqual( titleView.getTag(), accountNotification.id );

        titleView = readerTitle;

        if ( titleView == null )
        {
            Checks.throwUninitialized( "readerTitle" );

            throw null;
        }

        titleView.setTag( accountNotification.id );

        titleView = readerTitle;

        if ( titleView == null )
        {
            Checks.throwUninitialized( "readerTitle" );

            throw null;
        }

        String title = accountNotification.title;

        titleView.setText( title );

        TextView metaView = readerMeta;

        if ( metaView == null )
        {
            Checks.throwUninitialized( "readerMeta" );

            throw null;
        }

        // The meta line is built from two parts: a read/new state label and the formatted date.
        String[] parts = new String[ 2 ];

        String state;

        if ( accountNotification.read )
        {
            state = "خوانده‌شده";
        }
        else
        {
            state = "پیام جدید";
        }

        parts[ 0 ] = state;

        ViewFactory formatter = this.formatter;

        formatter.getClass();

        String date = ViewFactory.valueToString( accountNotification.date );

        parts[ 1 ] = date;

        Iterable partList          = CollectionUtils.listOf( parts );

        ArrayList arrayList     = new ArrayList();

        // Blank parts are dropped before joining, so a blank date leaves only the state label with
        // no separator.
        for ( Object next : partList )
        {
            if ( !StringUtils.isBlank( (String) next ) )
            {
                arrayList.add( next );
            }
        }

        metaView.setText(
                ListUtils.joinToString( arrayList, "  ·  ", null, null, null, 62 )
                         );

        TextView bodyView = readerBody;

        if ( bodyView == null )
        {
            Checks.throwUninitialized( "readerBody" );

            throw null;
        }

        String body = accountNotification.body;

        String bodyText;

        // A blank body is replaced by a fixed placeholder text.
        if ( StringUtils.isBlank( body ) )
        {
            bodyText = "این اعلان متن دیگری ندارد.";
        }
        else
        {
            bodyText = body;
        }

        bodyView.setText( bodyText );

        ScrollView scrollView = readerScroll;

        if ( scrollView == null )
        {
            Checks.throwUninitialized( "readerScroll" );

            throw null;
        }

        // The accessibility description joins the title with the raw body, not with the
        // placeholder text.
        scrollView.setContentDescription(
                "متن کامل " + title + "، " + body
                                        );

        // The posted task is queued only when a different message id was shown before, not when
        // the same message is redrawn.
        if ( messageChanged )
        {
            ScrollView scrollView2 = readerScroll;

            if ( scrollView2 == null )
            {
                Checks.throwUninitialized( "readerScroll" );

                throw null;
            }

            scrollView2.post( new androidx.activity.d_2( 23, this ) );
        }
    }

    /**
     * Rebuilds the screen from items, unreadCount and nextPage; focusSelected says whether focus
     * should then move to the selected row.
     */
    public final void updateViews( boolean focusSelected )
    {
        boolean contains;

        Iterator iterator;


        TextView view = subtitleView;

        if ( view == null )
        {
            Checks.throwUninitialized( "subtitle" );

            throw null;
        }

        String str;

        // The subtitle shows the formatted unread count when it is positive, and an all-read text
        // otherwise.
        if ( unreadCount > 0 )
        {
            ViewFactory viewFactory = formatter;

            int unreadCount = this.unreadCount;

            viewFactory.getClass();

            String countText = ViewFactory.valueToString( unreadCount );

            str = countText + " پیام تازه برای شما";
        }
        else
        {
            str = "همه پیام‌ها را خوانده‌اید";
        }

        view.setText( str );

        View markAll = markAllButton;

        if ( markAll == null )
        {
            Checks.throwUninitialized( "markAll" );

            throw null;
        }

        int markAllVisibility;

        // The mark-all button is visible only while unread messages remain.
        if ( unreadCount > 0 )
        {
            markAllVisibility = 0;
        }
        else
        {
            markAllVisibility = 8;
        }

        markAll.setVisibility( markAllVisibility );

        TextView textView = loadMoreButton;

        if ( textView == null )
        {
            Checks.throwUninitialized( "more" );

            throw null;
        }

        int moreVisibility;

        // The load-more button is visible only while another page exists.
        if ( nextPage != null )
        {
            moreVisibility = 0;
        }
        else
        {
            moreVisibility = 8;
        }

        textView.setVisibility( moreVisibility );

        TextView moreView = loadMoreButton;

        if ( moreView == null )
        {
            Checks.throwUninitialized( "more" );

            throw null;
        }

        // Restores the label that loadMessages replaces with the loading text in append mode.
        String moreText = "نمایش بیشتر";

        moreView.setText( moreText );

        // An empty list shows the empty-inbox status (mask 12, so a focused back-icon button) and
        // stops before the adapter and reader are touched.
        if ( items.isEmpty() )
        {
            showStatus(
                    this,
                    "هنوز پیامی ندارید",
                    "اعلان‌های تازه آوا، همین‌جا منتظر شما خواهند بود.",
                    false,
                    false,
                    12
                     );

            return;
        }

        // There are messages, so the content pane replaces the status pane.
        View view3 = statusView;

        if ( view3 == null )
        {
            Checks.throwUninitialized( "status" );

            throw null;
        }

        view3.setVisibility( 8 );

        View view4 = contentView;

        if ( view4 == null )
        {
            Checks.throwUninitialized( "content" );

            throw null;
        }

        view4.setVisibility( 0 );

        Iterable iterable2     = items;

        contains = false;

        // Checks whether the current selection still exists in the list.
        if ( !( iterable2 instanceof Collection ) || !( (Collection) iterable2 ).isEmpty(  ) )
        {
            iterator = iterable2.iterator(  );

            while ( iterator.hasNext(  ) )
            {
                if ( Checks.areEqual( ((AccountNotification) iterator.next()).id, selectedId ) )
                {
                    contains = true;

                    break;
                }
            }
        }

        // Fall back to the first message when the selection is gone.
        if ( !contains )
        {
            selectedId = ( (AccountNotification) ListUtils.first( items ) ).id;
        }

        // The adapter gets the current list before the reader is updated.
        adapter.setItems( items );

        Iterator iterator2 = items.iterator();

        // Finds the selected message, shows it and optionally focuses its row.
        while ( iterator2.hasNext() )
        {
            AccountNotification accountNotification = (AccountNotification) iterator2.next();

            if ( Checks.areEqual( accountNotification.id, selectedId ) )
            {
                showMessage( accountNotification );

                if ( focusSelected )
                {
                    focusSelected();
                }

                return;
            }
        }

        throw new NoSuchElementException( "Collection contains no element matching the predicate." );
    }
}
