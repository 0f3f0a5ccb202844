/*
 * Plain JUnit checks, without Robolectric, of pure policy objects. They cover volume-ramp
 * normalization, ramp setup, dB tables and gain curves, the alert gate, stream volume, call-mode
 * parsing and the accuracy ring.
 */
package com.synenor.sosring

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PolicyTest {
    @Test
    fun rampNormalizesSetsUpAndSchedulesGain() {
        // These cases expect multiples of 5 with the end above the start: 97 and 20 become 95 and
        // 100.
        assertEquals(CallVolumeRamp(10, 90), CallVolumeRampPolicy.normalize(12, 88))
        assertEquals(CallVolumeRamp(95, 100), CallVolumeRampPolicy.normalize(97, 20))
        assertEquals(CallVolumeRamp(5, 10), CallVolumeRampPolicy.normalize(-5, 3))

        assertEquals(CallRampSetup(enabled = false, prompt = true), CallVolumeRampPolicy.initialSetup(true, true))
        assertEquals(CallRampSetup(enabled = true, prompt = false), CallVolumeRampPolicy.initialSetup(false, true))

        val measured = listOf(-30f, -20f, -10f)
        // The lambda is asked for indexes 1 to 3, and index 0 repeats index 1, so the table has 4
        // entries.
        assertEquals(listOf(-30f, -30f, -20f, -10f), CallVolumeRampPolicy.dbTable(3) { measured[it - 1] }.toList())
        val fallback = listOf(-40f, -40f, -28.5f, -17f, -8.5f, 0f)
        // A missing value at index 2, or values that fall as the index rises, both give the same
        // fallback table from -40 dB to 0 dB.
        assertEquals(fallback, CallVolumeRampPolicy.dbTable(5) { if (it == 2) null else -10f }.toList())
        assertEquals(fallback, CallVolumeRampPolicy.dbTable(5) { -it.toFloat() }.toList())

        // 2 dB a step up to 0 dB at index 10; 50% starts at index 5.
        val curve = CallVolumeRampPolicy.curve(50, 10, 10) { (it - 10) * 2f }
        // At 50%, index 5 gives (5 - 10) * 2 = -10 dB, and 10^(-10/20) ≈ 0.316.
        assertEquals(0.316f, curve.gainAt(0), 0.001f)
        // Halfway through, -5 dB gives 10^(-5/20) ≈ 0.562, halfway in dB between -10 and 0.
        assertEquals(0.562f, curve.gainAt(5_000), 0.001f)
        assertEquals(1f, curve.gainAt(10_000), 0f)
        // Starting at 100% leaves nothing to ramp, so the gain is 1 from the first moment.
        val noRamp = CallVolumeRampPolicy.curve(100, 10, 5) { (it - 10) * 2f }
        assertFalse(noRamp.ramps)
        assertEquals(1f, noRamp.gainAt(0), 0f)
    }

    @Test
    fun gateLetsCallsAndMessagesThroughOnlyWhenAllowed() {
        // A call passes only with monitoring on, no pause and outside quiet hours. A message also
        // needs its sound enabled.
        assertTrue(AlertGatePolicy.allowsCall(monitoringEnabled = true, paused = false, quietHours = false))
        assertFalse(AlertGatePolicy.allowsCall(monitoringEnabled = false, paused = false, quietHours = false))
        assertFalse(AlertGatePolicy.allowsCall(monitoringEnabled = true, paused = true, quietHours = false))
        assertFalse(AlertGatePolicy.allowsCall(monitoringEnabled = true, paused = false, quietHours = true))
        assertTrue(AlertGatePolicy.allowsMessage(true, false, false, messageSoundEnabled = true))
        assertFalse(AlertGatePolicy.allowsMessage(true, false, false, messageSoundEnabled = false))
        assertFalse(AlertGatePolicy.allowsMessage(true, true, false, messageSoundEnabled = true))
    }

    @Test
    fun streamVolumeFollowsPercentAndIsNeverZero() {
        // 15 × 50% = 7.5 is expected as 7, so the fraction is dropped. 150% caps at the maximum of
        // 15, and 0% still gives 1.
        assertEquals(7, AlertVolumePolicy.targetStreamVolume(15, 50))
        assertEquals(15, AlertVolumePolicy.targetStreamVolume(15, 150))
        assertEquals(1, AlertVolumePolicy.targetStreamVolume(15, 0))
    }

    @Test
    fun callModeParsesOnlyExactNames() {
        // Names match case-sensitively. Anything else, null included, gives the default, which is
        // FIRST unless a second argument names another.
        assertEquals(CallAlertMode.SECOND, CallAlertMode.parse("SECOND"))
        assertEquals(CallAlertMode.FIRST, CallAlertMode.parse("second"))
        assertEquals(CallAlertMode.FIRST, CallAlertMode.parse(null))
        assertEquals(CallAlertMode.INHERIT, CallAlertMode.parse("unknown", CallAlertMode.INHERIT))
    }

    @Test
    fun accuracyRingIsClosedWithLongitudeFirst() {
        // 8 steps give 9 points because the first point is repeated to close the ring. 1000 m at
        // about 111 km per degree of latitude gives the 0.009 rise.
        val ring = AccuracyCircle.ring(10.0, 100.0, 1000.0, steps = 8)
        assertEquals(9, ring.size)
        assertEquals(ring.first(), ring.last())
        // Bearing 0 points north: the longitude stays, the latitude grows by about 0.009 degrees.
        assertEquals(100.0, ring.first().first, 1e-9)
        assertEquals(10.009, ring.first().second, 0.001)
        // These degenerate inputs expect an empty list rather than an exception.
        assertTrue(AccuracyCircle.ring(10.0, 100.0, 0.0).isEmpty())
        assertTrue(AccuracyCircle.ring(10.0, 100.0, 1000.0, steps = 2).isEmpty())
    }
}
