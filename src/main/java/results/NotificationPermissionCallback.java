package results;

import androidx.activity.result.ActivityResultCallback;

/** The onboarding notification-permission answer: the screen goes on whatever it is. */
public final class NotificationPermissionCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object owner;

    public NotificationPermissionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
