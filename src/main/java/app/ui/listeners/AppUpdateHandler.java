/*
 * Reacts to install-state updates from the in-app updater, and only a DOWNLOADED status leads to
 * any action. When the update service has no connection, it logs and reports error -9. Otherwise
 * it logs completeUpdate for this app's package and posts a task for it on the connection's
 * handler. Every other status is ignored, so repeated progress updates cost nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.jalterio.ui.MainActivity;

// Handles install-state updates from the in-app updater and requests completeUpdate
// once the update is downloaded.
public final class AppUpdateHandler implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateHandler(MainActivity activity) {
      this.activity = activity;
   }

    @Override
    public final void onStateUpdate(InstallState state) {
      MainActivity mainActivity = this.activity;
      // Any status other than DOWNLOADED, such as DOWNLOADING or INSTALLED, falls through with no
      // effect.
      if(state.installStatus() == InstallStatus.DOWNLOADED) {
         E5.e_2 appUpdateManager = mainActivity.appUpdateManager;
         // The package name is read once here and used both in the log line and in the posted
         // task.
         String packageName = appUpdateManager.c.getPackageName();
         E5.l_2 updateService = appUpdateManager.a;
         F5.p_2 connection = updateService.a;
         // With no connection, error -9 is logged at ERROR (6) only if that level is loggable, and
         // is then reported as an InstallException.
         if(connection == null) {
            Object[] args = {-9};
            A1.p_2 logger = E5.l_2.e;
            if(Log.isLoggable("PlayCore", Log.ERROR)) {
               Log.e("PlayCore", A1.p_2.h(logger.a, "onError(%d)", args));
            }
            android.support.v4.media.session.b_2.m(new InstallException(-9));
         } else {
            Object[] args = {packageName};
            E5.l_2.e.f("completeUpdate(%s)", args);
            // One completion source is created per DOWNLOADED event and given to both tasks below.
            // Nothing in this method reads it afterwards.
            TaskCompletionSource<Object> completionSource = new TaskCompletionSource<>();
            E5.h_2 completeTask = new E5.h_2(updateService, completionSource, completionSource, packageName, 1);
            // The second task wraps the first, so posting it is what starts the complete-update
            // step. Nothing runs until the handler delivers it.
            E5.h_2 postedTask = new E5.h_2(connection, completionSource, completionSource, completeTask, 2);
            connection.a().post(postedTask);
         }
      }
   }
}
