package power;

/** Stand-in for Play services' WakeLock (obfuscated name power.TimedWakeLock): a reference-counted hold; no system wake lock is taken. */
public class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int acquireCount;

    public TimedWakeLock(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return acquireCount > 0;
        }
    }

    public void releaseOnce() {
        synchronized (lock) {
            if (acquireCount > 0) {
                acquireCount--;
            }
        }
    }

    public void release() {
        releaseOnce();
    }
}
