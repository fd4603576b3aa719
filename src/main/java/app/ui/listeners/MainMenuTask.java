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
      MainActivity tmp = this.activity;
      Intent intent;
      switch(this.mode) {
      // The two binding ImageViews are disabled before the premium screen starts, so a second tap
      // cannot reach them.
      case 0:
         SystemClock.elapsedRealtime();
         ((ImageView)MainScreen.binding().c).setEnabled(false);
         ((ImageView)MainScreen.binding().b).setEnabled(false);
         tmp.startActivity(new Intent(tmp, PremiumActivity.class));
         return null;
      case 1:
         // Each switch builds a new fragment instance, so no earlier fragment state is reused.
         tmp.showFragment(new HomeFragment());
         return null;
      case 2:
         tmp.showFragment(new RecordingFragment());
         return null;
      case 3:
         tmp.showFragment(new SavedVideosFragment());
         return null;
      case 4:
         tmp.showFragment(new GalleryFragment());
         return null;
      // Every mode above 4 or below 0 opens settings.
      default:
         SystemClock.elapsedRealtime();
         ((ImageView)MainScreen.binding().c).setEnabled(false);
         ((ImageView)MainScreen.binding().b).setEnabled(false);
         intent = new Intent(tmp, SettingsActivity.class);
         // FLAG_ACTIVITY_NEW_TASK (268435456) starts settings in a new task.
         intent.setFlags(268435456);
         tmp.startActivity(intent);
      }

      return null;
   }
}
