/*
 * Shows an image full-screen with a title and a row of controls. onCreate inflates the layout and
 * checks each required child view in turn. It then builds a PreviewBinding from the found views,
 * reads the image path and name from the launching intent, loads the image from that path as a URI
 * and attaches click handlers. The activity and preferences fields set there are later used by
 * onBackPressed, so they are assigned only once every view lookup has succeeded.
 */
package com.jalterio.ui;

import prefs.AppPreferences;

import state.RecordingState;

import helpers.PreferenceHelper;

import databinding.AdOverlayBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalterio.services.PaintViewService;

import app.tabs.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PreviewClickListener;

import analytics.AnalyticsLogger;

import bindings.PreviewBinding;

public final class PreviewImageActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public PreviewImageActivity activity;
    public String imagePath = "";
    public AppPreferences sharedPreference;
    public String imageName = "";
    public long timestamp = 0;
    public PreviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root has no parent yet; it is cast to ConstraintLayout and set as the
        // content view only after every lookup succeeds.
        View root = getLayoutInflater().inflate(2131558434, null, false);
        int missingId;
        // Every required child view must be present; the first absent one aborts with its resource name
        viewLookup:
        {
            // missingId is reassigned before each lookup, so a break leaves it naming the view
            // that was absent; for example, if the third lookup returns null it still holds
            // 2131362236, and the exception below reports that resource.
            missingId = 2131361932;
            ImageView firstImage = (ImageView) RecordingState.findChildViewById(root, missingId);
            if (firstImage == null) {
                break viewLookup;
            }
            missingId = 2131361940;
            // This view and the two checked after the title are only tested for presence and are
            // not kept in the binding.
            if (RecordingState.findChildViewById(root, missingId) == null) {
                break viewLookup;
            }
            missingId = 2131362236;
            ImageView secondImage = (ImageView) RecordingState.findChildViewById(root, missingId);
            if (secondImage == null) {
                break viewLookup;
            }
            missingId = 2131362238;
            ImageView thirdImage = (ImageView) RecordingState.findChildViewById(root, missingId);
            if (thirdImage == null) {
                break viewLookup;
            }
            missingId = 2131362243;
            ImageView fourthImage = (ImageView) RecordingState.findChildViewById(root, missingId);
            if (fourthImage == null) {
                break viewLookup;
            }
            missingId = 2131362245;
            ImageView fifthImage = (ImageView) RecordingState.findChildViewById(root, missingId);
            if (fifthImage == null) {
                break viewLookup;
            }
            missingId = 2131362283;
            View toolbarView = RecordingState.findChildViewById(root, missingId);
            if (toolbarView == null) {
                break viewLookup;
            }
            // The toolbar child is wrapped in its own nested binding, whose root view receives a
            // click handler further down.
            AdOverlayBinding toolbarBinding = AdOverlayBinding.bind(toolbarView);
            missingId = 2131362362;
            TextView titleText = (TextView) RecordingState.findChildViewById(root, missingId);
            if (titleText == null) {
                break viewLookup;
            }
            missingId = 2131362454;
            if (RecordingState.findChildViewById(root, missingId) == null) {
                break viewLookup;
            }
            missingId = 2131362667;
            if (RecordingState.findChildViewById(root, missingId) == null) {
                break viewLookup;
            }

            // Reached only when all ten lookups returned a view.
            ConstraintLayout layout = (ConstraintLayout) root;
            PreviewBinding b = new PreviewBinding();
            b.editImg = firstImage;
            b.imgBack = secondImage;
            b.imgDelete = thirdImage;
            b.ivPreview = fourthImage;
            b.imgShare = fifthImage;
            b.loadingAdLayout = toolbarBinding;
            b.imageTitle = titleText;
            binding = b;
            setContentView(layout);

            // activity and sharedPreference must be set here because onBackPressed relies on both
            // of them.
            activity = this;
            sharedPreference = new AppPreferences(activity);
            // String.valueOf turns a missing key into the text "null" instead of failing, so the
            // image URI and title still get a value.
            imagePath = String.valueOf(getIntent().getExtras().get("imagePath"));
            imageName = String.valueOf(getIntent().getExtras().get("name"));

            // After the creation event is logged, the back, share, delete and edit views each get
            // a PreviewClickListener tied to this activity with indexes 0 to 3 in that order, and
            // the overlay root gets an ActionClickListener with index 4.
            AnalyticsLogger.logEvent(activity, "PreviewImage_onCreate");

            ((ImageView) binding.imgBack).setOnClickListener(new PreviewClickListener(this, 0));
            ((ImageView) binding.ivPreview).setImageURI(Uri.parse(imagePath));
            ((TextView) binding.imageTitle).setText(imageName);
            ((ConstraintLayout) ((AdOverlayBinding) binding.loadingAdLayout).root).setOnClickListener(new ActionClickListener(4));
            ((ImageView) binding.imgShare).setOnClickListener(new PreviewClickListener(this, 1));
            ((ImageView) binding.imgDelete).setOnClickListener(new PreviewClickListener(this, 2));
            ((ImageView) binding.editImg).setOnClickListener(new PreviewClickListener(this, 3));
            // Returning here skips the throw, which only the labelled breaks reach.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is ignored while the paint overlay service is running
        if (!PreferenceHelper.isServiceRunning(activity, PaintViewService.class)) {
            super.onBackPressed();
            // The current screen is recorded as 3 after the default back handling and before the
            // activity is explicitly finished.
            sharedPreference.setCurrentScreen(3);
            activity.finish();
        }
    }
}
