package com.yy.mobile.util.pref

import java.util.prefs.Preferences

class CommonPref private constructor(private val prefs: Preferences) {

    fun getInt(key: String, default: Int = 0) = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.putInt(key, value)

    fun getLong(key: String) = prefs.getLong(key, 0L)

    fun putLong(key: String, value: Long) = prefs.putLong(key, value)

    companion object {
        // One node for the whole process. java.util.prefs keeps values across runs, so tests and
        // the example share these counts.
        private val INSTANCE = CommonPref(Preferences.userRoot().node("com/yy/mobile/commonpref"))

        fun instance() = INSTANCE
    }
}
