/*
 * Drains the shared SensorData.samples list and posts it as one JSON body with the caller's key,
 * secret and run id. The copy and the clear happen under the list's own lock, so a sample added by
 * a running collector lands either in this report or in the next one, never between the two.
 * Exceptions are printed and swallowed.
 */
package com.selroza.risk.biometric.report;

import android.content.Context;

import com.selroza.risk.device.entity.SensorData;
import com.selroza.risk.util.httputil.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one run's sensor samples (then drops them) to the report server.
 */
public class BiometricReporter {
    public static void report(Context context, String key, String secret, String url, String uniqueKey) {
        List<SensorData> samples;
        synchronized (SensorData.samples) {
            samples = new ArrayList<>(SensorData.samples);
            SensorData.samples.clear();
        }
        try {
            JSONArray rows = new JSONArray();
            for (SensorData sample : samples) {
                // Each row is the sample time followed by its 21 sensor values, 22 entries in all;
                // a NaN or infinite value makes JSONArray.put throw, which drops the whole report.
                JSONArray row = new JSONArray().put(sample.time);
                for (float value : sample.values) {
                    row.put((double) value);
                }
                rows.put(row);
            }
            JSONObject body = new JSONObject().put("key", key).put("secret", secret).put("run", uniqueKey).put("samples", rows);
            HttpClient.getInstance().execute(body.toString(), url, HttpClient.DEFAULT_TIMEOUT);
        } catch (Exception e) {
            // The drained samples are not put back, so a failed report loses them.
            e.printStackTrace();
        }
    }
}
