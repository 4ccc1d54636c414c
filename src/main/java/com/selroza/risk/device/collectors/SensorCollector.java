/*
 * Samples motion and environment sensors over a set time and hands the result to
 * BiometricReporter. One listener writes the latest reading of each sensor type into static
 * three-element arrays. collectPeriodically registers that listener, then a Timer copies the
 * current array values into SensorData.samples at a fixed interval. Once the sample count reaches
 * duration divided by period, the timer task cancels the timer, unregisters the listener and sends
 * the report keyed by the start time. Because the arrays and the sample list are static, every
 * instance shares them.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.selroza.risk.biometric.report.BiometricReporter;
import com.selroza.risk.device.entity.SensorData;
import com.selroza.risk.util.httputil.HttpConfig;

import java.util.Timer;
import java.util.TimerTask;

public class SensorCollector {
    public static volatile boolean isRunning;
    public Context context;
    /**
     * Every registered sensor gets this requested rate; set it before collectPeriodically, because
     * registration reads it at that point.
     */
    public int samplingRate=SensorManager.SENSOR_DELAY_GAME;
    public Timer timer;

    public SensorCollector(Context context) {
        if(context!=null){
            // Only the application context is kept, so the collector does not hold on to an
            // activity; with a null argument, context stays null and every method does nothing.
            this.context= context.getApplicationContext();
        }
    }

    /**
     * Holds the latest reading for each sensor, overwritten by each event and read by the timer
     * thread; values stay zero until the first event for that sensor arrives.
     */
    public static float[] accelerometer = new float[3];
    public static float[] linearAcceleration=new float[3];
    public static float[] orientation=new float[3];
    public static float[] gyroscope=new float[3];
    public static float[] gravity=new float[3];
    public static float[] pressure=new float[3];
    public static float[] magnetic=new float[3];

    /**
     * Dispatches by sensor type and copies the event values into the matching array, keeping no
     * history; the timer, not this listener, decides when values become samples.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            switch (sensorEvent.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    accelerometer[0] = sensorEvent.values[0];
                    accelerometer[1] = sensorEvent.values[1];
                    accelerometer[2] = sensorEvent.values [2];
                    break;
                case Sensor.TYPE_LINEAR_ACCELERATION:
                    linearAcceleration[0] = sensorEvent.values[0];
                    linearAcceleration[1] = sensorEvent.values[1];
                    linearAcceleration[2] = sensorEvent.values [2];
                    break;
                case Sensor.TYPE_ORIENTATION:
                    orientation[0] = sensorEvent.values[0];
                    orientation[1] = sensorEvent.values[1];
                    orientation[2] = sensorEvent.values [2];
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    gyroscope[0] = sensorEvent.values[0];
                    gyroscope[1] = sensorEvent.values[1];
                    gyroscope[2] = sensorEvent.values [2];
                    break;
                case Sensor.TYPE_GRAVITY:
                    gravity[0] = sensorEvent.values[0];
                    gravity[1] = sensorEvent.values[1];
                    gravity[2] = sensorEvent.values [2];
                    break;
                case Sensor.TYPE_PRESSURE:
                    // Pressure reports a single value, so only index 0 is written and indices 1
                    // and 2 keep what they held, zero by default.
                    pressure[0] = sensorEvent.values[0];
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magnetic[0] = sensorEvent.values[0];
                    magnetic[1] = sensorEvent.values[1];
                    magnetic[2] = sensorEvent.values [2];
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * Register sensors
     */
    private void registerSensors() {
        if (context != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                // Each sensor is registered only if the device has one; a missing sensor leaves
                // its array at the last or default values.
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    sensorManager.registerListener(sensorListener, sensor, samplingRate);
                }
                Sensor linear=sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                if (linear != null) {
                    sensorManager.registerListener(sensorListener, linear, samplingRate);
                }
                Sensor orientatio =sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                if (orientatio != null) {
                    sensorManager.registerListener(sensorListener, orientatio, samplingRate);
                }
                Sensor gyroscop =sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (gyroscop != null) {
                    sensorManager.registerListener(sensorListener, gyroscop, samplingRate);
                }
                Sensor gravit =sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (gravit != null) {
                    sensorManager.registerListener(sensorListener, gravit, samplingRate);
                }
                Sensor pressur =sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
                if (pressur != null) {
                    sensorManager.registerListener(sensorListener, pressur, samplingRate);
                }
                Sensor magneti =sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (magneti != null) {
                    sensorManager.registerListener(sensorListener, magneti, samplingRate);
                }
            }
        }
    }

    /**
     * unregister Sensors
     */
    public void unregisterSensors() {
        if(context!=null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                if (sensorListener != null) {
                    // Unregistering by listener alone detaches it from every sensor it was
                    // registered for, so this one call undoes all registrations made in
                    // registerSensors.
                    sensorManager.unregisterListener(sensorListener);
                }
            }
        }
    }

    /**
     * Samples sensor data periodically and reports it once duration / period samples are collected
     */
    public void collectPeriodically(final String key, final String secret, final int period, final int duration) {
        try {
            if (context != null) {
                // The start time in milliseconds, as text, identifies this collection run in the
                // report.
                final String uniqueKey = "" + System.currentTimeMillis();
                registerSensors();
                timer = new Timer();
                // The first run comes after 200 ms and then every period ms; period must be
                // positive, since Timer rejects a non-positive period and the catch below discards
                // the exception.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The limit uses integer division: duration 3000 and period 200 give 15
                        // samples. The list is static and not cleared here, so samples already in
                        // it count toward the limit.
                        if (SensorData.samples.size() < duration / period) {
                            SensorData.samples.add(new SensorData(System.currentTimeMillis(),
                                    accelerometer[0], accelerometer[1], accelerometer[2],
                                    linearAcceleration[0], linearAcceleration[1], linearAcceleration[2],
                                    orientation[0], orientation[1], orientation[2],
                                    gyroscope[0], gyroscope[1], gyroscope[2],
                                    gravity[0], gravity[1], gravity[2],
                                    pressure[0], pressure[1], pressure[2],
                                    magnetic[0], magnetic[1], magnetic[2]));
                        } else {
                            // Cancelling from inside the task stops all later runs, so the report
                            // is sent once per collection; unregistering then stops sensor
                            // updates.
                            if (timer != null) {
                                timer.cancel();
                            }
                            unregisterSensors();
                            BiometricReporter.report(context, key, secret, HttpConfig.getReportUrl(), uniqueKey);
                        }
                    }
                }, 200, period);
            }
        } catch (Throwable throwable) {
        }
    }

}
