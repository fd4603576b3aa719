package app.ui.listeners;

import com.jalterio.ui.PremiumActivity;

import java.util.concurrent.Callable;

// Callable used by the premium screen: mode 0 runs the activity's action,
// any other mode finishes the screen.
public final class PremiumActivityTask implements Callable {
    public final int mode;
    public final PremiumActivity activity;

    public PremiumActivityTask(PremiumActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      PremiumActivity premiumActivity = this.activity;
      switch(this.mode) {
      case 0:
         premiumActivity.applyPrice();
         return null;
      default:
         premiumActivity.finish();
      }

      return null;
   }
}
