/*
 * Models one answered field of a requested catalog item from the remote source: an id, optional
 * position, name and label, plus a typed value. The value is a sealed set of variants, so a `when`
 * over it must cover every kind. A section dropdown can hold more fields of this same type,
 * forming a tree.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem

import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItemNestedField

data class RequestedCatalogItemField(
    val id: String,
    val position: Int?,
    val name: String,
    val label: String,
    val requestedCatalogItemFieldValue: RequestedCatalogItemFieldValue
) {
    /**
     * Every variant except MultiSelectDropDown allows a null value.
     */
    sealed interface RequestedCatalogItemFieldValue {
        data class Text(val value: String?) : RequestedCatalogItemFieldValue
        data class Date(val value: FSDate?) : RequestedCatalogItemFieldValue
        data class DateTime(val value: FSDate?) : RequestedCatalogItemFieldValue
        data class Decimal(val value: Double?) : RequestedCatalogItemFieldValue
        data class Number(val value: Long?) : RequestedCatalogItemFieldValue
        data class URL(val value: String?) : RequestedCatalogItemFieldValue
        data class DropDown(val value: String?) : RequestedCatalogItemFieldValue
        /**
         * The list can't be null, so an unanswered multi-select can only be an empty list.
         */
        data class MultiSelectDropDown(val value: List<String>) : RequestedCatalogItemFieldValue
        data class Checkbox(val value: Boolean?) : RequestedCatalogItemFieldValue
        data class Paragraph(val value: String?) : RequestedCatalogItemFieldValue
        /**
         * Only the first level is a plain string; the second and third levels reuse
         * RequestedCatalogItemNestedField.
         */
        data class NestedField(
            val levelOneValue: String?,
            val levelTwoField: RequestedCatalogItemNestedField?,
            val levelThreeField: RequestedCatalogItemNestedField?
        ) : RequestedCatalogItemFieldValue
        /**
         * The section fields refer back to RequestedCatalogItemField, so the type puts no limit on
         * depth and code walking it must recurse.
         */
        data class DropDownWithSections(
            val value: String?,
            val sectionRequestedCatalogItemFields: List<RequestedCatalogItemField>?
        ) : RequestedCatalogItemFieldValue
    }
}
