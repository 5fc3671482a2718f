package talnero.features.supportportal.data.datasource.remote.model.ticket.request

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * JsonObject must itself be serializable for this class to compile. A null helpdeskTicket is still a
 * valid value.
 */
@Serializable
data class EditRequesterTicketApiParam(
    val helpdeskTicket: JsonObject?
)
