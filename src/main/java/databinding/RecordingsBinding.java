/*
 * Inflates fragment_recordings without a parent, finds one view for each of eleven ids, and passes
 * them together with the root into the constructor. The result is twelve final fields. The
 * constructor is also public, so a caller can build the binding from views it already holds. The
 * fields cover the list and its empty state, the loading spinner, the recording card with its
 * timer and pause, resume and screenshot controls, the start button, and the widget switch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.R;

/** View binding of the recordings tab (fragment_recordings). */
public final class RecordingsBinding {
    public final ImageView pauseButton;
    public final ImageView resumeButton;
    public final ConstraintLayout root;
    public final ConstraintLayout emptyStateLayout;
    public final MaterialCardView recordingCard;
    /** An icon whose click does nothing. */
    public final ImageView idleIcon;
    /** Turns the floating widget on and off. */
    public final SwitchMaterial serviceSwitch;
    public final SpinKitView loadingSpinner;
    public final ImageView screenshotButton;
    public final MaterialButton startButton;
    public final TextView timerText;
    public final RecyclerView recordingsList;

    /**
     * Arguments are bound by position, and that order differs from the field order: pause, card,
     * empty layout, resume, and so on. The four ImageViews can be swapped without a compile error.
     */
    public RecordingsBinding(ConstraintLayout root, ImageView pauseButton, MaterialCardView recordingCard,
              ConstraintLayout emptyStateLayout, ImageView resumeButton, ImageView idleIcon,
              SwitchMaterial serviceSwitch, SpinKitView loadingSpinner, ImageView screenshotButton,
              MaterialButton startButton, TextView timerText, RecyclerView recordingsList) {
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.recordingCard = recordingCard;
        this.idleIcon = idleIcon;
        this.serviceSwitch = serviceSwitch;
        this.loadingSpinner = loadingSpinner;
        this.screenshotButton = screenshotButton;
        this.startButton = startButton;
        this.timerText = timerText;
        this.recordingsList = recordingsList;
    }

    public static RecordingsBinding inflate(LayoutInflater inflater) {
        // The root has no parent yet; the caller attaches it.
        View root = inflater.inflate(R.layout.fragment_recordings, null, false);
        // Each findViewById result is typed by the parameter it fills. A view of the wrong class
        // throws ClassCastException right here, while an id absent from the layout yields null.
        // Some names change on the way: recEmptyLayout becomes emptyStateLayout, recLoading
        // becomes loadingSpinner, and recRecyclerView becomes recordingsList.
        return new RecordingsBinding((ConstraintLayout) root, root.findViewById(R.id.recPause), root.findViewById(R.id.recCard),
                root.findViewById(R.id.recEmptyLayout), root.findViewById(R.id.recResume), root.findViewById(R.id.recIdleIcon),
                root.findViewById(R.id.recServiceSwitch), root.findViewById(R.id.recLoading),
                root.findViewById(R.id.recScreenshot), root.findViewById(R.id.recStartButton),
                root.findViewById(R.id.recTimer), root.findViewById(R.id.recRecyclerView));
    }
}
