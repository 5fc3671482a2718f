/*
 * Builds the initial ResponseUIData for the reply composer of a new-ticket draft. It resolves the
 * draft owner to a recipient through the agents map and asks UserPrivilegeInteractor about public
 * notes and solutions for the draft's workspace. Everything else gets fixed defaults: CC and BCC
 * are hidden and empty, canned responses and attachments are shown, and no attachments are
 * attached yet.
 */
package app.di.factories

import app.content.StringValue
import com.talnero.helpdesk.R
import app.ticket.common.TicketDraft.NewTicketDraft
import app.ticket.common.NoteType
import app.ticket.common.NoteVisibility
import app.ticket.common.ResponseUIData
import app.ticket.common.ToField
import app.ticket.reply.ResponseArgsMapper
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher

class TicketUiDataMapper(
    dispatcher: CoroutineDispatcher,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val responsePresentationUtil: ResponseArgsMapper
) : DispatchedMapper<TicketUiDataMapper.Input, ResponseUIData>(dispatcher) {
    data class Input(
        val args: NewTicketDraft,
        val agentsGroupsRelation: AgentsGroupsRelationModel
    )

    override suspend fun map(input: Input): ResponseUIData {
        // The owner is only pre-filled as recipient when it is not the current user
        val isAuthor = input.args.owner?.let { authenticatedUserInteractor.getCurrentUserDetail().id == it.id } ?: false
        val toField = ToField(
            toLabel = StringValue.StringID(R.string.reply_to),
            toUsers = if (isAuthor || input.args.owner == null) {
                emptyList()
            } else {
                // The owner id is a string, so it is parsed to Long for the agentsMap lookup. When
                // no agent with an email is found for it, toUsers is empty rather than failing.
                input.agentsGroupsRelation.agentsMap[input.args.owner!!.id.toLongOrNull()]?.email
                    ?.let { listOf(responsePresentationUtil.contactFromEmail(it)) } ?: emptyList()
            },
            isToFieldCustomValuesRestricted = true
        )
        val canCreatePublicNote = userPrivilegeInteractor.canEditTicketProperties(input.args.workspaceId)
        /**
         * Every draft starts as a private note. The visibility switch is only enabled for users
         * allowed to edit ticket properties in that workspace, and the same flag drives the
         * recipient options below.
         */
        val noteType = NoteType(
            isNoteTypeFieldEnabled = canCreatePublicNote,
            noteType = NoteVisibility.PRIVATE
        )
        val canViewSolutions = userPrivilegeInteractor.canViewSolutions(input.args.workspaceId)
        /**
         * Only the non-null draft attachments are handed to buildRecipientOptions. The draft's
         * template name becomes the starting body, and the body starts empty when there is none.
         */
        return ResponseUIData(
            toField = toField,
            isShowCCField = false,
            ccUsers = emptyList(),
            isShowBCCField = false,
            bccUsers = emptyList(),
            noteType = noteType,
            isShowCannedResponse = true,
            isShowSolution = canViewSolutions,
            isShowAttachment = true,
            attachments = emptyList(),
            responseActions = responsePresentationUtil.buildRecipientOptions(canCreatePublicNote,
                                                                              input.args.attachments?.filterNotNull(),
                                                                              true
            ),
            body = input.args.templateName ?: ""
        )
    }
}
