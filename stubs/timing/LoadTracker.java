package timing;

/** Stand-in for the mobile-ads SDK's load-latency tracker: reporter records each load's outcome and elapsed milliseconds. */
public class LoadTracker {
    public final Reporter reporter;

    public LoadTracker(Reporter reporter) {
        this.reporter = reporter;
    }

    /** Where load timings go (success: code, elapsed; failure: code, elapsed, two optional details, message). */
    public interface Reporter {
        void recordSuccess(int code, long elapsedMillis);

        void recordFailure(int code, long elapsedMillis, Object detail1, Object detail2, String message);
    }
}
