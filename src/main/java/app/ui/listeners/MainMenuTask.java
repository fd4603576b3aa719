/*
 * Runs one main-menu action picked by an integer mode. Modes 0 and any unlisted value open the
 * premium or settings screen, and modes 1 to 4 swap the fragment shown in the main activity.
 * Before either screen starts, both the settings and premium buttons are disabled. Each call
 * returns null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import com.jalterio.ui.MainActivity;
import com.jalterio.ui.PremiumActivity;
import com.jalterio.ui.SettingsActivity;

import java.util.concurrent.Callable;

import app.tabs.GalleryFragment;
import app.tabs.HomeFragment;
import app.tabs.RecordingFragment;
import app.tabs.SavedVideosFragment;

import helpers.MainScreen;

// Main menu actions: opening premium or settings, or switching the shown fragment.
public final class MainMenuTask implements Callable {
   public final int mode;
   public final MainActivity activity;

   public MainMenuTask(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      MainActivity activity = this.activity;
      Intent intent;
      // 0 opens premium, 1 home, 2 recording, 3 saved videos, 4 gallery, and every other value
      // opens settings.
      switch(this.mode) {
      case 0:
         SystemClock.elapsedRealtime();
         ((ImageView)MainScreen.binding().settingsButton).setEnabled(false);
         ((ImageView)MainScreen.binding().premiumButton).setEnabled(false);
         activity.startActivity(new Intent(activity, PremiumActivity.class));
         return null;
      case 1:
         // A new fragment instance is built on each call, so no fragment state carries over
         // between switches.
         activity.showFragment(new HomeFragment());
         return null;
      case 2:
         activity.showFragment(new RecordingFragment());
         return null;
      case 3:
         activity.showFragment(new SavedVideosFragment());
         return null;
      case 4:
         activity.showFragment(new GalleryFragment());
         return null;
      default:
         SystemClock.elapsedRealtime();
         ((ImageView)MainScreen.binding().settingsButton).setEnabled(false);
         ((ImageView)MainScreen.binding().premiumButton).setEnabled(false);
         intent = new Intent(activity, SettingsActivity.class);
         // Only the settings launch sets FLAG_ACTIVITY_NEW_TASK. The premium launch uses a plain
         // intent.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         activity.startActivity(intent);
      }

      return null;
   }
}
