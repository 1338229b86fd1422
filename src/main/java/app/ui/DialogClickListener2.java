/*
 * Handles a click in a dialog for seven different screens, picking the branch by kind and casting
 * owner and payload to the types that branch expects. In the list-driven branches, the index i
 * from the dialog selects an entry from the payload list. The branches do one of these: change a
 * sort or filter and reload, forward a chosen catalog id, start download removals, show the
 * offline banner, resume the player, or re-sort user lists. The owner and payload must match the
 * kind, or the casts fail with ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.MediaDownloadService;
import com.bridador.mobile.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickListener2(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                {
                    PersonDetailView view = (PersonDetailView) this.owner;
                    List sorts = (List) this.payload;
                    e4.c_2.i(view, "this$0");
                    e4.c_2.i(sorts, "$sorts");
                    dialog.dismiss();
                    // i is the clicked row and must be a valid index into sorts; i = 2 picks the
                    // third sort name.
                    String str = (String) sorts.get(i);
                    ArtistState artistState = view.state;
                    artistState.getClass();
                    e4.c_2.i(str, "<set-?>");
                    artistState.sort = str;
                    // The focused work and the saved filter are cleared before loadPerson(false),
                    // so the reload does not carry them over from the previous sort.
                    artistState.focusedWork = null;
                    view.savedFilter = null;
                    view.loadPerson(false);
                    break;
                }
            case 1:
                {
                    o4.l_2 onSelect = (o4.l_2) this.owner;
                    List all = (List) this.payload;
                    e4.c_2.i(onSelect, "$onSelect");
                    e4.c_2.i(all, "$all");
                    dialog.dismiss();
                    // The callback receives the clicked option's id, not its position in the list.
                    onSelect.b(((CatalogOption) all.get(i)).id);
                    break;
                }
            case 2:
                {
                    CollectionPageView view = (CollectionPageView) this.owner;
                    List values = (List) this.payload;
                    e4.c_2.i(view, "this$0");
                    e4.c_2.i(values, "$values");
                    // Mask 13 is binary 1101, so the first, third and fourth copied fields keep
                    // their current values and only the second takes the clicked integer; the
                    // dialog is dismissed after the filter is applied.
                    view.setFilter(CollectionTitleFilters.copy$default(view.filterState.store, null, ((Number) values.get(i)).intValue(), false, false, 13));
                    dialog.dismiss();
                    break;
                }
            case 3:
                {
                    DownloadListRenderer renderer = (DownloadListRenderer) this.owner;
                    OfflineEntry entry = (OfflineEntry) this.payload;
                    e4.c_2.i(renderer, "this$0");
                    e4.c_2.i(entry, "$entry");
                    OfflineDownloads offlineDownloads = renderer.palette;
                    offlineDownloads.getClass();
                    OfflineTitle offlineTitle = entry.title;
                    ArrayList contentIds = d4.m_2.x0(offlineTitle.previewIds(), offlineTitle.subtitleIds);
                    // One REMOVE_DOWNLOAD start request goes to MediaDownloadService for each
                    // content id in the list built from the title id, its preview ids and its
                    // subtitle ids.
                    for (String contentId : (ArrayList<String>) d4.m_2.y0(offlineTitle.id, contentIds)) {
                        HashMap pendingDownloads = MediaDownloadService.pending;
                        Context context = offlineDownloads.context;
                        // The "foreground" extra set to false asks the media3 download service to
                        // handle the removal without starting in the foreground.
                        context.startService(new Intent(context, MediaDownloadService.class)
                                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                                .putExtra("foreground", false).putExtra("content_id", contentId));
                    }
                    break;
                }
            case 4:
                {
                    MainActivity activity = (MainActivity) this.owner;
                    o4.l_2 onRetry = (o4.l_2) this.payload;
                    int requestCode = MainActivity.lastRequestCode;
                    // The retry callback is passed to the banner as is; the clicked index plays no
                    // part.
                    activity.showOfflineBanner(onRetry);
                    break;
                }
            case 5:
                {
                    PlayerActivity activity = (PlayerActivity) this.owner;
                    l0.t_2 player = (l0.t_2) this.payload;
                    e4.c_2.i(activity, "this$0");
                    e4.c_2.i(player, "$p");
                    // The analytics flag and keyHandled are both reset before the player calls
                    // run.
                    activity.analyticsState.enabled = false;
                    activity.keyHandled = false;
                    ((l0.h0_2) player).Q();
                    ((l0.h0_2) (b0.j_2) player).U(true);
                    break;
                }
            default:
                {
                    UserListsPage page = (UserListsPage) this.owner;
                    List sorts = (List) this.payload;
                    e4.c_2.i(page, "this$0");
                    e4.c_2.i(sorts, "$sorts");
                    // The sort key is read from field q of the clicked entry.
                    String str2 = (String) ((c4.b_2) sorts.get(i)).q;
                    UserListsState userListsState = page.state;
                    userListsState.getClass();
                    e4.c_2.i(str2, "<set-?>");
                    userListsState.sort = str2;
                    // Resetting page to 1 makes the re-sorted list start again from its first
                    // page; the loading state is shown after the dialog closes.
                    userListsState.page = 1;
                    dialog.dismiss();
                    page.showLoading();
                    break;
                }
        }
    }
}
