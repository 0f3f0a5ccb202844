package com.synenor.sosring

object AlertGatePolicy {
    /**
     * The message sound is one extra gate on top of every condition that gates calls.
     */
    fun allowsMessage(
        monitoringEnabled: Boolean,
        paused: Boolean,
        quietHours: Boolean,
        messageSoundEnabled: Boolean
    ): Boolean = allowsCall(monitoringEnabled, paused, quietHours) && messageSoundEnabled

    // Voice calls ignore the message-sound setting; monitoring, pause and
    // quiet hours still gate them.
    fun allowsCall(
        monitoringEnabled: Boolean,
        paused: Boolean,
        quietHours: Boolean
    ): Boolean = monitoringEnabled && !paused && !quietHours
}
