/*
 * Routes a forward request to one of three template use cases according to its ForwardType. Each
 * branch calls that use case's invoke and unwraps the result with getOrThrow, so this class only
 * picks the source and does no repository work itself.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.data.model.ForwardType
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetForwardTemplateUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTicketForwardTemplateUseCase: GetTicketForwardTemplateUseCase,
    private val getPrivateNoteForwardTemplateUseCase: GetPrivateNoteForwardTemplateUseCase,
    private val getPublicNoteForwardTemplateUseCase: GetPublicNoteForwardTemplateUseCase,
) : UseCase<GetForwardTemplateUseCase.Param, ForwardTemplateResponse>(dispatcher) {

    /**
     * ticketId is read only by the ForwardTicket branch. The two conversation variants take their
     * id from the ForwardType itself.
     */
    data class Param(val forwardType: ForwardType, val ticketId: Long)

    /**
     * The when is an expression with no else branch, so the compiler requires every ForwardType
     * subtype to be covered. Any new subtype needs its own branch here.
     */
    override suspend fun execute(param: Param): ForwardTemplateResponse = when (param.forwardType) {
        is ForwardType.ForwardConversationPrivate -> getPrivateNoteForwardTemplateUseCase.invoke(
            param.forwardType.conversationId
        ).getOrThrow()

        is ForwardType.ForwardConversationPublic -> getPublicNoteForwardTemplateUseCase.invoke(
            param.forwardType.conversationId
        ).getOrThrow()

        is ForwardType.ForwardTicket -> getTicketForwardTemplateUseCase.invoke(
            param.ticketId
        ).getOrThrow()
    }
}
