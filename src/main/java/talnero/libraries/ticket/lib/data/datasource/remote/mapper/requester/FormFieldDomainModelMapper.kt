/*
 * Builds the JSON request body for a list of form fields, putting default fields at the top level
 * and custom fields in a nested object. Fields whose name fails StringUtils.hasValue are skipped
 * entirely.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper.requester

import app.text.StringUtils
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Default fields are put at the top level; custom fields are nested under customFieldKeyName.
internal fun List<FormFieldDomainModel>.toApiModel(customFieldKeyName: String): JsonObject? {
    // An empty list yields null rather than {}. A non-empty list whose fields are all skipped
    // still yields an empty object.
    if (isEmpty()) return null
    return buildJsonObject {
        val customFields = mutableMapOf<String, JsonElement>()
        forEach { field ->
            if (StringUtils.hasValue(field.name)) {
                if (field.isDefault) {
                    // Default fields always become strings. A null value becomes "", and the
                    // values list is ignored.
                    put(field.name, field.value.orEmpty())
                } else {
                    // If two custom fields share a name, the last one wins.
                    customFields[field.name] = when {
                        // A single value takes precedence over values. For example, value "a" with
                        // values ["b"] gives "a", and having neither gives "".
                        field.value != null -> JsonPrimitive(field.value)
                        field.values != null -> JsonArray(field.values.map { JsonPrimitive(it) })
                        else -> JsonPrimitive("")
                    }
                }
            }
        }
        // The custom key is added only when at least one custom field survived.
        if (customFields.isNotEmpty()) {
            put(customFieldKeyName, JsonObject(customFields))
        }
    }
}
