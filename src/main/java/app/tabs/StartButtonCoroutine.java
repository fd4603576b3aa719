/*
 * A one-step coroutine state machine in which label records progress. On the first run (label 0),
 * label becomes 1 and recordingPermissionsCheck is called with this object as its continuation. If
 * that call suspends, the COROUTINE_SUSPENDED marker goes back to the caller, and a later resume
 * re-enters invokeSuspend at case 1. Either way the body ends with Unit.
 */
package app.tabs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The Home start button's coroutine (HomeClickListener action 0): runs recordingPermissionsCheck for
 * the fragment, which opens the recording once the permissions are there or asks for them.
 */
public final class StartButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public int label;

    public StartButtonCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartButtonCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartButtonCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Label is set before the call so that a resume after suspension skips the check
                // instead of running it again.
                this.label = 1;
                if (RecordingPermissionsCheckKt.recordingPermissionsCheck(this.fragment, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj carries the outcome of the check, and a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Only labels 0 and 1 are valid states; any other value reaches this branch.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
