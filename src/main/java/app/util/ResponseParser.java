/*
 * A contract for turning a JSON response into a Named result, which may throw ParseException2.
 */
package app.util;

import logo.ParseException2;

import org.json.JSONObject;

public interface ResponseParser<T extends Named> {
    T parse(JSONObject response) throws ParseException2;
}
