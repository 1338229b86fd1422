package app.ui;

import java.util.List;

public final class ResettableState {

   public String label;
   public List items;
   public Integer position;
   public String token;
   public int count;
   public boolean enabled;

   /**
    * Returns every field to its declared default: references become null, count becomes 0 and
    * enabled becomes false.
    */
   public final void reset() {
      this.label = null;
      this.items = null;
      this.position = null;
      this.token = null;
      this.count = 0;
      this.enabled = false;
   }
}
