/*
 * These are the values that VipMessageAlertsProvider.state reports for a contact and an app.
 */
package com.synenor.sosring

/** A VIP contact's pairing in one message app. */
enum class MessageAlertState {
    NOT_PAIRED,
    PAIRING,
    PAIRED
}
