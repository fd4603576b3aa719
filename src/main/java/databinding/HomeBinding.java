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
    public final ImageView primaryIcon;
    /** The card shown while recording. */
    public final MaterialCardView panel;
    public final TextView timerText;
    /** Pause. */
    public final ImageView secondaryIcon;
    /** Resume. */
    public final ImageView tertiaryIcon;
    /** Screenshot. */
    public final ImageView actionIcon;
    /** Stop. */
    public final ImageView controlView;
    /** The floating-widget switch. */
    public final SwitchMaterial statusView;

    private HomeBinding(View view) {
        root = (ConstraintLayout) view;
        primaryIcon = view.findViewById(R.id.startImage);
        panel = view.findViewById(R.id.homeCard);
        timerText = view.findViewById(R.id.homeTimer);
        secondaryIcon = view.findViewById(R.id.homePause);
        tertiaryIcon = view.findViewById(R.id.homeResume);
        actionIcon = view.findViewById(R.id.homeScreenshot);
        controlView = view.findViewById(R.id.homeStop);
        statusView = view.findViewById(R.id.serviceEnableDisable);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding(inflater.inflate(R.layout.fragment_home, null, false));
    }
}
