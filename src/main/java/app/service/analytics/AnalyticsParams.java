package app.service.analytics;

import java.util.HashMap;

/**
 * The parameters of a tap event: what was tapped (label) and where in its list (position).
 */
public class AnalyticsParams {

    public static HashMap<String, String> of(String label, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put("position", String.valueOf(position));
        return params;
    }

    public static class ParamsBuilder {
        public static HashMap<String, String> build(String label, int position) {
            return of(label, position);
        }
    }
}
