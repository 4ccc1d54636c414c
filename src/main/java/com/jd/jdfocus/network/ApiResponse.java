/*
 * Parses the server's JSON envelope into code, msg and a data object converted to the caller's
 * type.
 */
package com.jd.jdfocus.network;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app server's answer: {"code": "0", "msg": "...", "data": ...}.
 */
public class ApiResponse {
    private String code;
    private String msg;
    private Object data;

    /** Reads the answer; data becomes the given type (String: its JSON text). */
    public static ApiResponse parse(String json, Class<?> dataType) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject object = new JSONObject(json);
            response.code = object.optString("code");
            response.msg = object.optString("msg");
            Object data = object.opt("data");
            // A missing or JSON null data leaves data null; otherwise the value's JSON text is
            // kept as-is for String.class, or handed to Gson for other types.
            if (data != null && data != JSONObject.NULL) {
                response.data = dataType == String.class ? data.toString() : new Gson().fromJson(data.toString(), dataType);
            }
        } catch (JSONException e) {
            // On malformed JSON, msg holds the parse error and code stays null.
            response.msg = e.getMessage();
        }
        return response;
    }

    public Object getData() {
        return data;
    }
}
