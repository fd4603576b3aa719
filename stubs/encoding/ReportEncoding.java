package encoding;

/** Stand-in for Crashlytics' AutoCrashlyticsReportEncoder (obfuscated name encoding.ReportEncoding): INSTANCE. */
public final class ReportEncoding {
    public static final ReportEncoding INSTANCE = new ReportEncoding();

    private ReportEncoding() {
    }
}
