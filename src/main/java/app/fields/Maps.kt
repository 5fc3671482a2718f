package app.fields

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object Maps {
    /**
     * The object's entries by key; a missing key reads as null.
     */
    fun asMap(jsonObject: JsonObject): Map<String, JsonElement> = jsonObject
}
