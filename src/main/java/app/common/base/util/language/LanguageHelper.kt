package app.common.base.util.language

import java.util.Locale

/**
 * The language the app shows: "zh" for Chinese, "en" otherwise.
 */
class LanguageHelper {
    fun currentLanguage(): String {
        return if (Locale.getDefault().language == "zh") "zh" else "en"
    }
}
