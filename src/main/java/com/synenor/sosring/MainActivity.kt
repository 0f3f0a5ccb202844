/*
 * Shows the call-alert settings summary as one padded TextView that fills the screen. Tapping it
 * opens the settings dialog, whose change callback rebuilds the summary text from the same
 * PrefsManager.
 */
package com.synenor.sosring

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = PrefsManager(this)
        val summary = TextView(this).apply { setPadding(48, 48, 48, 48) }
        summary.text = CallAlertSettingsUi.summary(this, prefs)
        summary.setOnClickListener {
            CallAlertSettingsUi.show(this, prefs) { summary.text = CallAlertSettingsUi.summary(this, prefs) }
        }
        setContentView(summary)
    }
}
