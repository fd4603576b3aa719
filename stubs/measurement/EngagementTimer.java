package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the engagement timer (obfuscated name measurement.EngagementTimer): cancel(). */
public class EngagementTimer {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
