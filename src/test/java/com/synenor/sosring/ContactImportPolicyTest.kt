/*
 * Expects five phone options to yield two contacts. The second option repeats the first, 112 is
 * dropped, and the last matches the existing contact; names and numbers come back trimmed.
 */
package com.synenor.sosring

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactImportPolicyTest {
    @Test
    fun createsOneTrimmedContactPerNewNumber() {
        val options = listOf(
            ContactPhoneOption(" +1 555 123 4567 ", " Mobile "),
            ContactPhoneOption("+1 (555) 123-4567", "Other"),
            ContactPhoneOption("112", "Short"),
            ContactPhoneOption("555 987 6543", " "),
            ContactPhoneOption("555-222-3333", "Work")
        )
        val existing = listOf(VipContact("Ann (Home)", "(555) 222 3333"))

        // A blank label puts the number in the parentheses instead.
        assertEquals(
            listOf(VipContact("Ann (Mobile)", "+1 555 123 4567"), VipContact("Ann (555 987 6543)", "555 987 6543")),
            ContactImportPolicy.createVipContacts(" Ann ", options, existing, includeLabels = true)
        )
        // Without labels, the same two contacts carry only the trimmed name.
        assertEquals(
            listOf("Ann", "Ann"),
            ContactImportPolicy.createVipContacts("Ann", options, existing, includeLabels = false).map { it.name }
        )
    }
}
