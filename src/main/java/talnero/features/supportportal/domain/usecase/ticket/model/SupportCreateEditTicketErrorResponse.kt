package talnero.features.supportportal.domain.usecase.ticket.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * Serializable wrapper whose single error field holds the decoded JsonObject value.
 */
@Serializable
data class SupportCreateEditTicketErrorResponse(
    val error: JsonObject
)
