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

import com.google.android.gms.internal.ads.ed;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.R;

import java.util.ArrayList;

import callbacks.CompletionCallback;
import listeners.ServiceSwitchListener;
import r0.s_2;
import app.model.GalleryImage;
import helpers.PreferenceHelper;
import state.RecordingState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows saved screenshots in a grid. The image list is rebuilt on every resume.
 */
public final class GalleryFragment extends s_2 {

    public Context context;
    public ArrayList<GalleryImage> imageList;
    public static SwitchMaterial serviceSwitch;
    public ed brushBinding;
    public FrameLayout rootLayout;

    @Override
    public final void C() {
        b0 = true;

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
        // onCreateView stores 3 under tabValue and this stores 1. Because onCreateView runs first,
        // the value left after resume is 1.
        edit.putInt("tabValue", 1);
        edit.apply();
        // commit() repeats the write synchronously, so the value is on disk before onResume
        // continues.
        edit.commit();

        // Clears the refresh flag. The fetch job clears it again when it runs.
        if (RecordingState.pendingRefresh) {
            RecordingState.pendingRefresh = false;
        }

        Log.d ( "fetchGalleryImages", "Directory: $" );

        try {
            // Launched on the main dispatcher, so imageList is read and written only on the main
            // thread.
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchGalleryImagesJob(this, null));
            // Registers a completion handler on the fetch job, and the handler receives this
            // fragment.
            job.invokeOnCompletion(false, true, new CompletionCallback(5, this));
        } catch (Exception e) {
            // A failure to launch is printed, and the grid keeps whatever it showed before.
            e.printStackTrace();
        }
        Log.e("Brush", "onResume");

    }

    /**
     * Inflates the layout, checks that every required child view exists and builds the binding. If
     * a view is missing, it throws with the ID of the first one.
     */
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_gallery, null, false);
        // i always holds the ID currently being checked, so the error at the end can name it.
        int i = R.id.emptyStateContainer;
        if (((LinearLayout) RecordingState.findChildViewById(inflate, R.id.emptyStateContainer)) != null) {
            i = R.id.emptyStateLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) RecordingState.findChildViewById(inflate, R.id.emptyStateLayout);
            if (constraintLayout != null) {
                i = R.id.galleryGridView;
                GridView gridView = (GridView) RecordingState.findChildViewById(inflate, R.id.galleryGridView);
                if (gridView != null) {
                    i = R.id.originLayout;
                    if (((LinearLayout) RecordingState.findChildViewById(inflate, R.id.originLayout)) != null) {
                        i = R.id.originLayoutTwo;
                        if (((LinearLayout) RecordingState.findChildViewById(inflate, R.id.originLayoutTwo)) != null) {
                            i = R.id.serviceEnableDisable;
                            SwitchMaterial switchMaterial = (SwitchMaterial) RecordingState.findChildViewById(inflate, R.id.serviceEnableDisable);
                            if (switchMaterial != null) {
                                i = R.id.savedImages;
                                if (((TextView) RecordingState.findChildViewById(inflate, R.id.savedImages)) != null) {
                                    this.brushBinding = new ed((FrameLayout) inflate, constraintLayout, gridView, switchMaterial, 17);
                                    this.rootLayout = (FrameLayout) inflate;
                                    // requireContext throws when the fragment is not attached, so
                                    // context is non-null from here on.
                                    this.context = requireContext();
                                    SwitchMaterial switchMaterial2 = (SwitchMaterial) this.brushBinding.e;
                                    Intrinsics.checkNotNullExpressionValue(switchMaterial2, "serviceEnableDisable");
                                    // The switch is published through a static field, which refers
                                    // to this view until the next onCreateView.
                                    serviceSwitch = switchMaterial2;
                                    serviceSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(3, this));
                                    // A fresh list is created per view creation. The click
                                    // listener and both gallery jobs read this field directly.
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
                                    edit.putInt("tabValue", 3);
                                    edit.apply();
                                    edit.commit();
                                    ((GridView) this.brushBinding.d).setOnItemClickListener(new GridItemClickListener(this));
                                    return this.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
