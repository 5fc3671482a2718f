/*
 * Turns a form field value into the text form used when a field is sent or shown. An empty value
 * gives null, strings pass through unchanged, booleans and numbers use toString, dates and
 * date-times use ISO formats, and lists are joined with commas.
 */
package app.form.fields

import datetime.DateFormats
import talnero.libraries.form.lib.data.model.FormFieldValue

object FormFieldValueFormatter {
    fun toText(formFieldValue: FormFieldValue): String? {
        // This when has no else branch, so it only compiles while every FormFieldValue case is
        // listed, and any new value type needs a branch here.
        return when (formFieldValue) {
            FormFieldValue.NullValue -> null
            is FormFieldValue.StringValue -> formFieldValue.value
            is FormFieldValue.BooleanValue -> formFieldValue.value.toString()
            is FormFieldValue.LongValue -> formFieldValue.value.toString()
            is FormFieldValue.DoubleValue -> formFieldValue.value.toString()
            is FormFieldValue.DateValue -> formFieldValue.value.format(DateFormats.ISO_LOCAL_DATE_FORMAT.dateFormatters)
            is FormFieldValue.DateTimeValue -> formFieldValue.value.format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters)
            is FormFieldValue.ListOfLongValue -> formFieldValue.value.joinToString(",")
            is FormFieldValue.ListValue -> formFieldValue.value.joinToString(",")
            is FormFieldValue.ChoiceValues -> formFieldValue.values.joinToString(",") { it.value }
        }
    }
}
