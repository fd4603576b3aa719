/*
 * Registered as a context-available callback, it runs one of two setup steps on its activity,
 * chosen by kind. Kind 0 fills a player activity's scoped service and helper from its generated
 * component just once. Any other kind installs the AppCompat view factory and gives the delegate
 * the state saved under the appcompat key.
 */
package app.player.binding;

import android.content.Context;

import com.arezoonazer.player.view.PlayerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;
import di.ActivityComponent;
import di.ActivityComponentImpl;
import di.PlayerComponent;

public final class ActivityInitAction implements OnContextAvailableListener {
   /**
    * Selects the branch in onContextAvailable; for kind 0 the target must be a PlayerActivity, or
    * the cast throws ClassCastException.
    */
   public final int kind;

   public final AppCompatActivity target;

   public ActivityInitAction(AppCompatActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onContextAvailable(Context context) {
      switch (kind){
         case 0:
            PlayerActivity hostActivity = (PlayerActivity) target;
            // Inject the activity's dependencies only once
            if (!hostActivity.injected) {
               hostActivity.injected = true;
               ActivityComponentImpl component = (ActivityComponentImpl) (PlayerActivityInjector) hostActivity.generatedComponent();
               hostActivity.scopedService = (PlayerComponent) component.scopedServiceProvider.get();
               hostActivity.scopedHelper = (ActivityComponent) component.scopedHelperProvider.get();
            }

            return;
         default:
            AppCompatActivity host = this.target;
            AppCompatDelegate delegate = host.getDelegate();
            // The factory is installed before delegate.onCreate, and consumeRestoredStateForKey
            // returns null on a fresh start and removes the bundle once read, so the saved state
            // is handed over only once.
            delegate.installViewFactory();
            delegate.onCreate(host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
      }
   }
}
