/*
 * Fetches a requester's ticket detail for the given Long parameter through
 * GetRequesterTicketDetailUseCase and converts it with RequesterTicketDetailV1Mapper. The
 * dispatcher is handed to the UseCase base class.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketDetailV1Mapper
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketDetailUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RequesterTicketDetailV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getRequesterTicketDetailUseCase: GetRequesterTicketDetailUseCase,
    private val requesterTicketDetailV1Mapper: RequesterTicketDetailV1Mapper
) : UseCase<Long, Any>(dispatcher) {

    override suspend fun execute(param: Long): Any {
        // The unwrapped value is cast with "as", so a value of any other type throws
        // ClassCastException here, before the mapper runs.
        val supportPortalDetail = getRequesterTicketDetailUseCase(param).getOrThrow() as TicketDetailSupportPortal
        // The mapper's result is returned typed as Any, as UseCase<Long, Any> declares, so callers
        // must cast it to use it.
        return requesterTicketDetailV1Mapper(supportPortalDetail)
    }
}
