/*
 * Bundles six deferred UI jobs into one Runnable, chosen by kind, each using the two objects
 * captured at construction, whose types differ per kind. Several jobs re-check state when they
 * run, such as paused, isShowing, a pending index or the current frame, because that state may
 * have changed after the task was posted. The jobs cover consuming a pending focus request,
 * forwarding an entry, hiding an overlay, scrolling a layout into view and restoring focus to a
 * settings button.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridador.mobile.SettingsActivity;

import e4.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FocusTask implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public FocusTask(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object firstValue = null;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            InboxScreen adapter = (InboxScreen)first;
            BellItemHolder holder = (BellItemHolder)second;
            Intrinsics.i(adapter, "this$0");
            Intrinsics.i(holder, "$holder");
            // Focus moves only for the holder whose notification id matches pendingFocusId, and
            // the id is cleared only after focus is requested on an attached view; an unattached
            // view leaves it set.
            if (!adapter.paused) {
               AccountNotification item = holder.callback;
               if (Intrinsics.areEqual(item != null ? item.id : null, adapter.pendingFocusId)) {
                  View view = holder.container;
                  if (view.isAttachedToWindow()) {
                     view.requestFocus();
                     adapter.pendingFocusId = null;
                  }
               }
            }
            return;
         }
         case 1: {
            ChapterPickerDialog screen = (ChapterPickerDialog)first;
            MenuHolder holder = (MenuHolder)second;
            Intrinsics.i(screen, "this$0");
            Intrinsics.i(holder, "$holder");
            if (screen.isShowing()) {
               Integer pending = screen.pendingScrollIndex;
               int position = holder.position();
               // The pending index is compared with the holder's position at run time, so a holder
               // that now sits at another position does not take focus. The index is cleared
               // before focusing.
               if (pending != null && pending.intValue() == position) {
                  screen.pendingScrollIndex = null;
                  holder.view.requestFocus();
               }
            }
            return;
         }
         case 2: {
            BrowsePanel panel = (BrowsePanel)first;
            PanelEntry entry = (PanelEntry)second;
            Intrinsics.i(panel, "this$0");
            Intrinsics.i(entry, "this$1");
            panel.entryListener.accept(entry);
            return;
         }
         case 3: {
            OverlayController overlay = (OverlayController)first;
            FrameLayout frame = (FrameLayout)second;
            Set instances = OverlayController.instances;
            Intrinsics.i(overlay, "this$0");
            Intrinsics.i(frame, "$frame");
            // Hides only if the overlay still shows the frame captured when this task was posted;
            // a task left over from an earlier frame does nothing.
            if (overlay.frame == frame) {
               overlay.hide();
            }
            return;
         }
         case 4: {
            View view = (View)first;
            View pair = (LinearLayout)second;
            Intrinsics.i(pair, "$pair");
            if (view.hasFocus()) {
               // The rectangle covers the whole pair in its own coordinates, and true asks for an
               // immediate scroll rather than a smooth one.
               pair.requestRectangleOnScreen(new Rect(0, 0, pair.getWidth(), pair.getHeight()), true);
            }
            return;
         }
         default: {
            Map targets = (Map)first;
            SettingsActivity activity = (SettingsActivity)second;
            int marker = SettingsActivity.INITIAL_INDEX;
            Intrinsics.i(targets, "$targets");
            Intrinsics.i(activity, "this$0");
            View view = (Button)targets.get(activity.focusTarget);
            if (view == null) {
               // Falls back to the first available target.
               Iterable values = targets.values();
               Intrinsics.i(values, "<this>");
               // Either branch yields the first value in the map's iteration order; an empty map
               // leaves view null, so nothing gets focus.
               if (values instanceof List) {
                  List list = (List)values;
                  if (!list.isEmpty()) {
                     firstValue = list.get(0);
                  }
               } else {
                  Iterator iterator = values.iterator();
                  if (iterator.hasNext()) {
                     firstValue = iterator.next();
                  }
               }
               view = (Button)firstValue;
            }
            if (view != null) {
               view.requestFocus();
            }
            return;
         }
      }
   }
}
