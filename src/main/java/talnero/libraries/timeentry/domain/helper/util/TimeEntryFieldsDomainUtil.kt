/*
 * Applies a raw JSON value to a time-entry form field and returns a copy of the field whose type
 * carries the value converted for that field kind. The generic reader at the bottom turns the JSON
 * into a string, number, boolean or list, and yields null on any mismatch, so a wrong-typed or
 * null input clears the value rather than failing. Date fields are anchored to midnight in the
 * signed-in user's time zone, which comes from the user interactor. Date-time strings are parsed
 * as full ISO date-times.
 */
package talnero.libraries.timeentry.domain.helper.util

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class TimeEntryFieldsDomainUtil(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor
) {

    /**
     * Fields are never mutated; the result is always a new copy, even for unsupported kinds.
     */
    suspend fun updateFieldValueForCommonTimeEntryField(
        field: TimeEntryFormField,
        fieldValue: JsonElement?
    ): TimeEntryFormField {
        return when (val formType = field.fieldType) {
            is FormFieldType.Text -> {
                // A numeric JSON value still matches here, because the primitive's content is
                // taken as text, so 5 becomes "5".
                val value = fieldValue.asTypeOrNull<String>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.Paragraph -> {
                val value = fieldValue.asTypeOrNull<String>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.Checkbox -> {
                val value = fieldValue.asTypeOrNull<Boolean>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.Number -> {
                // Only whole numbers pass: 5 or "5" gives 5, while 5.5 gives null.
                val value = fieldValue.asTypeOrNull<Long>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.Decimal -> {
                // Read from the primitive's text, so 5 gives 5.0.
                val value = fieldValue.asTypeOrNull<Double>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.Date -> {
                val value = fieldValue.asTypeOrNull<String>()
                val validDate = value?.let {
                    // The user lookup happens only when a date string is present, so null or
                    // mismatched input skips the suspend call.
                    val currentUser = authenticatedUserInteractor.getCurrentUserDetail()
                    getFSZonedDateTimeForLocalDate(dateString = it, zoneId = currentUser.userTimeZone)
                }
                field.copy(fieldType = formType.copy(validDate))
            }

            is FormFieldType.DateTime -> {
                val value = fieldValue.asTypeOrNull<String>()
                val validDate = value?.let { getFSZonedDateTime(it) }
                field.copy(fieldType = formType.copy(validDate))
            }

            is FormFieldType.Link -> {
                val value = fieldValue.asTypeOrNull<String>()
                field.copy(fieldType = formType.copy(value))
            }

            is FormFieldType.DropDown -> {
                // The option id must be a whole number and is stored as text: 7 or "7" becomes
                // "7", and a non-numeric value becomes null.
                val valueAsInt = fieldValue.asTypeOrNull<Long>()
                field.copy(fieldType = formType.copy(valueAsInt?.toString()))
            }

            else -> field.copy(fieldType = field.fieldType)
        }
    }

    private fun getFSZonedDateTime(dateString: String): FSDate.FSZonedDateTime {
        val javaZonedDateTime: ZonedDateTime = DateTimeParser.parseISODateTimeToZonedDateTime(
            dateString,
            DateFormats.ISO_DATE_TIME_FORMAT
        )
        return FSDate.FSZonedDateTime(javaZonedDateTime)
    }

    private fun getFSZonedDateTimeForLocalDate(dateString: String, zoneId: ZoneId): FSDate.FSZonedDateTime {
        val localDate = DateTimeParser.parseISODateToLocalDate(dateString, DateFormats.ISO_LOCAL_DATE_FORMAT)
        // LocalTime.MIN is midnight, so the result is the start of that day in the user's zone.
        val localTime = LocalTime.MIN
        val javaZonedDateTime = ZonedDateTime.of(localDate,localTime,zoneId)
        return FSDate.FSZonedDateTime(javaZonedDateTime)
    }

}

// Reads a JSON value as the requested type; anything that does not match yields null.
private inline fun <reified T> JsonElement?.asTypeOrNull(): T? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> when (T::class) {
        String::class -> content as? T
        Double::class -> doubleOrNull as? T
        Long::class -> longOrNull as? T
        Boolean::class -> booleanOrNull as? T
        else -> null
    }
    is JsonArray -> if (T::class == List::class) map { it.jsonPrimitive.content } as? T else null
    else -> null
}
