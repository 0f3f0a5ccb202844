package com.synenor.sosring

/** Start and end volume percent of a call alert ramp. */
data class CallVolumeRamp(val startPercent: Int, val endPercent: Int)
