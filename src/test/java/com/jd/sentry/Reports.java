package com.jd.sentry;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quanorio.csa.AppDriver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The monitor's reports as the stand-in report server received them. */
public final class Reports {
    private Reports() {
    }

    /** Waits (up to 5 s) for the rows of typeId/chId that pass the filter. */
    public static List<JsonObject> await(String typeId, String chId, Predicate<JsonObject> filter) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            JsonObject answer = new Gson().fromJson(AppDriver.serverGet("/metrics/report?typeId=" + typeId + "&chId=" + chId), JsonObject.class);
            for (JsonElement row : answer.getAsJsonArray("data")) {
                if (filter.test(row.getAsJsonObject())) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
        return rows;
    }

    public static String field(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : null;
    }
}
