package app.ui.listeners;

import com.jalterio.ui.FloatingButtonSettingsActivity;

import java.util.concurrent.Callable;

// Callable used by the floating button settings screen: mode 0 goes back past the screen's own
// onBackPressed (the step after the ad gate), any other mode finishes the screen.
public final class FloatingSettingsTask implements Callable {
   public final int mode;
   public final FloatingButtonSettingsActivity activity;

   public FloatingSettingsTask(FloatingButtonSettingsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      FloatingButtonSettingsActivity activity = this.activity;
      switch (this.mode) {
         case 0:
            FloatingButtonSettingsActivity.invokeSuperOnBackPressed(activity);
            return null;
         default:
            activity.finish();
            return null;
      }
   }
}
