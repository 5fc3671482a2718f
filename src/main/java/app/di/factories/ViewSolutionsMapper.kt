/*
 * Builds composer state for a note draft from its arguments. It hides CC and BCC, keeps the
 * draft's body and attachments, and shows solutions only when the user has that privilege in the
 * draft's workspace.
 */
package app.di.factories

import app.ticket.common.ResponseUIData
import app.ticket.common.TicketDraft
import app.ticket.reply.ResponseArgsMapper
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher

class ViewSolutionsMapper(
    dispatcher: CoroutineDispatcher,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val responsePresentationUtil: ResponseArgsMapper
) : DispatchedMapper<ViewSolutionsMapper.Input, ResponseUIData>(dispatcher) {

    data class Input(
        val args: TicketDraft.NoteDraft
    )

    override suspend fun map(input: Input): ResponseUIData {
        val args = input.args
        val canViewSolutions = userPrivilegeInteractor.canViewSolutions(args.workspaceId)
        /**
         * Response actions come from buildDefaultOption with isForward set to true.
         */
        val availableOptions = responsePresentationUtil.buildDefaultOption(
            isForward = true
        )

        /**
         * A null attachment list on the draft becomes an empty list.
         */
        return ResponseUIData(
            isShowCCField = false,
            ccUsers = emptyList(),
            isShowBCCField = false,
            bccUsers = emptyList(),
            body = args.bodyHtml,
            isShowCannedResponse = true,
            isShowSolution = canViewSolutions,
            isShowAttachment = true,
            attachments = args.attachments.orEmpty(),
            responseActions = availableOptions
        )
    }
}
