/*
 * Represents the three kinds of picker a form field choice can open, each variant wrapping its
 * FormFieldChoice.
 */
package talnero.features.ticket.domain.usecase.list.model

import talnero.libraries.form.lib.data.model.FormFieldChoice

sealed interface ChoiceType {
    val choice: FormFieldChoice

    data class NormalDropDown(override val choice: FormFieldChoice) : ChoiceType

    data class DateRangePicker(
        override val choice: FormFieldChoice,
        val allowToChooseFutureDate: Boolean
    ) : ChoiceType

    /**
     * Carries a list of other choices besides its own choice.
     */
    data class DayOrMonthRangePicker(
        override val choice: FormFieldChoice,
        val dependentChoices: List<FormFieldChoice>
    ) : ChoiceType
}
