/*
 * Snaps user-chosen start and end volume percents to a valid ramp and builds a per-index decibel
 * table for the ramp curve. Measured decibels are used when they are usable; otherwise a fixed
 * curve is interpolated.
 */
package com.synenor.sosring

internal object CallVolumeRampPolicy {
    const val DURATION_MS = 10_000L
    const val TICK_MS = 100L
    const val MIN_PERCENT = 5
    const val MAX_PERCENT = 100
    const val DEFAULT_START_PERCENT = 10
    const val DEFAULT_END_PERCENT = 80

    // Fallback dB curve by volume percent, used when the measured values are unusable.
    private val fallbackCurve = listOf(
        0f to -58f,
        20f to -40f,
        60f to -17f,
        100f to 0f
    )

    fun normalize(startPercent: Int, endPercent: Int): CallVolumeRamp {
        // Start is capped at 95 so the end can always sit at least 5 points higher.
        val start = snap(startPercent).coerceIn(MIN_PERCENT, MAX_PERCENT - 5)
        val end = snap(endPercent).coerceIn(start + 5, MAX_PERCENT)
        return CallVolumeRamp(start, end)
    }

    /**
     * Rounds to the nearest multiple of 5 after clamping to 0..100; 12 gives 10 and 13 gives 15.
     */
    private fun snap(value: Int) = ((value.coerceIn(0, MAX_PERCENT) + 2) / 5) * 5

    /**
     * Existing installs get false first and the default second; new installs get the reverse.
     */
    fun initialSetup(existingInstall: Boolean, defaultEnabled: Boolean): CallRampSetup =
        if (existingInstall) CallRampSetup(false, defaultEnabled)
        else CallRampSetup(defaultEnabled, false)

    fun dbTable(maxIndex: Int, measureDb: (Int) -> Float?): FloatArray {
        val measured = (1..maxIndex).map(measureDb)
        // Measurements are kept only if every one is finite and none decreases as the index rises.
        val values = if (
            measured.all { it != null && it.isFinite() } &&
            measured.zipWithNext().all { (lower, higher) -> higher!! >= lower!! }
        ) measured.map { it!! } else (1..maxIndex).map { fallbackDb(100f * it / maxIndex) }
        // Index 0 repeats the index 1 value, so the table can be read directly by volume index
        // 0..maxIndex.
        return FloatArray(maxIndex + 1) { index -> values[(index - 1).coerceAtLeast(0)] }
    }

    fun curve(
        startPercent: Int,
        maxIndex: Int,
        endIndex: Int,
        measureDb: (Int) -> Float?
    ): CallVolumeRampCurve = CallVolumeRampCurve(
        startPercent = startPercent,
        maxIndex = maxIndex.coerceAtLeast(1),
        endIndex = endIndex.coerceIn(1, maxIndex.coerceAtLeast(1)),
        dbByIndex = dbTable(maxIndex.coerceAtLeast(1), measureDb)
    )

    private fun fallbackDb(percent: Float): Float {
        val upper = fallbackCurve.first { it.first >= percent }
        val lower = fallbackCurve.last { it.first <= percent }
        if (upper.first == lower.first) return upper.second
        // Linear interpolation: 40% lies between 20% (-40) and 60% (-17), giving -28.5 dB.
        return lower.second + (upper.second - lower.second) * (percent - lower.first) / (upper.first - lower.first)
    }
}
