/*
 * Converts form field values into kotlinx.serialization JSON elements. Scalars become primitives,
 * dates become ISO-formatted strings, and list and choice values become arrays.
 */
package form.mapping

import datetime.DateFormats
import talnero.libraries.form.lib.data.model.FormFieldValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The when is an expression with no else branch, so it must cover every FormFieldValue subtype to
 * compile. Dates use the DateFormats ISO local-date formatter, date-times use its offset-date-time
 * formatter, and choices keep only their ids.
 */
fun FormFieldValue.toJsonElement(): JsonElement = when (this) {
    // NullValue is matched as a single object rather than by type and becomes JsonNull, not a
    // string.
    FormFieldValue.NullValue -> JsonNull
    is FormFieldValue.BooleanValue -> JsonPrimitive(value)
    is FormFieldValue.LongValue -> JsonPrimitive(value)
    is FormFieldValue.DoubleValue -> JsonPrimitive(value)
    is FormFieldValue.StringValue -> JsonPrimitive(value)
    is FormFieldValue.DateValue -> JsonPrimitive(value.format(DateFormats.ISO_LOCAL_DATE_FORMAT.dateFormatters))
    is FormFieldValue.DateTimeValue -> JsonPrimitive(value.format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters))
    is FormFieldValue.ListOfLongValue -> JsonArray(
        value.map { JsonPrimitive(it) }
    )

    is FormFieldValue.ListValue -> JsonArray(
        value.map { JsonPrimitive(it) }
    )

    is FormFieldValue.ChoiceValues -> JsonArray(
        values.map { JsonPrimitive(it.id) }
    )
}

/**
 * Delegates to the extension above, giving the same mapping as a plain function taking the value
 * as an argument.
 */
object FormFieldValueMapper {
    fun toJsonElement(value: FormFieldValue): JsonElement = value.toJsonElement()
}
