package app.recorder2;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recordings.ImagesListAdapter;
import lambdas.ContinuationImpl;
import continuations.Continuation;
import functions.Function2;
import coroutines.CoroutineScope;
import base.Unit;
import results.FormatUtils;

/**
 * Switches between the grid and the empty-state layout, depending on whether imageList holds any
 * image.
 */
public final class ShowGalleryGridJob extends ContinuationImpl implements Function2 {

    public final GalleryFragment fragment;

    public ShowGalleryGridJob(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((ShowGalleryGridJob) create((Continuation) o1, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ShowGalleryGridJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FormatUtils.throwOnFailure(obj);
        // A null list is handled the same as an empty one, so the empty-state layout is shown.
        if (fragment.imageList != null && !fragment.imageList.isEmpty()) {
            ((GridView) fragment.brushBinding.d).setAdapter(null);
            ((GridView) fragment.brushBinding.d).setVisibility(View.VISIBLE);
            ((ConstraintLayout) fragment.brushBinding.c).setVisibility(View.GONE);
            Log.d("fetchGalleryImages", "Directollllllllllllllllllry: " + fragment.imageList.size());
            // The adapter wraps fragment.imageList itself rather than a snapshot. The previous
            // adapter was detached just before.
            ImagesListAdapter imagesListAdapter = new ImagesListAdapter(fragment.imageList, fragment.context);
            ((GridView) fragment.brushBinding.d).setAdapter(imagesListAdapter);
        } else {
            ((GridView) fragment.brushBinding.d).setVisibility(View.GONE);
            ((ConstraintLayout) fragment.brushBinding.c).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
