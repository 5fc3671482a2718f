/*
 * Maps integer codes to ticket actions; fromRaw returns null when no entry carries the given code.
 */
package app.flutter.codec

enum class TicketAction2(val raw: Int) {
    REPORT_ISSUE(0),
    REQUEST_SERVICE(1),
    CLOSE_TICKET(2),
    SUBMIT_APPROVAL(3),
    READ_SOLUTION_ARTICLE(4),
    SEEN_ANNOUNCEMENT(5);

    companion object {
        fun fromRaw(raw: Int): TicketAction2? = entries.find { it.raw == raw }
    }
}
