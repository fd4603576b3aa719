/*
 * Runs one of several UI updates on a PremiumActivity, picked by the action code given at
 * construction, reading and writing the activity's binding views and fields directly. Actions 0,
 * 1, 4 and any unlisted code reveal the premiumProtect text, fill it from b_2.u for the activity's
 * productType, then ask the activity to refresh its continue button. Action 2 hides the ad-loading
 * panel and either shows the interstitial held in SplashActivity or, with none, lets the activity
 * navigate on. Action 3 puts the start_7days_trial string on the start button and writes a weekly
 * price line.
 */
package app.ui.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.jalterio.Applications;
import com.jalterio.R;
import com.jalterio.ui.PremiumActivity;
import com.jalterio.ui.SplashActivity;

import databinding.PremiumBinding;

// Runnables posted by PremiumActivity to refresh the price views and to show the interstitial ad.
public final class PremiumUiTask implements Runnable {
    /**
     * Chooses the branch in run(); codes 2 and 3 differ, while 0, 1, 4 and any other value all run
     * the same price-refresh steps.
     */
    public final int action;
    /**
     * Activity whose binding views, productType and isResumed flag the branches read and update.
     */
    public final PremiumActivity activity;

    public PremiumUiTask(PremiumActivity premiumActivity, int i) {
        this.action = i;
        this.activity = premiumActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                PremiumActivity premiumActivity = this.activity;
                int i = PremiumActivity.defaultInt;
                PremiumBinding activityBinding = premiumActivity.binding;
                TextView textView = (TextView) activityBinding.premiumProtect;
                // Each binding view is null-checked, so a layout without premiumProtect skips
                // these steps while the continue button is still refreshed.
                if (textView != null) {
                    textView.setVisibility(0);
                }
                PremiumBinding activityBinding2 = premiumActivity.binding;
                TextView textView2 = (TextView) activityBinding2.premiumProtect;
                if (textView2 != null) {
                    textView2.setText(android.support.v4.media.session.b_2.u(premiumActivity.productType));
                }
                premiumActivity.updateContinueButtonText();
                return;
            case 1:
                PremiumActivity premiumActivity2 = this.activity;
                int i2 = PremiumActivity.defaultInt;
                PremiumBinding activityBinding3 = premiumActivity2.binding;
                TextView textView3 = (TextView) activityBinding3.premiumProtect;
                if (textView3 != null) {
                    textView3.setVisibility(0);
                }
                PremiumBinding activityBinding4 = premiumActivity2.binding;
                TextView textView4 = (TextView) activityBinding4.premiumProtect;
                if (textView4 != null) {
                    textView4.setText(android.support.v4.media.session.b_2.u(premiumActivity2.productType));
                }
                premiumActivity2.updateContinueButtonText();
                return;
            case 2:
                PremiumActivity premiumActivity3 = this.activity;
                int i3 = PremiumActivity.defaultInt;
                // 8 is View.GONE; the loading panel is hidden before, and regardless of, the ad
                // decision.
                PremiumBinding activityBinding5 = premiumActivity3.binding;
                ((LinearLayout) activityBinding5.premiumAdLoading).setVisibility(8);
                // If the activity is not resumed, nothing beyond hiding the panel happens: no ad
                // is shown and no navigation starts.
                try {
                    // Show the loaded interstitial ad, otherwise move on directly
                    if (premiumActivity3.isResumed) {
                        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                        if (interstitialAd != null) {
                            // The ad is shown before its full-screen callback is attached; the
                            // static field is read again and null-checked before attaching a
                            // PremiumExitAdCallback built with this activity.
                            interstitialAd.show(premiumActivity3);
                            boolean adShowing = Applications.adShowing;
                            InterstitialAd interstitialAd2 = SplashActivity.interstitialAd;
                            if (interstitialAd2 != null) {
                                interstitialAd2.setFullScreenContentCallback(new com.jalterio.ui.PremiumExitAdCallback(premiumActivity3));
                            }
                        } else if (premiumActivity3.isResumed) {
                            // Reached only when SplashActivity holds no interstitial, so the flow
                            // continues without an ad.
                            premiumActivity3.navigateAfterSplash();
                        }
                    }
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                PremiumActivity premiumActivity4 = this.activity;
                int i4 = PremiumActivity.defaultInt;
                PremiumBinding activityBinding6 = premiumActivity4.binding;
                MaterialButton button = (MaterialButton) activityBinding6.premiumStart;
                // The trial label and the weekly line are each set only if their view exists;
                // neither depends on the other.
                if (button != null) {
                    button.setText(premiumActivity4.getString(R.string.start_7days_trial));
                }
                PremiumBinding activityBinding7 = premiumActivity4.binding;
                TextView textView5 = (TextView) activityBinding7.premiumProtect;
                if (textView5 != null) {
                    // The text is "Just " + the value from b_2.q(0, productType) + "/Week". It is
                    // only set when premiumProtect exists.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Just ");
                    sb.append(android.support.v4.media.session.b_2.q(0, premiumActivity4.productType));
                    sb.append("/Week");
                    textView5.setText(sb.toString());
                    return;
                }
                return;
            case 4:
                PremiumActivity premiumActivity5 = this.activity;
                int i5 = PremiumActivity.defaultInt;
                PremiumBinding activityBinding8 = premiumActivity5.binding;
                TextView textView6 = (TextView) activityBinding8.premiumProtect;
                if (textView6 != null) {
                    textView6.setVisibility(0);
                }
                PremiumBinding activityBinding9 = premiumActivity5.binding;
                TextView textView7 = (TextView) activityBinding9.premiumProtect;
                if (textView7 != null) {
                    textView7.setText(android.support.v4.media.session.b_2.u(premiumActivity5.productType));
                }
                premiumActivity5.updateContinueButtonText();
                return;
            // Codes other than 0 to 4 fall here and run the same steps as 0, 1 and 4.
            default:
                PremiumActivity premiumActivity6 = this.activity;
                int i6 = PremiumActivity.defaultInt;
                PremiumBinding activityBinding10 = premiumActivity6.binding;
                TextView textView8 = (TextView) activityBinding10.premiumProtect;
                if (textView8 != null) {
                    textView8.setVisibility(0);
                }
                PremiumBinding activityBinding11 = premiumActivity6.binding;
                TextView textView9 = (TextView) activityBinding11.premiumProtect;
                if (textView9 != null) {
                    textView9.setText(android.support.v4.media.session.b_2.u(premiumActivity6.productType));
                }
                premiumActivity6.updateContinueButtonText();
                return;
        }
    }
}
