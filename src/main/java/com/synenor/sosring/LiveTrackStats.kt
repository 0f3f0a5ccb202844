/*
 * Summary figures for a tracked trip; recent speed may be absent.
 */
package com.synenor.sosring

internal data class LiveTrackStats(
    val durationMs: Long,
    val distanceMeters: Double,
    val averageKmh: Double,
    val recentKmh: Double?
)
