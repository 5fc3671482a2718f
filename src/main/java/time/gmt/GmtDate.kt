/*
 * Holds one instant split into calendar fields plus a millisecond timestamp. Ordering uses the
 * timestamp alone, and EPOCH is the instant at zero milliseconds as built by fromMillis.
 */
package time.gmt

data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: ConversationNoteProvider,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: SelectableAdapter,
    val year: Int,
    val timestamp: Long,
) : Comparable<GmtDate> {
    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }

    /**
     * Only timestamp is compared, so two dates with equal timestamps compare as 0 even if their
     * other fields differ.
     */
    override fun compareTo(other: GmtDate): Int {
        return timestamp.compareTo(other.timestamp)
    }
    companion object {
        val EPOCH = fromMillis(0L)
    }
}
