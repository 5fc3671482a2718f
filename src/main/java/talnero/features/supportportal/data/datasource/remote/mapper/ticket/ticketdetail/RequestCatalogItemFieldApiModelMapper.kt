/*
 * Converts a catalog item field received from the remote API into the data-layer
 * RequestedCatalogItemField, choosing the value subtype from the fieldType string. The public
 * toDataModel reads the raw JSON value and passes it to private helpers for dates, dropdowns and
 * nested fields. Dropdowns marked as sections call toDataModel again for each of their section
 * fields. Field types not listed produce null, so callers can drop them.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem.RequestedCatalogItemFieldApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem.RequestedCatalogItemNestedFieldApiModel
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItemNestedField
import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

fun RequestedCatalogItemFieldApiModel.toDataModel(): RequestedCatalogItemField? {
    // Text-like branches take a primitive's content as a string, so JSON 5 becomes "5", while JSON
    // null or an object becomes null. Typed branches read the value directly: 3.5 under
    // custom_number gives null because longOrNull fails. Multi-select needs a JSON array and
    // otherwise yields an empty list.
    return when (fieldType) {
        "custom_paragraph" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.Paragraph(
            (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        )
        "custom_lookup_bigint",
        "custom_dropdown" -> {
            // String?.toBoolean() is true only for "true" in any letter case, so missing options
            // or any other text mean a plain dropdown.
            val isSection = fieldOptions?.isSection.toBoolean()
            getDropDownType(
                isSection,
                (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content,
                sectionFields
            )
        }

        "custom_text" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.Text(
            (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        )
        "custom_url" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.URL(
            (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        )
        "custom_date" -> {
            // Same rule as isSection: a date field without a dateOnly flag of "true" is read as a
            // zoned date-time.
            val dateOnly = fieldOptions?.dateOnly.toBoolean()
            getDateFieldType((value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content, dateOnly)
        }
        "custom_checkbox" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.Checkbox(
            (value as? JsonPrimitive)?.booleanOrNull
        )
        "custom_number" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.Number(
            (value as? JsonPrimitive)?.longOrNull
        )
        "custom_multi_select_dropdown",
        "custom_multi_lookup" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.MultiSelectDropDown(
            (value as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
        )
        "nested_field" -> getNestedFieldType(
            parentId = id,
            value = (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content,
            nestedFields = nestedFields
        )

        "custom_decimal" -> RequestedCatalogItemField.RequestedCatalogItemFieldValue.Decimal((value as? JsonPrimitive)?.doubleOrNull)
        else -> null
    }?.let { fieldValue ->
        RequestedCatalogItemField(
            id = id,
            position = position,
            name = name.orEmpty(),
            requestedCatalogItemFieldValue = fieldValue,
            label = label.orEmpty()
        )
    }
}

/**
 * A null label becomes an empty string, and the value is copied unchanged.
 */
private fun RequestedCatalogItemNestedFieldApiModel.toDataModel(): RequestedCatalogItemNestedField {
    return RequestedCatalogItemNestedField(
        id = id,
        position = position,
        label = label.orEmpty(),
        value = value
    )
}

private fun getDateFieldType(
    value: String?,
    isDateOnly: Boolean
): RequestedCatalogItemField.RequestedCatalogItemFieldValue {
    // Both branches keep the field when value is null, giving an empty Date or DateTime instead of
    // dropping it.
    return when {
        isDateOnly -> getDateOnlyFieldType(value)
        else -> getDateTimeFieldType(value)
    }
}

/**
 * The text is parsed with the date-time pattern even though only the local date is kept.
 */
private fun getDateOnlyFieldType(value: String?): RequestedCatalogItemField.RequestedCatalogItemFieldValue.Date {
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.Date(
        value = value?.let { FSDate.FSLocalDate(DateTimeParser.parseLocalDate(it, DateFormats.ISO_DATE_TIME_FORMAT)) }
    )
}

private fun getDateTimeFieldType(value: String?): RequestedCatalogItemField.RequestedCatalogItemFieldValue.DateTime {
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.DateTime(
        value = value?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT)) }
    )
}

private fun getNestedFieldType(
    parentId: String,
    value: String?,
    nestedFields: List<RequestedCatalogItemNestedFieldApiModel?>?
): RequestedCatalogItemField.RequestedCatalogItemFieldValue.NestedField {
    // Level two is the first entry whose parentId equals this field's id, and level three is the
    // first entry whose parentId equals level two's id. Example: with field id "10" and entries
    // {id "20", parentId "10"} and {id "30", parentId "20"}, level two is "20" and level three is
    // "30".
    val parentField = nestedFields?.firstOrNull { it?.parentId == parentId }
    // Only the first match is kept at each level, so levelThreeField holds at most one entry and
    // deeper chains are not followed.
    val childField = nestedFields?.firstOrNull { it?.parentId == parentField?.id }
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.NestedField(
        levelOneValue = value,
        levelTwoField = parentField?.toDataModel(),
        levelThreeField = childField?.toDataModel()
    )
}

private fun getDropDownType(
    isSection: Boolean,
    value: String?,
    sectionFields: List<RequestedCatalogItemFieldApiModel?>?
): RequestedCatalogItemField.RequestedCatalogItemFieldValue {
    // The section branch maps the sub-fields, while the plain branch keeps only the selected value
    // string.
    return if (isSection) {
        getDropDownWithSections(value, sectionFields)
    } else {
        RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDown(value)
    }
}

private fun getDropDownWithSections(
    value: String?,
    sectionFields: List<RequestedCatalogItemFieldApiModel?>?
): RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections {
    // Each section field goes through the public toDataModel. Null entries and unsupported types
    // are dropped, while a null list stays null rather than becoming empty.
    return RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections(
        value = value,
        sectionRequestedCatalogItemFields = sectionFields?.mapNotNull { it?.toDataModel() }
    )
}
