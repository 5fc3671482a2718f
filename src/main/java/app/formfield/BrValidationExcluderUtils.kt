package app.formfield

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

/**
 * Builds the br_validation_excludes value sent with a form: the names of the fields business
 * rules made optional, disabled or hidden.
 */
class BrValidationExcluderUtils {

    /** The names joined by commas, or null when there are none. */
    fun formatFieldNames(fieldNames: List<String>): String? =
        fieldNames.takeIf { it.isNotEmpty() }?.joinToString(",")

    /** The summary JSON, or null when none of its groups lists a field. */
    fun excludeFields(summaryJson: String): String? =
        summaryJson.takeIf { json -> Json.parseToJsonElement(json).jsonObject.values.any { it !is JsonNull } }
}
