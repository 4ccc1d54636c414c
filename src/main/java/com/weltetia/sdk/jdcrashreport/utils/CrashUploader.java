/*
 * Serialises each report with CrashInfo.toString, parses it back into a JSON object and sends the
 * array in one request on the caller's thread, returning true only for a 200 reply.
 */
package com.weltetia.sdk.jdcrashreport.utils;

import android.util.Log;

import com.quanorio.csa.base.ServerHost;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import net.garrobex.request.HttpRequest2;
import net.garrobex.response.HttpResponse2;

/**
 * Sends one batch of reports to the crash server as a JSON array; a failed batch is dropped.
 */
public class CrashUploader {
    public static final String URL = "https://crash.example/report/batch";

    public static boolean upload(List<CrashInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            // An empty or null list returns false without a request, the same as a failed send.
            return false;
        }
        JSONArray batch = new JSONArray();
        try {
            for (CrashInfo info : infos) {
                batch.put(new JSONObject(info.toString()));
            }
        } catch (Exception e) {
            // If any report fails to become JSON, none of the batch is sent.
            return false;
        }
        HttpResponse2 response = new HttpRequest2.HttpRequestFactory().url(ServerHost.resolve(URL)).method(1)
                .body("application/json; charset=utf-8", batch.toString()).create().execute();
        boolean sent = response != null && response.statusCode == 200;
        Log.d("JDCrashReport", "batch of " + infos.size() + (sent ? " sent" : " dropped"));
        return sent;
    }
}
