/*
 * Scales max volume by a percent clamped to 1–100, never below 1.
 */
package com.synenor.sosring

/** Pure volume-percent mapping. */
object AlertVolumePolicy {
    fun targetStreamVolume(maxVolume: Int, percent: Int): Int =
        (maxVolume * percent.coerceIn(1, 100) / 100).coerceAtLeast(1)
}
