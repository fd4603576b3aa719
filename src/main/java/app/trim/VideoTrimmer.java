package app.trim;

import app.dispatch.StringHolder;

import app.media.SampleAuxReader;

import registry.BoxRegistry;

import parsing.BitReader;

import tracks.BoxTrack;
import tracks.CencTrack;
import tracks.Movie;
import tracks.Track;

import edit.CroppedTrack;
import edit.MergedTrack;

import callbacks.TrimCallback;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.util.JsonWriter;
import android.util.Log;

import provider.TextProvider;

import util.BoxPaths;

import util.ErrorLogger;

import util.Matrices;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.ChunkOffsetBox;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SchemeTypeBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.fragment.MovieExtendsBox;
import com.coremedia.iso.boxes.fragment.MovieFragmentBox;
import com.coremedia.iso.boxes.fragment.TrackFragmentBox;
import com.coremedia.iso.boxes.fragment.TrackRunBox;
import com.coremedia.iso.boxes.sampleentry.AbstractSampleEntry;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.SampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.google.android.gms.internal.ads.AdsFlags;
import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.boxes.AbstractTrackEncryptionBox;
import com.googlecode.mp4parser.boxes.mp4.AbstractDescriptorBox;
import com.googlecode.mp4parser.boxes.mp4.ESDescriptorBox;
import com.mp4parser.iso14496.part12.SampleAuxiliaryInformationOffsetsBox;
import com.mp4parser.iso14496.part12.SampleAuxiliaryInformationSizesBox;
import com.mp4parser.iso23001.part7.TrackEncryptionBox;

import json.JsonConstants;

import json.ErrorLog;

import json.JsonWritable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import parser.MediaFile;
import parser.PropertyParser;

/**
 * Holds a message and a type code fixed at construction; the type decides what toString returns.
 * The class also carries static media helpers and the trimming routine.
 */
public final class VideoTrimmer implements JsonWritable {
    public static VideoTrimmer instance;
    public String message;
    public final int type;

    /**
     * Type 6 leaves message null and type 9 takes it from a flag value. Any other type uses the
     * simple class name.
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
        // syncTimes[i] holds the start time of the i-th sync sample. The sync sample numbers are
        // 1-based and must be sorted ascending for the binary search. The caller only passes
        // tracks with at least one sync sample; with none, the fallback at the end reads index -1.
        int length = track.getSyncSamples().length;
        double[] syncTimes = new double[length];
        int index = 0;
        double currentTime = 0.0d;
        long sampleNumber = 0;
        // Starting at 0.0 means a target before the first sync time rounds down to 0.0 rather than
        // to a sync time.
        double previousTime = 0.0d;
        for (long duration : track.getSampleDurations()) {
            sampleNumber++;
            if (Arrays.binarySearch(track.getSyncSamples(), sampleNumber) >= 0) {
                syncTimes[Arrays.binarySearch(track.getSyncSamples(), sampleNumber)] = currentTime;
            }
            currentTime += (double) duration / track.getTrackMetaData().timescale;
        }
        // A sync time equal to the target counts as passed, so roundUp yields the next sync sample
        // after it. Example: timescale 1000, durations of 500, sync samples {1, 3} give times 0.0
        // and 1.0. A target of 0.7 returns 1.0 when rounding up and 0.0 when rounding down.
        while (index < length) {
            double syncTime = syncTimes[index];
            if (syncTime <= targetTime) {
                index++;
                previousTime = syncTime;
            } else {
                return roundUp ? syncTime : previousTime;
            }
        }
        // Past the last sync time both directions return that last time: with the times above, a
        // target of 1.2 returns 1.0 even with roundUp.
        return syncTimes[length - 1];
    }

    // Builds a codec string from the profile and level bytes read from the reader.
    public static VideoTrimmer parseCodec(BitReader bitReader) {
        String prefix;
        bitReader.skipBytes(2);
        // After the two skipped bytes, the profile is the top seven bits of this byte. The level
        // takes this byte's lowest bit as its bit 5 and the top five bits of the next byte as bits
        // 0 to 4. Example: bytes 0x11 and 0x20 give profile 8 and level 4 | 32 = 36.
        int firstByte = bitReader.readUnsignedByte();
        int profile = firstByte >> 1;
        int level = bitReader.readUnsignedByte() >> 3 & 0x1f | (firstByte & 1) << 5;
        // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1" and 9 to "avc3". Any other profile
        // returns null after both bytes have been read.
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
        // Profile and level are zero-padded to two digits: the example above gives "hev1.08.36",
        // and profile 5 with level 6 gives "dvhe.05.06". The fixed ".0" before the profile fits
        // because every accepted profile is a single digit.
        String codec = new StringBuilder().append(prefix).append(".0").append(profile)
                .append(level >= 10 ? "." : ".0").append(level).toString();
        // Type 3 makes toString fall back to Object's default.
        return new VideoTrimmer(codec, 3);
    }

    /**
     * message is the base URI. Every entry is appended as a query parameter, and any parameters
     * already in the URI are kept. Keys and values must be Strings, or the casts throw
     * ClassCastException.
     */
    public String buildUrl(Map map) {
        Uri.Builder buildUpon = Uri.parse(this.message).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }

    /**
     * Writes the trimmed copy of src to a new temp file in dst's directory and hands its path to
     * callback. dst itself is used only for its parent, so it needs one: a bare file name gives a
     * null parent. An unmergeable sample description escapes as IOException.
     */
    public void trimVideo(Activity activity, File src, String srcFileName, String dst, long startMillis, long endMillis,
            TrimCallback callback) throws IOException {
        File dstFile = new File(dst);
        // The result of mkdirs is not checked; if the directory is still missing, createTempFile
        // below fails and the method returns.
        dstFile.getParentFile().mkdirs();
        File outputDir = new File(dstFile.getParentFile().getAbsolutePath());
        String tag = this.message;
        Log.d(tag, "Generated file path " + dstFile.getParentFile().getAbsolutePath() + " ----< 123123  file1 " + outputDir.exists());
        Log.d(tag, "Generated file path " + Environment.DIRECTORY_PICTURES + " ----< 123123  file1 " + outputDir.exists());
        File trimmedFile;
        try {
            // The name gets "(Trimmed)", a generated middle part and ".mp4", so repeated trims in
            // the same directory never overwrite one another.
            trimmedFile = File.createTempFile("(Trimmed)", ".mp4", outputDir);
        } catch (IOException e) {
            e.printStackTrace();
            trimmedFile = null;
        }
        Log.d("fsdsdfsdsfds", "startTrim:========= 6666666" + src.getAbsolutePath());
        Log.d("fsdsdfsdsfds", "startTrim:======== 77777777" + (trimmedFile != null ? trimmedFile.getAbsolutePath() : null));
        // Without a temp file the method returns without calling back.
        if (trimmedFile != null) {
            String absolutePath = src.getAbsolutePath();
            FileDataSourceImpl dataSource = new FileDataSourceImpl();
            File sourceFile = new File(absolutePath);
            dataSource.fc = new FileInputStream(sourceFile).getChannel();
            dataSource.filename = sourceFile.getName();
            PropertyParser boxParser = new PropertyParser();
            boxParser.registry = new BoxRegistry(10);
            boxParser.constructorPattern = Pattern.compile("(.*)\\((.*?)\\)");
            boxParser.lookupBuilder = new StringBuilder();
            boxParser.className = new ThreadLocal<>();
            boxParser.params = new ThreadLocal<>();
            // Default box mappings come from the bundled properties file. Every
            // isoparser-custom.properties on the class path is loaded after it, so a key defined
            // there replaces the default. Any IOException while loading becomes a
            // RuntimeException.
            InputStream resourceAsStream = PropertyParser.class.getResourceAsStream("/isoparser-default.properties");
            try {
                Properties properties = boxParser.mapping = new Properties();
                try {
                    properties.load(resourceAsStream);
                    ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                    Enumeration<URL> resources = (contextClassLoader == null ? ClassLoader.getSystemClassLoader()
                            : contextClassLoader).getResources("isoparser-custom.properties");
                    while (resources.hasMoreElements()) {
                        InputStream openStream = resources.nextElement().openStream();
                        try {
                            boxParser.mapping.load(openStream);
                        } finally {
                            openStream.close();
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } finally {
                try {
                    resourceAsStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            BasicContainer isoFile = new MediaFile();
            isoFile.initContainer(dataSource, dataSource.size(), boxParser);
            Movie movie = new Movie();
            movie.matrix = Matrices.DEFAULT;
            movie.tracks = new LinkedList<>();
            // The first top-level MovieBox supplies the tracks. A file without one leaves movieBox
            // null, and the loop below throws NullPointerException.
            Iterator<Box> it = isoFile.getBoxes().iterator();
            MovieBox movieBox;
            while (true) {
                if (!it.hasNext()) {
                    movieBox = null;
                    break;
                }
                Box topBox = it.next();
                if (topBox instanceof MovieBox) {
                    movieBox = (MovieBox) topBox;
                    break;
                }
            }
            for (TrackBox trackBox : movieBox.getBoxes(TrackBox.class)) {
                SchemeTypeBox schemeTypeBox = (SchemeTypeBox) BoxPaths.getPath(trackBox,
                        "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
                // Tracks whose protection scheme is "cenc" or "cbc1" become a CencTrack with their
                // per-sample encryption entries; every other track becomes a plain BoxTrack. Both
                // are named by file name plus track id, for example "clip.mp4[2]".
                if (schemeTypeBox != null && (schemeTypeBox.getSchemeType().equals("cenc") || schemeTypeBox.getSchemeType().equals("cbc1"))) {
                    String cencName = String.valueOf(dataSource.filename);
                    String cencTrackName = new StringBuilder(cencName).append("[").append(trackBox.getTrackHeaderBox().getTrackId())
                            .append("]").toString();
                    CencTrack cencTrack = new CencTrack(cencTrackName, trackBox, new MediaFile[0]);
                    BoxPaths.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
                    cencTrack.encryptionEntries = new ArrayList<>();
                    long trackId = trackBox.getTrackHeaderBox().getTrackId();
                    // Without a MovieExtendsBox the file is not fragmented, and the auxiliary info
                    // is located through the sample table. Otherwise it is read fragment by
                    // fragment.
                    if (trackBox.getParent().getBoxes(MovieExtendsBox.class).size() <= 0) {
                        AbstractTrackEncryptionBox encryptionBox = (TrackEncryptionBox) BoxPaths.getPath(trackBox,
                                "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schi[0]/tenc[0]");
                        encryptionBox.getDefault_KID();
                        ChunkOffsetBox chunkOffsetBox = (ChunkOffsetBox) BoxPaths.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stco[0]");
                        // The 64-bit chunk offset table is used when there is no 32-bit one.
                        if (chunkOffsetBox == null) {
                            chunkOffsetBox = (ChunkOffsetBox) BoxPaths.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/co64[0]");
                        }
                        // Sample count of each chunk, one element per chunk offset.
                        long[] chunkSizes = trackBox.getSampleTableBox().getSampleToChunkBox().blowup(chunkOffsetBox.getChunkOffsets().length);
                        Container sampleTable = (Container) BoxPaths.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]");
                        SampleAuxReader sampleAuxReader = new SampleAuxReader(sampleTable);
                        sampleAuxReader.read();
                        SampleAuxiliaryInformationOffsetsBox offsetsBox = (SampleAuxiliaryInformationOffsetsBox) sampleAuxReader.offsetsBox;
                        SampleAuxiliaryInformationSizesBox sizesBox = (SampleAuxiliaryInformationSizesBox) sampleAuxReader.sizesBox;
                        // Offsets are read from the container that holds the MovieBox, that is,
                        // the whole file.
                        Container file = ((MovieBox) trackBox.getParent()).getParent();
                        // A single offset means the info for all samples is stored in one block.
                        // Its size is the default per-sample size times the sample count when a
                        // default is set (16 bytes × 100 samples = 1600), else the sum of the
                        // per-sample sizes.
                        if (offsetsBox.getOffsets().length == 1) {
                            long offset = offsetsBox.getOffsets()[0];
                            int auxDataSize;
                            if (sizesBox.getDefaultSampleInfoSize() <= 0) {
                                auxDataSize = 0;
                                for (int sample = 0; sample < sizesBox.getSampleCount(); sample++) {
                                    auxDataSize += sizesBox.getSampleInfoSizes()[sample];
                                }
                            } else {
                                int sampleCount = sizesBox.getSampleCount();
                                auxDataSize = sizesBox.getDefaultSampleInfoSize() * sampleCount;
                            }
                            ByteBuffer byteBuffer = file.getByteBuffer(offset, auxDataSize);
                            // Entries are read back to back from the buffer, each taking its
                            // sample's size and the track's default IV size.
                            for (int sample = 0; sample < sizesBox.getSampleCount(); sample++) {
                                cencTrack.encryptionEntries.add(CencTrack.readEncryptionEntry(byteBuffer, sizesBox.getSize(sample), encryptionBox.getDefaultIvSize()));
                            }
                        } else {
                            // Otherwise there must be one offset per chunk; any other count
                            // throws.
                            if (offsetsBox.getOffsets().length != chunkSizes.length) {
                                throw new RuntimeException("Number of saio offsets must be either 1 or number of chunks");
                            }
                            int chunk = 0;
                            int sampleIndex = 0;
                            while (chunk < chunkSizes.length) {
                                long offset = offsetsBox.getOffsets()[chunk];
                                long auxDataSize;
                                if (sizesBox.getDefaultSampleInfoSize() <= 0) {
                                    auxDataSize = 0L;
                                    for (int sample = 0; sample < chunkSizes[chunk]; sample++) {
                                        auxDataSize += (long) sizesBox.getSize(sampleIndex + sample);
                                    }
                                } else {
                                    auxDataSize = sizesBox.getSampleCount() * chunkSizes[chunk];
                                }
                                ByteBuffer byteBuffer = file.getByteBuffer(offset, auxDataSize);
                                for (int sample = 0; sample < chunkSizes[chunk]; sample++) {
                                    long entrySize = sizesBox.getSize(sampleIndex + sample);
                                    cencTrack.encryptionEntries.add(CencTrack.readEncryptionEntry(byteBuffer, entrySize, encryptionBox.getDefaultIvSize()));
                                }
                                // sampleIndex carries across chunks so sizes stay indexed by
                                // sample within the whole track. Chunks of 3 and 2 samples use
                                // samples 0 to 2, then 3 to 4.
                                sampleIndex = (int) (sampleIndex + chunkSizes[chunk]);
                                chunk++;
                            }
                        }
                    } else {
                        // Every fragment is scanned and only track fragments with this track's id
                        // are read, so entries accumulate in file order across fragments.
                        for (MovieFragmentBox movieFragmentBox : ((Box) trackBox.getParent()).getParent().getBoxes(MovieFragmentBox.class)) {
                            for (TrackFragmentBox trackFragmentBox : movieFragmentBox.getBoxes(TrackFragmentBox.class)) {
                                if (trackFragmentBox.getTrackFragmentHeaderBox().getTrackId() == trackId) {
                                    AbstractTrackEncryptionBox encryptionBox = (TrackEncryptionBox) BoxPaths.getPath(trackBox,
                                            "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schi[0]/tenc[0]");
                                    encryptionBox.getDefault_KID();
                                    long baseDataOffset;
                                    Container dataContainer;
                                    // With a base data offset, the saio offsets are taken from the
                                    // whole file starting at that offset. Without one, they are
                                    // relative to the start of the enclosing MovieFragmentBox.
                                    if (trackFragmentBox.getTrackFragmentHeaderBox().hasBaseDataOffset()) {
                                        dataContainer = ((Box) trackBox.getParent()).getParent();
                                        baseDataOffset = trackFragmentBox.getTrackFragmentHeaderBox().getBaseDataOffset();
                                    } else {
                                        dataContainer = movieFragmentBox;
                                        baseDataOffset = 0L;
                                    }
                                    SampleAuxReader sampleAuxReader = new SampleAuxReader(trackFragmentBox);
                                    sampleAuxReader.read();
                                    SampleAuxiliaryInformationOffsetsBox offsetsBox = (SampleAuxiliaryInformationOffsetsBox) sampleAuxReader.offsetsBox;
                                    SampleAuxiliaryInformationSizesBox sizesBox = (SampleAuxiliaryInformationSizesBox) sampleAuxReader.sizesBox;
                                    long[] offsets = offsetsBox.getOffsets();
                                    List<TrackRunBox> trackRuns = trackFragmentBox.getBoxes(TrackRunBox.class);
                                    int run = 0;
                                    int sampleIndex = 0;
                                    // There is one saio offset per track run, matched by index.
                                    // Each run's byte count is the sum of its samples' sizes.
                                    while (run < offsets.length) {
                                        int runSize = trackRuns.get(run).getEntries().size();
                                        long offset = offsets[run];
                                        long auxDataSize = 0;
                                        int runEnd = sampleIndex + runSize;
                                        for (int sample = sampleIndex; sample < runEnd; sample++) {
                                            auxDataSize += (long) sizesBox.getSize(sample);
                                        }
                                        ByteBuffer byteBuffer = dataContainer.getByteBuffer(baseDataOffset + offset, auxDataSize);
                                        // sampleIndex is left at runEnd, so the next run continues
                                        // the numbering where this one stopped.
                                        for (; sampleIndex < runEnd; sampleIndex++) {
                                            short entrySize = sizesBox.getSize(sampleIndex);
                                            cencTrack.encryptionEntries.add(CencTrack.readEncryptionEntry(byteBuffer, entrySize, encryptionBox.getDefaultIvSize()));
                                        }
                                        run++;
                                    }
                                }
                            }
                        }
                    }
                    // continue keeps an encrypted track from also being added as a BoxTrack.
                    movie.addTrack(cencTrack);
                    continue;
                }
                String name = String.valueOf(dataSource.filename);
                String trackName = new StringBuilder(name).append("[").append(trackBox.getTrackHeaderBox().getTrackId()).append("]")
                        .toString();
                movie.addTrack(new BoxTrack(trackName, trackBox, new MediaFile[0]));
            }
            Iterator<Box> headerIterator = isoFile.getBoxes().iterator();
            MovieBox headerMovieBox;
            while (true) {
                if (!headerIterator.hasNext()) {
                    headerMovieBox = null;
                    break;
                }
                Box topBox = headerIterator.next();
                if (topBox instanceof MovieBox) {
                    headerMovieBox = (MovieBox) topBox;
                    break;
                }
            }
            // Cannot be null here, because the track loop above already needed a MovieBox. The
            // source's movie matrix replaces the default set earlier.
            movie.matrix = headerMovieBox.getMovieHeaderBox().getMatrix();
            List sourceTracks = movie.tracks;
            // Source tracks are set aside and the movie is refilled only with cropped copies, so
            // the output holds no uncut track.
            movie.tracks = new LinkedList<>();
            long millisPerSecond = 1000;
            // Milliseconds to seconds: 2500 becomes 2.5.
            double startTime = (double) startMillis / millisPerSecond;
            double endTime = (double) endMillis / millisPerSecond;
            boolean syncCorrected = false;
            for (Track track : (List<Track>) sourceTracks) {
                // Only tracks with sync samples move the bounds: the start snaps back to the
                // previous sync sample and the end forward to the next one. Every track is scanned
                // here before any is cropped, so tracks without sync samples are cut at the
                // corrected times wherever they sit in the list. Example: sync samples at 0, 2 and
                // 4 s turn a request of 2.5 to 3.5 s into 2.0 to 4.0 s.
                if (!(track.getSyncSamples() == null || track.getSyncSamples().length == 0)) {
                    // A second track with sync samples throws rather than choosing between two
                    // sets of bounds.
                    if (syncCorrected) {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                    startTime = findSyncTime(track, startTime, false);
                    endTime = findSyncTime(track, endTime, true);
                    syncCorrected = true;
                }
            }
            for (Track track : (List<Track>) sourceTracks) {
                // With no samples, both bounds stay -1 and are passed on as they are.
                int sampleCount = track.getSampleDurations().length;
                long startSample = -1L;
                double currentTime = 0.0;
                double lastTime = -1.0;
                long endSample = -1L;
                long currentSample = 0L;
                for (int sample = 0; sample < sampleCount; sample++) {
                    long delta = track.getSampleDurations()[sample];
                    // Each sample's start time is tested before its own duration is added. So
                    // startSample is the last sample starting at or before startTime, and
                    // endSample the last one starting at or before endTime. The currentTime >
                    // lastTime check stops a zero-duration sample from replacing the earlier
                    // sample that has the same start time. Example: timescale 1000, durations of
                    // 500 each, startTime 1.2 and endTime 1.5 give starts 0, 0.5, 1.0 and 1.5, so
                    // startSample is 2 and endSample is 3.
                    if (currentTime > lastTime && currentTime <= startTime) {
                        startSample = currentSample;
                    }
                    if (currentTime > lastTime && currentTime <= endTime) {
                        endSample = currentSample;
                    }
                    double nextTime = (double) delta / track.getTrackMetaData().timescale + currentTime;
                    currentSample += 1L;
                    lastTime = currentTime;
                    currentTime = nextTime;
                }
                Object trackLogger = MergedTrack.LOG;
                CroppedTrack croppedTrack = new CroppedTrack("crop(" + track.getName() + ")");
                croppedTrack.source = track;
                croppedTrack.fromSample = (int) startSample;
                croppedTrack.toSample = (int) endSample;
                Track[] parts = {croppedTrack};
                // Joining with " + " and dropping the last three characters leaves just
                // "crop(name)" for the single part.
                String joinedName = parts[0].getName() + " + ";
                MergedTrack mergedTrack = new MergedTrack(joinedName.substring(0, joinedName.length() - 3));
                mergedTrack.tracks = parts;
                Track firstTrack = parts[0];
                SampleDescriptionBox sampleDescriptionBox = mergedTrack.sampleDescriptionBox;
                // When no description exists yet, only the first SampleEntry of the cropped track
                // is carried over.
                if (sampleDescriptionBox == null) {
                    (mergedTrack.sampleDescriptionBox = new SampleDescriptionBox())
                            .addBox(firstTrack.getSampleDescriptionBox().getBoxes(SampleEntry.class).get(0));
                } else {
                    SampleDescriptionBox otherDescriptionBox = firstTrack.getSampleDescriptionBox();
                    ErrorLogger logger = MergedTrack.LOG;
                    ByteArrayOutputStream descriptionStream = new ByteArrayOutputStream();
                    ByteArrayOutputStream otherDescriptionStream = new ByteArrayOutputStream();
                    compare: {
                        try {
                            // Descriptions are compared by their serialized bytes, and identical
                            // bytes keep the existing one. If serializing fails, the error is
                            // logged and the merged track ends up with a null description.
                            sampleDescriptionBox.getBox(Channels.newChannel(descriptionStream));
                            otherDescriptionBox.getBox(Channels.newChannel(otherDescriptionStream));
                        } catch (IOException e) {
                            logger.logError(e.getMessage());
                            sampleDescriptionBox = null;
                            break compare;
                        }
                        byte[] descriptionBytes = descriptionStream.toByteArray();
                        if (!Arrays.equals(otherDescriptionStream.toByteArray(), descriptionBytes)) {
                            SampleEntry entry = sampleDescriptionBox.getBoxes(SampleEntry.class).get(0);
                            SampleEntry otherEntry = otherDescriptionBox.getBoxes(SampleEntry.class).get(0);
                            AbstractSampleEntry mergedEntry;
                            merge: {
                                // Entries of different types never merge; this ends in the
                                // IOException below.
                                if (!entry.getType().equals(otherEntry.getType())) {
                                    mergedEntry = null;
                                } else if (entry instanceof VisualSampleEntry && otherEntry instanceof VisualSampleEntry) {
                                    VisualSampleEntry visualEntry = (VisualSampleEntry) entry;
                                    VisualSampleEntry otherVisualEntry = (VisualSampleEntry) otherEntry;
                                    VisualSampleEntry mergedVisualEntry = new VisualSampleEntry();
                                    visualMerge: {
                                        visualFailure: {
                                            String difference;
                                            // Each field must match. The first mismatch logs its
                                            // name and the merged entry becomes null.
                                            if (visualEntry.getHorizresolution() == otherVisualEntry.getHorizresolution()) {
                                                mergedVisualEntry.setHorizresolution(visualEntry.getHorizresolution());
                                                mergedVisualEntry.setCompressorname(visualEntry.getCompressorname());
                                                if (visualEntry.getDepth() == otherVisualEntry.getDepth()) {
                                                    mergedVisualEntry.setDepth(visualEntry.getDepth());
                                                    if (visualEntry.getFrameCount() == otherVisualEntry.getFrameCount()) {
                                                        mergedVisualEntry.setFrameCount(visualEntry.getFrameCount());
                                                        if (visualEntry.getHeight() == otherVisualEntry.getHeight()) {
                                                            mergedVisualEntry.setHeight(visualEntry.getHeight());
                                                            if (visualEntry.getWidth() == otherVisualEntry.getWidth()) {
                                                                mergedVisualEntry.setWidth(visualEntry.getWidth());
                                                                if (visualEntry.getVertresolution() == otherVisualEntry.getVertresolution()) {
                                                                    mergedVisualEntry.setVertresolution(visualEntry.getVertresolution());
                                                                    if (visualEntry.getHorizresolution() == otherVisualEntry.getHorizresolution()) {
                                                                        mergedVisualEntry.setHorizresolution(visualEntry.getHorizresolution());
                                                                        // If the child box counts differ, the merge still
                                                                        // succeeds, but the merged entry carries no child
                                                                        // boxes.
                                                                        if (visualEntry.getBoxes().size() == otherVisualEntry.getBoxes().size()) {
                                                                            Iterator<Box> entryBoxes = visualEntry.getBoxes().iterator();
                                                                            Iterator<Box> otherEntryBoxes = otherVisualEntry.getBoxes().iterator();
                                                                            while (entryBoxes.hasNext()) {
                                                                                Box childBox = entryBoxes.next();
                                                                                Box otherChildBox = otherEntryBoxes.next();
                                                                                ByteArrayOutputStream childStream = new ByteArrayOutputStream();
                                                                                ByteArrayOutputStream otherChildStream = new ByteArrayOutputStream();
                                                                                try {
                                                                                    childBox.getBox(Channels.newChannel(childStream));
                                                                                    otherChildBox.getBox(Channels.newChannel(otherChildStream));
                                                                                } catch (IOException e) {
                                                                                    logger.logWarn(e.getMessage());
                                                                                    break visualFailure;
                                                                                }
                                                                                // Child boxes are compared by their bytes. An equal
                                                                                // box is added as it is. A differing box is dropped
                                                                                // unless both are descriptor boxes, in which case
                                                                                // its descriptor is cleared and it is added. The
                                                                                // added box is the first entry's own instance, so
                                                                                // clearing the descriptor changes that entry too.
                                                                                if (!Arrays.equals(childStream.toByteArray(), otherChildStream.toByteArray())) {
                                                                                    if (!(childBox instanceof AbstractDescriptorBox)
                                                                                            || !(otherChildBox instanceof AbstractDescriptorBox)) {
                                                                                        continue;
                                                                                    }
                                                                                    AbstractDescriptorBox descriptorBox = (AbstractDescriptorBox) childBox;
                                                                                    descriptorBox.getDescriptor();
                                                                                    ((AbstractDescriptorBox) otherChildBox).getDescriptor();
                                                                                    MergedTrack.LOG.logError("I can only merge ESDescriptors");
                                                                                    descriptorBox.setDescriptor(null);
                                                                                }
                                                                                mergedVisualEntry.addBox(childBox);
                                                                            }
                                                                        }
                                                                        break visualMerge;
                                                                    }
                                                                    difference = "horizontal resolution differs";
                                                                } else {
                                                                    difference = "vert resolution differs";
                                                                }
                                                            } else {
                                                                difference = "width differs";
                                                            }
                                                        } else {
                                                            difference = "height differs";
                                                        }
                                                    } else {
                                                        difference = "frame count differs";
                                                    }
                                                } else {
                                                    difference = "Depth differs";
                                                }
                                            } else {
                                                difference = "Horizontal Resolution differs";
                                            }
                                            logger.logError(difference);
                                        }
                                        mergedVisualEntry = null;
                                    }
                                    mergedEntry = mergedVisualEntry;
                                } else {
                                    audioMerge: {
                                        if (entry instanceof AudioSampleEntry && otherEntry instanceof AudioSampleEntry) {
                                            AudioSampleEntry audioEntry = (AudioSampleEntry) entry;
                                            AudioSampleEntry otherAudioEntry = (AudioSampleEntry) otherEntry;
                                            AudioSampleEntry mergedAudioEntry = new AudioSampleEntry(otherAudioEntry.getType());
                                            mergedEntry = mergedAudioEntry;
                                            // Same rules as for visual entries: every field must
                                            // match, a differing child box count still merges
                                            // without children, and a failure to serialize a child
                                            // yields null. Only some of the mismatches are logged.
                                            if (audioEntry.getBytesPerFrame() == otherAudioEntry.getBytesPerFrame()) {
                                                mergedAudioEntry.setBytesPerFrame(audioEntry.getBytesPerFrame());
                                                if (audioEntry.getBytesPerPacket() == otherAudioEntry.getBytesPerPacket()) {
                                                    mergedAudioEntry.setBytesPerPacket(audioEntry.getBytesPerPacket());
                                                    if (audioEntry.getBytesPerSample() == otherAudioEntry.getBytesPerSample()) {
                                                        mergedAudioEntry.setBytesPerSample(audioEntry.getBytesPerSample());
                                                        if (audioEntry.getChannelCount() == otherAudioEntry.getChannelCount()) {
                                                            mergedAudioEntry.setChannelCount(audioEntry.getChannelCount());
                                                            if (audioEntry.getPacketSize() == otherAudioEntry.getPacketSize()) {
                                                                mergedAudioEntry.setPacketSize(audioEntry.getPacketSize());
                                                                if (audioEntry.getCompressionId() == otherAudioEntry.getCompressionId()) {
                                                                    mergedAudioEntry.setCompressionId(audioEntry.getCompressionId());
                                                                    if (audioEntry.getSampleRate() == otherAudioEntry.getSampleRate()) {
                                                                        mergedAudioEntry.setSampleRate(audioEntry.getSampleRate());
                                                                        if (audioEntry.getSampleSize() == otherAudioEntry.getSampleSize()) {
                                                                            mergedAudioEntry.setSampleSize(audioEntry.getSampleSize());
                                                                            if (audioEntry.getSamplesPerPacket() == otherAudioEntry.getSamplesPerPacket()) {
                                                                                mergedAudioEntry.setSamplesPerPacket(audioEntry.getSamplesPerPacket());
                                                                                if (audioEntry.getSoundVersion() == otherAudioEntry.getSoundVersion()) {
                                                                                    mergedAudioEntry.setSoundVersion(audioEntry.getSoundVersion());
                                                                                    if (Arrays.equals(audioEntry.getSoundVersion2Data(), otherAudioEntry.getSoundVersion2Data())) {
                                                                                        mergedAudioEntry.setSoundVersion2Data(audioEntry.getSoundVersion2Data());
                                                                                        if (audioEntry.getBoxes().size() == otherAudioEntry.getBoxes().size()) {
                                                                                            Iterator<Box> entryBoxes = audioEntry.getBoxes().iterator();
                                                                                            Iterator<Box> otherEntryBoxes = otherAudioEntry.getBoxes().iterator();
                                                                                            while (entryBoxes.hasNext()) {
                                                                                                Box childBox = entryBoxes.next();
                                                                                                Box otherChildBox = otherEntryBoxes.next();
                                                                                                ByteArrayOutputStream childStream = new ByteArrayOutputStream();
                                                                                                ByteArrayOutputStream otherChildStream = new ByteArrayOutputStream();
                                                                                                try {
                                                                                                    childBox.getBox(Channels.newChannel(childStream));
                                                                                                    otherChildBox.getBox(Channels.newChannel(otherChildStream));
                                                                                                } catch (IOException e) {
                                                                                                    logger.logWarn(e.getMessage());
                                                                                                    break audioMerge;
                                                                                                }
                                                                                                if (!Arrays.equals(childStream.toByteArray(), otherChildStream.toByteArray())) {
                                                                                                    if (!"esds".equals(childBox.getType())
                                                                                                            || !"esds".equals(otherChildBox.getType())) {
                                                                                                        continue;
                                                                                                    }
                                                                                                    ESDescriptorBox descriptorBox = (ESDescriptorBox) childBox;
                                                                                                    ESDescriptorBox otherDescriptorBox = (ESDescriptorBox) otherChildBox;
                                                                                                    descriptorBox.getEsDescriptor();
                                                                                                    otherDescriptorBox.getEsDescriptor();
                                                                                                    MergedTrack.LOG.logError("I can only merge ESDescriptors");
                                                                                                    descriptorBox.setDescriptor(null);
                                                                                                }
                                                                                                mergedEntry.addBox(childBox);
                                                                                            }
                                                                                        }
                                                                                        break merge;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                logger.logError("ChannelCount differ");
                                                            }
                                                        }
                                                    } else {
                                                        logger.logError("BytesPerSample differ");
                                                    }
                                                }
                                            } else {
                                                logger.logError("BytesPerFrame differ");
                                            }
                                        }
                                    }
                                    mergedEntry = null;
                                }
                            }
                            // This IOException leaves trimVideo; unlike write errors it is not
                            // caught.
                            if (mergedEntry == null) {
                                throw new IOException("Cannot merge " + sampleDescriptionBox.getBoxes(SampleEntry.class).get(0)
                                        + " and " + otherDescriptionBox.getBoxes(SampleEntry.class).get(0));
                            }
                            // The description now holds only the merged entry.
                            sampleDescriptionBox.setBoxes(Collections.singletonList(mergedEntry));
                        }
                    }
                    mergedTrack.sampleDescriptionBox = sampleDescriptionBox;
                }
                (mergedTrack.samples = new ArrayList<>()).addAll(parts[0].getSamples());
                long[] durations = mergedTrack.sampleDurations = new long[parts[0].getSampleDurations().length];
                long[] sourceDurations = parts[0].getSampleDurations();
                System.arraycopy(sourceDurations, 0, durations, 0, sourceDurations.length);
                movie.addTrack(mergedTrack);
            }
            // Each trim uses its own builder with empty per-track maps.
            DefaultMp4Builder mp4Builder = new DefaultMp4Builder();
            mp4Builder.samplesByTrack = new HashMap<>();
            mp4Builder.chunkOffsetBoxes = new HashSet<>();
            mp4Builder.sampleSizesByTrack = new HashMap<>();
            mp4Builder.chunksByTrack = new HashMap<>();
            Container outputContainer = mp4Builder.build(movie);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(trimmedFile);
                FileChannel channel = fileOutputStream.getChannel();
                outputContainer.writeContainer(channel);
                channel.close();
                fileOutputStream.close();
                // The Uri comes from the plain file path, so it has no scheme. It is handed out
                // only after both the channel and the stream are closed.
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

    public VideoTrimmer(StringHolder stringHolder, byte marker) {
        this.type = 8;
        this.message = stringHolder.value;
    }

    public VideoTrimmer(TextProvider textProvider) {
        String text = null;
        this.type = 5;
        // A RemoteException is logged and leaves message null, so toString then returns null.
        try {
            text = textProvider.getText();
        } catch (RemoteException e) {
            ErrorLog.error("", e);
            text = null;
        }
        this.message = text;
    }

    public VideoTrimmer(String message, int type) {
        this.type = type;
        this.message = message;
    }
}
