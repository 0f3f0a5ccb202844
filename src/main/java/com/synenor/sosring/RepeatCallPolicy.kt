/*
 * The settings test picks items in the window dialog by their index in this list.
 */
package com.synenor.sosring

object RepeatCallPolicy {
    /** Repeat-call windows offered in the settings, in minutes. */
    val windowOptions = listOf(5, 10, 15, 30)
}
