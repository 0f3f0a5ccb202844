/*
 * Thin wrappers over the framework's PhoneNumberUtils: one normalizes a number, the other compares
 * two numbers for equivalence.
 */
package com.synenor.sosring

import android.telephony.PhoneNumberUtils

/** Phone numbers as the framework reads them. */
object PhoneUtils {
    fun normalize(number: String): String = PhoneNumberUtils.normalizeNumber(number)

    fun matches(a: String, b: String): Boolean = PhoneNumberUtils.compare(a, b)
}
