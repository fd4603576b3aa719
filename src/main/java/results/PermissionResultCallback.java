package results;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.tabs.RecordingFragment;

/**
 * Result of the permission requests of the tabs. Kind 4: the Recordings tab's RequestMultiplePermissions
 * result; when any permission was refused the settings explanation is shown (granted ones are read again in
 * onResume). Kind 3 belongs to HomeFragment (start path) and does nothing here.
 */
public final class PermissionResultCallback<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(O result) {
        switch (kind) {
            case 4:
                if (result instanceof Map && ((Map<?, ?>) result).containsValue(Boolean.FALSE)) {
                    ((RecordingFragment) owner).showPermissionDialog();
                }
                return;
            default:
        }
    }
}
