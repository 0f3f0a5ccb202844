/*
 * Holds one phone number of a contact with its label.
 */
package com.synenor.sosring

internal data class ContactPhoneOption(
    val number: String,
    val label: String
)
