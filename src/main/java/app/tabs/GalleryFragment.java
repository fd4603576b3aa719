/*
 * Gallery tab that shows saved screenshots in a grid. onCreateView inflates the layout and checks
 * each required child view. It then builds the binding, wires the service switch and grid clicks,
 * creates an empty imageList and stores tabValue 3. onResume stores tabValue 1 and launches
 * FetchGalleryImagesJob on the main dispatcher to refill imageList, with CompletionCallback code 5
 * attached for when that job ends. The fetch job, GridItemClickListener and ShowGalleryGridJob all
 * read context, imageList or galleryBinding from this fragment, so onCreateView must run before
 * any of them.
 */
package app.tabs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.GalleryBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.R;

import java.util.ArrayList;

import callbacks.CompletionCallback;
import listeners.ServiceSwitchListener;
import app.model.GalleryImage;
import helpers.PreferenceHelper;
import state.RecordingState;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public final class GalleryFragment extends Fragment {

    /**
     * Assigned from requireContext in onCreateView; while it is still null, the checkNotNull calls
     * in onResume throw.
     */
    public Context context;
    /**
     * Shared with the fetch job and both grid helpers; each onCreateView replaces it with a new
     * empty list.
     */
    public ArrayList<GalleryImage> imageList;
    /**
     * Static, so it holds the switch from the most recently created view and outlives any one
     * fragment instance.
     */
    public static SwitchMaterial serviceSwitch;
    /**
     * Holds the root, empty-state layout, grid view and switch that the grid jobs toggle.
     */
    public GalleryBinding galleryBinding;
    public FrameLayout rootLayout;

    @Override
    public final void onResume() {
        super.onResume();

        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the ScreenRecordingPreference
        // store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ScreenRecordingPreference", 0);
        SharedPreferences defaultSharedPreferences = PreferenceHelper.getDefaultSharedPreferences(context2);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
        // onCreateView stores 3 and this stores 1. Because onResume follows onCreateView, the
        // value left once the tab is showing is 1.
        edit.putInt("tabValue", 1);
        edit.apply();
        edit.commit();

        // The flag is cleared here and again when FetchGalleryImagesJob starts, so a pending
        // refresh does not survive a resume.
        if (RecordingState.pendingRefresh) {
            RecordingState.pendingRefresh = false;
        }

        Log.d ( "fetchGalleryImages", "Directory: $" );

        try {
            // The job runs in a new scope over the main dispatcher, not the fragment's lifecycle
            // scope, so it reads and writes imageList on the main thread even if the view is later
            // destroyed.
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchGalleryImagesJob(this, null));
            // In the arguments false, true and handler, true means the callback also runs at once
            // if the job has already finished by the time it is registered.
            job.invokeOnCompletion(false, true, new CompletionCallback(5, this));
        } catch (Exception e) {
            // Only a failure to launch is caught here; exceptions thrown inside the job surface as
            // its completion cause instead.
            e.printStackTrace();
        }
        Log.e("Brush", "onResume");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the root FrameLayout comes back unattached and becomes the
        // fragment's view.
        View view = inflater.inflate(R.layout.fragment_gallery, null, false);
        // missingId holds the ID being checked, so the error at the end can name it.
        int missingId = R.id.emptyStateContainer;
        // Each level sets missingId before its lookup, so the first null lookup stops the chain
        // with missingId on that view. For example, if galleryGridView is absent, the chain stops
        // with missingId equal to R.id.galleryGridView.
        if (((LinearLayout) RecordingState.findChildViewById(view, R.id.emptyStateContainer)) != null) {
            missingId = R.id.emptyStateLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) RecordingState.findChildViewById(view, R.id.emptyStateLayout);
            if (constraintLayout != null) {
                missingId = R.id.galleryGridView;
                GridView gridView = (GridView) RecordingState.findChildViewById(view, R.id.galleryGridView);
                if (gridView != null) {
                    missingId = R.id.originLayout;
                    if (((LinearLayout) RecordingState.findChildViewById(view, R.id.originLayout)) != null) {
                        missingId = R.id.originLayoutTwo;
                        if (((LinearLayout) RecordingState.findChildViewById(view, R.id.originLayoutTwo)) != null) {
                            missingId = R.id.serviceEnableDisable;
                            SwitchMaterial switchMaterial = (SwitchMaterial) RecordingState.findChildViewById(view, R.id.serviceEnableDisable);
                            if (switchMaterial != null) {
                                missingId = R.id.savedImages;
                                if (((TextView) RecordingState.findChildViewById(view, R.id.savedImages)) != null) {
                                    // Only the root, empty-state layout, grid and switch go into
                                    // the binding. The outer container, the two origin layouts and
                                    // savedImages are checked for presence but not kept.
                                    this.galleryBinding = new GalleryBinding((FrameLayout) view, constraintLayout, gridView, switchMaterial, 17);
                                    this.rootLayout = (FrameLayout) view;
                                    this.context = requireContext();
                                    SwitchMaterial serviceSwitchView = (SwitchMaterial) this.galleryBinding.serviceSwitch;
                                    Intrinsics.checkNotNullExpressionValue(serviceSwitchView, "serviceEnableDisable");
                                    // The static field is public, so other classes can reach the
                                    // current switch; ServiceSwitchListener with code 3 handles
                                    // its checked changes.
                                    serviceSwitch = serviceSwitchView;
                                    serviceSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(3, this));
                                    // A new empty list for each created view;
                                    // FetchGalleryImagesJob fills it and ShowGalleryGridJob
                                    // displays it.
                                    this.imageList = new ArrayList<>();
                                    Context context = this.context;
                                    Intrinsics.checkNotNull(context);
                                    Context context2 = this.context;
                                    Intrinsics.checkNotNull(context2);
                                    SharedPreferences sharedPreferences = context.getSharedPreferences("ScreenRecordingPreference", 0);
                                    SharedPreferences defaultSharedPreferences = PreferenceHelper.getDefaultSharedPreferences(context2);
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                                    SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
                                    Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
                                    // Written when the view is built; the onResume that follows
                                    // overwrites it with 1.
                                    edit.putInt("tabValue", 3);
                                    edit.apply();
                                    edit.commit();
                                    // Grid taps go to GridItemClickListener, which indexes
                                    // imageList by the tapped position.
                                    this.galleryBinding.gridView.setOnItemClickListener(new GridItemClickListener(this));
                                    return this.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
