/*
 * Handles a clicked JSON item for a SearchPanel. It first records a focus key in the panel's
 * shared state and then passes the item and that same state object to one of the panel's two
 * mappers, so the mapper already sees the new key. Mode 1 handles cast entries, while mode 0 and
 * every other mode take the same path through keyOf and movieMapper.
 */
package app.ui;

import helpers.StringUtils;

import e4.Intrinsics;

import o4.Function1;

import org.json.JSONObject;

import p4.Lambda;

import kotlin.Unit;

public final class ClickHandler2 extends Lambda implements Function1 {
   public final int mode;
   public final SearchPanel binder;

   public ClickHandler2(SearchPanel binder, int mode) {
      super(1);
      this.mode = mode;
      this.binder = binder;
   }

   public final void invoke(JSONObject item) {
      int mode = this.mode;
      SearchPanel binder = this.binder;
      switch (mode) {
         case 0: {
            Intrinsics.i(item, "clicked");
            binder.state.focusKey = SearchPanel.keyOf(item);
            binder.movieMapper.invoke(item, binder.state);
            return;
         }
         case 1: {
            Intrinsics.i(item, "person");
            // optString yields an empty string when id is missing, so such an item gets the key
            // "cast:".
            binder.state.focusKey = StringUtils.concat("cast:", item.optString("id"));
            binder.seriesMapper.invoke(item, binder.state);
            return;
         }
         default: {
            Intrinsics.i(item, "clicked");
            binder.state.focusKey = SearchPanel.keyOf(item);
            binder.movieMapper.invoke(item, binder.state);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.invoke((JSONObject)value);
            return unit;
         case 1:
            this.invoke((JSONObject)value);
            return unit;
         default:
            this.invoke((JSONObject)value);
            return unit;
      }
   }
}
