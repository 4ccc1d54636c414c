package com.selroza.risk.device.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One sample of the seven motion and environment sensors (three values each).
 */
public class SensorData {
    /** Samples of the running collection; BiometricReporter sends and clears them. */
    public static final List<SensorData> samples = Collections.synchronizedList(new ArrayList<SensorData>());
    public final long time;
    public final float[] values;

    public SensorData(long time, float ax, float ay, float az, float lx, float ly, float lz, float ox, float oy, float oz,
                      float gx, float gy, float gz, float grx, float gry, float grz, float p0, float p1, float p2,
                      float mx, float my, float mz) {
        this.time = time;
        this.values = new float[]{ax, ay, az, lx, ly, lz, ox, oy, oz, gx, gy, gz, grx, gry, grz, p0, p1, p2, mx, my, mz};
    }
}
