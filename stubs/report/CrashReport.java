package report;

import java.nio.charset.Charset;

/** Stand-in for Crashlytics' CrashlyticsReport (obfuscated name report.CrashReport): CHARSET = UTF-8 for its byte fields. */
public class CrashReport {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
