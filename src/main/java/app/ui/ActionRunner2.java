package app.ui;

import kotlin.Unit;

import o4.Function0;

import p4.Lambda;

/**
 * No-argument action on an InboxScreen's status view. Kind 3 loads the first page again (the
 * retry after a failed load), and any other kind runs the screen's back-to-account callback.
 */
public final class ActionRunner2 extends Lambda implements Function0 {
   public final int kind;
   public final InboxScreen owner;

   public ActionRunner2(InboxScreen owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 3:
            owner.loadMessages(1, false);
            break;
         default:
            ((kotlin.jvm.functions.Function0) owner.preferences).invoke();
            break;
      }
      return Unit.INSTANCE;
   }
}
