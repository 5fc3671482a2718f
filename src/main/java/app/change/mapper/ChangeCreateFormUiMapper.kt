/*
 * Turns the fields of a change form into view models for a create screen and returns them with a
 * separate planning view model. The fields are first split by type: custom fields whose info is
 * ChangePlanningField go to ChangePlanningFieldsMapper together with the workspace id. Every other
 * field goes through buildFieldMap, which gives requester and change window fields to
 * ChangeFormFieldMapper and plain fields to FormFieldUiMapper. Attachments are mapped on their
 * own, and all three results are packed into Output.
 */
package app.change.mapper

import attachment.AttachmentMapper
import talnero.libraries.common.business.data.model.Attachment
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import change.ChangeCreateFormViewModel
import change.ChangePlanningViewModel
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import app.formfields.ChangeFormFieldMapper

class ChangeCreateFormUiMapper constructor(
    dispatcher: CoroutineDispatcher,
    private val attachmentUiMapper: AttachmentMapper,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val changePlanningFieldsUIMapper: ChangePlanningFieldsMapper,
    private val changeFormUIUtils: ChangeFormFieldMapper
) : DispatchedMapper<ChangeCreateFormUiMapper.Input, ChangeCreateFormUiMapper.Output>(
    dispatcher
) {

    /**
     * workspaceId is only passed on to the planning mapper, and a null attachments list ends up as
     * an empty list in the form view model.
     */
    data class Input(
        val workspaceId: String?,
        val changeFormFields: List<ChangeFormField>,
        val attachments: List<Attachment>?,
    )

    data class Output(
        val changeCreateFormViewModel: ChangeCreateFormViewModel,
        val changePlanningViewModel: ChangePlanningViewModel
    )

    /**
     * The dispatcher is only handed to the DispatchedMapper base class, and all the mapping work
     * happens in mapChangeInput.
     */
    override suspend fun map(input: Input): Output {
        return mapChangeInput(input)
    }

    /**
     * Custom fields are kept only when their info is RequesterField or ChangeWindowField, and any
     * other custom info is dropped without a view model. Requester fields always get a null
     * requester here, while change window fields get the value carried in their info.
     */
    private suspend fun buildFieldMap(changeFormField: List<ChangeFormField>): Map<String, FormFieldViewModel> {
        val mappedFields = mutableListOf<FormFieldViewModel>()
        changeFormField.forEach { changeFormField ->
            val fieldType = changeFormField.fieldType
            when {
                // The star projection lets any Custom field match, so only the runtime class of
                // its info decides which branch is taken.
                fieldType is FormFieldType.Custom<*> -> {
                    when (val formFieldSpecialInfo = fieldType.info) {
                        is ChangeFormSpecialFields.RequesterField -> mappedFields.add(
                            changeFormUIUtils.toRequesterField(
                                changeFormField,
                                null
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

                else -> mappedFields.add(
                    formFieldUiMapper.invoke(
                        FormFieldUiMapper.Input(
                            id = changeFormField.id,
                            fieldName = changeFormField.fieldName,
                            fieldType = fieldType,
                            placeholder = changeFormField.placeholder,
                            position = changeFormField.position,
                            required = changeFormField.required,
                            editable = changeFormField.editable,
                            label = changeFormField.label,
                            default = changeFormField.default,
                            null
                        )
                    )
                )
            }
        }
        // Keys come from the view model's name, so when two fields share a name the later one
        // replaces the earlier one in the map.
        return mappedFields.associateBy { it.name }
    }

    /**
     * The steps run in order: split, map the form fields, map the attachments, then map the
     * planning fields. Each step reads only the input and the split lists.
     */
    private suspend fun mapChangeInput(input: Input): Output {
        val changeFields = ArrayList<ChangeFormField>()
        val planningFields = ArrayList<ChangeFormField>()

        // Fields keep their input order within each list. For example, a text field A, a planning
        // field B and a requester field C give planningFields [B] and changeFields [A, C].
        input.changeFormFields.forEach {
            val fieldType = it.fieldType
            if (fieldType is FormFieldType.Custom<*> &&
                fieldType.info is ChangeFormSpecialFields.ChangePlanningField
            ) {
                planningFields.add(it)
            } else {
                changeFields.add(it)
            }
        }

        val mappedFields = buildFieldMap(changeFields)

        // Missing attachments skip the mapper and become an empty list, so the form view model
        // always gets a list.
        val mappedAttachments = input.attachments?.let { attachmentUiMapper.invoke(
            AttachmentMapper.AttachmentInput(
                it
            )
        ) as List<*> } ?: emptyList<Any>()

        // This mapper is called even when planningFields is empty, so Output always carries a
        // planning view model.
        val changePlanningFields =
            changePlanningFieldsUIMapper.invoke(
                ChangePlanningFieldsMapper.Input(
                    planningFields,
                    input.workspaceId
                )
            )

        return Output(
            changeCreateFormViewModel = ChangeCreateFormViewModel(
                mappedFields,
                mappedAttachments
            ),
            changePlanningViewModel = changePlanningFields
        )
    }
}
