/*
 * Runs the onboarding permission screen. Each switch click goes to a StartPermissionsListener with
 * its own code, and each permission result comes back through a registered launcher that updates
 * that switch. The notification launcher is registered as a field initializer and the storage,
 * overlay and audio launchers in onCreate, all before the activity starts, as the result API
 * requires. onResume re-reads the overlay, notification and media permissions, so grants or
 * revocations made in system settings show up on return.
 */
package com.jalterio.ui;

import prefs.AppPreferences;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.services.PaintViewService;

import databinding.StartPermissionsBinding;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;

import k.a_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.listeners.PermissionResultCallback;
import app.ui.listeners.StartPermissionsListener;

import com.google.android.material.snackbar.Snackbar;

import helpers.PreferenceHelper;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Onboarding screen with overlay, storage, microphone and notification switches; a granted permission shows
 * its switch checked and disabled, a missing one unchecked and enabled.
 */
public final class StartPermissionsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate inside a try block. Every view is reached through it with a cast.
     */
    public StartPermissionsBinding binding;
    public AppPreferences sharedPreference;

    /**
     * Assigned in onCreate and launched by the switch listeners, which receive this activity.
     */
    public ActivityResultLauncher overlayPermissionLauncher;
    public ActivityResultLauncher storagePermissionLauncher;
    public ActivityResultLauncher audioPermissionLauncher;
    /**
     * Registered at construction time. Boolean.TRUE.equals treats a null result as denied, which
     * leaves the switch unchecked and enabled so the user can retry.
     */
    public final ActivityResultLauncher notificationPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new a_2(2), isGranted -> {
        if (Boolean.TRUE.equals(isGranted)) {
            ((SwitchMaterial) binding.notificationSwitch).setChecked(true);
            ((SwitchMaterial) binding.notificationSwitch).setEnabled(false);
        } else {
            ((SwitchMaterial) binding.notificationSwitch).setChecked(false);
            ((SwitchMaterial) binding.notificationSwitch).setEnabled(true);
        }
    });

    public Snackbar mSnackbar;
    /**
     * The same object as this, set in onCreate. onResume passes it to Settings.canDrawOverlays.
     */
    public StartPermissionsActivity mContext;

    public static final int REQUEST_CODE = 0;

    /**
     * On API 33 and above, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO must both be granted, and either
     * one alone returns false. Below 33 only READ_EXTERNAL_STORAGE is checked.
     */
    public final boolean hasMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the inflated layout uses the saved
        // language.
        sharedPreference = new AppPreferences(this);
        String preLanguage = sharedPreference.getLanguage();
        if (preLanguage != null) {
            Locale locale = new Locale(preLanguage);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logEvent(this, "StartPermissions_onCreate");
        try {
            // This sets the process-wide default night mode to light before the layout is
            // inflated.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            binding = StartPermissionsBinding.inflate(getLayoutInflater());
            setContentView((ConstraintLayout) binding.root);
            // Set before the click listeners so anything they trigger can already use mContext.
            mContext = this;
            ((SwitchMaterial) binding.overlaySwitch).setOnClickListener(new StartPermissionsListener(this, 0));
            ((ImageView) binding.backButton).setOnClickListener(new StartPermissionsListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For Arabic the back arrow is mirrored horizontally with scaleX -1.
        if ("ar".equals(sharedPreference.getLanguage())) {
            ((ImageView) binding.backButton).setScaleX(-1);
        }

        // The notification row is shown only on API 33 and above, where POST_NOTIFICATIONS is a
        // runtime permission.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((ConstraintLayout) binding.notificationLayout).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) binding.notificationLayout).setVisibility(View.GONE);
        }
        ((SwitchMaterial) binding.storageSwitch).setChecked(hasMediaPermission());
        // Handles results the same way as the notification launcher but for the storage switch,
        // with the contract a_2(0) instead of a_2(2).
        storagePermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new a_2(0), granted -> {
            if (Boolean.TRUE.equals(granted)) {
                ((SwitchMaterial) binding.storageSwitch).setChecked(true);
                ((SwitchMaterial) binding.storageSwitch).setEnabled(false);
            } else {
                ((SwitchMaterial) binding.storageSwitch).setChecked(false);
                ((SwitchMaterial) binding.storageSwitch).setEnabled(true);
            }
        });
        ((SwitchMaterial) binding.storageSwitch).setOnClickListener(new StartPermissionsListener(this, 2));
        // The returned result is not read; Settings.canDrawOverlays decides the switch state.
        // Below API 23 the overlay counts as allowed.
        overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mContext)) {
                    ((SwitchMaterial) binding.overlaySwitch).setChecked(true);
                    ((SwitchMaterial) binding.overlaySwitch).setEnabled(false);
                } else {
                    ((SwitchMaterial) binding.overlaySwitch).setChecked(false);
                    ((SwitchMaterial) binding.overlaySwitch).setEnabled(true);
                }
            } else {
                ((SwitchMaterial) binding.overlaySwitch).setChecked(true);
                ((SwitchMaterial) binding.overlaySwitch).setEnabled(false);
            }
        });
        ((SwitchMaterial) binding.notificationSwitch).setOnClickListener(new StartPermissionsListener(this, 3));
        // Uses the same a_2(2) contract as notifications, but the result goes to
        // PermissionResultCallback with code 2.
        audioPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new a_2(2), new PermissionResultCallback(this, 2));
        ((SwitchMaterial) binding.audioSwitch).setOnClickListener(new StartPermissionsListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Re-checked on every resume because the overlay permission is changed in system
            // settings outside this activity. Any Throwable here is only printed.
            if (!Settings.canDrawOverlays(mContext)) {
                ((SwitchMaterial) binding.overlaySwitch).setChecked(false);
                ((SwitchMaterial) binding.overlaySwitch).setEnabled(true);
                Log.e("TAG", "onResume: If Part");
            } else {
                Log.e("TAG", "onResume: Else Part");
                ((SwitchMaterial) binding.overlaySwitch).setChecked(true);
                ((SwitchMaterial) binding.overlaySwitch).setEnabled(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Below API 33 this always leaves the notification switch unchecked and enabled, even
        // though its row is hidden there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            ((SwitchMaterial) binding.notificationSwitch).setChecked(true);
            ((SwitchMaterial) binding.notificationSwitch).setEnabled(false);
        } else {
            ((SwitchMaterial) binding.notificationSwitch).setChecked(false);
            ((SwitchMaterial) binding.notificationSwitch).setEnabled(true);
        }
        // Refreshed from hasMediaPermission, so a grant revoked in settings re-enables the switch.
        if (hasMediaPermission()) {
            ((SwitchMaterial) binding.storageSwitch).setChecked(true);
            ((SwitchMaterial) binding.storageSwitch).setEnabled(false);
        } else {
            ((SwitchMaterial) binding.storageSwitch).setChecked(false);
            ((SwitchMaterial) binding.storageSwitch).setEnabled(true);
        }
    }

    @Override
    public final void onBackPressed() {

        // Back is ignored while PaintViewService is running.
        if (!PreferenceHelper.isServiceRunning(StartPermissionsActivity.this, PaintViewService.class)) {
            super.onBackPressed();
        }
    }

}
