/*
 * Hides the loading spinner and the recordings list and shows the empty-state layout, all through
 * the view binding held in the static RecordingFragment.binding. It runs as a Kotlin suspend
 * lambda: invoke builds a fresh instance with create and at once runs invokeSuspend with Unit,
 * which does the work without ever suspending. The binding is read again before each of the three
 * view changes, so a null value at any read throws an UninitializedPropertyAccessException naming
 * savedVideosBinding, and the changes already made stay in place.
 */
package app.tabs;

import android.view.View;

import databinding.RecordingsBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that shows the recordings screen empty when its folder holds no files.
 */
public final class EmptyRecordingsFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyRecordingsFolderJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The scope argument is ignored; only the continuation is carried into the new instance, with
     * arity 2 for the scope and continuation parameters.
     */
    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyRecordingsFolderJob(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RecordingsBinding savedVideosBinding = RecordingFragment.binding;
        if (savedVideosBinding != null) {
            savedVideosBinding.loadingSpinner.setVisibility(View.GONE);
            RecordingsBinding savedVideosBinding2 = RecordingFragment.binding;
            if (savedVideosBinding2 != null) {
                savedVideosBinding2.recordingsList.setVisibility(View.GONE);
                RecordingsBinding savedVideosBinding3 = RecordingFragment.binding;
                if (savedVideosBinding3 != null) {
                    savedVideosBinding3.emptyStateLayout.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
        throw null;
    }

    public EmptyRecordingsFolderJob(int arity, Continuation completion) {
        super(arity, completion);
    }
}
