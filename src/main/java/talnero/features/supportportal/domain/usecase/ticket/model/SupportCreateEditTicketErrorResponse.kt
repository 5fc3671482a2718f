package talnero.features.supportportal.domain.usecase.ticket.model

import Ql.F_2
import kotlinx.serialization.Serializable

/**
 * Serializable wrapper whose single error field holds the decoded F_2 value.
 */
@Serializable
data class SupportCreateEditTicketErrorResponse(
    val error: F_2
)
