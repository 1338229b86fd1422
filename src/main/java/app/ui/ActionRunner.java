/*
 * Wraps one of three no-argument HistoryScreen actions as a Function0, chosen by the kind fixed at
 * construction. invoke runs execute and returns Unit whatever the kind, so callers that expect a
 * Kotlin lambda result always get Unit.
 */
package app.ui;

import kotlin.Unit;

import o4.Function0;

import p4.Lambda;

/**
 * No-argument action on a HistoryScreen. Kind 0 loads the stored page with true, kind 2 loads page
 * 1 with false, and any other kind invokes closeCallback.
 */
public final class ActionRunner extends Lambda implements Function0 {
   public final int kind;
   public final HistoryScreen owner;

   public ActionRunner(HistoryScreen owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   public final void execute() {
      int kind = this.kind;
      HistoryScreen owner = this.owner;
      // Kind 0 reads owner.state.nextPage only when the action fires, so it uses whatever page is
      // stored at that moment, and a null page makes the action do nothing.
      switch (kind) {
         case 0: {
            Number page = owner.state.nextPage;
            if (page != null) {
               owner.loadPage(page.intValue(), true);
            }
            return;
         }
         case 1:
            owner.closeCallback.invoke();
            return;
         case 2:
            owner.loadPage(1, false);
            return;
         default:
            owner.closeCallback.invoke();
            return;
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         case 1:
            this.execute();
            return unit;
         case 2:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }
}
