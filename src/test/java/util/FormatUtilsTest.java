package util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testutil.Videos;

/** The rows' duration and size texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatUtilsTest {
    @Test
    public void durationOfARecordingOrBlank() throws Exception {
        Videos.put("ScreenRecorder", "long.mp4", 100L * 3_600_000 + 59_999, 0);
        Videos.put("ScreenRecorder", "short.mp4", 999, 0);
        assertEquals("100:00:59|", FormatUtils.getDuration(RuntimeEnvironment.getApplication(), "long.mp4"));
        assertEquals("00:00:00|", FormatUtils.getDuration(RuntimeEnvironment.getApplication(), "short.mp4"));
        assertEquals("", FormatUtils.getDuration(RuntimeEnvironment.getApplication(), "missing.mp4"));
    }

    @Test
    public void sizeInBinaryUnitsWithOneDecimal() {
        assertEquals("0 B", FormatUtils.formatSize(0));
        assertEquals("0 B", FormatUtils.formatSize(-5));
        assertEquals("512.0 B", FormatUtils.formatSize(512));
        assertEquals("1.0 KB", FormatUtils.formatSize(1024));
        assertEquals("1.5 KB", FormatUtils.formatSize(1536));
        assertEquals("12.3 MB", FormatUtils.formatSize(12_900_000));
        assertEquals("3.0 GB", FormatUtils.formatSize(3L << 30));
    }
}
