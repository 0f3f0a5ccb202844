package com.synenor.sosring

import kotlin.math.cos
import kotlin.math.sin

/** Geodesic ring around a centre point, for drawing a horizontal-accuracy circle. */
object AccuracyCircle {

    private const val EARTH_RADIUS_METERS = 6_371_008.8

    /**
     * Approximates a circle of [radiusMeters] around [lat]/[lon] as a closed ring of
     * [steps] + 1 [lon, lat] pairs (last equals first). Returns an empty list for a
     * non-positive radius or fewer than three steps.
     */
    fun ring(lat: Double, lon: Double, radiusMeters: Double, steps: Int = 48): List<Pair<Double, Double>> {
        if (radiusMeters <= 0.0 || steps < 3) return emptyList()
        val latRad = Math.toRadians(lat)
        val lonRad = Math.toRadians(lon)
        // Angular distance in radians. For example, 1000 m / 6,371,008.8 m ≈ 0.000157 rad.
        val angular = radiusMeters / EARTH_RADIUS_METERS
        val out = ArrayList<Pair<Double, Double>>(steps + 1)
        for (i in 0 until steps) {
            val bearing = i * 2.0 * Math.PI / steps
            val pointLat = Math.asin(
                sin(latRad) * cos(angular) +
                    cos(latRad) * sin(angular) * cos(bearing)
            )
            // The atan2 form keeps the longitude offset in the correct quadrant for every bearing.
            val pointLon = lonRad + Math.atan2(
                sin(bearing) * sin(angular) * cos(latRad),
                cos(angular) - sin(latRad) * sin(pointLat)
            )
            // Longitude comes first in each pair, as the KDoc states.
            out.add(Math.toDegrees(pointLon) to Math.toDegrees(pointLat))
        }
        // This closes the ring. Because steps >= 3, the list is never empty here, so first()
        // cannot throw.
        out.add(out.first())
        return out
    }
}
