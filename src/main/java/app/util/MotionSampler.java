package app.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Collects one set of motion readings into static fields shared by every instance.
 */
public class MotionSampler {
    public static MotionSampler instance;
    public static String acceleration = "", rotationRate = "", magnetometer = "";
    public volatile boolean cancelled = false;

    public MotionSampler(Context c) {
        // The constructor blocks its thread (not the main one) until a reading arrives or the
        // timeout flag is set.
        startSampling(c);
    }

    private void startSampling(Context c) {

        // Sets cancelled after 2000 ms, so the wait below ends even if no sensor reports.
        Scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop waiting for sensor data after the timeout
                cancelled = true;
            }
        }, 2 * 1000);

        new SensorMonitor(c).registerSensors(new SensorMonitor.SensorCallback() {
            @Override
            public void onAcceleration(String acceleration) {
                setAcceleration(acceleration);
            }

            @Override
            public void onRotationRate(String rotationRate) {
                setRotationRate(rotationRate);
            }

            @Override
            public void onMagnetometer(String magnetometer) {
                setMagnetometer(magnetometer);
            }

        });


        // Exits as soon as any one of the three values is non-empty; the other two may still be
        // empty. The values are static and never cleared, so a later sampler stops waiting at
        // once. The readings come on the main thread, so that thread does not wait for them.
        while (Looper.myLooper() != Looper.getMainLooper()
                && TextUtils.isEmpty(acceleration) && TextUtils.isEmpty(rotationRate) && TextUtils.isEmpty(magnetometer) && !cancelled) {
            if (DebugConfig.isEnabled()) {
                Logger.debug("acceleration", acceleration + ",rotationRate" + rotationRate + ",magnetometer" + magnetometer + ",isCancelled" + cancelled);
            }
        }
    }

    private static String setAcceleration(String a) {

        acceleration = a;
        return acceleration;
    }

    private static String setRotationRate(String r) {

        rotationRate = r;
        return rotationRate;
    }

    private static String setMagnetometer(String m) {
        magnetometer = m;
        return magnetometer;
    }

    public String getAcceleration() {
        return acceleration;
    }

    public String getRotationRate() {
        return rotationRate;
    }

    public String getMagnetometer() {
        return magnetometer;
    }


    /**
     * force=true always builds a new sampler, rerunning registration and the wait; otherwise the
     * first instance is reused.
     */
    public static MotionSampler getInstance(Context c, boolean force) {

        if (!force && instance != null) {
            return instance;
        }

        instance = new MotionSampler(c);
        return instance;
    }
}
