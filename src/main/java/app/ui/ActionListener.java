package app.ui;

import kotlin.Unit;

import o4.Function0;

import p4.Lambda;

/**
 * No-argument action on the profile screen. Kind 1, the only kind it is built with, is the retry
 * button of a failed profile load: it requests the profiles again.
 */
public final class ActionListener extends Lambda implements Function0 {
   public final int kind;
   public final ProfileAuthScreen owner;

   public ActionListener(ProfileAuthScreen owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.requestProfiles();
      return Unit.INSTANCE;
   }
}
