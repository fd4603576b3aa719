/*
 * Inflates fragment_home with no parent and looks up each control by id, keeping the results in
 * final fields for the fragment to wire up. The constructor is private, so inflate is the only way
 * to create one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.R;

/** View binding of fragment_home: the start button, the recording card and the floating-widget switch. */
public final class HomeBinding {
    public final ConstraintLayout root;
    /** The big start button. */
    public final ImageView startButton;
    /** The card shown while recording. */
    public final MaterialCardView recordingCard;
    public final TextView timerText;
    /** Pause. */
    public final ImageView pauseButton;
    /** Resume. */
    public final ImageView resumeButton;
    /** Screenshot. */
    public final ImageView screenshotButton;
    /** Stop. */
    public final ImageView stopButton;
    /** The floating-widget switch. */
    public final SwitchMaterial widgetSwitch;

    private HomeBinding(View view) {
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        root = (ConstraintLayout) view;
        // findViewById returns null for an id that is absent from the layout, so any of these
        // fields can be null rather than failing.
        startButton = view.findViewById(R.id.startImage);
        recordingCard = view.findViewById(R.id.homeCard);
        timerText = view.findViewById(R.id.homeTimer);
        pauseButton = view.findViewById(R.id.homePause);
        resumeButton = view.findViewById(R.id.homeResume);
        screenshotButton = view.findViewById(R.id.homeScreenshot);
        stopButton = view.findViewById(R.id.homeStop);
        widgetSwitch = view.findViewById(R.id.serviceEnableDisable);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the caller to attach the root. It also means the
        // root's XML layout_ params are not applied against a parent.
        return new HomeBinding(inflater.inflate(R.layout.fragment_home, null, false));
    }
}
