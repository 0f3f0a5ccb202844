package com.synenor.sosring

/**
 * Gain schedule for a call volume ramp. Interpolates a per-index dB table from
 * the start position up to [endIndex] over ten seconds and returns the gain
 * relative to the dB level at [endIndex].
 */
class CallVolumeRampCurve(
    startPercent: Int,
    maxIndex: Int,
    private val endIndex: Int,
    private val dbByIndex: FloatArray
) {
    /**
     * The start is clamped to [1, endIndex]. For example, 30% of maxIndex 15 gives 4.5.
     */
    private val startPosition = ((startPercent * maxIndex) / 100f).coerceIn(1f, endIndex.toFloat())
    val ramps: Boolean = startPosition < endIndex

    fun gainAt(elapsedMs: Long): Float {
        // Past ten seconds, or with no ramp, the full end level applies.
        if (!ramps || elapsedMs >= CallVolumeRampPolicy.DURATION_MS) return 1f
        val t = elapsedMs.coerceAtLeast(0L) / CallVolumeRampPolicy.DURATION_MS.toFloat()
        val position = startPosition + (endIndex - startPosition) * t
        val low = Math.floor(position.toDouble()).toInt()
        // Clamping keeps the final step from reading past endIndex.
        val high = (low + 1).coerceAtMost(endIndex)
        val fraction = position - low
        val dB = dbByIndex[low] + (dbByIndex[high] - dbByIndex[low]) * fraction
        val finalDb = dbByIndex[endIndex]
        // The dB difference is turned into an amplitude ratio. For example, -6 dB ≈ 0.5.
        return Math.pow(10.0, ((dB - finalDb) / 20f).toDouble()).toFloat().coerceIn(0f, 1f)
    }
}
