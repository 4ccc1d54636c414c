/*
 * Keeps a single AttentionBean as JSON under one key in a private preferences file. Each save
 * overwrites the last, and reading parses it back.
 */
package lib.app.core.helper.cache

import android.content.Context
import com.google.gson.Gson
import com.quanorio.csa.base.BaseApp
import com.quanorio.csa.bean.exhibit.AttentionBean

/**
 * Keeps the last exhibitor list shown on the exhibition tab.
 */
class AttentionHelper {
    private val prefs = BaseApp.getInstance().getSharedPreferences("attention_cache", Context.MODE_PRIVATE)

    fun saveAttention(bean: AttentionBean) {
        prefs.edit().putString(KEY, Gson().toJson(bean)).apply()
    }

    fun cachedAttention(): AttentionBean? {
        // Null when nothing has been saved yet.
        return prefs.getString(KEY, null)?.let { Gson().fromJson(it, AttentionBean::class.java) }
    }

    private companion object {
        const val KEY = "attention"
    }
}
