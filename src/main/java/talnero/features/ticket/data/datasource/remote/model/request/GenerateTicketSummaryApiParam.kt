/*
 * Serializable model with two boolean flags, regenerate and detailed.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the JSON keys, so renaming these properties leaves the wire format unchanged.
 */
@Serializable
data class GenerateTicketSummaryApiParam(
    @SerialName("regenerate") val regenerate: Boolean,
    @SerialName("detailed") val detailed: Boolean
)
