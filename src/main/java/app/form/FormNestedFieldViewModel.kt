/*
 * Models a field of type "NESTED_FIELD" whose value comes from a parent selection and whose
 * choices come in three kinds. ParentValue and ChoiceSelection each have variants for a plain
 * dropdown, a date range picker and a day-or-month picker. Every ParentValue variant exposes
 * parentValue, and every ChoiceSelection variant exposes choice. The value passed to
 * FormFieldViewModel is read from parentSelection once, at construction, so reassigning
 * parentSelection later does not pass a new value to the base class.
 */
package app.form

import account.Option
import filter.ItemPredicate
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import java.time.LocalDate

class FormNestedFieldViewModel(
    fieldId: String,
    name: String,
    label: String,
    helpText: String?,
    hidden: Boolean,
    required: Boolean,
    editable: Boolean,
    var parentSelection: ParentValue?,
    val choices: List<ChoiceSelection>,
    validator: ItemPredicate?,
    placeholder: String?,
    customFieldItemId: String?
) : FormFieldViewModel(
    fieldId,
    label,
    name,
    helpText,
    hidden,
    required,
    editable,
    "NESTED_FIELD",
    validator,
    placeholder,
    parentSelection?.parentValue,
    customFieldItemId
) {

    /**
     * This is the common type for parent selections, and its parentValue string is what becomes
     * the field's value; a null parentSelection gives a null value.
     */
    interface ParentValue {
        val parentValue: String

        data class NormalDropDownParentValue(override val parentValue: String) : ParentValue {
            override fun toString(): String = "NormalDropDown(parentValue=$parentValue)"
        }

        /**
         * Carries the chosen range's from and to dates; nothing here checks that fromDate comes
         * before toDate.
         */
        data class DateRangeParentValue(
            override val parentValue: String,
            val fromDate: LocalDate,
            val toDate: LocalDate
        ) : ParentValue {
            override fun toString(): String =
                "DateRangePicker(parentValue=$parentValue, fromDate=$fromDate, toDate=$toDate)"
        }

        /**
         * Adds a second string, value, next to parentValue for the day-or-month picker.
         */
        data class DayOrMonthParentValue(override val parentValue: String, val value: String) :
            ParentValue {
            override fun toString(): String =
                "DayOrMonthRangePicker(parentValue=$parentValue, value=$value)"
        }
    }

    /**
     * Each variant wraps one Option as choice and adds settings that only its picker kind needs.
     */
    interface ChoiceSelection {
        val choice: Option

        data class NormalDropDownChoice(
            override val choice: Option
        ) : ChoiceSelection {
            override fun toString(): String =
                "NormalDropDown(choice=$choice)"
        }

        /**
         * allowFutureDate appears as allowToChooseFutureDate in toString output.
         */
        data class DateRangePickerChoice(
            override val choice: Option,
            val allowFutureDate: Boolean
        ) : ChoiceSelection {
            override fun toString(): String =
                "DateRangePicker(choice=$choice, allowToChooseFutureDate=$allowFutureDate)"
        }

        /**
         * dependentChoices holds further Options that belong to this choice.
         */
        data class DayOrMonthRangePickerChoice(
            override val choice: Option,
            val dependentChoices: List<Option>
        ) : ChoiceSelection {
            override fun toString(): String =
                "DayOrMonthRangePicker(choice=$choice, dependentChoices=$dependentChoices)"
        }
    }

    override fun toDomainModels(): List<FormFieldDomainModel2> {
        TODO("Not yet implemented")
    }
}
