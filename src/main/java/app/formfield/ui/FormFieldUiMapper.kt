/*
 * Builds one FormFieldViewModel from an Input describing a form field, choosing the
 * FormFieldFactory builder that matches the FormFieldType variant carried in the input. Every
 * branch of map forwards the shared attributes (id, name, label, required, editable, default flag)
 * together with the variant's own value and choices, so the work lies in picking the builder and
 * in adapting nulls and value types. Date and DateTime fields also read the current user's time
 * zone from AuthenticatedUserInteractor. DropDownDynamic fields first map their nested fields
 * through map itself and then build one sectioned field from the results. A Custom variant ends
 * the call with an IllegalArgumentException.
 */
package app.formfield.ui

import app.form.FormFieldViewModel
import form.fields.FormFieldFactory
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher goes only to the DispatchedMapper base and is not kept here. The factory property
 * keeps its own name, formFieldUiUtils, and every branch but Custom builds its result through it.
 * The interactor is read only by the Date and DateTime branches.
 */
class FormFieldUiMapper(dispatcher: CoroutineDispatcher, private val formFieldUiUtils: FormFieldFactory, private val authenticatedUserInteractor: AuthenticatedUserInteractor) :
    DispatchedMapper<FormFieldUiMapper.Input, FormFieldViewModel>(dispatcher) {

    /**
     * Only the DropDownMultiple branch reads inline, which defaults to false. Only the
     * DropDownDynamic branch reads itemId, and it copies that value onto each nested view model.
     * Nested inputs built inside map never set inline, so nested multi-select fields always get
     * false.
     */
    data class Input(
        val id: String,
        val fieldName: String,
        val fieldType: FormFieldType,
        val placeholder: String?,
        val position: Int?,
        val required: Boolean,
        val editable: Boolean,
        val label: String,
        val default: Boolean,
        val itemId: Long?,
        val inline: Boolean = false,
    )

    /**
     * map is a suspend function, so the user lookup in the date branches and the recursive calls
     * for nested fields run inside the caller's coroutine. Every branch except Content passes
     * input.placeholder.orEmpty(), so a null placeholder reaches the factory as an empty string.
     * Content has no placeholder parameter at all.
     */
    override suspend fun map(input: Input): FormFieldViewModel {
        /**
         * This when is used as an expression and has no else branch, so the compiler requires one
         * branch for each FormFieldType subtype. A new subtype will not compile until a branch is
         * added here. Checkbox, Number and Decimal values go through ?.toString(), so a null value
         * stays null. For example, Number 42 becomes "42" and Checkbox true becomes "true".
         * Checkbox is built with createTextField. Paragraph and ParagraphHtml share
         * createMultilineField and differ only in isHtml. DropDownMultiple turns a null value into
         * an empty list.
         */
        return when (input.fieldType) {
            is FormFieldType.Text -> formFieldUiUtils.createTextAreaField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.Paragraph -> formFieldUiUtils.createMultilineField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                isHtml = false
            )

            is FormFieldType.ParagraphHtml -> formFieldUiUtils.createMultilineField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                isHtml = true
            )

            is FormFieldType.Checkbox -> formFieldUiUtils.createTextField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value?.toString(),
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.Number -> formFieldUiUtils.createIntegerField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value?.toString(),
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.Decimal -> formFieldUiUtils.createNumberField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value?.toString(),
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.DropDown -> formFieldUiUtils.createChoiceField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choices = input.fieldType.choices,
                isFilledBlank = input.fieldType.isBlank,
            )

            is FormFieldType.DropDownMultiple -> formFieldUiUtils.createMultiSelectField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value ?: emptyList(),
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choices = input.fieldType.choices,
                inline = input.inline,
            )

            is FormFieldType.Dependent -> formFieldUiUtils.createNestedField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                levelOneValue = input.fieldType.levelOneValue,
                levelTwoValue = input.fieldType.levelTwo.value,
                levelThreeValue = input.fieldType.levelThree.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choicesLevelOne = input.fieldType.levelOneChoices,
                choicesLevelTwo = input.fieldType.levelTwo,
                choicesLevelThree = input.fieldType.levelThree
            )

            is FormFieldType.DropDownLookup -> formFieldUiUtils.createSingleChoiceField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                fieldOptionConditionsFieldNames = input.fieldType.fieldOptionConditionsFieldNames
            )

            is FormFieldType.DropDownMultiLookup -> formFieldUiUtils.createConditionalSelectField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choices = input.fieldType.values,
                fieldOptionConditionsFieldNames = input.fieldType.fieldOptionConditionsFieldNames
            )

            is FormFieldType.DropDownLocation -> formFieldUiUtils.createLocationField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choices = input.fieldType.choices
            )

            is FormFieldType.DropDownLocationMultiple -> formFieldUiUtils.createLocationMultiSelectField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.values,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default,
                choices = input.fieldType.choices
            )

            is FormFieldType.Date -> {
                // The user detail is fetched again for every Date field, because this mapper keeps
                // no copy of it. If the call throws, map throws too and no view model is built for
                // the field. Only userTimeZone is passed on, so the factory can read fieldValue in
                // the user's zone.
                val currentUserDetail = authenticatedUserInteractor.getCurrentUserDetail()
                // Date and DateTime both use createDateField and pass the same arguments except
                // isDateTime. Here it is false, so only the date part is handled.
                formFieldUiUtils.createDateField(
                    id = input.id,
                    fieldName = input.fieldName,
                    labelText = input.label,
                    fieldValue = input.fieldType.value,
                    placeHolder = input.placeholder.orEmpty(),
                    isFieldRequired = input.required,
                    isFieldEditable = input.editable,
                    defaultFormField = input.default,
                    isDateTime = false,
                    userTimeZone = currentUserDetail.userTimeZone
                )
            }

            is FormFieldType.DateTime -> {
                // This is the same per-field user lookup as in the Date branch, with the same
                // failure behaviour. A form with three date-time fields makes three calls.
                val currentUserDetail = authenticatedUserInteractor.getCurrentUserDetail()
                // Here isDateTime is true. This is the only argument that separates this call from
                // the Date branch.
                formFieldUiUtils.createDateField(
                    id = input.id,
                    fieldName = input.fieldName,
                    labelText = input.label,
                    fieldValue = input.fieldType.value,
                    placeHolder = input.placeholder.orEmpty(),
                    isFieldRequired = input.required,
                    isFieldEditable = input.editable,
                    defaultFormField = input.default,
                    isDateTime = true,
                    userTimeZone = currentUserDetail.userTimeZone
                )
            }

            is FormFieldType.Content -> formFieldUiUtils.createStaticTextField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                contentData = input.fieldType.contentData,
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.Link -> formFieldUiUtils.createPlainField(
                id = input.id,
                fieldName = input.fieldName,
                labelText = input.label,
                fieldValue = input.fieldType.value,
                placeHolder = input.placeholder.orEmpty(),
                isFieldRequired = input.required,
                isFieldEditable = input.editable,
                defaultFormField = input.default
            )

            is FormFieldType.DropDownDynamic -> {
                // Nested fields are mapped recursively and take the parent's itemId when it is set
                val sectionFields = input.fieldType.dynamicFieldsMap.mapValues {
                    // mapValues keeps each key of dynamicFieldsMap and replaces its list with view
                    // models built in the same order. For example, {"A" to [f1, f2]} becomes {"A"
                    // to [vm1, vm2]}. Each nested field is rebuilt as a fresh Input with itemId
                    // set to null and inline left at false, then sent through map. A nested field
                    // of any type is handled by its own branch, including another DropDownDynamic,
                    // which maps its own children in the same way.
                    it.value.map { field ->
                        map(
                            Input(
                                id = field.id,
                                fieldName = field.fieldName,
                                fieldType = field.fieldType,
                                placeholder = field.placeholder,
                                position = field.position,
                                required = field.required,
                                editable = field.editable,
                                label = field.label,
                                default = field.default,
                                itemId = null
                            )
                        ).apply {
                            // The parent's itemId is written onto each nested view model after the
                            // factory returns it. When the parent itemId is null, the itemId the
                            // factory set is kept. The value reaches only the direct children: a
                            // nested DropDownDynamic got itemId null as input, so its own children
                            // are not given the outer value. With a parent itemId of 7, a child
                            // gets 7 but a grandchild does not.
                            input.itemId?.let { itemId = it }
                        }
                    }

                }

                // The sectioned field is built only after every nested list has been mapped,
                // because createSectionedField takes the finished map of view models as
                // fieldSections. The parent's own value and choices are passed next to that map.
                formFieldUiUtils.createSectionedField(
                    id = input.id,
                    fieldName = input.fieldName,
                    labelText = input.label,
                    fieldValue = input.fieldType.value,
                    placeHolder = input.placeholder.orEmpty(),
                    isFieldRequired = input.required,
                    isFieldEditable = input.editable,
                    defaultFormField = input.default,
                    fieldSections = sectionFields,
                    choices = input.fieldType.choices,

                    )
            }

            is FormFieldType.WorkspaceDropDown -> {
                // WorkspaceDropDown turns a null value into an empty value through orEmpty. It
                // forwards isBlank as isFilledBlank, as the DropDown branch does, so both choice
                // builders get the same blank flag.
                formFieldUiUtils.createWorkspaceField(
                    id = input.id,
                    fieldName = input.fieldName,
                    labelText = input.label,
                    fieldValue = input.fieldType.value.orEmpty(),
                    placeHolder = input.placeholder.orEmpty(),
                    isFieldRequired = input.required,
                    isFieldEditable = input.editable,
                    defaultFormField = input.default,
                    choices = input.fieldType.choices,
                    isFilledBlank = input.fieldType.isBlank
                )
            }

            // Custom types are turned into typed fields before they reach this mapper.
            is FormFieldType.Custom<*> -> throw IllegalArgumentException("Unsupported form field type: ${input.fieldType}")
        }
    }
}
