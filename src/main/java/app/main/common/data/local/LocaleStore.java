package app.main.common.data.local;

import java.util.Locale;

/**
 * The language the app runs in, as a language tag ("en-US", "zh-CN").
 */
public class LocaleStore {
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
