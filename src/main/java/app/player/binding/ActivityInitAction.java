package app.player.binding;

import android.content.Context;

import com.arezoonazer.player.view.PlayerActivity;

import context.ContextAvailableListener;
import di.ActivityComponentImpl;
import di.PlayerScopedHelper;
import di.PlayerScopedService;
import host.ActivityDelegate;
import host.HostActivity;
import savedstate.StateRegistry;

/**
 * kind 0 injects a PlayerActivity's dependencies and needs target to be one, or the cast fails.
 * Any other kind prepares and creates the host's delegate.
 */
public final class ActivityInitAction implements ContextAvailableListener {
   public final int kind;

   public final HostActivity target;

   public ActivityInitAction(HostActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run(Context context) {
      switch (kind){
         case 0:
            PlayerActivity hostActivity = (PlayerActivity) target;
            // Inject the activity's dependencies only once
            if (!hostActivity.injected) {
               // The flag is set first, so a later context-available callback skips the providers.
               hostActivity.injected = true;
               ActivityComponentImpl component = (ActivityComponentImpl) (PlayerActivityInjector) hostActivity.generatedComponent();
               hostActivity.scopedService = (PlayerScopedService) component.scopedServiceProvider.get();
               hostActivity.scopedHelper = (PlayerScopedHelper) component.scopedHelperProvider.get();
            }

            return;
         default:
            HostActivity host = this.target;
            ActivityDelegate delegate = host.getDelegate();
            delegate.prepare();
            ((StateRegistry) host.savedStateController.registry).consumeRestoredState("androidx:appcompat");
            delegate.create();
      }
   }
}
