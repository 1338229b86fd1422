/*
 * Runs as a coroutine body that makes sure Glide's singleton exists for a ThemedActivity's
 * application context. create copies the captured activity into a fresh instance for each start,
 * and invoke builds that instance and runs its body at once. invokeSuspend hands the incoming
 * result to CollectionUtils.throwOnFailure before touching Glide, then calls Glide.get, which
 * builds the Glide instance on first use and returns the existing one afterwards.
 */
package app.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

import e4.Intrinsics;

import kotlin.coroutines.Continuation;

import g4.CollectionUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import i4.SuspendLambda;

import o4.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class GlideInitializer extends SuspendLambda implements Function2 {
   public final ThemedActivity context;

   public GlideInitializer(ThemedActivity context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new GlideInitializer(this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      GlideInitializer initializer = (GlideInitializer)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      initializer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CollectionUtils.throwOnFailure(result);
      Context applicationContext = this.context.getApplicationContext();
      Intrinsics.h(applicationContext, "getApplicationContext(...)");
      Glide.get(applicationContext.getApplicationContext());
      return Unit.INSTANCE;
   }
}
