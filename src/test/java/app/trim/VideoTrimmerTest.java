package app.trim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J25's rule: trim bounds snap to sync samples (start back, end forward; past the last one, the last). */
public class VideoTrimmerTest {
    @Test
    public void boundsSnapToSyncSamples() {
        // Sync samples 1, 3, 5, 7, 9 start at 0, 2, 4, 6, 8 s.
        Mp4Samples track = new Mp4Samples(10, 1, 3, 5, 7, 9);
        // A sync time equal to the target counts as passed.
        assertEquals(4.0, VideoTrimmer.findSyncTime(track, 4.0, false), 0);
        assertEquals(6.0, VideoTrimmer.findSyncTime(track, 4.0, true), 0);
        assertEquals(8.0, VideoTrimmer.findSyncTime(track, 8.5, true), 0);
        assertEquals(0.0, VideoTrimmer.findSyncTime(new Mp4Samples(4, 2), 0.5, false), 0);
    }
}
