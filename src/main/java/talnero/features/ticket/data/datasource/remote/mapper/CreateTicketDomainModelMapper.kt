/*
 * Turns a ticket-creation parameter into the JSON body, starting from the ticket properties JSON
 * and adding optional keys.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun CreateTicketParam.toAPIJson(): JsonObject {
    val ticketProperties = ticketProperties.toAPIJson()
    // Each + returns a new map with the key added or replaced; an empty list leaves the key out,
    // so ids [5, 9] give attachments [5, 9] and [] gives no key.
    val jsonAttachments = if (attachmentIds.isNotEmpty()) ticketProperties + (
        "attachments" to JsonArray(attachmentIds.map { JsonPrimitive(it) })
    ) else ticketProperties
    val jsonAttachments2 = if (sharedAttachmentIds.isNotEmpty()) jsonAttachments + (
        "shared_attachments" to JsonArray(sharedAttachmentIds.map { JsonPrimitive(it) })
    ) else jsonAttachments
    val withBrValidation = if (brValidationExcludes != null) jsonAttachments2 + (
        "br_validation_excludes" to JsonPrimitive(brValidationExcludes)
    ) else jsonAttachments2

    return JsonObject(withBrValidation)
}
