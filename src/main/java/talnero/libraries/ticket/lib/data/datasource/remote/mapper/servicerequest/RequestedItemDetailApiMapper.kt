/*
 * Turns a requested-item detail response into a RequestedCatalogItem. It does so by pairing each
 * custom field definition from the catalog item with its raw JSON value, looked up by field name
 * in the request's customFields object. getFieldModel dispatches on the field's type string to
 * build a typed value. Dropdowns with sections and nested fields look further values up in the
 * same customFields object. Section dropdowns call back into getRequestedCatalogItemField, so
 * section fields are parsed recursively. Every JSON read goes through scalar, which yields null
 * rather than a value of the wrong kind.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper.servicerequest

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RICustomFieldPropertiesApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RINestedFieldApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RISectionApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RequestedItemDetailResponseModel
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItemNestedField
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

/**
 * Key read from each lookup object to get its display text, both for single and multi lookups.
 */
const val NAME = "name"
/**
 * Values compared against RINestedFieldApiModel.level to pick the second and third tiers of a
 * nested field.
 */
const val LEVEL_2 = 2
const val LEVEL_3 = 3

/**
 * Returns null when there is no requestedItem or when its id or itemId is missing, so the !! reads
 * below cannot fail.
 */
fun RequestedItemDetailResponseModel.toDataModel(): RequestedCatalogItem? {
    requestedItem?.let { requestedItem ->
        if (requestedItem.id == null || requestedItem.itemId == null) return null

        // Definitions come from the catalog item and values from the request, matched by name. A
        // definition with no matching key, or whose value cannot be mapped, is dropped by
        // mapNotNull. No definitions at all gives an empty list.
        val requestedCatalogItemCustomFields =
            requestedItem.item?.customFields?.mapNotNull { fieldPropertiesApiModel ->
                requestedItem.customFields?.get(fieldPropertiesApiModel.name)?.let { value ->
                    getRequestedCatalogItemField(
                        fieldPropertiesApiModel,
                        value,
                        requestedItem.customFields,
                    )
                }
            } ?: listOf()

        // Attachments that the shared mapper turns into null are skipped.
        val attachments = requestedItem.attachments
            ?.mapNotNull(AttachmentApiModel::toDataModel)
            ?: listOf()

        // Only the ids, descriptions, custom fields and attachments come from the response; the
        // other arguments are constants.
        return RequestedCatalogItem(
            requestedItem.id!!,
            requestedItem.itemId!!,
            0L,
            "",
            requestedItem.item?.description.orEmpty(),
            requestedItem.item?.shortDescription.orEmpty(),
            null,
            false,
            false,
            0,
            false,
            0.0,
            false,
            0,
            requestedCatalogItemCustomFields,
            attachments,
        )
    }
    // Reached only when requestedItem is null, since the let block always returns.
    return null
}

/**
 * Also used for fields inside a selected dropdown section, which is what makes section parsing
 * recursive.
 */
fun getRequestedCatalogItemField(
    fieldPropertiesApiModel: RICustomFieldPropertiesApiModel,
    value: JsonElement,
    customFields: JsonObject?,
): RequestedCatalogItemField? {
    // An explicit JSON null means the field was left empty, so no field is produced.
    if (value is JsonNull) return null
    val fieldModel = getFieldModel(fieldPropertiesApiModel, value, customFields)
    // Both an id and a typed value are required. An unsupported field type therefore drops the
    // field, as does a nested field without an id.
    return if (fieldPropertiesApiModel.id != null && fieldModel != null) {
        RequestedCatalogItemField(
            id = fieldPropertiesApiModel.id,
            position = null,
            name = fieldPropertiesApiModel.name.orEmpty(),
            label = fieldPropertiesApiModel.label.orEmpty(),
            requestedCatalogItemFieldValue = fieldModel,
        )
    } else {
        null
    }
}

/**
 * Returns null for any field type string not listed below. Type mismatches usually give a value
 * object holding null: for example, a JSON object given to custom_checkbox yields Checkbox(null).
 */
private fun getFieldModel(
    fieldPropertiesApiModel: RICustomFieldPropertiesApiModel,
    value: JsonElement,
    customFields: JsonObject?,
): RequestedCatalogItemField.RequestedCatalogItemFieldValue? {
    var fieldType: RequestedCatalogItemField.RequestedCatalogItemFieldValue? = null
    when (fieldPropertiesApiModel.fieldType) {
        "custom_text" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.Text(
                value.scalar<String>(),
            )
        }

        "nested_field" -> {
            // Without an id, fieldType stays null and the caller drops the field.
            if (fieldPropertiesApiModel.id != null) {
                fieldType =
                    getNestedFieldType(
                        value.scalar<String>(),
                        fieldPropertiesApiModel.nestedFields,
                        customFields,
                    )
            }
        }

        "custom_paragraph" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.Paragraph(
                value.scalar<String>(),
            )
        }

        "custom_checkbox" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.Checkbox(
                value.scalar<Boolean>(),
            )
        }

        "custom_dropdown" -> {
            // For a section dropdown, the chosen option's name selects which section's fields are
            // also read.
            fieldType = getDropDownType(
                fieldPropertiesApiModel.fieldOptions?.isSection.toBoolean(),
                value.scalar<String>(),
                fieldPropertiesApiModel.sections,
                customFields,
            )
        }

        "custom_lookup_bigint" -> {
            // A lookup value is an object. Only its name entry is kept and then handled like a
            // dropdown choice.
            if (value !is JsonNull) {
                val name = value.jsonObject[NAME]?.scalar<String>()
                fieldType =
                    getDropDownType(
                        fieldPropertiesApiModel.fieldOptions?.isSection.toBoolean(),
                        name,
                        fieldPropertiesApiModel.sections,
                        customFields,
                    )
            }
        }

        "custom_number" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.Number(
                value.scalar<Long>(),
            )
        }

        "custom_decimal" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.Decimal(
                value.scalar<Double>(),
            )
        }

        "custom_url" -> {
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.URL(
                value.scalar<String>(),
            )
        }

        "custom_date" -> {
            fieldType = getDateFieldType(
                value.scalar<String>(),
                fieldPropertiesApiModel.fieldOptions?.dateOnly ?: false,
            )
        }

        "custom_multi_lookup" -> {
            // Collects the "name" of every looked-up entry
            val names = mutableListOf<String>()
            // Entries without a name are skipped. Values are kept in array order.
            value.jsonArray.mapNotNull {
                it.jsonObject[NAME].scalar<String>()?.toString()?.let { name -> names.add(name) }
            }
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.MultiSelectDropDown(names)
        }

        "custom_multi_select_dropdown" -> {
            // scalar turns the array into the content strings of its elements. A non-array value
            // gives null, and that becomes an empty list.
            fieldType = RequestedCatalogItemField.RequestedCatalogItemFieldValue.MultiSelectDropDown(
                value.scalar<List<String>>().orEmpty(),
            )
        }
    }
    return fieldType
}

/**
 * dateOnly picks a local date over a zoned date-time. A null string gives a wrapper holding null,
 * not a null field.
 */
private fun getDateFieldType(date: String?, dateOnly: Boolean): RequestedCatalogItemField.RequestedCatalogItemFieldValue {
    return if (dateOnly) {
        getDateOnlyFieldType(date)
    } else {
        getDateTimeFieldType(date)
    }
}

/**
 * Parsed with the ISO date-time format. The string is not checked beforehand, so its content must
 * match that format.
 */
private fun getDateTimeFieldType(date: String?): RequestedCatalogItemField.RequestedCatalogItemFieldValue.DateTime =
    RequestedCatalogItemField.RequestedCatalogItemFieldValue.DateTime(
        date?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT)) },
    )

/**
 * Parsed with the ISO local date format.
 */
private fun getDateOnlyFieldType(date: String?): RequestedCatalogItemField.RequestedCatalogItemFieldValue.Date =
    RequestedCatalogItemField.RequestedCatalogItemFieldValue.Date(
        date?.let { FSDate.FSLocalDate(DateTimeParser.parseLocalDate(it, DateFormats.ISO_LOCAL_DATE_FORMAT)) },
    )

/**
 * Without sections, the chosen value is wrapped as is, and a null value gives DropDown(null).
 */
private fun getDropDownType(
    isSectionDropDownStatus: Boolean,
    value: String?,
    sections: List<RISectionApiModel>?,
    customFields: JsonObject?,
) =
    if (isSectionDropDownStatus) {
        getDropDownWithSections(value, sections, customFields)
    } else {
        RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDown(value)
    }

/**
 * Example: value "Laptop" with sections Laptop and Phone parses only the Laptop section's fields,
 * each read from the same customFields object. A null or empty value, or no section with that
 * name, gives an empty field list.
 */
private fun getDropDownWithSections(
    value: String?,
    sections: List<RISectionApiModel>?,
    customFields: JsonObject?,
): RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections {
    val sectionFields = mutableListOf<RequestedCatalogItemField>()
    sections?.map { section ->
        if (!value.isNullOrEmpty() && section.name == value) {
            section.fields?.map { field ->
                val fieldValue = customFields?.get(field.name)
                // A field with no key in customFields is skipped. A key holding JSON null is
                // rejected inside getRequestedCatalogItemField.
                if (fieldValue != null) {
                    val requestedCatalogItemField = getRequestedCatalogItemField(field, fieldValue, customFields)
                    if (requestedCatalogItemField != null) {
                        sectionFields.add(requestedCatalogItemField)
                    }
                }
            }
        }
    }
    // The chosen value is returned even when no section matched it.
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections(value, sectionFields)
}

/**
 * The field's own value is level one. The first entry at level 2 and the first at level 3 supply
 * the deeper levels, and null entries in the list are passed over.
 */
private fun getNestedFieldType(
    value: String?,
    nestedFields: List<RINestedFieldApiModel?>?,
    customFields: JsonObject?,
): RequestedCatalogItemField.RequestedCatalogItemFieldValue.NestedField {
    val level2NestedFieldApiModel = nestedFields?.firstOrNull { nestedField -> nestedField?.level == LEVEL_2 }
    val level3NestedFieldApiModel = nestedFields?.firstOrNull { nestedField -> nestedField?.level == LEVEL_3 }
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.NestedField(
        levelOneValue = value,
        levelTwoField = level2NestedFieldApiModel?.toDataModel(customFields),
        levelThreeField = level3NestedFieldApiModel?.toDataModel(customFields),
    )
}

/**
 * A missing id gives null. A key present with JSON null also gives null, while a key that is
 * absent gives a field whose value is null.
 */
private fun RINestedFieldApiModel.toDataModel(customFields: JsonObject?): RequestedCatalogItemNestedField? {
    if (id == null) return null
    if (customFields?.get(name) == JsonNull) return null

    return RequestedCatalogItemNestedField(
        id = id,
        position = null,
        label = label.orEmpty(),
        value = customFields?.get(name)?.scalar<String>(),
    )
}

// Reads a JSON value as the requested type; JSON null or a value of another type gives null
private inline fun <reified T : Any> JsonElement?.scalar(): T? =
    when (this) {
        is JsonNull -> null
        is JsonPrimitive -> when (T::class) {
            // Any primitive's text is accepted here, so a JSON number 5 read as String gives "5".
            String::class -> content as? T
            // For the numeric and boolean cases, the primitive's content must parse as that type,
            // otherwise the result is null.
            Double::class -> doubleOrNull as? T
            Long::class -> longOrNull as? T
            Boolean::class -> booleanOrNull as? T
            else -> null
        }
        is JsonArray -> if (T::class == List::class) map { it.jsonPrimitive.content } as? T else null
        else -> null
    }
