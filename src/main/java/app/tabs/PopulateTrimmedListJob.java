/*
 * Coroutine body that shows SavedVideosFragment's videoList once it is loaded. When the list has
 * entries, it builds a new TrimmedVideoAdapter from the fragment's context, videoList and
 * videosName, stores it in videoAdapter and shows the list. An empty list shows the empty-state
 * layout instead. In both branches the loading spinner is hidden last. The fragment itself fills
 * the adapter's last two arguments.
 */
package app.tabs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.recordings.TrimmedVideoAdapter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PopulateTrimmedListJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SavedVideosFragment fragment;

    public PopulateTrimmedListJob(SavedVideosFragment savedVideosFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = savedVideosFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((PopulateTrimmedListJob) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopulateTrimmedListJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null videoList means it was never assigned. Kotlin's uninitialized-property exception
        // is thrown with that name, so the throw null after it is never reached.
        if (this.fragment.videoList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoList");
            throw null;
        }
        // A new adapter is built and assigned on every non-empty run, replacing any earlier
        // videoAdapter before the RecyclerView receives it.
        if (!this.fragment.videoList.isEmpty()) {
            (fragment.videoAdapter = new TrimmedVideoAdapter(this.fragment.context, this.fragment.videoList, this.fragment.videosName, fragment, fragment)).notifyDataSetChanged();
            ((RecyclerView) fragment.getSavedVideosBinding().recyclerView).setAdapter(fragment.videoAdapter);
            ((RecyclerView) fragment.getSavedVideosBinding().recyclerView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) fragment.getSavedVideosBinding().emptyStateLayout).setVisibility(View.GONE);
        } else {
            ((RecyclerView) fragment.getSavedVideosBinding().recyclerView).setVisibility(View.GONE);
            ((ConstraintLayout) fragment.getSavedVideosBinding().emptyStateLayout).setVisibility(View.VISIBLE);
        }
        ((SpinKitView) fragment.getSavedVideosBinding().loadingView).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
