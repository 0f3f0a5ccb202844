/*
 * Cleans picked phone entries and turns the new ones into VIP contacts, optionally labelling each
 * name with its phone type or number.
 */
package com.synenor.sosring

internal object ContactImportPolicy {
    /**
     * Drops entries with fewer than 4 digits and keeps the first of any numbers that normalize
     * alike.
     */
    fun uniqueOptions(options: List<ContactPhoneOption>): List<ContactPhoneOption> = options
        .map { it.copy(number = it.number.trim(), label = it.label.trim()) }
        .filter { it.number.count(Char::isDigit) >= 4 }
        .distinctBy { PhoneUtils.normalize(it.number) }

    fun createVipContacts(
        contactName: String,
        selected: List<ContactPhoneOption>,
        existing: List<VipContact>,
        includeLabels: Boolean
    ): List<VipContact> = uniqueOptions(selected)
        .filter { option ->
            existing.none { contact -> PhoneUtils.matches(contact.number, option.number) }
        }
        .map { option ->
            VipContact(
                name = displayName(contactName, option, includeLabels),
                number = option.number
            )
        }

    fun displayName(
        contactName: String,
        option: ContactPhoneOption,
        includeLabel: Boolean
    ): String {
        val name = contactName.trim()
        if (!includeLabel) return name
        // A blank label falls back to the number itself.
        val label = option.label.ifBlank { option.number }
        return "$name ($label)"
    }
}
