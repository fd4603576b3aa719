package app.recorder;

/** What a ScreenRecorder reports to its owner (TransparentWidgetActivity). */
public interface RecordingCallback {
    /** The recorder is running. */
    void onRecordingStarted();

    /** The recording was stopped and its file is complete. */
    void onRecordingComplete();

    /** The recording could not start or failed; message is the reason. */
    void onRecordingError(String message);
}
