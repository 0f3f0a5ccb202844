package com.synenor.sosring

/** A messaging app that a VIP contact can be paired in. */
data class MessageApp(val packageName: String, val label: String)
