/*
 * Routes the keyboard action of one EditText to one of four screens chosen by index. Branches 0, 1
 * and 3 submit on the search, done or go action, or on a hardware Enter key-down event. Branch 2
 * reacts only to the search action and then hides the soft keyboard. Each branch returns true only
 * when it acted, so unhandled actions keep their default behaviour.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionHandler2 implements TextView.OnEditorActionListener {

   public final int index;
   public final Object receiver;
   public final EditText editText;

   public EditorActionHandler2(Object receiver, EditText editText, int index) {
      this.index = index;
      this.receiver = receiver;
      this.editText = editText;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // IME actions: go, done, search
      Integer actionGo = 2;
      Integer actionDone = 6;
      Integer actionSearch = 3;
      EditText editText = this.editText;
      boolean handled = false;
      switch(this.index) {
      case 0: {
         SearchResultsScreen screen = (SearchResultsScreen)this.receiver;
         e4.c_2.i(screen, "this$0");
         e4.c_2.i(editText, "$this_apply");
         // an IME action or a pressed Enter key submits
         if(g4.f_2.J(new Integer[]{actionSearch, actionDone, actionGo}).contains(Integer.valueOf(actionId))
                 || (event != null && event.getKeyCode() == 66 && event.getAction() == 0)) {
            // Key code 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so Enter submits on key
            // down and its key up returns false; the query carries the screen's current role.
            screen.startSearch(editText.getText().toString(), screen.state.role);
            handled = true;
         }

         return handled;
      }
      case 1: {
         CatalogFragment screen = (CatalogFragment)this.receiver;
         e4.c_2.i(screen, "this$0");
         e4.c_2.i(editText, "$this_apply");
         if(g4.f_2.J(new Integer[]{actionSearch, actionDone, actionGo}).contains(actionId)
                 || (event != null && event.getKeyCode() == 66 && event.getAction() == 0)) {
            // The text, after v4.l_2.L0, is the second argument to CatalogFilters.copy, with the
            // remaining arguments null, false or zero.
            screen.applyFilters(CatalogFilters.copy(screen.filterState.filters, v4.l_2.L0(editText.getText().toString()).toString(), null, null, null, false, false, null, null, 0.0D, 0.0D, 1022));
            handled = true;
         }

         return handled;
      }
      case 2: {
         SearchDrawerView drawer = (SearchDrawerView)this.receiver;
         e4.c_2.i(drawer, "this$0");
         e4.c_2.i(editText, "$this_apply");
         // Only IME_ACTION_SEARCH counts here; done, go and Enter key events return false.
         if(actionId == 3) {
            drawer.search(editText.getText().toString(), true);
            Object service = drawer.activity.getSystemService("input_method");
            InputMethodManager manager;
            // The instanceof guard leaves manager null when the service is missing or of another
            // type, and the hide is then skipped.
            if(service instanceof InputMethodManager) {
               manager = (InputMethodManager)service;
            } else {
               manager = null;
            }

            if(manager != null) {
               manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }

            handled = true;
         }

         return handled;
      }
      default: {
         SearchPanel panel = (SearchPanel)this.receiver;
         e4.c_2.i(panel, "this$0");
         e4.c_2.i(editText, "$this_apply");
         if(g4.f_2.J(new Integer[]{actionSearch, actionDone, actionGo}).contains(Integer.valueOf(actionId))
                 || (event != null && event.getKeyCode() == 66 && event.getAction() == 0)) {
            panel.submitQuery(editText.getText().toString());
            handled = true;
         }

         return handled;
      }
      }
   }
}
