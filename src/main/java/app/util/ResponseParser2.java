package app.util;

import org.json.JSONObject;

/** Accepts any "data" of a 200 reply; the caller only needs to know the server took it. */
public class ResponseParser2 implements ResponseParser<LogoResult> {
    @Override
    public LogoResult parse(JSONObject response) {
        return new LogoResult();
    }
}
