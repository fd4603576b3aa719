/*
 * Fills in Robolectric's empty media shadows: retriever and VideoView lengths are read from the
 * MP4 movie header, and the recorder writes an MP4 track of 100 ms placeholder frames.
 */
package device;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's part, not the app's: the phone's media parts that Robolectric leaves empty. The media
 * retriever reads a video's length from its MP4 header, a VideoView prepares a file with that length,
 * and MediaRecorder writes an MP4 as long as it recorded (pauses left out), with placeholder frames.
 */
public final class PhoneMedia {
    private PhoneMedia() {
    }

    /** The length in milliseconds of the MP4 at path, or -1 where there is no readable MP4. */
    static long lengthMs(String path) {
        File file = path == null ? null : new File(path);
        // Only files named .mp4 get a length, unlike a phone's retriever, which also reads other
        // containers such as 3GP or WebM.
        if (file == null || !file.isFile() || !path.toLowerCase().endsWith(".mp4")) {
            return -1;
        }
        try (IsoFile video = new IsoFile(path)) {
            MovieHeaderBox header = video.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000 / header.getTimescale();
        } catch (Exception | Error e) {
            return -1;
        }
    }

    static String path(Uri uri) {
        return uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    /** The media retriever: any MP4 on the phone's storage has its length. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Override
        @Implementation
        protected void setDataSource(String path) {
            know(DataSource.toDataSource(path), path);
            super.setDataSource(path);
        }

        @Override
        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            know(DataSource.toDataSource(context, uri), path(uri));
            super.setDataSource(context, uri);
        }

        private static void know(DataSource source, String path) {
            long length = lengthMs(path);
            if (length >= 0) {
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
            }
        }
    }

    /** The video player: a file given to a VideoView is prepared, with its real length, as on a phone. */
    @Implements(VideoView.class)
    public static class Player extends ShadowVideoView {
        @Override
        @Implementation
        protected void setVideoPath(String path) {
            super.setVideoPath(path);
            prepare(path);
        }

        @Override
        @Implementation
        protected void setVideoURI(Uri uri) {
            super.setVideoURI(uri);
            prepare(path(uri));
        }

        private void prepare(String path) {
            long length = lengthMs(path);
            if (length < 0) {
                return;
            }
            setDuration((int) length);
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaPlayer.OnPreparedListener listener = getOnPreparedListener();
                if (listener != null) {
                    // The listener gets a fresh MediaPlayer, not the player the VideoView itself
                    // holds, as it would on a phone.
                    listener.onPrepared(new MediaPlayer());
                }
            });
        }
    }

    /** The recorder: on stop, the output file holds an MP4 of the time it recorded. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long runningSince;
        private long recordedMs;

        @Override
        @Implementation
        protected void start() {
            super.start();
            runningSince = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void pause() {
            recordedMs += SystemClock.uptimeMillis() - runningSince;
            runningSince = -1;
        }

        @Implementation
        protected void resume() {
            runningSince = SystemClock.uptimeMillis();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            if (runningSince >= 0) {
                recordedMs += SystemClock.uptimeMillis() - runningSince;
            }
            try {
                Movie movie = new Movie();
                // The frames hold four fixed bytes each, not encoded picture data as a phone's
                // MediaRecorder writes, and the width and height are whatever was set on the
                // recorder.
                movie.addTrack(new Frames(recordedMs, getVideoWidth(), getVideoHeight()));
                try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                    new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
                }
            } catch (Exception e) {
                throw new IllegalStateException("the recording could not be written", e);
            }
        }
    }

    /** A video track of tenth-of-a-second placeholder frames, each a sync frame. */
    static final class Frames extends AbstractTrack {
        private final long[] durations;
        private final TrackMetaData meta = new TrackMetaData();
        private final SampleDescriptionBox stsd = new SampleDescriptionBox();

        Frames(long lengthMs, int width, int height) {
            super("screen");
            durations = new long[(int) Math.max(1, lengthMs / 100)];
            Arrays.fill(durations, 100);
            meta.setTimescale(1000);
            VisualSampleEntry entry = new VisualSampleEntry("avc1");
            entry.setWidth(width);
            entry.setHeight(height);
            stsd.addBox(entry);
        }

        @Override
        public List<Sample> getSamples() {
            List<Sample> samples = new ArrayList<>();
            for (int i = 0; i < durations.length; i++) {
                samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1})));
            }
            return samples;
        }

        @Override
        public SampleDescriptionBox getSampleDescriptionBox() {
            return stsd;
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return meta;
        }

        @Override
        public String getHandler() {
            return "vide";
        }

        @Override
        public void close() {
        }
    }
}
