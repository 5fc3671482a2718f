/*
 * Models each kind of form field as an immutable data class that carries its current value and,
 * for choice-based kinds, the options it offers. Because the interface is sealed, a `when` over
 * FormFieldType can cover every kind without an else branch. Most values are nullable, so null
 * marks a field with no value set.
 */
package talnero.libraries.form.lib.data.model

import talnero.libraries.common.business.domain.date.model.FSDate

sealed interface FormFieldType {

    data class Text(val value: String?) : FormFieldType

    data class Number(val value: Long?) : FormFieldType

    data class Decimal(val value: Double?) : FormFieldType

    data class Paragraph(val value: String?) : FormFieldType

    data class ParagraphHtml(val value: String?) : FormFieldType

    data class Checkbox(val value: Boolean?) : FormFieldType

    data class Date(val value: FSDate?) : FormFieldType

    data class DateTime(val value: FSDate?) : FormFieldType

    /**
     * Only the first level keeps a plain selected value and choice list here; the second and third
     * levels are each held as a FormFieldLevel.
     */
    data class Dependent(
        val levelOneValue: String?,
        val levelOneChoices: List<NestedFormFieldChoice>,
        val levelTwo: FormFieldLevel,
        val levelThree: FormFieldLevel
    ) : FormFieldType

    data class DropDown(
        val value: String?,
        val choices: List<FormFieldChoice>,
        val isBlank: Boolean
    ) : FormFieldType

    /**
     * Besides its choices, it maps String keys to further lists of FormField.
     */
    data class DropDownDynamic(
        val value: String?,
        val choices: List<FormFieldChoice>,
        val dynamicFieldsMap: Map<String, List<FormField>>
    ) : FormFieldType

    /**
     * Unlike DropDown, isBlank defaults to true when not passed.
     */
    data class WorkspaceDropDown(
        val value: String?,
        val choices: List<WorkspaceFormFieldChoice>,
        val isBlank: Boolean = true
    ) : FormFieldType

    /**
     * Holds no choice list, only the selected choice; datasource stays null unless given.
     */
    data class DropDownLookup(
        val value: FormFieldSelectedChoice?,
        val searchable: Boolean,
        val fieldOptionConditionsFieldNames: List<String>,
        val datasource: String? = null
    ) : FormFieldType

    data class DropDownLocation(
        val value: FormFieldSelectedChoice?,
        val choices: List<LocationFormFieldChoice>
    ) : FormFieldType

    data class DropDownLocationMultiple(
        val values: List<FormFieldSelectedChoice>?,
        val choices: List<LocationFormFieldChoice>
    ) : FormFieldType

    data class DropDownMultiple(
        val value: List<String>?,
        val choices: List<FormFieldChoice>
    ) : FormFieldType

    data class DropDownMultiLookup(
        val values: List<FormFieldSelectedChoice>?,
        val fieldOptionConditionsFieldNames: List<String>,
        val datasource: String? = null
    ) : FormFieldType

    /**
     * Because T is declared `out`, a Custom<Sub> can be used where a Custom<Super> is expected.
     * Equality and hashing of the data class depend on the equals and hashCode of info.
     */
    data class Custom<out T>(
        val info: T
    ) : FormFieldType

    /**
     * Unlike the value-holding kinds, contentData is non-null.
     */
    data class Content(
        val contentData: String
    ) : FormFieldType

    data class Link(
        val value: String?
    ) : FormFieldType
}
