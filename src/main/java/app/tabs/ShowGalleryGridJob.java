/*
 * Coroutine body that shows GalleryFragment's imageList in its grid. With images present, it
 * detaches the old adapter, shows the grid, hides the empty state and sets a new ImagesListAdapter
 * over imageList and the fragment's context. A null or empty list hides the grid and shows the
 * empty state instead. invoke makes a fresh copy bound to the given continuation and runs it at
 * once. Because it changes views and reads fields set in onCreateView, it must run on the main
 * thread after the view exists.
 */
package app.tabs;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recordings.ImagesListAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowGalleryGridJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GalleryFragment fragment;

    public ShowGalleryGridJob(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((ShowGalleryGridJob) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowGalleryGridJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (fragment.imageList != null && !fragment.imageList.isEmpty()) {
            ((GridView) fragment.galleryBinding.gridView).setAdapter(null);
            ((GridView) fragment.galleryBinding.gridView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) fragment.galleryBinding.emptyStateLayout).setVisibility(View.GONE);
            // Logs the number of images about to be shown, for example 3 when three screenshots
            // were loaded.
            Log.d("fetchGalleryImages", "Directollllllllllllllllllry: " + fragment.imageList.size());
            // The new adapter wraps the same imageList that GridItemClickListener indexes, so
            // tapped positions map to entries of this list.
            ImagesListAdapter imagesListAdapter = new ImagesListAdapter(fragment.imageList, fragment.context);
            ((GridView) fragment.galleryBinding.gridView).setAdapter(imagesListAdapter);
        } else {
            ((GridView) fragment.galleryBinding.gridView).setVisibility(View.GONE);
            ((ConstraintLayout) fragment.galleryBinding.emptyStateLayout).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
