/*
 * Builds the JSON body for adding a time entry from form fields. Default fields become top-level
 * keys, and all others are nested under "custom_fields", each value converted by
 * FormFieldValueMapper. Repeated names keep the last value.
 */
package talnero.libraries.timeentry.data.datasource.remote.mapper.request

import form.mapping.FormFieldValueMapper
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

fun List<FormFieldDomainModel2>.toAPIJson(): JsonObject = buildJsonObject {
    val customFields = mutableMapOf<String, JsonElement>()
    forEach { field ->
        if (field.isDefault) {
            put(field.name, FormFieldValueMapper.toJsonElement(field.value))
        } else {
            customFields[field.name] = FormFieldValueMapper.toJsonElement(field.value)
        }
    }

    // The "custom_fields" key is left out entirely when no non-default field exists.
    if (customFields.isNotEmpty()) {
        put(CUSTOM_FIELDS_KEY, JsonObject(customFields))
    }
}

private const val CUSTOM_FIELDS_KEY = "custom_fields"
