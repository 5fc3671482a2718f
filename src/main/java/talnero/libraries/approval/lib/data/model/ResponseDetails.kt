/*
 * Pairs a first responder with a response time, and either may be null.
 */
package talnero.libraries.approval.lib.data.model

import java.time.ZonedDateTime

data class ResponseDetails(
    val firstResponder: String?,
    val responseTime: ZonedDateTime?
)
