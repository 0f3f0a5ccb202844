/*
 * Builds the settings panel for incoming-call alerts on top of PrefsManager, either bound to an
 * existing view or shown in its own scrolling dialog. bind loads the stored mode, repeat window
 * and escalation flag into the controls, then adds listeners that save each change to prefs at
 * once and call onChanged. refreshVolume derives the escalation switch's enabled state and preview
 * text from the volume and ramp prefs, and runs again after mode or escalation changes.
 */
package com.synenor.sosring

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synenor.sosring.databinding.ViewCallAlertSettingsBinding

/** Shared UI for call-specific settings. */
object CallAlertSettingsUi {

    fun summary(context: Context, prefs: PrefsManager): String = context.getString(
        if (prefs.callAlertMode == CallAlertMode.SECOND) R.string.call_mode_summary_second
        else R.string.call_mode_summary_first,
        prefs.repeatCallWindowMinutes
    )

    /**
     * The controls are set from prefs before this call adds its listeners, so that first load goes
     * through none of them.
     */
    fun bind(view: View, prefs: PrefsManager, onChanged: () -> Unit = {}) {
        val binding = ViewCallAlertSettingsBinding.bind(view)
        binding.rgCallMode.check(
            if (prefs.callAlertMode == CallAlertMode.SECOND) R.id.rbCallSecond else R.id.rbCallFirst
        )
        binding.rbCallSecond.text = view.context.getString(
            R.string.call_mode_second, prefs.repeatCallWindowMinutes
        )
        binding.btnRepeatWindow.text = view.context.getString(
            R.string.call_window_value, prefs.repeatCallWindowMinutes
        )
        binding.switchEscalateCalls.isChecked = prefs.escalateCallVolume
        refreshVolume(view, prefs)

        // Any checked id other than rbCallSecond saves FIRST, so this panel never stores INHERIT.
        binding.rgCallMode.setOnCheckedChangeListener { _, checkedId ->
            prefs.callAlertMode = if (checkedId == R.id.rbCallSecond) CallAlertMode.SECOND else CallAlertMode.FIRST
            refreshVolume(view, prefs)
            onChanged()
        }
        binding.switchEscalateCalls.setOnCheckedChangeListener { _, checked ->
            prefs.escalateCallVolume = checked
            refreshVolume(view, prefs)
            onChanged()
        }
        // If the stored window is not one of windowOptions, indexOf gives -1 and the list opens
        // with no item checked.
        binding.btnRepeatWindow.setOnClickListener {
            val options = RepeatCallPolicy.windowOptions
            val labels = options.map { view.context.getString(R.string.call_window_value, it) }
            MaterialAlertDialogBuilder(view.context)
                .setTitle(R.string.call_window_title)
                .setSingleChoiceItems(
                    labels.toTypedArray(),
                    options.indexOf(prefs.repeatCallWindowMinutes)
                ) { dialog, which ->
                    prefs.repeatCallWindowMinutes = options[which]
                    // Both the button and the second-mode label show the window minutes, so both
                    // are rewritten after a new choice.
                    binding.btnRepeatWindow.text = view.context.getString(
                        R.string.call_window_value, options[which]
                    )
                    binding.rbCallSecond.text = view.context.getString(
                        R.string.call_mode_second, options[which]
                    )
                    onChanged()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .show()
        }
    }

    fun refreshVolume(view: View, prefs: PrefsManager) {
        val binding = ViewCallAlertSettingsBinding.bind(view)
        val volume = prefs.volumePercent
        val rampEnabled = prefs.callRampEnabled
        // While the ramp is on, the escalation switch is greyed out, but its checked state and
        // pref are left unchanged.
        binding.switchEscalateCalls.isEnabled = !rampEnabled
        binding.tvEscalatePreview.text = when {
            rampEnabled -> view.context.getString(R.string.call_escalate_ramp_disabled)
            // Volumes below 50 show the current and doubled percent, e.g. 30 shows 30 and 60.
            volume >= 50 -> view.context.getString(R.string.call_escalate_high_volume)
            else -> view.context.getString(
                R.string.call_escalate_preview, volume, (volume * 2).coerceAtMost(100)
            )
        }
    }

    fun show(context: Context, prefs: PrefsManager, onChanged: () -> Unit) {
        val inflated = ViewCallAlertSettingsBinding.inflate(LayoutInflater.from(context))
        bind(inflated.root, prefs, onChanged)
        // The panel sits in a scroll view so it fits in the dialog, and OK needs no handler
        // because each change is already saved.
        val scroll = NestedScrollView(context).apply { addView(inflated.root) }
        MaterialAlertDialogBuilder(context)
            .setView(scroll)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
