/*
 * Holds one page of JSON title items with an optional nextPage number, with value equality over
 * both fields.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

import e4.Intrinsics;

public final class TitlePage {
   public final List<JSONObject> items;
   public final Integer nextPage;

   public TitlePage(List items, Integer nextPage) {
      this.items = items;
      this.nextPage = nextPage;
   }

   @Override
   public final String toString() {
      return "TitlePage(items=" + this.items + ", nextPage=" + this.nextPage + ")";
   }

   @Override
   public final int hashCode() {
      // items must be non-null here because its hashCode is called directly, while a null nextPage
      // adds 0.
      int result = this.items.hashCode() * 31;
      Integer nextPage = this.nextPage;
      return result + (nextPage == null ? 0 : nextPage.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TitlePage)) {
            return false;
         }

         TitlePage page = (TitlePage)other;
         if (!Intrinsics.areEqual(this.items, page.items)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.nextPage, page.nextPage)) {
            return false;
         }
      }

      return true;
   }
}
