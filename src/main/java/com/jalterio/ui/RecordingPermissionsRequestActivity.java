/*
 * Makes sure the app holds the camera permission and then starts CameraService without showing any
 * screen of its own. If the permission is already granted, the service starts at once; otherwise
 * the system prompt is shown and onRequestPermissionsResult either starts the service or shows a
 * toast.
 */
package com.jalterio.ui;

import helpers.PreferenceHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalterio.services.CameraService;
import com.jalterio.services.PaintViewService;

import androidx.appcompat.app.AppCompatActivity;

public final class RecordingPermissionsRequestActivity extends AppCompatActivity {

    /**
     * The result callback compares against this code to recognise its own request.
     */
    public final int permissionRequestCode = 200;

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while PaintViewService is running.
        if (!PreferenceHelper.isServiceRunning(this, PaintViewService.class)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    permissionRequestCode);
        } else {
            startService(new Intent(this, CameraService.class));
            // The activity finishes right away because it has nothing to show once the service has
            // started.
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);

        // An empty grantResults array, which Android returns when the prompt is cancelled, skips
        // both branches.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                        this,
                        "Sorry!!!, you can't use this without granting permission",
                        Toast.LENGTH_LONG)
                        .show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startService(new Intent(this, CameraService.class));
            }
        }

        // The activity finishes whatever the outcome, including results for other request codes.
        finish();
    }
}
