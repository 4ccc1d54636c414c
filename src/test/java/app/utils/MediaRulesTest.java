/*
 * Checks that formatDuration turns milliseconds into clock time: 3725000 ms gives 01:02:05, 65999
 * ms truncates to 01:05, and times under an hour omit the hour.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    @Test
    public void durationsReadAsClockTime() {
        assertEquals("01:02:05", DateUtil.formatDuration(3725000));
        assertEquals("01:05", DateUtil.formatDuration(65999));
        assertEquals("00:00", DateUtil.formatDuration(0));
    }
}
