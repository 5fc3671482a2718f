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

    /**
     * Note compose state: cc and bcc are empty and hidden, personalization is left out of the
     * options, and null attachments become an empty list.
     */
    override suspend fun map(input: Input): ResponseUIData {
        val args = input.args
        /**
         * The snippets toggle follows the user's privilege for this footer text.
         */
        val canViewSolutions = userPrivilegeInteractor.canViewSolutions(args.footerText)
        val availableOptions = responsePresentationUtil.buildDefaultOption(
            excludePersonalization = true
        )

        return ResponseUIData(
            isBccVisible = false,
            ccUsers = emptyList(),
            isCcVisible = false,
            bccUsers = emptyList(),
            body = args.bodyHtml,
            isSignatureVisible = true,
            isEssSnippetsEnabled = canViewSolutions,
            isAttachmentVisible = true,
            forwardingAttachments = args.attachments.orEmpty(),
            availableOptions = availableOptions
        )
    }
}
