/*
 * Keeps each collector's info bean keyed by name in insertion order; put replaces a bean already
 * stored under that name. toJson turns each bean into JSON with Gson, which by default leaves out
 * null fields, and reparses it as a JSONObject.
 */
package com.selroza.risk.device.entity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The collected fingerprint: each collector's info bean under the collector's name.
 */
public class DeviceInfo2 {
    private final Map<String, Object> parts = new LinkedHashMap<>();

    public void put(String name, Object info) {
        parts.put(name, info);
    }

    public Object get(String name) {
        return parts.get(name);
    }

    public JSONObject toJson() {
        Gson gson = new Gson();
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> part : parts.entrySet()) {
                // A value that Gson does not write as a JSON object (a null bean, written as
                // "null", for instance) makes the parse throw, which surfaces as
                // IllegalStateException.
                json.put(part.getKey(), new JSONObject(gson.toJson(part.getValue())));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
