/*
 * Builds the JSON body for a service catalog request from a domain model. The requester email is
 * always written. Each item becomes an object keyed by its display id, nested under
 * requested_item_values, and holds its fields as requested_item_value_attributes. Any field named
 * cc_emails is removed from every item and gathered into one shared cc_emails array at the top
 * level.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

fun ServiceCatalogRequestItemDomainModel.toAPIJson(): JsonObject = buildJsonObject {
    put(key = "email", element = JsonPrimitive(requesterEmail))

    // requested_for is written only when a separate recipient email is set; otherwise the key is
    // left out entirely.
    requestForEmail?.let { email ->
        put(key = "requested_for", element = JsonPrimitive(email))
    }

    // cc emails from every item's fields are collected into one top-level array
    val ccEmails = mutableListOf<JsonElement>()

    // This inner builder's object is added through the following let under requested_item_values,
    // so an empty items list still sends an empty object.
    buildJsonObject {
        items.forEach { serviceCatalogItem ->
            val requestItemObject = buildJsonObject {
                put(key = "item_id", element = JsonPrimitive(serviceCatalogItem.id))
                serviceCatalogItem.quantity?.let { quantity ->
                    put(key = "quantity", element = JsonPrimitive(quantity))
                }
                // selected is sent as the string "true", not as a JSON boolean.
                put(key = "selected", element = JsonPrimitive("true"))
                if (serviceCatalogItem.fields.isNotEmpty()) {
                    val fieldObject = buildJsonObject {
                        serviceCatalogItem.fields.forEach { serviceCatalogItemField ->
                            if (serviceCatalogItemField.name == "cc_emails") {
                                // The value is split on commas without trimming, so "a, b" yields
                                // "a" and " b"; a null value adds nothing.
                                val mappedCcEmails = serviceCatalogItemField.value?.split(",")?.map {
                                    JsonPrimitive(it)
                                } ?: emptyList()
                                ccEmails.addAll(mappedCcEmails)
                                // This returns from the current field's lambda only, so cc_emails
                                // never appears inside the attributes object.
                                return@forEach
                            }
                            // A single value takes precedence over a values list, and a field with
                            // neither is omitted.
                            if (serviceCatalogItemField.value != null) {
                                put(key = serviceCatalogItemField.name, element = JsonPrimitive(serviceCatalogItemField.value))
                            } else if (serviceCatalogItemField.values != null) {
                                put(
                                    key = serviceCatalogItemField.name,
                                    element = JsonArray(serviceCatalogItemField.values.map { JsonPrimitive(it) })
                                )
                            }
                        }
                    }

                    put(key = "requested_item_value_attributes", element = fieldObject)
                }
            }
            // Items that share a display id replace one another in the builder, and the last one
            // is kept.
            put(key = serviceCatalogItem.displayId, element = requestItemObject)
        }
    }
        .let { requestItemValues ->
            put(key = "requested_item_values", element = requestItemValues)
        }

    // This array is always sent, and it is empty when no item carried cc emails.
    put(key = "cc_emails", element = JsonArray(ccEmails))

    // The ids are joined with joinToString's default ", " separator into one string, so [3, 7]
    // becomes "3, 7".
    if (brNonMandatedBundleIds.isNotEmpty()) {
        put(
            key = "br_non_mandated_bundle_ids",
            element = JsonPrimitive(brNonMandatedBundleIds.joinToString())
        )
    }
}
