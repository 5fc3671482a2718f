/*
 * Names an earlier log operator and the instant its tenure ended.
 */
package ct.loglist

import java.time.Instant

data class PreviousOperator(
    val name: String,
    val endDate: Instant
) {
    companion object
}
