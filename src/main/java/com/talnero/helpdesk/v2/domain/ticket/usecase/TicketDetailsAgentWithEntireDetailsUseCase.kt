/*
 * Builds the full agent view of one ticket by combining its details and form fields, a page of
 * conversation entries and its requested items. The details load first and on their own, because
 * the ticket type decides whether requested items are needed at all. The conversation and
 * requested-item loads then run concurrently as children of one coroutineScope. Each result is
 * unwrapped with getOrThrow before it goes into TicketEntireDetails.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import app.user.bootstrap.GetBootstrapAccountUseCase
import com.talnero.helpdesk.v2.domain.ticket.usecase.model.TicketEntireDetails
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemsUseCase
import talnero.libraries.user.data.model.account.Features
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.date.TicketDetailMapper

class TicketDetailsAgentWithEntireDetailsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketDetailsAgentWithFormFieldsUseCase: TicketDetailsAgentWithFormFieldsUseCase,
    private val conversationListV1bridgeUseCase: ConversationListV1bridgeUseCase,
    private val getRequestedItemsUseCase: GetRequestedItemsUseCase,
    private val ticketDetailAgentUtils: TicketDetailMapper,
    private val getBootStrapAccountUseCase: GetBootstrapAccountUseCase
) : UseCase<Long, TicketEntireDetails>(dispatcher) {

    /**
     * The Long parameter is passed unchanged as the key to the detail, requested-item and
     * conversation use cases.
     */
    override suspend fun execute(parameters: Long): TicketEntireDetails {
        return coroutineScope {
            val ticketDetailsWithFormFields = ticketDetailsAgentWithFormFieldsUseCase.invoke(parameters).getOrThrow()
            // Requested items are only fetched for request-type tickets when the service catalog is enabled
            val isServiceCatalogFeatureEnabled = if (ticketDetailAgentUtils.isRequestType(ticketDetailsWithFormFields.ticketDetails.type)) {
                // The bootstrap account is loaded only for request-type tickets, so other tickets
                // skip this call.
                getBootStrapAccountUseCase.invoke(Unit).getOrThrow().features.contains(Features.SERVICE_CATALOG)
            } else {
                false
            }
            // When the feature is off, this returns an empty success without calling the use case,
            // so requestedItems becomes an empty list.
            val requestedItemsDeferred = async {
                if (isServiceCatalogFeatureEnabled) {
                    getRequestedItemsUseCase.invoke(GetRequestedItemsUseCase.Param(parameters))
                } else {
                    FSResult.Success(emptyList())
                }
            }
            // This asks for at most 30 entries from the agent portal.
            val conversationListResponseDeferred = async {
                conversationListV1bridgeUseCase.invoke(
                    ConversationListV1bridgeUseCase.Param(
                        parameters,
                        null,
                        perPage = 30,
                        portal = Portal.AGENT_PORTAL
                    )
                )
            }
            // Both deferreds are already running, so the order of the awaits does not serialize
            // the loads.
            return@coroutineScope TicketEntireDetails(
                ticketDetails = ticketDetailsWithFormFields.ticketDetails,
                formFields = ticketDetailsWithFormFields.formFields,
                ticketNoteList = conversationListResponseDeferred.await().getOrThrow(),
                requestedItems = requestedItemsDeferred.await().getOrThrow()
            )
        }
    }
}
