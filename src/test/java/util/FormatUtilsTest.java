/*
 * Checks under Robolectric, with a plain Application, that FormatUtils.formatSize prints byte
 * counts in 1024-based units with one decimal, and zero or negative counts as "0 B".
 */
package util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rows' size texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatUtilsTest {
    @Test
    public void sizeInBinaryUnitsWithOneDecimal() {
        assertEquals("0 B", FormatUtils.formatSize(0));
        // A negative count prints the same as zero, with no decimal.
        assertEquals("0 B", FormatUtils.formatSize(-5));
        assertEquals("512.0 B", FormatUtils.formatSize(512));
        assertEquals("1.0 KB", FormatUtils.formatSize(1024));
        assertEquals("1.5 KB", FormatUtils.formatSize(1536));
        // 12,900,000 / 1,048,576 ≈ 12.30, so it shows as 12.3 MB.
        assertEquals("12.3 MB", FormatUtils.formatSize(12_900_000));
        assertEquals("3.0 GB", FormatUtils.formatSize(3L << 30));
    }
}
