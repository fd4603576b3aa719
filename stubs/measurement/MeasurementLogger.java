package measurement;

import android.util.Log;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: its logger (obfuscated name measurement.MeasurementLogger), one channel per level writing to android.util.Log. */
public class MeasurementLogger {
    public final Channel errorChannel = new Channel(Log.ERROR);
    public final Channel infoChannel = new Channel(Log.INFO);
    public final Channel debugChannel = new Channel(Log.DEBUG);
    public final Channel verboseChannel = new Channel(Log.VERBOSE);

    /** One log level: log(message), log(value, message), log(value, value, message). */
    public static class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, "FA", message);
        }

        public void log(Object value, String message) {
            Log.println(level, "FA", message + ": " + value);
        }

        public void log(Object first, Object second, String message) {
            Log.println(level, "FA", message + ": " + first + ", " + second);
        }
    }
}
