/*
 * Builds the change planning screen state from form fields, turning each field into one plan item
 * and wrapping the list with the workspace's edit permissions. A field's value and attachments are
 * read only when its type is Custom and its info is a planning field. Any other field gives an
 * item with a null description, a null plan type id and no attachments. Attachments go through the
 * injected attachment mapper before they are set on the item.
 */
package app.change.mapper

import attachment.AttachmentMapper
import change.ChangePlanItemViewModel
import change.ChangePlanningViewModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import app.util.checkIsNotNullOrEmpty

class ChangePlanningFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val attachmentUiMapper: AttachmentMapper,
    private val userInteractor: UserInteractor,
) : DispatchedMapper<ChangePlanningFieldsMapper.Input, ChangePlanningViewModel>(dispatcher) {

    data class Input(
        val planningFields: List<ChangeFormField>,
        val workspaceId: String?,
    )

    override suspend fun map(input: Input): ChangePlanningViewModel {
        val items = input.planningFields.map { field ->
            val special = (field.fieldType as? FormFieldType.Custom<*>)?.info as? ChangeFormSpecialFields.ChangePlanningField
            val attachments = special?.attachments ?: emptyList()

            ChangePlanItemViewModel().apply {
                planTypeStr = field.name
                planTypeStrBR = field.fieldName
                isDefault = field.default
                title = field.label
                setDescription(special?.value)
                setAttachments(attachmentUiMapper.invoke(AttachmentMapper.AttachmentInput(attachments)) as List<*>)
                // The same special value supplies both the description and the plan type id, and
                // it decides whether the item is marked as being edited.
                planTypeId = special?.value
                isEditPlan = planTypeId.checkIsNotNullOrEmpty()
            }
        }

        /**
         * Both permission flags come from the same canEditChanges call on the workspace id, which
         * may be null.
         */
        return ChangePlanningViewModel(
            items,
            userInteractor.canEditChanges(input.workspaceId),
            userInteractor.canEditChanges(input.workspaceId),
        )
    }
}
