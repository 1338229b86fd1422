package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class ResettableState {

   public String label;
   public List<JSONObject> items;
   public Integer nextPage;
   public String selectedKey;
   public int scrollPosition;
   public boolean pendingAction;

   /**
    * Returns every field to its declared default: references become null, scrollPosition becomes 0
    * and pendingAction becomes false.
    */
   public final void reset() {
      this.label = null;
      this.items = null;
      this.nextPage = null;
      this.selectedKey = null;
      this.scrollPosition = 0;
      this.pendingAction = false;
   }
}
