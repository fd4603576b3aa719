package report;

/** Stand-in for Crashlytics' CrashlyticsReport.FilesPayload.File (obfuscated name report.ReportFile). */
public class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
