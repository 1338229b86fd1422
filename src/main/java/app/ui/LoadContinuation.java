/*
 * Coroutine body that calls ApkInstaller.onInstallFinished on its owner and completes with Unit.
 * create makes a fresh instance for each continuation and invoke runs that fresh instance, so the
 * object itself holds only the owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import i4.SuspendLambda;
import o4.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadContinuation extends SuspendLambda implements Function2 {
    public final ApkInstaller owner;

    public LoadContinuation(ApkInstaller owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is read but never returned, so the body finishes without
        // suspending. d0 is applied to the incoming result before the owner callback runs.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g4.f_2.d0(obj);
        ApkInstaller.onInstallFinished(this.owner);
        return Unit.INSTANCE;
    }
}
