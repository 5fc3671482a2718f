/*
 * Turns the fields of an existing change into view models for an edit screen, keyed by field name.
 * Custom requester fields get the requester from the input, and change window fields get the value
 * from their info; any other custom field is dropped. Plain fields may first have their type
 * rewritten by applyStatusOverride, are then mapped by FormFieldUiMapper, and are finally filtered
 * by addFieldToResult according to fieldTypeName.
 */
package app.change.mapper

import app.args.UserItem
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import app.formfields.ChangeFormFieldMapper
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher

class ChangeEditFormUiMapper constructor(
    dispatcher: CoroutineDispatcher,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val changeFormUIUtils: ChangeFormFieldMapper
) : DispatchedMapper<ChangeEditFormUiMapper.ChangeEditFormMapperInput, Map<String, FormFieldViewModel>>(
    dispatcher
) {

    /**
     * A null requester is passed on to the requester field mapper as null. A null
     * statusToBeUpdated leaves every field type unchanged.
     */
    data class ChangeEditFormMapperInput(
        val changeFormFields: List<ChangeFormField>,
        val requester: UserItem?,
        val statusToBeUpdated: String?
    )

    override suspend fun map(input: ChangeEditFormMapperInput): Map<String, FormFieldViewModel> {
        return mapChangeInput(input)
    }

    private suspend fun mapChangeInput(input: ChangeEditFormMapperInput): Map<String, FormFieldViewModel> {
        return buildFieldMap(input)
    }

    /**
     * Because the list is built in input order and then keyed by name, a later field whose name
     * repeats an earlier one replaces it in the result.
     */
    private suspend fun buildFieldMap(
        changeFormFieldsInput: ChangeEditFormMapperInput
    ): Map<String, FormFieldViewModel> {
        val mappedFields = mutableListOf<FormFieldViewModel>()
        changeFormFieldsInput.changeFormFields.forEach { changeFormField ->
            val fieldType = changeFormField.fieldType
            when {
                // Custom fields skip both applyStatusOverride and addFieldToResult, so the status
                // override and the workspace and custom_content rules only touch non-custom
                // fields.
                fieldType is FormFieldType.Custom<*> -> {
                    when (val formFieldSpecialInfo = fieldType.info) {
                        is ChangeFormSpecialFields.RequesterField -> mappedFields.add(
                            changeFormUIUtils.toRequesterField(
                                changeFormField,
                                changeFormFieldsInput.requester
                            )
                        )
                        is ChangeFormSpecialFields.ChangeWindowField -> mappedFields.add(
                            changeFormUIUtils.toChangeWindowField(
                                changeFormField,
                                formFieldSpecialInfo.value
                            )
                        )
                        else -> Unit
                    }
                }

                else -> addFieldToResult(
                    changeFormField,
                    formFieldUiMapper.invoke(
                        FormFieldUiMapper.Input(
                            id = changeFormField.id,
                            fieldName = changeFormField.fieldName,
                            fieldType = applyStatusOverride(
                                changeFormFieldsInput,
                                changeFormField,
                                fieldType
                            ),
                            placeholder = changeFormField.placeholder,
                            position = changeFormField.position,
                            required = changeFormField.required,
                            editable = changeFormField.editable,
                            label = changeFormField.label,
                            default = changeFormField.default,
                            null
                        )
                    ),
                    mappedFields
                )
            }
        }
        return mappedFields.associateBy { it.name }
    }

    /**
     * The view model has already been built before this decision, so a custom_content field is
     * still mapped and then thrown away, and it never appears in the result.
     */
    private fun addFieldToResult(
        changeFormField: ChangeFormField,
        formFieldViewModel: FormFieldViewModel,
        mappedFields: MutableList<FormFieldViewModel>
    ) {
        when (changeFormField.fieldTypeName) {
            "default_workspace" -> {
                // A default_workspace field stays in the map but is flagged as hidden. The flag is
                // set on the same view model instance that is added to the list.
                formFieldViewModel.isHidden = true
                mappedFields.add(formFieldViewModel)
            }

            "custom_content" -> {}
            else -> mappedFields.add(formFieldViewModel)
        }
    }

    /**
     * The type is rewritten only when both conditions hold. For example, a status to be updated
     * together with a field named default_status gives a DropDown copy whose first constructor
     * parameter is that status, while a null status or any other field name returns the original
     * type.
     */
    private fun applyStatusOverride(
        changeFormInput: ChangeEditFormMapperInput,
        changeFormField: ChangeFormField,
        fieldType: FormFieldType
    ): FormFieldType =
        if (changeFormInput.statusToBeUpdated != null && changeFormField.fieldTypeName == "default_status") {
            (fieldType as FormFieldType.DropDown).copy(
                changeFormInput.statusToBeUpdated
            )
        } else {
            fieldType
        }
}
