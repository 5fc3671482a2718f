/*
 * Represents a form field's value as a closed set of typed cases. Because the interface is sealed,
 * a `when` over it can be exhaustive without an else branch.
 */
package talnero.libraries.form.lib.data.model

import java.time.LocalDate
import java.time.ZonedDateTime

sealed interface FormFieldValue {
    /**
     * A singleton object, so every absent value is the same instance.
     */
    object NullValue : FormFieldValue
    data class StringValue(val value: String) : FormFieldValue
    data class DoubleValue(val value: Double) : FormFieldValue
    data class LongValue(val value: Long) : FormFieldValue
    /**
     * Unlike DateValue below, this keeps a time and a zone.
     */
    data class DateTimeValue(val value: ZonedDateTime) : FormFieldValue
    data class DateValue(val value: LocalDate) : FormFieldValue
    data class BooleanValue(val value: Boolean) : FormFieldValue
    data class ListValue(val value: List<String>) : FormFieldValue
    data class ListOfLongValue(val value: List<Long>) : FormFieldValue
    data class ChoiceValues(val values: List<FormFieldChoice>) : FormFieldValue
}
