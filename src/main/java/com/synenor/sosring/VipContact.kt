package com.synenor.sosring

/** A contact whose calls and messages raise an alert. */
data class VipContact(val name: String, val number: String)
