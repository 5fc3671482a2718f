/*
 * Turns a requester's submitted catalog-item form fields into a flat list of label/value rows for
 * display. map walks the fields in order and converts each value to text according to its kind:
 * numbers use toString, checkboxes use yes/no string resources, and dates go through
 * FormatDateUseCase. addEntry then appends the row. Sectioned dropdowns feed their section fields
 * back through this mapper's invoke and splice the rows in right after the parent row, so nested
 * sections come out depth-first.
 */
package app.ticket.mapper

import com.talnero.helpdesk.R
import android.content.Context
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketRequestedItemFieldViewModel

class RequesterFormMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formatDateUseCase: FormatDateUseCase
) : DispatchedMapper<RequesterFormMapper.RequesterFormInput, List<TicketRequestedItemFieldViewModel>>(dispatcher) {

    /**
     * Runs the section fields through this same mapper and appends the rows they yield. A null
     * sections list adds nothing, so the dropdown contributes only its own row.
     */
    private suspend fun appendSections(
        list: MutableList<TicketRequestedItemFieldViewModel>,
        sections: List<talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField>?
    ) {
        val result = sections?.let { invoke(RequesterFormInput(it)) }
        result?.let { list.addAll(it) }
    }

    /**
     * Every row that map adds passes through here, so a field whose value is null is dropped
     * rather than shown with an empty value.
     */
    private fun addEntry(
        list: MutableList<TicketRequestedItemFieldViewModel>,
        label: String,
        value: String?,
        isUrl: Boolean = false
    ) {
        if (value != null) {
            list.add(TicketRequestedItemFieldViewModel(label, value, isUrl))
        }
    }

    /**
     * Adds up to two rows, level two before level three. A level is skipped when the field, its
     * label or its value is null, and a missing level two does not stop level three from being
     * added.
     */
    private fun addNestedFields(
        list: MutableList<TicketRequestedItemFieldViewModel>,
        levelTwoField: talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItemNestedField?,
        levelThreeField: talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItemNestedField?
    ) {
        if (levelTwoField != null) {
            val label2 = levelTwoField.label
            if (label2 != null) {
                addEntry(list, label2, levelTwoField.value)
            }
        }
        if (levelThreeField != null) {
            val label3 = levelThreeField.label
            if (label3 != null) {
                addEntry(list, label3, levelThreeField.value)
            }
        }
    }

    /**
     * Returns the localized yes or no text. Null gives null, which addEntry drops, so an
     * unanswered checkbox shows no row.
     */
    private fun checkboxText(value: Boolean?): String? {
        return if (value == true) context.getString(R.string.form_builder_ticket_form_value_yes)
        else if (value == false) context.getString(R.string.form_builder_ticket_form_value_no)
        else null
    }

    private suspend fun formatDate(date: talnero.libraries.common.business.domain.date.model.FSDate, format: talnero.libraries.common.business.domain.date.model.FSFormat): String {
        return formatDateUseCase.invoke(FormatDateUseCase.Parameter(date, format))
    }

    override suspend fun map(input: RequesterFormInput): List<TicketRequestedItemFieldViewModel> {
        val result = mutableListOf<TicketRequestedItemFieldViewModel>()

        for (field in input.requesterFormFields) {
            val value = field.requestedCatalogItemFieldValue
            val label = field.label

            // Each value kind adds at most one row for the field itself. Only DropDownWithSections
            // and NestedField can add more rows after it.
            when (value) {
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Text -> {
                    addEntry(result, label, value.value)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Paragraph -> {
                    addEntry(result, label, value.value)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Number -> {
                    addEntry(result, label, value.value?.toString())
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Decimal -> {
                    addEntry(result, label, value.value?.toString())
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDown -> {
                    addEntry(result, label, value.value)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.URL -> {
                    addEntry(result, label, value.value, isUrl = true)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Checkbox -> {
                    addEntry(result, label, checkboxText(value.value))
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.Date -> {
                    val date = value.value
                    // Date uses a date-only pattern, while DateTime below adds hours, minutes and
                    // AM/PM. A null date stays null and so adds no row.
                    val formatted = if (date != null) {
                        formatDate(date, talnero.libraries.common.business.domain.date.model.FSFormat.EEE_dd_MMM_yyyy)
                    } else null
                    addEntry(result, label, formatted)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.DateTime -> {
                    val date = value.value
                    val formatted = if (date != null) {
                        formatDate(date, talnero.libraries.common.business.domain.date.model.FSFormat.EEE_dd_MMM_yyyy_h_mm_a)
                    } else null
                    addEntry(result, label, formatted)
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections -> {
                    addEntry(result, label, value.value)
                    // Sections are expanded only when a choice was made. With no selection,
                    // neither the dropdown row nor its sections appear.
                    if (value.value != null) {
                        appendSections(result, value.sectionRequestedCatalogItemFields)
                    }
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.MultiSelectDropDown -> {
                    // An empty selection adds no row. Otherwise the choices are joined with a bare
                    // comma, so ["A", "B"] shows as "A,B".
                    if (value.value.isNotEmpty()) {
                        addEntry(result, label, value.value.joinToString(","))
                    }
                }
                is RequestedCatalogItemField.RequestedCatalogItemFieldValue.NestedField -> {
                    addEntry(result, label, value.levelOneValue)
                    // Levels two and three are shown only under a chosen first level, in the same
                    // way as the sectioned dropdown above.
                    if (value.levelOneValue != null) {
                        addNestedFields(result, value.levelTwoField, value.levelThreeField)
                    }
                }
            }
        }

        return result.toList()
    }

    data class RequesterFormInput(
        val requesterFormFields: List<talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField>
    ) {
        /**
         * Replaces the generated toString so the text starts with "Input" rather than the class
         * name.
         */
        override fun toString(): String = "Input(requesterFormFields=$requesterFormFields)"
    }
}
