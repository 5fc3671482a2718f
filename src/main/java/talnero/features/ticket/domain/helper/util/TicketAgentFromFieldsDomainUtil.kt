/*
 * Fills a ticket agent form field's value from a ticket's custom-field JSON and returns a copy of
 * the field whose type holds the parsed value. updateFieldValueForTicketAgentFormFields finds the
 * raw JSON for the field's name through getValueFromCustomFields. It then branches on the field
 * type and converts that JSON with getValueOrNull or with one of the lookup and location helpers.
 * The account id and the user's time zone come from the injected interactor, which is why the
 * public method and the name lookup suspend. Dynamic dropdowns recurse into their nested fields
 * using the same custom-field object.
 */
package talnero.features.ticket.domain.helper.util

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormFieldType.Checkbox
import talnero.libraries.form.lib.data.model.FormFieldType.Date
import talnero.libraries.form.lib.data.model.FormFieldType.DateTime
import talnero.libraries.form.lib.data.model.FormFieldType.Decimal
import talnero.libraries.form.lib.data.model.FormFieldType.Dependent
import talnero.libraries.form.lib.data.model.FormFieldType.DropDown
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownDynamic
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownLocation
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownLocationMultiple
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownLookup
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownMultiLookup
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownMultiple
import talnero.libraries.form.lib.data.model.FormFieldType.Number
import talnero.libraries.form.lib.data.model.FormFieldType.Paragraph
import talnero.libraries.form.lib.data.model.FormFieldType.Text
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Keeps no state beyond the interactor, which supplies the account id used to match keys and the
 * time zone applied to date-only values.
 */
class TicketAgentFromFieldsDomainUtil(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor
) {
    /**
     * Returns a new field instead of changing the given one, and types not listed below come back
     * unchanged. For the simple types, a missing key or a JSON null gives a null value, because
     * getValueOrNull falls through to null for a Kotlin null receiver.
     */
    suspend fun updateFieldValueForTicketAgentFormFields(
        field: TicketAgentFormField,
        customFields: JsonObject?
    ): TicketAgentFormField {
        // Looked up once and shared by every branch; the Dependent branch finds its second and
        // third levels separately by their own names.
        val valueFromCustomFields = getValueFromCustomFields(customFields, field.name)
        val fieldType = when (field.fieldType) {
            is Text -> {
                val type = field.fieldType as Text
                // Any primitive is read through its text content, so a number or boolean stored
                // here becomes its string form.
                val value = valueFromCustomFields.getValueOrNull<String>()
                type.copy(value = value)
            }

            is Paragraph -> {
                val type = field.fieldType as Paragraph
                val value = valueFromCustomFields.getValueOrNull<String>()
                type.copy(value = value)
            }

            is Checkbox -> {
                val type = field.fieldType as Checkbox
                // A primitive whose content does not parse as a boolean gives null.
                val value = valueFromCustomFields.getValueOrNull<Boolean>()
                type.copy(value = value)
            }

            is Number -> {
                val type = field.fieldType as Number
                // longOrNull parses the content, so a fractional value such as 3.5 gives null
                // rather than 3.
                val value = valueFromCustomFields.getValueOrNull<Long>()
                type.copy(value = value)
            }

            is Decimal -> {
                val type = field.fieldType as Decimal
                val value = valueFromCustomFields.getValueOrNull<Double>()
                type.copy(value = value)
            }

            is Date -> {
                val type = field.fieldType as Date
                val value = valueFromCustomFields.getValueOrNull<String>()
                type.copy(
                    value = if (value != null) {
                        try {
                            getFSZonedDateTimeForLocalDate(
                                value,
                                id = authenticatedUserInteractor.getCurrentUserDetail().userTimeZone
                            )
                        } catch (e: Exception){
                            getFSZonedDateTime(value)
                        }
                    }
                    else null
                )
            }

            is DateTime -> {
                val type = field.fieldType as DateTime
                val value = valueFromCustomFields.getValueOrNull<String>()
                // DateTime values are parsed only as full ISO date-times, with no date-only
                // attempt.
                type.copy(value = value?.let { getFSZonedDateTime(it) })
            }

            is DropDown -> {
                val type = field.fieldType as DropDown
                type.copy(value = valueFromCustomFields.getValueOrNull<String>())
            }

            is DropDownMultiple -> {
                val type = field.fieldType as DropDownMultiple
                // jsonArray throws if the stored element is not a JSON array. Entries that are
                // JSON null or objects give null from getValueOrNull, and mapNotNull drops them.
                val values = valueFromCustomFields?.jsonArray
                type.copy(
                    value = values?.mapNotNull {
                        it.getValueOrNull<String>()
                    }
                )
            }

            is DropDownDynamic -> {
                val type = field.fieldType as DropDownDynamic
                val value = valueFromCustomFields.getValueOrNull<String>()
                type.copy(
                    value = value,
                    dynamicFieldsMap = type.dynamicFieldsMap.mapValues { entry ->
                        entry.value.map {
                            updateFieldValueForTicketAgentFormFields(it as TicketAgentFormField, customFields)
                        }
                    }
                )
            }

            is DropDownLookup -> getDropDownLookupFieldType(valueFromCustomFields, field, field.fieldType as DropDownLookup)
            is DropDownLocation -> getDropDownLocationFieldType(valueFromCustomFields, field, field.fieldType as DropDownLocation)
            is DropDownMultiLookup -> getDropDownMultiLookupFieldType(valueFromCustomFields, field, field.fieldType as DropDownMultiLookup)
            is DropDownLocationMultiple -> getDropDownLocationMultiFieldType(valueFromCustomFields, field.fieldType as DropDownLocationMultiple)
            is Dependent -> {
                val type = field.fieldType as Dependent
                val value = valueFromCustomFields.getValueOrNull<String>()
                // Each level has its own key in the custom fields, so levels two and three are
                // found by their own names, with the same account-suffix stripping.
                val levelTwo =
                    type.levelTwo.copy(
                        value = getValueFromCustomFields(
                            customFields,
                            type.levelTwo.name
                        ).getValueOrNull<String>()
                    )
                val levelThree =
                    type.levelThree.copy(
                        value = getValueFromCustomFields(
                            customFields,
                            type.levelThree.name
                        ).getValueOrNull<String>()
                    )
                type.copy(levelOneValue = value, levelTwo = levelTwo, levelThree = levelThree)
            }
            else -> field.fieldType
        }

        // Only the field type is replaced; the name and other properties stay as given.
        return field.copy(fieldType = fieldType)
    }

    /**
     * Expects the stored value to be a JSON object, since jsonObject throws otherwise. When no
     * usable choice is found it returns the field's existing type, so an earlier selection
     * survives.
     */
    private fun getDropDownLookupFieldType(
        valueFromCustomFields: JsonElement?,
        field: TicketAgentFormField,
        fieldType: DropDownLookup
    ): FormFieldType {
        // The id must parse as a Long and is turned back into text, so an id that is not numeric
        // leaves it null.
        val id = valueFromCustomFields?.jsonObject
            ?.get("id")
            .getValueOrNull<Long>()
            ?.toString()
        val name = valueFromCustomFields?.jsonObject
            ?.get("name").getValueOrNull<String>()
        val ticketValue = valueFromCustomFields?.jsonObject
            ?.get("value").getValueOrNull<String>()
        // For custom_dropdown fields the label is name; other fields, or a custom_dropdown without
        // a name, use value instead. Example: id 7, name Open, value open gives the choice 7/Open
        // for custom_dropdown and 7/open for any other type.
        return if (field.fieldTypeName == "custom_dropdown" && id != null && name != null) {
            fieldType.copy(FormFieldSelectedChoice(id, name))
        } else if (id == null || ticketValue == null) {
            field.fieldType
        } else {
            fieldType.copy(FormFieldSelectedChoice(id, ticketValue))
        }
    }

    /**
     * Reads id and name the same way as the lookup helper, but the label is always the name. Both
     * must be present, or the existing type is returned.
     */
    private fun getDropDownLocationFieldType(
        valueFromCustomFields: JsonElement?,
        field: TicketAgentFormField,
        fieldType: DropDownLocation
    ): FormFieldType {
        val id = valueFromCustomFields?.jsonObject
            ?.get("id")
            .getValueOrNull<Long>()
            ?.toString()
        val name = valueFromCustomFields?.jsonObject
            ?.get("name").getValueOrNull<String>()

        return if (id == null || name == null) {
            field.fieldType
        } else {
            fieldType.copy(FormFieldSelectedChoice(id, name))
        }
    }

    /**
     * Unlike the single-choice helpers, this replaces values outright: a missing key sets them to
     * null, and entries without a numeric id or a name are skipped. Each entry must be a JSON
     * object.
     */
    private fun getDropDownLocationMultiFieldType(
        valueFromCustomFields: JsonElement?,
        fieldType: DropDownLocationMultiple
    ): DropDownLocationMultiple {
        val locations = valueFromCustomFields?.jsonArray?.mapNotNull { location ->
            val id = location.jsonObject["id"]
                .getValueOrNull<Long>()
                ?.toString()
            val name = location.jsonObject["name"].getValueOrNull<String>()
            if (id != null && name != null) FormFieldSelectedChoice(
                id,
                name
            ) else null
        }
        return fieldType.copy(values = locations)
    }

    private fun getDropDownMultiLookupFieldType(
        valueFromCustomFields: JsonElement?,
        field: TicketAgentFormField,
        fieldType: DropDownMultiLookup
    ): DropDownMultiLookup {
        // Follows the same label rule as the single lookup and also applies it to
        // custom_multi_select_dropdown. Entries with no usable label are dropped; the old
        // selection is not kept.
        val options = valueFromCustomFields?.jsonArray?.mapNotNull { lookup ->
            val id = lookup.jsonObject["id"]
                .getValueOrNull<Long>()
                ?.toString()
            val name = lookup.jsonObject["name"].getValueOrNull<String>()
            val value = lookup.jsonObject["value"].getValueOrNull<String>()
            if ((field.fieldTypeName == "custom_dropdown" || field.fieldTypeName == "custom_multi_select_dropdown") && id != null && name != null) {
                FormFieldSelectedChoice(
                    id,
                    name
                )
            } else {
                if (id != null && value != null) FormFieldSelectedChoice(
                    id,
                    value
                ) else null
            }
        }
        return fieldType.copy(values = options)
    }

    // Reads a JSON value as the requested type; a mismatching type or JSON null gives null.
    private inline fun <reified T> JsonElement?.getValueOrNull(): T? = when (this) {
        is JsonNull -> null
        is JsonPrimitive -> when (T::class) {
            // For String the raw content of any primitive is returned, while the numeric and
            // boolean reads parse that content and give null on failure.
            String::class -> content as T?
            Double::class -> doubleOrNull as T?
            Long::class -> longOrNull as T?
            Boolean::class -> booleanOrNull as T?
            else -> null
        }
        is JsonArray -> if (T::class == List::class) map { it.jsonPrimitive.content } as T? else null
        else -> null
    }

    // Field names may carry the account id as a suffix; the custom fields are keyed without it.
    private suspend fun getValueFromCustomFields(customFields: JsonObject?, name: String): JsonElement? {
        // Example: with account id 42, a field named region_42 is looked up as region. If the
        // suffix text appears only inside the name and not at its end, removeSuffix leaves the
        // name as it is.
        var tempName = name
        if (tempName.contains("_${authenticatedUserInteractor.getCurrentUserEntity().accountId}")) {
            tempName = tempName.removeSuffix("_${authenticatedUserInteractor.getCurrentUserEntity().accountId}")
        }
        // Turns a JSON null into a Kotlin null, so callers treat an explicit null the same as a
        // missing key.
        return customFields?.get(tempName)?.takeIf { it !is JsonNull }
    }

    /**
     * Used for DateTime fields and as the fallback for Date fields, parsing the text with
     * ISO_DATE_TIME_FORMAT.
     */
    private fun getFSZonedDateTime(value: String) = FSDate.FSZonedDateTime(
        DateTimeParser.parseZonedDateTime(
            value,
            DateFormats.ISO_DATE_TIME_FORMAT
        )
    )

    /**
     * LocalTime.MIN sets the time to 00:00, so a date-only value becomes the start of that day in
     * the given zone. Exceptions thrown here trigger the Date branch's fallback.
     */
    private fun getFSZonedDateTimeForLocalDate(value: String, id: ZoneId) = FSDate.FSZonedDateTime(
        ZonedDateTime.of(
            DateTimeParser.parseLocalDate(
                value,
                DateFormats.ISO_LOCAL_DATE_FORMAT
            ), LocalTime.MIN, id
        )
    )
}
