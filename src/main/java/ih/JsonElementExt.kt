/*
 * Null-tolerant readers for kotlinx.serialization JSON: the positional lookups return null for a
 * non-array receiver, a missing index, JSON null or a non-primitive element.
 */
package ih

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * JsonNull is itself a JsonPrimitive whose content is "null", so it must be matched first to give
 * null instead of that text.
 */
fun JsonElement?.stringValueOrNull(): String? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> content
    else -> null
}

/**
 * A negative or too-large position gives null through getOrNull.
 */
private fun JsonElement.at(position: Int): JsonElement? = (this as? JsonArray)?.getOrNull(position)

fun JsonElement.stringAt(position: Int): String? = at(position).stringValueOrNull()

fun JsonElement.labelAt(position: Int): String? = at(position).stringValueOrNull()

/**
 * A primitive that does not parse as a whole number, such as "1.5", gives null.
 */
fun JsonElement.longAt(position: Int): Long? = when (val element = at(position)) {
    is JsonNull -> null
    is JsonPrimitive -> element.longOrNull
    else -> null
}
