/*
 * Fills a change form field with its saved value. updateFieldValueForTicketAgentFormFields takes a
 * field, a JSON object of saved values and an optional map of planning fields, looks up the
 * field's value by name, and returns a copy of the field whose fieldType holds that value. The
 * lookup strips an account-id suffix taken from the current user, and Date fields read the user's
 * time zone, so every call goes through AuthenticatedUserInteractor. Each FormFieldType variant is
 * converted by its own branch or private helper. The file-level primitive extensions turn JSON
 * primitives into typed values, and give null for JsonNull, objects, arrays or content that cannot
 * be parsed.
 */
package talnero.features.change.domain.helper.util

import talnero.features.change.data.model.PlanningField
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import ih.stringValueOrNull
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * authenticatedUserInteractor supplies the account id used to build lookup keys and the time zone
 * used for Date fields.
 */
class ChangeFromFieldDomainUtil(private val authenticatedUserInteractor: AuthenticatedUserInteractor) {

    private fun getDropDownLocationFieldType(
        fieldValue: JsonElement?,
        field: ChangeFormField,
        dropDownLocationFieldType: FormFieldType.DropDownLocation,
    ): FormFieldType {
        return if (fieldValue is JsonObject) {
            val map = fieldValue.jsonObject
            // The id is read as a Long and turned back into text, so a JSON id of 12 or "12"
            // matches a choice whose id is "12". Only the id comes from the JSON; the shown name
            // comes from the matching choice.
            val id = map["id"].primitiveLong()?.toString()
            val choice = dropDownLocationFieldType.choices.firstOrNull { it.id == id }
            // If no choice matches, or the value is not an object, the field type comes back
            // unchanged, so any earlier selection is kept.
            choice?.let {
                dropDownLocationFieldType.copy(value = FormFieldSelectedChoice(id = it.id, value = it.name))
            } ?: field.fieldType
        } else {
            field.fieldType
        }
    }

    private fun getDropDownLocationMultiFieldType(
        fieldValue: JsonElement?,
        fieldType: FormFieldType.DropDownLocationMultiple,
    ): FormFieldType {
        // A non-null value that is not a JSON array makes jsonArray throw. A null value leaves
        // values null, which clears any earlier selection. Entries without a numeric id or a
        // string name are dropped, and names come from the JSON without being checked against the
        // choices.
        val choices = fieldValue?.jsonArray?.mapNotNull {
            if (it is JsonObject) {
                val id = it.jsonObject["id"].primitiveLong()?.toString()
                val name = it.jsonObject["name"].primitiveString()
                if (id != null && name != null) {
                    FormFieldSelectedChoice(id = id, value = name)
                } else {
                    null
                }
            } else {
                null
            }
        }
        return fieldType.copy(values = choices)
    }

    private fun getDropDownLookupFieldType(
        fieldValue: JsonElement?,
        field: ChangeFormField,
        fieldType: FormFieldType.DropDownLookup,
    ): FormFieldType {
        return if (fieldValue is JsonObject) {
            val id = fieldValue.jsonObject["id"].primitiveLong()?.toString()
            val name = fieldValue.jsonObject["name"].primitiveString()
            val value = fieldValue.jsonObject["value"].primitiveString()
            // custom_dropdown shows the entry's name, while other lookups need its value. For
            // example, {id: 3, value: "High"} gives choice "3"/"High". If the needed parts are
            // missing, the field type is left unchanged.
            return if (field.fieldTypeName == "custom_dropdown" && id != null && name != null) {
                fieldType.copy(value = FormFieldSelectedChoice(id = id, value = name))
            } else if (id != null && value != null) {
                fieldType.copy(value = FormFieldSelectedChoice(id = id, value = value))
            } else {
                field.fieldType
            }
        } else {
            field.fieldType
        }
    }

    private fun getDropDownMultiLookupFieldType(
        fieldValue: JsonElement?,
        field: ChangeFormField,
        fieldType: FormFieldType.DropDownMultiLookup,
    ): FormFieldType {
        return fieldType.copy(
            values = fieldValue?.jsonArray?.mapNotNull {
                if (it is JsonObject) {
                    val id = it.jsonObject["id"].primitiveLong()?.toString()
                    val name = it.jsonObject["name"].primitiveString()
                    val value = it.jsonObject["value"].primitiveString()
                    // The same name-or-value rule is applied to each entry, and it also covers
                    // custom_multi_select_dropdown. Entries that fail both tests are dropped.
                    if ((field.fieldTypeName == "custom_dropdown" || field.fieldTypeName == "custom_multi_select_dropdown") && id != null && name != null) {
                        FormFieldSelectedChoice(id = id, value = name)
                    } else if (id != null && value != null) {
                        FormFieldSelectedChoice(id = id, value = value)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        )
    }

    private fun getFSZonedDateTime(value: String): FSDate.FSZonedDateTime {
        return FSDate.FSZonedDateTime(
            DateTimeParser.parseZonedDateTime(
                value,
                DateFormats.ISO_DATE_TIME_FORMAT
            )
        )
    }


    /**
     * A plain date becomes the start of that day (LocalTime.MIN) in the given zone, so the stored
     * instant depends on the user's time zone.
     */
    private fun getFSZonedDateTimeForLocalDate(value: String, timeZoneId: ZoneId): FSDate.FSZonedDateTime {
        return FSDate.FSZonedDateTime(
            ZonedDateTime.of(
                DateTimeParser.parseLocalDate(value, DateFormats.ISO_LOCAL_DATE_FORMAT),
                LocalTime.MIN,
                timeZoneId
            )
        )
    }


    // Field names may carry an "_<accountId>" suffix; the value is looked up without it.
    private suspend fun getValueFromCustomFields(fieldValues: JsonObject?, fieldName: String): JsonElement? {
        var key = fieldName
        // The suffix is rebuilt from the current user's account id on every call. With account id
        // 42, "impact_42" is looked up as "impact". The contains check only decides whether to
        // try; removeSuffix leaves the name unchanged when the suffix is not at its end.
        val joiner = "_" + authenticatedUserInteractor.getCurrentUserEntity().accountId
        if (fieldName.contains(joiner)) {
            key = fieldName.removeSuffix("_" + authenticatedUserInteractor.getCurrentUserEntity().accountId)
        }
        // A key that is present with JSON null counts the same as a missing key, so callers get
        // null in both cases.
        return fieldValues?.get(key)?.takeIf { it !is JsonNull }
    }

    /**
     * Dependent levels look up their own names in the same fieldValues. changePlanningFieldMap is
     * used only for Custom planning fields.
     */
    suspend fun updateFieldValueForTicketAgentFormFields(
        field: ChangeFormField,
        fieldValues: JsonObject?,
        changePlanningFieldMap: Map<String, PlanningField>?,
    ): ChangeFormField {

        val value = getValueFromCustomFields(fieldValues, field.name)
        // Number uses longOrNull, so 3.5 gives null. Text and Paragraph take a primitive's
        // content, so the number 5 becomes "5". Objects and arrays give null for all these kinds.
        val fieldType = when (field.fieldType) {
            is FormFieldType.Text -> field.fieldType.copy(value = value.primitiveString())
            is FormFieldType.Paragraph -> field.fieldType.copy(value = value.primitiveString())
            is FormFieldType.Checkbox -> field.fieldType.copy(value = value.primitiveBoolean())
            is FormFieldType.Number -> field.fieldType.copy(value = value.primitiveLong())
            is FormFieldType.Decimal -> field.fieldType.copy(value = value.primitiveDouble())
            is FormFieldType.Date -> field.fieldType.copy(value = value?.primitiveString()?.let { date ->
                // Falls back to a full date-time parse when the local-date conversion fails
                try {
                    getFSZonedDateTimeForLocalDate(date, authenticatedUserInteractor.getCurrentUserDetail().userTimeZone)
                } catch (e: Exception) {
                    // An exception from this parse is not caught here and leaves the update
                    // method.
                    getFSZonedDateTime(date)
                }
            })

            is FormFieldType.DateTime -> field.fieldType.copy(value = value?.primitiveString()
                ?.let { date ->
                    getFSZonedDateTime(date)
                })

            is FormFieldType.DropDown -> field.fieldType.copy(value = value.stringValueOrNull())

            is FormFieldType.DropDownMultiple -> field.fieldType.copy(
                value = value?.jsonArray
                    ?.mapNotNull {
                    // Elements that stringValueOrNull maps to null are dropped. A non-array value
                    // makes jsonArray throw.
                    it.stringValueOrNull()
                })

            is FormFieldType.DropDownLookup -> getDropDownLookupFieldType(value, field, field.fieldType)


            is FormFieldType.DropDownLocation -> getDropDownLocationFieldType(value, field, field.fieldType)

            is FormFieldType.DropDownMultiLookup -> getDropDownMultiLookupFieldType(value, field, field.fieldType)

            is FormFieldType.DropDownLocationMultiple -> getDropDownLocationMultiFieldType(value, field.fieldType)

            is FormFieldType.Dependent ->
                field.fieldType.copy(
                    value.primitiveString(),
                    levelTwo = field.fieldType.levelTwo.copy(
                        value = getValueFromCustomFields(
                            fieldValues, field.fieldType.levelTwo.name
                        )?.primitiveString()
                    ), levelThree = field.fieldType.levelThree.copy(
                        value = getValueFromCustomFields(
                            fieldValues, field.fieldType.levelThree.name
                        )?.primitiveString()
                    )
                )

            is FormFieldType.Custom<*> -> {
                // Only a ChangePlanningField info is refilled, using the map entry under the
                // field's full name, which is not suffix-stripped. A missing map or entry sets
                // value and attachments to null. Other Custom infos are returned unchanged.
                if (field.fieldType.info is ChangeFormSpecialFields.ChangePlanningField) {
                    val planningField = field.fieldType.info as ChangeFormSpecialFields.ChangePlanningField
                    val newPlanningField = changePlanningFieldMap?.get(field.name)
                    FormFieldType.Custom(
                        planningField.copy(
                            value = newPlanningField?.description,
                            attachments = newPlanningField?.attachments
                        )
                    )
                } else {
                    field.fieldType
                }
            }

            else -> field.fieldType
        }
        // Only fieldType is replaced; every other property of field carries over.
        return field.copy(fieldType = fieldType)
    }

}

/**
 * JsonNull is itself a JsonPrimitive whose content is the text null, so it is excluded first.
 * Objects and arrays also give null.
 */
private fun JsonElement?.primitiveString(): String? =
    if (this !is JsonNull && this is JsonPrimitive) content else null

/**
 * longOrNull parses the content, so a quoted "12" gives 12 while "12.0" gives null.
 */
private fun JsonElement?.primitiveLong(): Long? =
    if (this !is JsonNull && this is JsonPrimitive) longOrNull else null

private fun JsonElement?.primitiveDouble(): Double? =
    if (this !is JsonNull && this is JsonPrimitive) doubleOrNull else null

private fun JsonElement?.primitiveBoolean(): Boolean? =
    if (this !is JsonNull && this is JsonPrimitive) booleanOrNull else null
