/*
 * Robolectric tests of the call-alert settings UI. One test drives the UI from MainActivity's
 * summary through the dialog and the window picker, then checks preferences, labels and summary.
 * The other binds the layout directly and checks the escalation preview.
 */
package com.synenor.sosring

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import com.synenor.sosring.databinding.ViewCallAlertSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CallAlertSettingsTest {
    /**
     * Both tests use the application's "settings" preferences, which Robolectric resets between
     * tests.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsChosenFromTheStartAreStoredAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's content view is the summary TextView itself, the only child of
        // android.R.id.content.
        val summary = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        summary.performClick()
        // Kept in a variable because the window picker opened later replaces it as the latest
        // alert dialog.
        val settings = ShadowAlertDialog.getLatestAlertDialog()

        settings.requireViewById<RadioButton>(R.id.rbCallSecond).performClick()
        settings.requireViewById<Button>(R.id.btnRepeatWindow).performClick()
        val windows = ShadowAlertDialog.getLatestAlertDialog()
        // windowOptions.indexOf(30) is 3, so this clicks the fourth item and expects the picker to
        // list windows in this order.
        shadowOf(windows).clickOnItem(RepeatCallPolicy.windowOptions.indexOf(30))
        settings.requireViewById<Switch>(R.id.switchEscalateCalls).performClick()

        val stored = PrefsManager(context)
        assertEquals(CallAlertMode.SECOND, stored.callAlertMode)
        assertEquals(30, stored.repeatCallWindowMinutes)
        assertTrue(stored.escalateCallVolume)
        assertFalse(windows.isShowing)
        assertEquals("30 min", settings.requireViewById<Button>(R.id.btnRepeatWindow).text.toString())
        assertEquals(
            context.getString(R.string.call_mode_second, 30),
            settings.requireViewById<RadioButton>(R.id.rbCallSecond).text.toString()
        )
        // Proves that the summary was rebuilt through MainActivity's change callback, not only at
        // start.
        assertEquals(context.getString(R.string.call_mode_summary_second, 30), summary.text.toString())
    }

    @Test
    fun previewAndRestoredStateFollowThePreferences() {
        val prefs = PrefsManager(context)
        // A mode other than FIRST is stored first. The test then expects the UI to show it as the
        // first-mode radio without overwriting it.
        prefs.callAlertMode = CallAlertMode.INHERIT
        val binding = ViewCallAlertSettingsBinding.inflate(LayoutInflater.from(context))
        var changes = 0
        CallAlertSettingsUi.bind(binding.root, prefs) { changes++ }

        assertTrue(binding.rbCallFirst.isChecked)
        assertEquals(0, changes)
        // Binding must only read: the file still holds just the mode key set above.
        assertEquals(
            setOf("call_alert_mode"),
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).all.keys
        )
        assertEquals(CallAlertMode.INHERIT, prefs.callAlertMode)

        prefs.volumePercent = 30
        CallAlertSettingsUi.refreshVolume(binding.root, prefs)
        // The test expects the escalated level to be twice the base: 30 gives 60.
        assertEquals(context.getString(R.string.call_escalate_preview, 30, 60), binding.tvEscalatePreview.text)
        prefs.volumePercent = 50
        CallAlertSettingsUi.refreshVolume(binding.root, prefs)
        assertEquals(context.getString(R.string.call_escalate_high_volume), binding.tvEscalatePreview.text)
        prefs.callRampEnabled = true
        CallAlertSettingsUi.refreshVolume(binding.root, prefs)
        // With the ramp on, the escalate switch is expected to be disabled whatever the volume.
        assertEquals(context.getString(R.string.call_escalate_ramp_disabled), binding.tvEscalatePreview.text)
        assertFalse(binding.switchEscalateCalls.isEnabled)
    }
}
