/*
 * Coroutine body that switches SavedVideosFragment to its empty state by hiding the loading
 * spinner and the recycler list and showing the empty-state layout. invoke makes a fresh copy
 * bound to the given continuation through create and runs it right away. Because it changes views,
 * it must run on the main thread.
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

public final class MissingTrimmedFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SavedVideosFragment fragment;

    public MissingTrimmedFolderJob(SavedVideosFragment savedVideosFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = savedVideosFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((MissingTrimmedFolderJob) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MissingTrimmedFolderJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when the resumed value is a failure result. invoke always
        // passes Unit, so the visibility changes below always run.
        ResultKt.throwOnFailure(obj);
        ((SpinKitView) fragment.getSavedVideosBinding().loadingView).setVisibility(View.GONE);
        ((RecyclerView) fragment.getSavedVideosBinding().recyclerView).setVisibility(View.GONE);
        ((ConstraintLayout) fragment.getSavedVideosBinding().emptyStateLayout).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
