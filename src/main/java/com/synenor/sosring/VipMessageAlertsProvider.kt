/*
 * Pairing starts with beginPairing, which records one pending contact number and package.
 * completePairing, called from the notification listener, then stores the sender under a
 * per-contact, per-app key and clears the pending entries. state reads both records, while
 * cancelPairing and unpair undo them. The onContact hooks keep the keys in step with contact
 * edits. All state lives in the "vip_message_alerts" preferences file, written with apply().
 */
package com.synenor.sosring

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences

/**
 * Pairs VIP contacts with their sender names in message apps. A pairing is kept in
 * SharedPreferences under the contact's number and the app's package; one pairing at a time is
 * pending until [MessageNotificationListener] sees the app's next notification.
 */
object VipMessageAlertsProvider {
    private const val PENDING_NUMBER = "pending_number"
    private const val PENDING_APP = "pending_app"

    /**
     * A fixed list. onContactChanged and onContactRemoved move or drop pairings only under these
     * packages.
     */
    fun getApps(): List<MessageApp> = listOf(
        MessageApp("com.whatsapp", "WhatsApp"),
        MessageApp("org.thoughtcrime.securesms", "Signal"),
        MessageApp("org.telegram.messenger", "Telegram")
    )

    /**
     * Returns false when the NotificationManager service is unavailable, because the null-safe
     * call yields null and null is not equal to true.
     */
    fun hasNotificationAccess(context: Context): Boolean =
        context.getSystemService(NotificationManager::class.java)?.isNotificationListenerAccessGranted(
            ComponentName(context, MessageNotificationListener::class.java)
        ) == true

    fun state(context: Context, contact: VipContact, app: MessageApp): MessageAlertState {
        val prefs = prefs(context)
        // PAIRING is checked first. So a contact already paired in the app shows PAIRING while a
        // new pairing is pending, and shows PAIRED again after cancelPairing.
        return when {
            prefs.getString(PENDING_NUMBER, null) == contact.number &&
                prefs.getString(PENDING_APP, null) == app.packageName -> MessageAlertState.PAIRING
            prefs.contains(key(contact.number, app.packageName)) -> MessageAlertState.PAIRED
            else -> MessageAlertState.NOT_PAIRED
        }
    }

    /**
     * Overwrites any earlier pending pair, so starting a second pairing abandons the first.
     */
    fun beginPairing(context: Context, contact: VipContact, app: MessageApp) {
        prefs(context).edit()
            .putString(PENDING_NUMBER, contact.number)
            .putString(PENDING_APP, app.packageName)
            .apply()
    }

    /**
     * Leaves stored pairings untouched; only the pending entries go.
     */
    fun cancelPairing(context: Context) {
        prefs(context).edit().remove(PENDING_NUMBER).remove(PENDING_APP).apply()
    }

    fun unpair(context: Context, contact: VipContact, app: MessageApp) {
        prefs(context).edit().remove(key(contact.number, app.packageName)).apply()
    }

    fun onContactChanged(context: Context, oldNumber: String, newNumber: String) {
        val prefs = prefs(context)
        val editor = prefs.edit()
        for (app in getApps()) {
            val sender = prefs.getString(key(oldNumber, app.packageName), null) ?: continue
            // A put after a remove of the same key wins, so an unchanged number keeps its pairing.
            editor.remove(key(oldNumber, app.packageName)).putString(key(newNumber, app.packageName), sender)
        }
        // Only the pending number moves; the pending package stays as it was.
        if (prefs.getString(PENDING_NUMBER, null) == oldNumber) editor.putString(PENDING_NUMBER, newNumber)
        editor.apply()
    }

    fun onContactRemoved(context: Context, number: String) {
        val prefs = prefs(context)
        val editor = prefs.edit()
        for (app in getApps()) editor.remove(key(number, app.packageName))
        if (prefs.getString(PENDING_NUMBER, null) == number) editor.remove(PENDING_NUMBER).remove(PENDING_APP)
        editor.apply()
    }

    /** Stores [sender], as [packageName] names them, for the contact pending in that app. */
    fun completePairing(context: Context, packageName: String, sender: String) {
        val prefs = prefs(context)
        // Checking the package first means notifications from other apps change nothing, even
        // while a pairing is pending.
        if (prefs.getString(PENDING_APP, null) != packageName) return
        val number = prefs.getString(PENDING_NUMBER, null) ?: return
        prefs.edit()
            .putString(key(number, packageName), sender)
            .remove(PENDING_NUMBER)
            .remove(PENDING_APP)
            .apply()
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("vip_message_alerts", Context.MODE_PRIVATE)

    /**
     * Keys use the number text exactly as given, so "+15551234567" and "+1 555 123 4567" are
     * separate keys.
     */
    private fun key(number: String, packageName: String) = "paired:$number:$packageName"
}
