package report;

import java.util.List;

/** Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread (obfuscated name report.ThreadInfo). */
public class ThreadInfo {
    public final int importance;
    public final List frames;
    public final String name;

    /**
     * Null name or frames pass here; Crashlytics' builder rejects unset required fields.
     */
    public ThreadInfo(int importance, List frames, String name) {
        this.importance = importance;
        this.frames = frames;
        this.name = name;
    }
}
