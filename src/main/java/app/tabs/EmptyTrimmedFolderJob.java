/*
 * Switches the saved-videos tab to its empty state with no suspension point, so one invoke runs
 * the whole body. create copies the fragment reference into each new instance. invokeSuspend then
 * reads the fragment's binding afresh for each of the three views it changes.
 */
package app.tabs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Makes the same view changes as MissingTrimmedFolderJob: spinner and list hidden, empty state shown. It
 * performs no retry itself.
 */
public final class EmptyTrimmedFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SavedVideosFragment fragment;

    public EmptyTrimmedFolderJob(SavedVideosFragment savedVideosFragment, Continuation continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.fragment = savedVideosFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((EmptyTrimmedFolderJob) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; only the fragment and the new continuation carry over.
        return new EmptyTrimmedFolderJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before any view is touched.
        ResultKt.throwOnFailure(obj);
        ((SpinKitView) fragment.getSavedVideosBinding().loadingView).setVisibility(View.GONE);
        ((RecyclerView) fragment.getSavedVideosBinding().recyclerView).setVisibility(View.GONE);
        ((ConstraintLayout) fragment.getSavedVideosBinding().emptyStateLayout).setVisibility(View.VISIBLE);
        // Unit is the finished result, since the body never returns the suspension marker.
        return Unit.INSTANCE;
    }
}
