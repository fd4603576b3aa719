/*
 * Wraps a type code and a message string, and also carries static and instance helpers for MP4
 * trimming, codec strings, URL building and JSON output. Each constructor fills the message from a
 * different source (a flag, a holder, a text provider or a plain argument), and the type code
 * later picks what toString returns. trimVideo moves sample times through findSyncTime to widen
 * the cut to sync samples, then crops every track to that range and writes a new MP4. parseCodec
 * reads two header bytes and returns a new instance of type 3 holding the codec string.
 */
package app.trim;

import app.dispatch.StringHolder;

import parsing.BitReader;

import callbacks.TrimCallback;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.util.JsonWriter;
import android.util.Log;

import provider.TextProvider;

import com.coremedia.iso.boxes.Container;
import com.google.android.gms.internal.ads.AdsFlags;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import json.JsonConstants;

import json.ErrorLog;

import json.JsonWritable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoTrimmer implements JsonWritable {
    public static VideoTrimmer instance;
    public String message;
    /**
     * Chosen once by the constructor; toString formats by it, with 4 and 5 the only codes it
     * treats specially.
     */
    public final int type;

    /**
     * Code 6 leaves message null, 9 copies a string flag, and any other code stores the simple
     * class name "VideoTrimmer".
     */
    public VideoTrimmer(int type) {
        this.type = type;
        switch (type) {
            case 6:
                return;
            case 9:
                this.message = (String) AdsFlags.stringFlag.get();
                return;
            default:
                this.message = VideoTrimmer.class.getSimpleName();
                return;
        }
    }

    // Returns the time of the sync sample around the given time: the next one if roundUp, else the previous one.
    public static double findSyncTime(Track track, double targetTime, boolean roundUp) {
        // Only tracks with at least one sync sample should come here, as trimVideo checks; with
        // none the final read indexes -1.
        int length = track.getSyncSamples().length;
        double[] syncTimes = new double[length];
        int index = 0;
        double currentTime = 0.0d;
        long sampleNumber = 0;
        double previousTime = 0.0d;
        for (long duration : track.getSampleDurations()) {
            sampleNumber++;
            // Sample numbers are 1-based and the sync table is searched by binary search, so it
            // must be sorted ascending; a hit's position is that sync sample's slot in syncTimes.
            if (Arrays.binarySearch(track.getSyncSamples(), sampleNumber) >= 0) {
                syncTimes[Arrays.binarySearch(track.getSyncSamples(), sampleNumber)] = currentTime;
            }
            // Durations are in track timescale units, so dividing yields seconds; currentTime is
            // the start time of the next sample.
            currentTime += (double) duration / track.getTrackMetaData().getTimescale();
        }
        // For example, with sync times 0, 2 and 4 s and target 3.1, the scan stops at 4, returning
        // 4 when rounding up and 2 otherwise.
        while (index < length) {
            double syncTime = syncTimes[index];
            if (syncTime <= targetTime) {
                index++;
                previousTime = syncTime;
            } else {
                return roundUp ? syncTime : previousTime;
            }
        }
        // Reached when every sync time is at or before the target, so both modes give the last
        // sync time.
        return syncTimes[length - 1];
    }

    // Builds a codec string from the profile and level bytes read from the reader.
    public static VideoTrimmer parseCodec(BitReader bitReader) {
        String prefix;
        // The two skipped bytes are not used; profile and level come from the next two.
        bitReader.skipBytes(2);
        int firstByte = bitReader.readUnsignedByte();
        int profile = firstByte >> 1;
        // The level has six bits: the first byte's low bit becomes bit 5 and the second byte's top
        // five bits fill bits 0 to 4.
        int level = bitReader.readUnsignedByte() >> 3 & 0x1f | (firstByte & 1) << 5;
        // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1", 9 to "avc3", and any other profile
        // yields null.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile == 8) {
                prefix = "hev1";
            } else if (profile != 9) {
                return null;
            } else {
                prefix = "avc3";
            }
        } else {
            prefix = "dvhe";
        }
        // Accepted profiles are one digit, so ".0" pads them to two; for example bytes 0x10 and
        // 0x30 give profile 8, level 6 and "hev1.08.06".
        String codec = new StringBuilder().append(prefix).append(".0").append(profile)
                .append(level >= 10 ? "." : ".0").append(level).toString();
        return new VideoTrimmer(codec, 3);
    }

    /**
     * The message is parsed as the base URI; each map entry becomes one query parameter in the
     * map's iteration order, and a key or value that is not a String fails the cast.
     */
    public String buildUrl(Map map) {
        Uri.Builder buildUpon = Uri.parse(this.message).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }

    public void trimVideo(Activity activity, File src, String srcFileName, String dst, long startMillis, long endMillis,
            TrimCallback callback) throws IOException {
        // The result goes into a temp file in dst's parent directory, named "(Trimmed)", a
        // generated part and ".mp4", and not into dst itself.
        File dstFile = new File(dst);
        dstFile.getParentFile().mkdirs();
        File outputDir = new File(dstFile.getParentFile().getAbsolutePath());
        String tag = this.message;
        Log.d(tag, "Generated file path " + dstFile.getParentFile().getAbsolutePath() + " ----< 123123  file1 " + outputDir.exists());
        Log.d(tag, "Generated file path " + Environment.DIRECTORY_PICTURES + " ----< 123123  file1 " + outputDir.exists());
        File trimmedFile;
        try {
            trimmedFile = File.createTempFile("(Trimmed)", ".mp4", outputDir);
        } catch (IOException e) {
            e.printStackTrace();
            trimmedFile = null;
        }
        Log.d("fsdsdfsdsfds", "startTrim:========= 6666666" + src.getAbsolutePath());
        Log.d("fsdsdfsdsfds", "startTrim:======== 77777777" + (trimmedFile != null ? trimmedFile.getAbsolutePath() : null));
        // When the temp file cannot be created the method returns without calling the callback.
        if (trimmedFile != null) {
            // MovieCreator parses the source into a Movie: "cenc"/"cbc1" protected tracks become
            // CencMp4TrackImplImpl with their per-sample encryption entries, every other track an
            // Mp4TrackImpl, each named by file name plus track id (for example "clip.mp4[2]"), and
            // the source's movie matrix is kept. A file without a MovieBox throws.
            Movie movie = MovieCreator.build(new FileDataSourceImpl(src.getAbsolutePath()));
            List sourceTracks = movie.getTracks();
            // The parsed tracks are kept aside and the movie emptied, so only the cropped copies
            // added below end up in the output.
            movie.setTracks(new LinkedList<Track>());
            long millisPerSecond = 1000;
            double startTime = (double) startMillis / millisPerSecond;
            double endTime = (double) endMillis / millisPerSecond;
            boolean syncCorrected = false;
            for (Track track : (List<Track>) sourceTracks) {
                // Only one track may move the cut points; a second track with sync samples throws.
                // Start rounds back and end rounds forward, so the cut can widen but never
                // narrows.
                if (!(track.getSyncSamples() == null || track.getSyncSamples().length == 0)) {
                    if (syncCorrected) {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                    startTime = findSyncTime(track, startTime, false);
                    endTime = findSyncTime(track, endTime, true);
                    syncCorrected = true;
                }
            }
            for (Track track : (List<Track>) sourceTracks) {
                int sampleCount = track.getSampleDurations().length;
                long startSample = -1L;
                double currentTime = 0.0;
                double lastTime = -1.0;
                long endSample = -1L;
                long currentSample = 0L;
                for (int sample = 0; sample < sampleCount; sample++) {
                    long delta = track.getSampleDurations()[sample];
                    // The "> lastTime" check skips zero-duration samples, so among samples sharing
                    // one start time the first is kept. With 0.5 s samples and start 1.2 s, starts
                    // 0, 0.5, 1.0 and 1.5 give startSample 2.
                    if (currentTime > lastTime && currentTime <= startTime) {
                        startSample = currentSample;
                    }
                    if (currentTime > lastTime && currentTime <= endTime) {
                        endSample = currentSample;
                    }
                    double nextTime = (double) delta / track.getTrackMetaData().getTimescale() + currentTime;
                    currentSample += 1L;
                    lastTime = currentTime;
                    currentTime = nextTime;
                }
                // The cropped range goes in as a single-part AppendTrack, which carries over its first
                // sample description; samples run from startSample up to, not including, endSample.
                movie.addTrack(new AppendTrack(new CroppedTrack(track, startSample, endSample)));
            }
            // The builder lays out all added tracks in a new container, which is then written
            // through the file's channel.
            Container outputContainer = new DefaultMp4Builder().build(movie);
            // The stream, and with it the channel, is closed even when writing fails.
            try (FileOutputStream fileOutputStream = new FileOutputStream(trimmedFile)) {
                FileChannel channel = fileOutputStream.getChannel();
                outputContainer.writeContainer(channel);
                channel.close();
                fileOutputStream.close();
                // The callback gets the temp file's path as a Uri only after a full write; any
                // exception is printed and the callback skipped.
                callback.onTrimmed(Uri.parse(trimmedFile.toString()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        // Only a "params" object is written, holding "error_description" when a message is present
        // and empty otherwise.
        Object defaults = JsonConstants.INSTANCE;
        jsonWriter.name("params").beginObject();
        String description = this.message;
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Type 4 wraps the message in angle brackets, for example "x" becomes "<x>"; type 5
        // returns the message, which may be null.
        switch (this.type) {
            case 4:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<");
                stringBuilder.append(this.message);
                stringBuilder.append(">");
                return stringBuilder.toString();
            case 5:
                return this.message;
            default:
                return super.toString();
        }
    }

    public VideoTrimmer(StringHolder stringHolder) {
        this.type = 1;
        this.message = stringHolder.value;
    }

    /**
     * The byte only selects this overload, giving type 8 in place of the type 1 of the
     * one-argument form.
     */
    public VideoTrimmer(StringHolder stringHolder, byte marker) {
        this.type = 8;
        this.message = stringHolder.value;
    }

    public VideoTrimmer(TextProvider textProvider) {
        String text = null;
        this.type = 5;
        try {
            text = textProvider.getText();
        } catch (RemoteException e) {
            ErrorLog.error("", e);
            text = null;
        }
        this.message = text;
    }

    /**
     * Any type code and message are stored as given; parseCodec uses this with type 3.
     */
    public VideoTrimmer(String message, int type) {
        this.type = type;
        this.message = message;
    }
}
