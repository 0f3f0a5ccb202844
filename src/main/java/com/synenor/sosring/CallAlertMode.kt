package com.synenor.sosring

/** Alert mode for incoming voice calls. */
enum class CallAlertMode {
    INHERIT,
    FIRST,
    SECOND;

    companion object {
        /**
         * Only an exact, case-sensitive name matches. Null or unknown text gives the fallback.
         */
        fun parse(value: String?, fallback: CallAlertMode = FIRST): CallAlertMode =
            values().firstOrNull { it.name == value } ?: fallback
    }
}
