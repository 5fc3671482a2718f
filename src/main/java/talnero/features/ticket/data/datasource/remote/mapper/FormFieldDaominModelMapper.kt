/*
 * Serialises form fields into one ticket JSON object. Default fields go at the top level, other
 * fields are gathered under custom_fields, and config_item_ids becomes an assets list.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import form.mapping.FormFieldValueMapper

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

fun List<FormFieldDomainModel2>.toAPIJson(): JsonObject {
    val customFields: MutableMap<String, JsonElement> = mutableMapOf()
    return buildJsonObject {
        forEach { formField ->
            if (formField.name == "config_item_ids") {
                (formField.value as? FormFieldValue.ListOfLongValue)?.let {
                    put(
                        "assets",
                        JsonArray(
                            it.value.map { configItemId ->
                                JsonObject(mapOf("display_id" to JsonPrimitive(configItemId)))
                            }
                        )
                    )
                }
            } else {
                if (formField.isDefault) {
                    put(formField.name, FormFieldValueMapper.toJsonElement(formField.value))
                } else {
                    customFields[formField.name] =
                        FormFieldValueMapper.toJsonElement(formField.value)
                }
            }
        }
        // Custom fields are written after the loop, and only when at least one exists, so a form
        // with only default fields has no custom_fields key. A repeated name keeps its last value.
        if (customFields.isNotEmpty()) {
            put("custom_fields", JsonObject(customFields))
        }
    }
}
