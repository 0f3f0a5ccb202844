/*
 * Turns the title of each posted notification into a candidate sender name and hands it to
 * VipMessageAlertsProvider. The provider keeps that name only when the posting package matches the
 * pending pairing.
 */
package com.synenor.sosring

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * Receives the notifications that notification access grants. A titled notification from the app
 * with a pending pairing completes that pairing; its title names the sender.
 */
class MessageNotificationListener : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val title = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)
        if (title.isNullOrBlank()) return
        // toString() drops any styling spans, so only plain text is stored as the sender.
        VipMessageAlertsProvider.completePairing(this, sbn.packageName, title.toString())
    }
}
