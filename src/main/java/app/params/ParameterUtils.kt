/*
 * Converts JSON field values into query text and collects labelled values that are present. Arrays
 * are joined with commas.
 */
package app.params

import app.approval.detail.ServiceRequestedItemFieldValues
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * JsonNull is itself a JsonPrimitive, so it must be matched before the primitive branch or it
 * would not yield null.
 */
fun toQueryValue(fieldValue: JsonElement?): String? = when (fieldValue) {
    is JsonNull, null -> null
    is JsonPrimitive -> fieldValue.content
    is JsonArray -> fieldValue.joinToString(",") { it.displayName }
    else -> null
}

@JvmName("toQueryValueOf")
fun JsonElement?.toQueryValue(): String? = toQueryValue(this)

fun MutableList<ServiceRequestedItemFieldValues>.addNamedValue(name: String, value: String?) {
    if (value != null) {
        add(ServiceRequestedItemFieldValues(label = name, value = value))
    }
}

/**
 * jsonPrimitive throws if an array element is an object or a nested array.
 */
private val JsonElement.displayName: String
    get() = jsonPrimitive.content
