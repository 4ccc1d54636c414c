/*
 * Builds two fingerprint strings: the settings of a sensor sampling run that it starts, and the
 * names of the device's sensors.
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.selroza.risk.device.collectors.SensorCollector;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiometricInfoUtil {
    /**
     * Starts the sensor sampling that is reported under key; the fingerprint carries what was
     * started.
     */
    public static String getBiometricInfo(Context context, String key, String secret, int period, int duration) {
        // Sampling starts before the JSON is built, so it runs even when the method returns "";
        // the secret goes to the collector but not into the returned text.
        new SensorCollector(context).collectPeriodically(key, secret, period, duration);
        try {
            // E.g. key "bio_identity", period 100 and duration 3000 give a JSON object holding
            // those three values.
            return new JSONObject().put("key", key).put("period", period).put("duration", duration).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device's sensors by name only (no readings). */
    public static String getBlurList(Context context) {
        JSONArray names = new JSONArray();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service the result is "[]"; a name appears twice if two sensors share
        // it.
        if (manager != null) {
            for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
                names.put(sensor.getName());
            }
        }
        return names.toString();
    }
}
