/*
 * Keeps direct references to the start-permissions screen's views so callers can reach them
 * without repeated lookups: inflate builds the view tree with no parent, and the private
 * constructor resolves each child by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.R;

/** View binding of activity_start_permissions. */
public final class StartPermissionsBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final SwitchMaterial overlaySwitch;
    public final SwitchMaterial storageSwitch;
    public final SwitchMaterial notificationSwitch;
    public final SwitchMaterial audioSwitch;
    public final ConstraintLayout notificationLayout;

    private StartPermissionsBinding(View view) {
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // throws ClassCastException here.
        root = (ConstraintLayout) view;
        backButton = view.findViewById(R.id.backButton);
        overlaySwitch = view.findViewById(R.id.overlaySwitch);
        storageSwitch = view.findViewById(R.id.storageSwitch);
        notificationSwitch = view.findViewById(R.id.notificationSwitch);
        audioSwitch = view.findViewById(R.id.audioSwitch);
        notificationLayout = view.findViewById(R.id.notificationLayout);
    }

    public static StartPermissionsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the caller to attach root itself, for
        // example through setContentView.
        return new StartPermissionsBinding(inflater.inflate(R.layout.activity_start_permissions, null, false));
    }
}
