package com.synenor.sosring

/** Pure call-alert decision: whether to ring and at which volume. */
data class CallAlertDecision(
    val shouldRing: Boolean,
    val volumePercent: Int
)
