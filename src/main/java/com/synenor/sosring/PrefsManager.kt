/*
 * Wraps the private "settings" preferences file in typed properties. Each getter reads the file on
 * every access and falls back to a default. Each setter writes with apply(), so another
 * PrefsManager on the same context sees the new value at once. volumePercent is clamped only when
 * read: a stored 0 reads as 1.
 */
package com.synenor.sosring

import android.content.Context

/** The app's settings, kept in its SharedPreferences. */
class PrefsManager(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    // Stored by name; a missing or unknown name reads back as FIRST.
    var callAlertMode: CallAlertMode
        get() = CallAlertMode.parse(prefs.getString("call_alert_mode", null))
        set(value) = prefs.edit().putString("call_alert_mode", value.name).apply()

    /**
     * Defaults to 15 and returns any stored number as it is, even one that is not in
     * RepeatCallPolicy.windowOptions.
     */
    var repeatCallWindowMinutes: Int
        get() = prefs.getInt("repeat_call_window_minutes", 15)
        set(value) = prefs.edit().putInt("repeat_call_window_minutes", value).apply()

    var escalateCallVolume: Boolean
        get() = prefs.getBoolean("escalate_call_volume", false)
        set(value) = prefs.edit().putBoolean("escalate_call_volume", value).apply()

    /** Alert volume in percent, 1..100. */
    var volumePercent: Int
        get() = prefs.getInt("volume_percent", 80).coerceIn(1, 100)
        set(value) = prefs.edit().putInt("volume_percent", value).apply()

    var callRampEnabled: Boolean
        get() = prefs.getBoolean("call_ramp_enabled", false)
        set(value) = prefs.edit().putBoolean("call_ramp_enabled", value).apply()
}
