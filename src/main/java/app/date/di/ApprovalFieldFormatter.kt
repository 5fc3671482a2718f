/*
 * Turns raw approval field data into display text. formatDate parses an ISO date-time string and
 * formats it through the injected FormatDateUseCase, with or without the time of day.
 * buildFieldValues flattens a field's JSON value into named entries, splitting a nested category
 * object into one entry per level. The class keeps no state besides the use case, so its methods
 * can be called in any order.
 */
package app.date.di

import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement
import app.approval.detail.ServiceRequestedItemFieldValues
import app.fields.Maps
import app.params.addNamedValue
import app.params.toQueryValue
import talnero.libraries.approval.lib.data.model.RequestedItemField
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase

class ApprovalFieldFormatter(
    private val formatDateUseCase: FormatDateUseCase
) {
    /**
     * Picks the label of the first level entry whose number matches, or an empty string when none
     * does; level 1 is never looked up here because the field's own label stands for it.
     */
    private fun findNestedLabel(level: Int, nestedLevels: List<RequestedItemField.NestedLevel>): String {
        return nestedLevels
            .firstOrNull { it.level == level }
            ?.label
            .orEmpty()
    }

    suspend fun formatDate(value: String?, dateOnly: Boolean?): String? {
        // A null value returns null before any parsing happens.
        if (value == null) return null
        val zonedDateTime = DateTimeParser.parse(value, DateFormats.ISO_DATE_TIME_FORMAT)

        // Only an explicit true drops the time part; false and null both use the pattern with
        // hours, minutes and AM/PM.
        val formatDateParam = if (dateOnly == true) {
            FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(zonedDateTime), FSFormat.EEE_dd_MMM_yyyy)
        } else {
            FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(zonedDateTime), FSFormat.EEE_dd_MMM_yyyy_h_mm_a)
        }
        return formatDateUseCase.invoke(formatDateParam)
    }

    fun buildFieldValues(
        fieldLabel: String,
        fieldValue: JsonElement?,
        nestedLevels: List<RequestedItemField.NestedLevel>
    ): List<ServiceRequestedItemFieldValues> {
        return buildList {
            // Nested category fields hold one value per level
            if (nestedLevels.isNotEmpty() && fieldValue is JsonObject) {
                // The object keys category_val, subcategory_val and item_val map to levels 1, 2
                // and 3; a missing key yields null, which is still passed to toQueryValue and
                // added.
                addNamedValue(fieldLabel, Maps.asMap(fieldValue)["category_val"].toQueryValue())
                addNamedValue(
                    findNestedLabel(2, nestedLevels),
                    Maps.asMap(fieldValue)["subcategory_val"].toQueryValue()
                )
                addNamedValue(
                    findNestedLabel(3, nestedLevels),
                    Maps.asMap(fieldValue)["item_val"].toQueryValue()
                )
            } else {
                // Without nested levels, or for a non-JsonObject value, there is exactly one entry
                // under the field label.
                addNamedValue(fieldLabel, fieldValue.toQueryValue())
            }
        }
    }
}
