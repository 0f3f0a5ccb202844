/*
 * Exercises VIP message pairing under Robolectric. Notifications are fed through a
 * MessageNotificationListener built by setupService, and results are read through
 * VipMessageAlerts.state and the raw "vip_message_alerts" preferences.
 */
package com.synenor.sosring

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.service.notification.StatusBarNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipMessageAlertsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every pairing in these tests is in this one app.
     */
    private val app = VipMessageAlerts.getApps().first()
    private val ann = VipContact("Ann", "+15551234567")

    /**
     * A fresh listener is created for each post. The StatusBarNotification's package is what
     * pairing completion compares.
     */
    private fun post(packageName: String, title: String) {
        val notification = Notification.Builder(context, "messages").setContentTitle(title).build()
        Robolectric.setupService(MessageNotificationListener::class.java).onNotificationPosted(
            StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
        )
    }

    private fun state(contact: VipContact = ann) = VipMessageAlerts.state(context, contact, app)

    @Test
    fun pairingCompletesOnTheAppsNextNotification() {
        // Access is granted only through the shadow. The second test relies on the default, which
        // is no access.
        shadowOf(context.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(context, MessageNotificationListener::class.java), true)
        assertTrue(VipMessageAlerts.hasNotificationAccess(context))

        VipMessageAlerts.beginPairing(context, ann, app)
        assertEquals(MessageAlertState.PAIRING, state())
        post("com.example.other", "Ann Other")
        assertEquals(MessageAlertState.PAIRING, state())
        post(app.packageName, "Ann Smith")

        assertEquals(MessageAlertState.PAIRED, state())
        val stored = context.getSharedPreferences("vip_message_alerts", Context.MODE_PRIVATE).all
        // Only the pairing key remains, because completing the pairing also removed both pending
        // entries.
        assertEquals(listOf("Ann Smith"), stored.values.toList())
    }

    @Test
    fun pairingsFollowCancelUnpairNumberChangeAndRemoval() {
        assertFalse(VipMessageAlerts.hasNotificationAccess(context))

        VipMessageAlerts.beginPairing(context, ann, app)
        // Cancelling removes the pending pair, so the next notification finds nothing to complete.
        VipMessageAlerts.cancelPairing(context)
        assertEquals(MessageAlertState.NOT_PAIRED, state())
        post(app.packageName, "Ann Smith")
        assertEquals(MessageAlertState.NOT_PAIRED, state())

        VipMessageAlerts.beginPairing(context, ann, app)
        post(app.packageName, "Ann Smith")
        // unpair removes only the stored sender, and by then no pairing is pending.
        VipMessageAlerts.unpair(context, ann, app)
        assertEquals(MessageAlertState.NOT_PAIRED, state())

        VipMessageAlerts.beginPairing(context, ann, app)
        post(app.packageName, "Ann Smith")
        val moved = ann.copy(number = "+15559876543")
        // The pairing key moves to the new number, which leaves the old number unpaired.
        VipMessageAlerts.onContactChanged(context, ann.number, moved.number)
        assertEquals(MessageAlertState.NOT_PAIRED, state())
        assertEquals(MessageAlertState.PAIRED, state(moved))

        // Removal drops this number's keys for every listed app.
        VipMessageAlerts.onContactRemoved(context, moved.number)
        assertEquals(MessageAlertState.NOT_PAIRED, state(moved))
    }
}
