/*
 * Builds a minimal video track for mp4parser and writes it out as an MP4 file for trimming tests.
 * The constructor sets one sample per second, each 1000 ticks at a timescale of 1000 per second.
 * write wraps one such track in a Movie and lets DefaultMp4Builder serialize it.
 */
package app.trim;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test data: a video track of one-second samples with the given 1-based sync samples, written as an MP4. */
public final class Mp4Samples extends AbstractTrack {
    /**
     * One entry per sample, each 1000 ticks.
     */
    private final long[] durations;
    /**
     * Sample numbers reported as sync samples, passed through unchanged.
     */
    private final long[] syncSamples;
    private final TrackMetaData meta = new TrackMetaData();
    private final SampleDescriptionBox stsd = new SampleDescriptionBox();

    public Mp4Samples(int seconds, long... syncSamples) {
        super("test");
        durations = new long[seconds];
        Arrays.fill(durations, 1000);
        this.syncSamples = syncSamples;
        meta.setTimescale(1000);
        // A 16x16 mp4v visual entry gives the track its sample description; with the vide handler
        // it is written as a video track.
        VisualSampleEntry entry = new VisualSampleEntry("mp4v");
        entry.setWidth(16);
        entry.setHeight(16);
        stsd.addBox(entry);
    }

    public static File write(File file, int seconds, long... syncSamples) throws Exception {
        // Creates the parent folders first so the output stream can open the file.
        file.getParentFile().mkdirs();
        Movie movie = new Movie();
        movie.addTrack(new Mp4Samples(seconds, syncSamples));
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        return file;
    }

    @Override public SampleDescriptionBox getSampleDescriptionBox() { return stsd; }
    @Override public long[] getSampleDurations() { return durations; }
    @Override public long[] getSyncSamples() { return syncSamples; }
    @Override public TrackMetaData getTrackMetaData() { return meta; }
    @Override public String getHandler() { return "vide"; }
    @Override public void close() { }

    @Override
    public List<Sample> getSamples() {
        List<Sample> samples = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            // Each sample is four bytes whose first byte is its index cast to byte, so sample
            // contents differ for up to 256 samples.
            samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{(byte) i, 1, 2, 3})));
        }
        return samples;
    }
}
