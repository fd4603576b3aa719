package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalterio.Applications;
import com.jalterio.firebase.RemoteDataModel;

/**
 * The application's fetch-and-activate completion listener: once the fetch is over (fetched or
 * not), the ad slots' settings (Applications.remoteData) are the app's defaults.
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig config;
    public final int kind;
    public final Object owner;

    public RemoteConfigListener(FirebaseRemoteConfig config, int kind, Object owner) {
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
        Applications.remoteData = new RemoteDataModel();
    }
}
