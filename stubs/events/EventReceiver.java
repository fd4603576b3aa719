package events;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event receiver: onEvent(params) is told of each app-exception ("_ae") event. */
public interface EventReceiver {
    void onEvent(Bundle bundle);
}
