package base.app.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Times as the app server writes them ("yyyy-MM-dd HH:mm:ss").
 */
class TimeHelper private constructor() {

    /**
     * Milliseconds from now until [time]; negative once it has passed, 0 when it is missing or
     * unreadable.
     */
    fun remainingTime(time: String?): Long {
        if (time.isNullOrEmpty()) return 0L
        return try {
            val end = SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time) ?: return 0L
            end.time - System.currentTimeMillis()
        } catch (e: ParseException) {
            0L
        }
    }

    companion object {
        const val PATTERN = "yyyy-MM-dd HH:mm:ss"
        val instance: TimeHelper by lazy { TimeHelper() }
    }
}
