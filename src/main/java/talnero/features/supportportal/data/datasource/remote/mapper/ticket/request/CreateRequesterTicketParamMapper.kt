/*
 * Turns a ticket-creation parameter into the JSON request body. toAPIJson passes the ticket
 * properties to getCCEmailsAndHelpDeskTicket. That helper routes each named form field by its name
 * into one of five places: the cc list, the body attributes, the associated item ids, a top-level
 * default field or a custom_field map. toAPIJson then writes cc_emails when a list exists, the
 * helpdesk_ticket object, and one entry per attachment.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.request

import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun getBodyAttributeJsonElement(key: String, value: String?): JsonObject {
    return buildJsonObject {
        // A null value is written as an empty string, not as JSON null.
        put(key, value.orEmpty())
    }
}

private fun getAssociatedJsonElement(items: List<String>): JsonObject {
    return buildJsonObject {
        put("item_ids", buildJsonArray { items.forEach { add(it) } })
    }
}

private fun getCustomFieldItem(item: String?, items: List<String>?): JsonElement =
    when {
        // A single value wins over the list, and when both are null the field is sent as an empty
        // string.
        item != null -> JsonPrimitive(item)
        items != null -> buildJsonArray { items.forEach { add(it) } }
        else -> JsonPrimitive("")
    }

// Splits the form fields into the cc e-mail list and the helpdesk ticket body
private fun getCCEmailsAndHelpDeskTicket(formFields: List<FormFieldDomainModel>):
    Pair<List<String>?, JsonElement> {
    var ccEmails: List<String>? = null
    val jsonElement = buildJsonObject {
        val customField = mutableMapOf<String, JsonElement>()

        formFields.forEach {
            if (it.name != null) {
                if (it.name == "cc_emails") {
                    // The value is split on commas without trimming, so "a@x, b@x" gives "a@x" and
                    // " b@x". If several cc_emails fields appear, the last one wins.
                    ccEmails = it.value?.split(",")
                } else if (it.name == "description_html") {
                    put(
                        key = "ticket_body_attributes",
                        element = getBodyAttributeJsonElement(key = it.name, value = it.value),
                    )
                } else if (it.name == "config_item_ids") {
                    // A config_item_ids field with a null list adds nothing to the body.
                    if (it.values != null) {
                        put(
                            key = "cmdb_requests_attributes",
                            element = getAssociatedJsonElement(
                                items = it.values,
                            ),
                        )
                    }
                } else if (it.isDefault) {
                    // Default fields sit directly in helpdesk_ticket instead of under
                    // custom_field.
                    put(it.name, it.value.orEmpty())
                } else {
                    customField[it.name] = getCustomFieldItem(
                        item = it.value,
                        items = it.values,
                    )
                }
            }
        }
        // This is put after the loop, so it replaces any form field also named source.
        put("source", "3")
        // custom_field is left out entirely when no field fell through to the custom branch.
        if (customField.isNotEmpty()) {
            put("custom_field", JsonObject(customField))
        }
    }

    return Pair(ccEmails, jsonElement)
}

fun CreateRequesterTicketParam.toAPIJson(): JsonObject {
    return buildJsonObject {
        val jsonData = getCCEmailsAndHelpDeskTicket(formFields = this@toAPIJson.ticketProperties)
        jsonData.first?.let {
            put("cc_emails", buildJsonArray { it.forEach { add(it) } })
        }
        put("helpdesk_ticket", jsonData.second)
        // Attachments are keyed by their position, so two attachments become ticket_file_0 and
        // ticket_file_1.
        this@toAPIJson.attachments?.forEachIndexed { index, attachment ->
            put(String.format("ticket_file_%s", index), attachment)
        }
    }
}
