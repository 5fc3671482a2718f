package app.ticket.formref

enum class TicketFormSection(val value: String) {
    SUBJECT("subject"),
    DESCRIPTION("description"),
    SUMMARY("summary"),
    CONVERSATION("conversation");

    /**
     * Builds the id that fromRefId reads back, e.g. SUMMARY with id "42" gives "summary-42".
     */
    fun formRefId(id: String) =  "$value-$id"

    companion object {
        /**
         * Returns null when no section has this value.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.value == value}

        // An unknown section prefix falls back to CONVERSATION
        fun fromRefId(refId: String) = refId.split("-", limit = 2).run { (fromValue(this[0]) ?: CONVERSATION) to getOrElse(1) { "" } }
    }
}
