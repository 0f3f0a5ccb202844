/*
 * Holds two flags, enabled and prompt, with no behaviour of its own.
 */
package com.synenor.sosring

data class CallRampSetup(val enabled: Boolean, val prompt: Boolean)
