/*
 * Moves D-pad focus through the rows of a ChapterPickerDialog's episode list, with one listener
 * per row position. Up from the first row goes to the dialog's top view, up and down otherwise
 * step one row through screen.focusItem, and right jumps to the selected chapter's button. Handled
 * keys return true, so the view's default key handling does not also run for them.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import e4.Intrinsics;

import g4.CollectionUtils;

public final class KeyNavigationListener implements View.OnKeyListener {
   public final ChapterPickerDialog screen;
   public final int position;
   public final EpisodeListAdapter adapter;

   public KeyNavigationListener(ChapterPickerDialog screen, int position, EpisodeListAdapter adapter) {
      this.screen = screen;
      this.position = position;
      this.adapter = adapter;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      ChapterPickerDialog screen = this.screen;
      Intrinsics.i(screen, "this$0");
      EpisodeListAdapter adapter = this.adapter;
      Intrinsics.i(adapter, "this$1");
      // Action 0 is ACTION_DOWN; key codes 19-22 are the D-pad up, down, left and right keys.
      if (event.getAction() == 0) {
         int position = this.position;
         boolean handled = true;
         View target;
         int next;
         switch (keyCode) {
            case 19:
               if (position == 0) {
                  target = screen.topView;
                  target.requestFocus();
                  return handled;
               }
               next = position - 1;
               break;
            case 20:
               // The last row swallows down: with five items the last index is 4, so position 4
               // returns true without moving.
               if (position < CollectionUtils.getLastIndex(adapter.items)) {
                  next = position + 1;
                  break;
               }
               return handled;
            case 21:
               return handled;
            case 22:
               // Clearing pendingScrollIndex keeps a queued FocusTask from handing focus back to a
               // list row. The key is consumed even when no button exists for selectedChapter.
               screen.pendingScrollIndex = null;
               target = (Button)screen.chapterButtons.get(screen.selectedChapter);
               if (target != null) {
                  target.requestFocus();
                  return handled;
               }
               return handled;
            default:
               return false;
         }
         int marker = ChapterPickerDialog.DEFAULT_INDEX;
         screen.focusItem(next);
         return handled;
      }
      return false;
   }
}
