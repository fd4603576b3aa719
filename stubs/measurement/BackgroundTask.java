package measurement;

import holders.ComponentHolder;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the "app went to background" task (obfuscated name measurement.BackgroundTask): tracker holder and the two clocks. */
public class BackgroundTask {
    public final ComponentHolder holder;
    public final long timestampMillis;
    public final long elapsedRealtime;

    public BackgroundTask(ComponentHolder holder, long timestampMillis, long elapsedRealtime) {
        this.holder = holder;
        this.timestampMillis = timestampMillis;
        this.elapsedRealtime = elapsedRealtime;
    }
}
