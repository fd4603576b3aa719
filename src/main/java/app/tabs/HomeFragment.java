/*
 * Builds the home screen, wires its buttons and service switch, and keeps them in step with
 * RecordingState, stored preferences and granted permissions. onCreateView() must run first: it
 * inflates the binding and creates the preferences and the permission launcher that onResume(),
 * getSharedPreference() and the start and permission coroutines depend on. The start, screenshot,
 * pause and resume buttons go to HomeClickListener with actions 0 to 3, the stop button to
 * ActionClickListener and the switch to ServiceSwitchListener. onResume() refreshes button
 * visibility, the permission flags and the switch each time the fragment returns.
 */
package app.tabs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.services.RecordingWidgetService;

import prefs.AppPreferences;

import databinding.HomeBinding;

import helpers.PreferenceHelper;

import listeners.ServiceSwitchListener;

import results.PermissionResultCallback;

import state.RecordingState;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

/**
 * Home screen with the start, screenshot, pause and resume buttons and the service switch.
 * homeBinding is static and is replaced each time onCreateView() runs. StartWidgetCoroutine reads it
 * directly.
 */
public class HomeFragment extends Fragment {
    public static HomeBinding homeBinding;
    /**
     * Created in onCreateView() and read through getSharedPreference(), which throws while it is
     * null.
     */
    public AppPreferences sharedPreference;
    public ConstraintLayout rootLayout;
    public Context context;
    /**
     * Registered in onCreateView(). PermissionRequestCoroutine launches it with the permission
     * list.
     */
    public androidx.activity.result.ActivityResultLauncher requestPermissionLauncher;
    public boolean hasOverlayPermission;
    /**
     * True only when both permissions of the current API level's pair are granted. Recomputed in
     * every onResume().
     */
    public boolean hasStoragePermission;
    public boolean hasAudioPermission;
    /**
     * Request code passed along with the overlay settings screen in requestOverlayPermission().
     */
    public final int overlayRequestCode = 1234;
    /**
     * SystemClock.elapsedRealtime() of the last accepted pause or resume tap, starting at 0.
     * HomeClickListener ignores taps that come less than 1000 ms after it.
     */
    public long lastClickTime;


    @Override
    public final void onResume() {
        super.onResume();
        // While recording, the start button is hidden and the recording card is shown; otherwise
        // the reverse.
        if (RecordingState.isRecording) {
            ((ImageView) HomeFragment.homeBinding.startButton).setVisibility(View.GONE);
            ((MaterialCardView) HomeFragment.homeBinding.recordingCard).setVisibility(View.VISIBLE);
        } else {
            ((MaterialCardView) HomeFragment.homeBinding.recordingCard).setVisibility(View.GONE);
            ((ImageView) HomeFragment.homeBinding.startButton).setVisibility(View.VISIBLE);
        }
        hasOverlayPermission = Settings.canDrawOverlays(requireContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, storage access means both media permissions; below that, it
            // means both external storage permissions. These sets match the list
            // PermissionRequestCoroutine requests.
            hasStoragePermission =
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            hasStoragePermission =
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        }
        hasAudioPermission = (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (!hasStoragePermission || !hasAudioPermission) {
            ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setChecked(false);

        }
        ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setChecked(((SharedPreferences) getSharedPreference().preferences).getBoolean("IsSercivestaed", false));
        // Marks screen 0 as current. The switch is locked while a recording runs, so the service
        // cannot be toggled from here mid-recording.
        getSharedPreference().setCurrentScreen(0);      if (RecordingState.isRecording) {
            ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setEnabled(false);
        } else {
            ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setEnabled(true);
        }
    }

    /**
     * Opens the system overlay permission screen only when the permission is missing. The package
     * in the URI is fixed rather than read from the context. Any exception, such as from a
     * detached fragment, is ignored.
     */
    public final void requestOverlayPermission() {
        try {
        if(!Settings.canDrawOverlays(requireContext())){

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.videoeditor.videorecorder.screenrecorder.videocallrecorder"));
            startActivityForResult(intent,overlayRequestCode);

        }}catch (Exception e){
        }
    }


    /**
     * Throws if onCreateView() has not yet created the preferences.
     */
    public final AppPreferences getSharedPreference() {
        AppPreferences appPreferences = this.sharedPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every call inflates a new binding that replaces the static one, so views from an earlier
        // call are no longer reachable through it.
        HomeFragment.homeBinding = HomeBinding.inflate(inflater);
        this.rootLayout = (ConstraintLayout) HomeFragment.homeBinding.root;
        this.context = requireContext();
        SwitchMaterial switchMaterial = (SwitchMaterial) HomeFragment.homeBinding.widgetSwitch;
        Intrinsics.checkNotNullExpressionValue(switchMaterial, "serviceEnableDisable");
        // RecordingFragment.serviceSwitch is pointed at this same switch, so both fragments drive
        // one view.
        RecordingFragment.serviceSwitch = switchMaterial;
        this.sharedPreference = new AppPreferences(requireActivity());
        // Marks screen 0 as current. The switch then takes the stored IsSercivestaed value before
        // its change listener exists, so that first restore fires nothing.
        getSharedPreference().setCurrentScreen(0);
        ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setChecked(((SharedPreferences) getSharedPreference().preferences).getBoolean("IsSercivestaed", false));
        // Registered while the view is being created, before the fragment starts, as
        // registerForActivityResult requires. The result goes to PermissionResultCallback with
        // this fragment.
        this.requestPermissionLauncher = registerForActivityResult(new k.a_2(0), new PermissionResultCallback(3, this));

        ((ImageView) HomeFragment.homeBinding.startButton).setOnClickListener(new HomeClickListener(this, 0));

        // The stored Isrecstaed flag picks which button shows: true shows pause and hides resume,
        // false does the opposite.
        if (((SharedPreferences) getSharedPreference().preferences).getBoolean("Isrecstaed", false)) {
            ((ImageView) HomeFragment.homeBinding.resumeButton).setVisibility(View.GONE);
            ((ImageView) HomeFragment.homeBinding.pauseButton).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) HomeFragment.homeBinding.resumeButton).setVisibility(View.VISIBLE);
            ((ImageView) HomeFragment.homeBinding.pauseButton).setVisibility(View.GONE);
        }
        ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setOnCheckedChangeListener(new ServiceSwitchListener(1, this));
        ((ImageView) HomeFragment.homeBinding.screenshotButton).setOnClickListener(new HomeClickListener(this, 1));
        ((ImageView) HomeFragment.homeBinding.pauseButton).setOnClickListener(new HomeClickListener(this, 2));
        ((ImageView) HomeFragment.homeBinding.resumeButton).setOnClickListener(new HomeClickListener(this, 3));

        ((ImageView) HomeFragment.homeBinding.stopButton).setOnClickListener(new ActionClickListener(1));


        // After this, the switch is set again from whether RecordingWidgetService is running, and
        // that value replaces the stored one. The listener is installed by then, so this call
        // fires it whenever the state changes.
        Context serviceContext = this.context;
        Intrinsics.checkNotNull(serviceContext);
        ((SwitchMaterial) HomeFragment.homeBinding.widgetSwitch).setChecked(PreferenceHelper.isServiceRunning(serviceContext, RecordingWidgetService.class));
        return this.rootLayout;
    }
}
