/*
 * Turns requested item fields into name and value display entries, in input order, choosing the
 * formatting by each field's column type. Dates are formatted through the injected formatter,
 * dropdowns may expand into several entries, static rich text adds nothing, and every other type
 * is added as its plain query value.
 */
package approval.detail.mapper

import app.date.di.ApprovalFieldFormatter
import app.approval.detail.ServiceRequestedItemFieldValues
import app.params.addNamedValue
import app.params.toQueryValue
import talnero.libraries.approval.lib.data.model.RequestedItemField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class RequestedItemMapper(
    dispatcher: CoroutineDispatcher,
    private val solveVoUtils: ApprovalFieldFormatter
) : DispatchedMapper<RequestedItemMapper.Input, List<ServiceRequestedItemFieldValues>>(dispatcher) {
    data class Input(
        val requestedItemFields: List<RequestedItemField>
    )

    override suspend fun map(input: Input): List<ServiceRequestedItemFieldValues> = buildList {
        for (curField in input.requestedItemFields) {
            // colType is matched against exact strings, so any type that is not listed here falls
            // through to the plain value branch.
            when (curField.colType) {
                "date" -> {
                    val dateValue = curField.fieldValue.toQueryValue()
                    // dateOnly is passed through so the formatter decides whether the time part is
                    // shown.
                    val formattedDate = solveVoUtils.formatDate(
                        value = dateValue,
                        dateOnly = curField.dateOnly
                    )
                    addNamedValue(
                        name = curField.label,
                        value = formattedDate
                    )
                }

                "dropdown" -> {
                    // nestedLevel goes to the formatter, which returns a whole list, so one
                    // dropdown field can add zero, one or several entries.
                    val dropdownItems = solveVoUtils.buildFieldValues(
                        fieldLabel = curField.label,
                        fieldValue = curField.fieldValue,
                        nestedLevels = curField.nestedLevel
                    )
                    addAll(dropdownItems)
                }

                // Static rich text fields are left out of the output.
                "static_rich_text" -> Unit

                else -> {
                    addNamedValue(
                        name = curField.label,
                        value = curField.fieldValue.toQueryValue()
                    )
                }
            }
        }
    }
}
