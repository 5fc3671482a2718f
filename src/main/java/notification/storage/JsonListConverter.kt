/*
 * Converts a LinkedList of Long values to and from JSON array text using the supplied Json
 * instance.
 */
package notification.storage

import java.util.LinkedList
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class JsonListConverter(private val json: Json) {

    fun encode(list: LinkedList<Long>): String {
        return json.encodeToString(ListSerializer(Long.serializer()), list)
    }

    fun decode(value: String): LinkedList<Long> {
        // Decoding copies into a fresh LinkedList. Text that is not a JSON array of integers makes
        // decodeFromString throw, and an empty array gives an empty list.
        return LinkedList(json.decodeFromString(ListSerializer(Long.serializer()), value))
    }
}
