/*
 * Fills the recordings screen from the video and name lists stored on a RecordingFragment, as a
 * Kotlin suspend lambda that invoke creates and runs at once with Unit. A non-empty videoList gets
 * a new ScreenRecordingAdapter, saved in the fragment's recordingAdapter and set on the list,
 * which is shown while the empty-state layout is hidden. An empty videoList instead hides the list
 * and shows the empty state. Either way the loading spinner is hidden last, and all views come
 * from the static RecordingFragment.binding, re-read before each use.
 */
package app.tabs;

import android.view.View;

import android.content.Context;

import databinding.RecordingsBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.recordings.ScreenRecordingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PopulateRecordingListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose lists, context and adapter field are read and written; create passes it
     * on, so each new instance works on the same fragment.
     */
    public final RecordingFragment fragment;

    public PopulateRecordingListJob(RecordingFragment recordingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordingFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PopulateRecordingListJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopulateRecordingListJob(this.fragment, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        // A null videoList throws before any view is changed; three entries take the adapter
        // branch, while zero entries take the empty-state branch and leave recordingAdapter as it
        // was.
        ResultKt.throwOnFailure(result);
        RecordingFragment recordingFragment = this.fragment;
        ArrayList videoList = recordingFragment.videoList;
        if (videoList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoList");
            throw null;
        }
        if (!videoList.isEmpty()) {
            // Intrinsics.checkNotNull throws a NullPointerException when the fragment has no
            // context, before any adapter is built.
            Context context = recordingFragment.context;
            Intrinsics.checkNotNull(context);
            ArrayList videos = recordingFragment.videoList;
            if (videos == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoList");
                throw null;
            }
            ArrayList videoNames = recordingFragment.videosName;
            if (videoNames == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videosName");
                throw null;
            }
            // The fragment is passed for both of the last two constructor parameters.
            ScreenRecordingAdapter screenRecordingAdapter = new ScreenRecordingAdapter(context, videos, videoNames, recordingFragment, recordingFragment);
            recordingFragment.recordingAdapter = screenRecordingAdapter;
            screenRecordingAdapter.notifyDataSetChanged();
            RecordingsBinding savedVideosBinding = RecordingFragment.binding;
            if (savedVideosBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                throw null;
            }
            // The adapter set on the list is read back from the fragment field that was just
            // assigned.
            ScreenRecordingAdapter currentAdapter = recordingFragment.recordingAdapter;
            savedVideosBinding.recordingsList.setAdapter(currentAdapter);
            RecordingsBinding savedVideosBinding2 = RecordingFragment.binding;
            if (savedVideosBinding2 != null) {
                savedVideosBinding2.recordingsList.setVisibility(View.VISIBLE);
                RecordingsBinding savedVideosBinding3 = RecordingFragment.binding;
                if (savedVideosBinding3 != null) {
                    savedVideosBinding3.emptyStateLayout.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                throw null;
            }
        } else {
            RecordingsBinding savedVideosBinding4 = RecordingFragment.binding;
            if (savedVideosBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                throw null;
            }
            savedVideosBinding4.recordingsList.setVisibility(View.GONE);
            RecordingsBinding savedVideosBinding5 = RecordingFragment.binding;
            if (savedVideosBinding5 != null) {
                savedVideosBinding5.emptyStateLayout.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                throw null;
            }
        }
        // Reached from both branches, so the spinner stays visible until the list or the empty
        // state is settled; a null binding here throws after those changes have been made.
        RecordingsBinding savedVideosBinding6 = RecordingFragment.binding;
        if (savedVideosBinding6 != null) {
            savedVideosBinding6.loadingSpinner.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
        throw null;
    }
}
