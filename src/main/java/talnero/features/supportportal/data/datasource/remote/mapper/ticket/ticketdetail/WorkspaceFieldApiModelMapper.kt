/*
 * Converts the workspace field definition into a single form field, or into null. TicketFieldUtils
 * picks the field type from the current workspace name and the field's choices. When it returns no
 * type, no field is produced and TicketFieldListApiModelMapper adds nothing. Otherwise, the
 * definition's own attributes fill the form field, and the placeholder is always null.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.CurrentContextApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.WorkspaceFieldApiModel
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import app.user.navigation.HtmlUtils
import kotlinx.coroutines.CoroutineDispatcher

class WorkspaceFieldApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFieldUtils: TicketFieldUtils
) : DispatchedMapper<WorkspaceFieldApiModelMapper.Input, TicketFormField?>(dispatcher) {

    override suspend fun map(input: Input): TicketFormField? = with(input) {
        val workspaceField = workspaceFieldApiModel
        // The workspace name is null when the ticket has no current context or workspace.
        // createWorkSpaceFormFieldType decides what that means for the type.
        val workspaceFormFieldType = ticketFieldUtils.createWorkSpaceFormFieldType(
            workspaceApiModel?.name,
            workspaceField.choices
        )
        return workspaceFormFieldType?.let {
            // Missing strings become empty and missing flags become false, so a sparse response
            // still gives a complete field. The label is HTML-unescaped before display, so an
            // escaped "&amp;" shows as "&".
            TicketFormField(
                id = workspaceField.id.toString(),
                name = workspaceField.name.orEmpty(),
                fieldName = workspaceField.fieldName.orEmpty(),
                fieldType = workspaceFormFieldType,
                placeholder = null,
                position = workspaceField.position,
                required = workspaceField.requiredInPortal ?: false,
                editable = workspaceField.editableInPortal ?: false,
                label = HtmlUtils.unescapeHtml(workspaceField.label.orEmpty()),
                default = workspaceField.default ?: false,
                requiredForClosure = workspaceField.requiredForClosure ?: false
            )
        }
    }

    /**
     * The workspace model is nullable but the field definition is not, because the caller builds
     * this input only when the response contains a workspace field.
     */
    data class Input(
        val workspaceApiModel: CurrentContextApiModel.WorkspaceApiModel?,
        val workspaceFieldApiModel: WorkspaceFieldApiModel
    )
}
