/*
 * Builds the edit-ticket JSON body from the ticket properties JSON.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun EditTicketParam.toApiJson(): JsonObject {
    val ticketProperties = ticketProperties.toAPIJson()
    // The key is added only when brValidationExcludes is non-null, and it replaces any property of
    // the same name.
    val updatedTicketProperties = if (brValidationExcludes != null) ticketProperties + (
        "br_validation_excludes" to JsonPrimitive(brValidationExcludes)
    ) else ticketProperties

    return JsonObject(updatedTicketProperties)
}
