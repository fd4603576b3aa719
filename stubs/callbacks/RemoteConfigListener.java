package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfig;

/**
 * Stand-in for the application's fetch-and-activate completion listener: logs the outcome.
 * (What the app did with the values here, beyond that, is not known from its callers.)
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final RemoteConfig config;
    public final int kind;
    public final Object owner;

    public RemoteConfigListener(RemoteConfig config, int kind, Object owner) {
        this.config = config;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("RemoteConfig", "Fetch failed", task.getException());
        }
    }
}
