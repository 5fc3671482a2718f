/*
 * Reads a JSON field value as dropdown text: a primitive's content, otherwise null. JsonNull is
 * itself a JsonPrimitive, so it is matched first to give null rather than its "null" content.
 */
package jsonfield

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

fun toDropDownFieldValue(value: JsonElement?): String? = when (value) {
    is JsonNull -> null
    is JsonPrimitive -> value.content
    else -> null
}
