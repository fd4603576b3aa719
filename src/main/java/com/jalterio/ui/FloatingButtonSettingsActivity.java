/*
 * Lets the user set the opacity of the floating recording button. onCreate inflates the screen,
 * checks that every required child view exists and keeps the back button and ad overlay in a
 * binding. It then applies the saved "key_opacity" percentage as alpha to the floating button held
 * by RecordingWidgetService.instance, when that instance and view exist. The seek bar is seeded
 * from the same preference and handed to SeekBarChangeHandler. Back presses from the system key,
 * the toolbar home item and the on-screen back button all go through onBackPressed, which hands
 * the shared InterstitialAdManager a FloatingSettingsTask. invokeSuperOnBackPressed is the static
 * way to run the plain back navigation.
 */
package com.jalterio.ui;

import prefs.AppPreferences;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import databinding.AdOverlayBinding;
import databinding.FloatingButtonSettingsBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalterio.R;
import com.jalterio.services.RecordingWidgetService;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.FloatingSettingsTask;
import app.ui.listeners.SeekBarChangeHandler;

public final class FloatingButtonSettingsActivity extends AppCompatActivity {
    public static final int $stable = 0;

    /**
     * Created in onCreate before any read; each read below throws an uninitialized-property
     * exception if it is still null.
     */
    public AppPreferences sharedPreference;
    /**
     * Holds only the back button and the ad overlay. onBackPressed dereferences it without a null
     * check, so it must be set before a back press can arrive.
     */
    public FloatingButtonSettingsBinding floatingButtonSettingsBinding;

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; the root is cast to ConstraintLayout only
        // once every check has passed.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Each lookup first stores the id it is about to check, so when a view is missing, id
        // still names that view and the throw at the end reports it. For example, a missing seek
        // bar ends the chain with id set to R.id.transparencySeekbar.
        int id = R.id.icBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icBack);
        if (imageView != null) {
            id = R.id.layout_ads;
            View banner = ViewBindings.findChildViewById(view, R.id.layout_ads);
            if (banner != null) {
                AdOverlayBinding adLayout = AdOverlayBinding.bind(banner);
                id = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                if (textView != null) {
                    id = R.id.transparencySeekbar;
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.transparencySeekbar);
                    if (seekBar != null) {
                        id = R.id.transparencyToolbar;
                        // The toolbar only has to exist; it is not kept in the binding.
                        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.transparencyToolbar) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            FloatingButtonSettingsBinding newLayout = new FloatingButtonSettingsBinding();
                            newLayout.backButton = imageView;
                            newLayout.adLayout = adLayout;
                            this.floatingButtonSettingsBinding = newLayout;
                            setContentView(rootLayout);
                            sharedPreference = new AppPreferences(this);
                            // If the widget service is not running, instance is null and
                            // checkNotNull throws. The catch prints the error and the screen still
                            // opens without touching any floating view.
                            try {
                                RecordingWidgetService instance = RecordingWidgetService.instance;
                                Intrinsics.checkNotNull(instance);
                                View floatingButtonView = instance.floatingButton;
                                Intrinsics.checkNotNull(floatingButtonView);
                                AppPreferences sharedPreference = this.sharedPreference;
                                if (sharedPreference == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                    throw null;
                                }
                                // Stored as a whole percentage with default 100. Both operands are
                                // cast to float, so a stored 40 becomes alpha 0.4 instead of
                                // integer 0.
                                float alpha = (float) (sharedPreference.preferences.getInt("key_opacity", 100)) / (float) 100;
                                floatingButtonView.setAlpha(alpha);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Looked up again from the content view; these are the same views that
                            // were checked above.
                            seekBar = findViewById(R.id.transparencySeekbar);
                            textView = findViewById(R.id.text);
                            AppPreferences sharedPreference = this.sharedPreference;
                            if (sharedPreference != null) {
                                int opacity = sharedPreference.preferences.getInt("key_opacity", 100);
                                seekBar.setProgress(opacity);
                                // The listener is attached after setProgress, so seeding the bar
                                // with the stored value does not reach it as a change.
                                seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }

                            if (floatingButtonSettingsBinding != null) {
                                // The on-screen back button takes the same ad-gated path as the
                                // system back key.
                                View.OnClickListener backClick = v -> onBackPressed();
                                floatingButtonSettingsBinding.backButton.setOnClickListener(backClick);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("floatingButtonSettingsBinding");
                                throw null;
                            }
                        }
                        id = R.id.transparencyToolbar;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // exception message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The toolbar home item also runs the ad-gated back flow. The menu item is then still passed
     * to the superclass, and its result is returned.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called here; leaving the screen is left to whatever later runs
     * the plain back navigation.
     */
    public final void onBackPressed() {
        View root = floatingButtonSettingsBinding.adLayout.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // While the ad layout is visible, back presses are ignored completely.
        // Otherwise the shared instance decides, under the tag "floatingButtonSettings", when
        // FloatingSettingsTask runs.
        if (root.getVisibility() != View.VISIBLE) {
            // Creates the shared manager on first use and resets its static ad and loading state.
            // PremiumActivity contains the same block, so whichever screen gets there first
            // creates it.
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager manager = new InterstitialAdManager();
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.isLoading = false;
                InterstitialAdManager.instance = manager;
            }
            InterstitialAdManager instance = InterstitialAdManager.instance;
            if (instance != null) {
                AdOverlayBinding activityBinding = floatingButtonSettingsBinding.adLayout;
                ConstraintLayout root2 = activityBinding.root;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                // The tag "floatingButtonSettings" and the ad overlay root travel with the task;
                // what is shown and when the task runs is decided inside showAdThen.
                instance.showAdThen(this, "floatingButtonSettings", root2, new FloatingSettingsTask(this, 0));
            }
        }
    }

    /**
     * Static entry for the plain back navigation; passing null throws from the parameter check.
     */
    public static void invokeSuperOnBackPressed(FloatingButtonSettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.callSuperOnBackPressed();
    }

    // plain back navigation, bypassing the ad shown from onBackPressed
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
