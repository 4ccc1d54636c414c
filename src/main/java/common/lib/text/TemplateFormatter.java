package common.lib.text;

import java.util.Map;

/**
 * Fills a template's {name} placeholders from a map; unknown names stay as written.
 */
public class TemplateFormatter {
    private final String template;

    public TemplateFormatter(String template) {
        this.template = template;
    }

    public String format(Map<String, String> values) {
        String out = template;
        for (Map.Entry<String, String> e : values.entrySet()) {
            out = out.replace("{" + e.getKey() + "}", e.getValue());
        }
        return out;
    }
}
