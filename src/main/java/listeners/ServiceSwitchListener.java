package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.jalterio.services.RecordingWidgetService;

import prefs.AppPreferences;

/**
 * The floating-widget switch of the Home (kind 1) and Recordings (kind 2) tabs: on starts
 * RecordingWidgetService, off stops it, and the state is stored under "IsSercivestaed" for the tabs to
 * read back. Without the overlay permission the switch goes back off and the settings screen opens.
 */
public final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public ServiceSwitchListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Context context = button.getContext();
        Intent service = new Intent(context, RecordingWidgetService.class);
        if (checked && !Settings.canDrawOverlays(context)) {
            button.setChecked(false);
            fragment.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())));
            return;
        }
        if (checked) {
            context.startService(service);
        } else {
            context.stopService(service);
        }
        new AppPreferences(context).editor.putBoolean("IsSercivestaed", checked).apply();
    }
}
