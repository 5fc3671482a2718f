package pigeon.approval

/**
 * Host side module selector used by Approval native APIs.
 */
enum class TelveVoHostModuleType(val raw: Int) {
    TICKET(0),
    CHANGE(1);

    companion object {
        /**
         * Raw values are the wire encoding, so an unknown value yields null.
         */
        fun fromRaw(raw: Int): TelveVoHostModuleType? = values().firstOrNull { it.raw == raw }
    }
}
