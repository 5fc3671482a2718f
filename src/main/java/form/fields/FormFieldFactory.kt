/*
 * Turns each typed form field into a FormFieldViewModel through default methods on an interface,
 * so an implementer gets every builder without writing one. Text, number, paragraph, static-text,
 * link and date fields delegate to FieldFactory; choice-based fields wrap the server's choices as
 * Option objects. Dropdowns, single locations and sectioned fields get a RequiredFieldValidator,
 * the nested field a NestedFieldValidator, and multi-select and lookup fields a
 * MultiAutoCompleteFieldValidator. The trailing nulls passed to the view models fill constructor
 * arguments that this factory never sets.
 */
package form.fields

import account.Option
import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.form.FormSelectableListFieldViewModel
import app.form.MultiAutoCompleteSetFieldViewModel
import app.form.NestedFieldLevel
import app.form.NestedFieldOption
import app.form.NestedFieldViewModel
import app.form.SingleDropDownFieldViewModel
import app.form.fields.FieldFactory
import app.form.fields.FormPresentationUtil
import app.form.location.LocationFieldViewModel
import app.viewmodel.LocationViewModel
import talnero.form.state.MultiAutoCompleteFieldValidator
import talnero.form.state.NestedFieldValidator
import talnero.form.state.RequiredFieldValidator
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldLevel
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.LocationFormFieldChoice
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice
import talnero.libraries.form.lib.data.model.WorkspaceFormFieldChoice
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Builds the form field view models of the typed form fields (FormFieldType), one method a type.
 * The plain types go through FieldFactory; choices become Options.
 */
interface FormFieldFactory {

    /**
     * A text area is built as FieldFactory's single-line field; the multi-line paragraph field
     * comes from createMultilineField.
     */
    fun createTextAreaField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createSingleLineField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, null, null
    )

    /**
     * isHtml is passed through to the paragraph field as it is.
     */
    fun createMultilineField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean, isHtml: Boolean
    ): FormFieldViewModel = FieldFactory.createParagraphField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, isHtml, null, null
    )

    /**
     * A checkbox field, like FieldFactory.createTextField.
     */
    fun createTextField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createTextField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, null, null
    )

    /**
     * Integer input uses FieldFactory.createNumberField, while createNumberField below uses
     * FieldFactory.createDecimalField, so the names shift by one kind.
     */
    fun createIntegerField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createNumberField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, null, null
    )

    fun createNumberField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createDecimalField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, null, null
    )

    /**
     * isFilledBlank puts the none option in front.
     */
    fun createChoiceField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<FormFieldChoice>, isFilledBlank: Boolean
    ): FormFieldViewModel {
        // Copied into a mutable list so a blank option can go in at the head; each choice is
        // labelled with its translated value when there is one, else its raw value.
        val options = choices.map { it.toOption() }.toMutableList()
        // Index 0 puts the none option first; choices Low and High become none, Low, High.
        if (isFilledBlank) options.add(0, FormPresentationUtil.defaultOption())
        // The current value goes in as the raw fieldValue string, unchanged.
        return SingleDropDownFieldViewModel(
            id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
            RequiredFieldValidator(), options, null, null
        )
    }

    /**
     * inline shows the choices in the form itself; otherwise they open in a picker.
     */
    fun createMultiSelectField(
        id: String, fieldName: String, labelText: String, fieldValue: List<String>, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<FormFieldChoice>, inline: Boolean
    ): FormFieldViewModel {
        val options = choices.map { it.toOption() }
        // Keeps the options whose id is in fieldValue, in the choices' order, not fieldValue's:
        // with choice ids a, b, c and fieldValue c, a, x, selected is a then c, and x is dropped.
        val selected = options.filter { it.id in fieldValue }
        return if (inline) {
            // The inline form takes the ids joined with commas as its value, so a and c become
            // a,c.
            FormOptionInlineFieldViewModel(
                id, fieldName, labelText, fieldValue.joinToString(","), placeHolder, isFieldRequired, isFieldEditable,
                defaultFormField, MultiAutoCompleteFieldValidator(), selected, true, -1, options, null, null
            )
        } else {
            // The picker form takes null as its value and the raw fieldValue as its last argument,
            // so ids missing from the choices still reach the view model even though selected
            // leaves them out.
            FormSelectableListFieldViewModel(
                id, fieldName, labelText, null, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
                MultiAutoCompleteFieldValidator(), selected, true, -1, options, false, 0, null, null, fieldValue
            )
        }
    }

    /**
     * The option tree runs level one, then the level-two choices under each level-one value, then
     * the level-three choices under each level-two value.
     */
    fun createNestedField(
        id: String, fieldName: String, labelText: String, levelOneValue: String?, levelTwoValue: String?,
        levelThreeValue: String?, placeHolder: String, isFieldRequired: Boolean, isFieldEditable: Boolean,
        defaultFormField: Boolean, choicesLevelOne: List<NestedFormFieldChoice>, choicesLevelTwo: FormFieldLevel,
        choicesLevelThree: FormFieldLevel
    ): FormFieldViewModel {
        // Each level-one value is looked up in level two's choices map, and each level-two value
        // in level three's; a value with no entry gets null children, and level-three options are
        // always leaves. The lookup is by value alone, so a level-two value found under two
        // parents gets the same children under both.
        val options = choicesLevelOne.map { one ->
            NestedFieldOption(one.name, one.value, choicesLevelTwo.choices[one.value]?.map { two ->
                NestedFieldOption(two.name, two.value, choicesLevelThree.choices[two.value]?.map { three ->
                    NestedFieldOption(three.name, three.value, null)
                })
            })
        }
        // One level per depth in a fixed order: level one uses this field's own name and label,
        // and levels two and three take theirs from the FormFieldLevel objects; each level holds
        // its current value, which may be null.
        val levels = listOf(
            NestedFieldLevel(fieldName, labelText, levelOneValue, true, null, null, null),
            NestedFieldLevel(choicesLevelTwo.fieldName, choicesLevelTwo.label, levelTwoValue, true, null, null, null),
            NestedFieldLevel(choicesLevelThree.fieldName, choicesLevelThree.label, levelThreeValue, true, null, null, null)
        )
        // The field's own value is level one's, with null turned into an empty string; the deeper
        // values are held only in levels.
        return NestedFieldViewModel(
            id, fieldName, labelText, levelOneValue.orEmpty(), placeHolder, isFieldRequired, isFieldEditable,
            defaultFormField, NestedFieldValidator(), options, levels, null, null
        )
    }

    /**
     * A lookup field: one choice, searched on the server with the values of the named fields.
     */
    fun createSingleChoiceField(
        id: String, fieldName: String, labelText: String, fieldValue: FormFieldSelectedChoice?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        fieldOptionConditionsFieldNames: List<String>
    ): FormFieldViewModel = MultiAutoCompleteSetFieldViewModel(
        id, fieldName, labelText, fieldValue?.id.orEmpty(), placeHolder, isFieldRequired, isFieldEditable,
        defaultFormField, MultiAutoCompleteFieldValidator(), listOfNotNull(fieldValue).map { it.toOption() }, true, 1,
        null, null, fieldOptionConditionsFieldNames
    )

    /**
     * A lookup field with several choices.
     */
    fun createConditionalSelectField(
        id: String, fieldName: String, labelText: String, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<FormFieldSelectedChoice>?, fieldOptionConditionsFieldNames: List<String>
    ): FormFieldViewModel = MultiAutoCompleteSetFieldViewModel(
        id, fieldName, labelText, "", placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
        MultiAutoCompleteFieldValidator(), choices.orEmpty().map { it.toOption() }, true, -1, null, null,
        fieldOptionConditionsFieldNames
    )

    /**
     * Keeps only the selected choice's id, null when nothing is selected; each location choice
     * becomes a LocationViewModel with its name, id and level.
     */
    fun createLocationField(
        id: String, fieldName: String, labelText: String, fieldValue: FormFieldSelectedChoice?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<LocationFormFieldChoice>
    ): FormFieldViewModel = LocationFieldViewModel(
        id, fieldName, labelText, fieldValue?.id, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
        RequiredFieldValidator(), choices.map { LocationViewModel(it.name, it.id, it.level) }, null, null
    )

    /**
     * Selected locations become Options from their value and id, the available ones from name and
     * id. When fieldValue is null, selected is an empty list but the id list in the last argument
     * is null.
     */
    fun createLocationMultiSelectField(
        id: String, fieldName: String, labelText: String, fieldValue: List<FormFieldSelectedChoice>?,
        placeHolder: String, isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<LocationFormFieldChoice>
    ): FormFieldViewModel = FormSelectableListFieldViewModel(
        id, fieldName, labelText, null, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
        MultiAutoCompleteFieldValidator(), fieldValue.orEmpty().map { it.toOption() }, true, -1,
        choices.map { Option(it.name, it.id) }, false, 0, null, null, fieldValue?.map { it.id }
    )

    /**
     * The value is shown in the user's time zone; a date alone starts at that zone's midnight.
     */
    fun createDateField(
        id: String, fieldName: String, labelText: String, fieldValue: FSDate?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        isDateTime: Boolean, userTimeZone: ZoneId
    ): FormFieldViewModel {
        // Every FSDate kind becomes a ZonedDateTime in the user's zone: a zoned value keeps its
        // instant, so 10:00Z becomes 15:30 in a +05:30 zone; a date takes the start of that day,
        // which java.time moves past midnight on a day whose midnight falls in a daylight-saving
        // gap; a time alone is placed on today's date in that zone.
        val zonedDateTime = when (fieldValue) {
            is FSDate.FSZonedDateTime -> fieldValue.zonedDateTime.withZoneSameInstant(userTimeZone)
            is FSDate.FSLocalDate -> fieldValue.localDate.atStartOfDay(userTimeZone)
            is FSDate.FSLocalTime -> fieldValue.localTime.atDate(LocalDate.now(userTimeZone)).atZone(userTimeZone)
            // With no value, FieldFactory receives a null date string.
            null -> null
        }
        // ISO_DATE_TIME writes the offset, and for a region zone the zone id in brackets too;
        // isDateTime goes last and is passed unchanged.
        return FieldFactory.createDateField(
            id, fieldName, labelText, zonedDateTime?.format(DateTimeFormatter.ISO_DATE_TIME), placeHolder,
            isFieldRequired, isFieldEditable, defaultFormField, null, null, isDateTime
        )
    }

    /**
     * The static text goes in as the field's value, and this field has no placeholder.
     */
    fun createStaticTextField(
        id: String, fieldName: String, labelText: String, contentData: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createSimpleField(
        id, fieldName, labelText, contentData, isFieldRequired, isFieldEditable, defaultFormField, null, null
    )

    /**
     * A plain field is built as FieldFactory's link field.
     */
    fun createPlainField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean
    ): FormFieldViewModel = FieldFactory.createLinkField(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField, null,
        null, null
    )

    /**
     * fieldSections holds the built fields shown for each choice, keyed by the choice.
     */
    fun createSectionedField(
        id: String, fieldName: String, labelText: String, fieldValue: String?, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        fieldSections: Map<String, List<FormFieldViewModel>>, choices: List<FormFieldChoice>
    ): FormFieldViewModel = DynamicFieldViewModel(
        id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
        RequiredFieldValidator(), choices.map { it.toOption() }, fieldSections, null, null
    )

    /**
     * Built like createChoiceField, but from workspace choices and with a non-null fieldValue.
     */
    fun createWorkspaceField(
        id: String, fieldName: String, labelText: String, fieldValue: String, placeHolder: String,
        isFieldRequired: Boolean, isFieldEditable: Boolean, defaultFormField: Boolean,
        choices: List<WorkspaceFormFieldChoice>, isFilledBlank: Boolean
    ): FormFieldViewModel {
        // Each option is labelled with the workspace value, uses the numeric id as a string, and
        // gets an icon URL only when the choice has a logo.
        val options = choices.map { choice ->
            Option(choice.value, choice.id.toString()).apply { choice.logoUrl?.let { setIconUrl(it) } }
        }.toMutableList()
        // As in createChoiceField, the blank option goes first.
        if (isFilledBlank) options.add(0, FormPresentationUtil.defaultOption())
        return SingleDropDownFieldViewModel(
            id, fieldName, labelText, fieldValue, placeHolder, isFieldRequired, isFieldEditable, defaultFormField,
            RequiredFieldValidator(), options, null, null
        )
    }
}

/**
 * Labels the option with the translated value, falling back to the raw value; the id is kept
 * either way.
 */
private fun FormFieldChoice.toOption() = Option(translatedValue ?: value, id)

/**
 * A selected choice is labelled with its raw value and keeps its id.
 */
private fun FormFieldSelectedChoice.toOption() = Option(value, id)
