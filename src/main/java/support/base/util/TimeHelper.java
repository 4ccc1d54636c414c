/*
 * Passes both calls straight to TimeUtil and returns its answers unchanged.
 */
package support.base.util;

import java.util.Date;

import com.jd.sentry.performance.block.util.TimeUtil;

public class TimeHelper {
    public static long currentTimeMillis() {
        return TimeUtil.currentTimeMillis();
    }

    public static Date toDate(long millis) {
        return TimeUtil.toDate(millis);
    }
}
