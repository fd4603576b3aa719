/*
 * Activity result callback that starts the home foreground service once the needed access is in
 * place. It ignores the result value and checks the live permission and service state instead.
 * Mode 1 requires the media read permissions, notifications, and overlay permission. Any other
 * mode requires all-files storage access and notifications. In both modes, the service is started
 * only when neither the home service nor the screen recording service is running.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.galdavan.ScreenRecordService;
import com.jalterio.services.HomeForegroundService;
import com.jalterio.ui.MainActivity;
import androidx.core.content.ContextCompat;

// Activity result callback that starts the home foreground service once the required
// permissions are granted and no recording service is already running.
public final class PermissionListener implements ActivityResultCallback<Object> {
   public final int mode;
   public final MainActivity activity;

   public PermissionListener(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object value) {
      MainActivity activity = this.activity;
      // The mode is set by whoever registered this callback and picks which permission set is
      // checked.
      int mode = this.mode;
      switch(mode) {
      case 1:
         // A value of 0 is PackageManager.PERMISSION_GRANTED. Every check must pass, and one
         // denial means the service is not started.
         if(ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0
               && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0
               && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0
               && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0 && Settings.canDrawOverlays(activity)
               && !MainActivity.isServiceRunning(activity, ScreenRecordService.class)
               && !MainActivity.isServiceRunning(activity, HomeForegroundService.class)
               && !MainActivity.isServiceRunning(activity, ScreenRecordService.class)
               && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
            // startForegroundService means the started service must call startForeground soon
            // after, or the platform stops it.
            ContextCompat.startForegroundService(activity, new Intent(activity, HomeForegroundService.class));
         }
         return;
      default:
         // isExternalStorageManager reports the all-files access granted in system settings, not a
         // runtime permission.
         if(Environment.isExternalStorageManager() && !MainActivity.isServiceRunning(activity, HomeForegroundService.class)
               && !MainActivity.isServiceRunning(activity, ScreenRecordService.class)
               && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
            ContextCompat.startForegroundService(activity, new Intent(activity, HomeForegroundService.class));
         }
         return;
      }
   }
}
