/*
 * Listens to the accelerometer, gyroscope and magnetic field sensors for two seconds and passes
 * each reading to a callback as text "(x,y,z)". registerSensors stores the callback, registers
 * this object for each sensor the device has and schedules its own unregistration; onSensorChanged
 * then routes each event to the callback method for its sensor type.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorMonitor implements SensorEventListener {
    /**
     * Application context taken from the constructor's argument, used to reach the sensor service.
     */
    public Context appContext;
    public SensorCallback callback;
    /**
     * Kept so the delayed task unregisters from the same manager this object registered with.
     */
    public SensorManager sensorManager;

    /**
     * Callback for sensor info
     */
    public interface SensorCallback {
        void onAcceleration(String acceleration);

        void onRotationRate(String rotationRate);

        void onMagnetometer(String magnetometer);
    }

    public SensorMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Registers the accelerometer, gyroscope and magnetometer listeners
     * and unregisters them after two seconds.
     *
     * @param callback receives the sensor values
     */
    public void registerSensors(SensorCallback callback) {
        // Set before registering so the first event already finds a callback.
        this.callback = callback;
        sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service nothing is registered or scheduled, and the callback is never
        // called.
        if (sensorManager == null) {
            return;
        }

        //Obtain the sensor manager and registers the sensor listener

        //Acceleration
        Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A sensor the device lacks is skipped; the others still report.
        if (accel != null) {
            sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_UI);
        }
        //RotationRate
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        }

        //Magnetometer
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }

        // One unregisterListener call removes this listener from all three sensors. Until it runs
        // every event reaches the callback, so each callback method can be called many times.
        Scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the collection is complete, cancel the listening

                sensorManager.unregisterListener(SensorMonitor.this);

            }
        }, 2000);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Incomplete events are dropped without calling the callback.
        if (event == null || event.sensor == null || event.values == null) {

            return;
        }
        String resultStr = "";
        // Values 0.1, 9.8 and 0.2 become "(0.1,9.8,0.2)"; the three cases format alike and differ
        // only in which callback method receives the text. Other sensor types fall through with no
        // call.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                //Acceleration
                resultStr = "(" + event.values[0] + "," + event.values[1] + "," + event.values[2] + ")";
                callback.onAcceleration(resultStr);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                //Magnetometer
                resultStr = "(" + event.values[0] + "," + event.values[1] + "," + event.values[2] + ")";
                callback.onMagnetometer(resultStr);

                break;
            case Sensor.TYPE_GYROSCOPE:
                //RotationRate
                resultStr = "(" + event.values[0] + "," + event.values[1] + "," + event.values[2] + ")";
                callback.onRotationRate(resultStr);
                break;
        }

    }

    /**
     * Accuracy changes are ignored; only onSensorChanged produces output.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
