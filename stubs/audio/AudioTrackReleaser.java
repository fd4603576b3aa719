package audio;

import java.util.concurrent.ExecutorService;

/** Stand-in for ExoPlayer's DefaultAudioSink release statics (obfuscated name audio.AudioTrackReleaser): lock, pending count, executor. */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }
}
