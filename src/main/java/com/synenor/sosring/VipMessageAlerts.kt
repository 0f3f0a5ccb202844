/*
 * Exposes VIP message alert operations through one object, where every member except supported
 * forwards its arguments unchanged to VipMessageAlertsProvider and returns that provider's result.
 */
package com.synenor.sosring

import android.content.Context

object VipMessageAlerts {
    fun getApps(): List<MessageApp> = VipMessageAlertsProvider.getApps()
    /**
     * Always true, computed here without asking the provider.
     */
    val supported: Boolean get() = true
    fun hasNotificationAccess(context: Context): Boolean =
        VipMessageAlertsProvider.hasNotificationAccess(context)

    fun state(context: Context, contact: VipContact, app: MessageApp): MessageAlertState =
        VipMessageAlertsProvider.state(context, contact, app)

    fun beginPairing(context: Context, contact: VipContact, app: MessageApp) {
        VipMessageAlertsProvider.beginPairing(context, contact, app)
    }

    /**
     * Only the context is passed, so no contact or app selects which pairing ends.
     */
    fun cancelPairing(context: Context) {
        VipMessageAlertsProvider.cancelPairing(context)
    }

    fun unpair(context: Context, contact: VipContact, app: MessageApp) {
        VipMessageAlertsProvider.unpair(context, contact, app)
    }

    /**
     * Numbers pass through unchecked, so equal or empty values reach the provider as given.
     */
    fun onContactChanged(context: Context, oldNumber: String, newNumber: String) {
        VipMessageAlertsProvider.onContactChanged(context, oldNumber, newNumber)
    }

    fun onContactRemoved(context: Context, number: String) {
        VipMessageAlertsProvider.onContactRemoved(context, number)
    }
}
