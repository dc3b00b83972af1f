/*
 * Stores a list of temporary survey entries as one Gson JSON string under a single
 * SharedPreferences key, and rewrites the whole list on each add or remove. Until initPrefs runs,
 * reads return an empty list and writes are dropped.
 */
package com.telriza.app.survey

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp
import model.SurveyTempEntry

/** 临时测绘条目存储（SharedPreferences + Gson）。 */
object SurveyTempStore {
    private const val KEY = "list"
    private val gson = Gson()
    private var prefs: SharedPreferences? = null

    fun initPrefs(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_survey_temp", android.content.Context.MODE_PRIVATE)
    }

    fun loadEntries(): List<SurveyTempEntry> {
        val p = prefs ?: return emptyList()
        val raw = p.getString(KEY, null) ?: return emptyList()
        // Unparsable stored JSON gives an empty list instead of throwing.
        return runCatching {
            val type = object : TypeToken<List<SurveyTempEntry>>() {}.type
            gson.fromJson<List<SurveyTempEntry>>(raw, type)
        }.getOrNull() ?: emptyList()
    }

    fun addEntry(source: String?, name: String, path: String?, extra: String?) {
        val p = prefs ?: return
        val now = System.currentTimeMillis()
        val entries = loadEntries().toMutableList()
        // New entries go first. The id is the current millisecond, so two adds within the same
        // millisecond share an id, and removeEntry then drops both.
        entries.add(0, SurveyTempEntry(
            id = now,
            createdAtMillis = now,
            source = source,
            name = name,
            path = path,
            extra = extra,
        ))
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        p.edit().putString(KEY, gson.toJson(entries)).apply()
    }

    fun removeEntry(id: Long) {
        val p = prefs ?: return
        val filtered = loadEntries().filter { it.id != id }
        p.edit().putString(KEY, gson.toJson(filtered)).apply()
    }
}
