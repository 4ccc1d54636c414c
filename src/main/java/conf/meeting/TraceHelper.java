package conf.meeting;

import android.os.Trace;

public final class TraceHelper {
    private TraceHelper() {
    }

    /** Marks a point in the system trace. */
    public static void trace(String name) {
        Trace.beginSection(name);
        Trace.endSection();
    }
}
