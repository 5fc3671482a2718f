/*
 * Supplies the requester-side search request for SearchPresenter. The query and page go to the
 * requester search use case, and each returned ticket is converted with the V1 mapper. The
 * converted tickets come back as one list inside a Single. The ticket interactor passed to super
 * is not used for this request.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.mapping.SuspendMapperKt;
import app.ticket.mapper.TicketListItemConverter;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.mapper.SupportSearchTicketV1Mapper;

import talnero.features.supportportal.data.model.ticket.SupportSearchTicket;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;

import java.util.List;

public class RequesterTicketSearchPresenter extends SearchPresenter {

    private GetRequesterSearchTicketsUseCase requesterSearchUseCase;
    private SupportSearchTicketV1Mapper searchTicketMapper;

    public RequesterTicketSearchPresenter(
            UserInteractor userInteractor,
            TicketInteractor ticketInteractor,
            AnalyticsTracker analyticsTracker,
            TicketListItemConverter ticketListItemConverter,
            boolean fromSearchScreen,
            GetRequesterSearchTicketsUseCase requesterSearchUseCase,
            SupportSearchTicketV1Mapper searchTicketMapper
    ) {
        super(userInteractor, ticketInteractor, analyticsTracker, ticketListItemConverter, fromSearchScreen);
        this.requesterSearchUseCase = requesterSearchUseCase;
        this.searchTicketMapper = searchTicketMapper;
    }

    @Override
    protected Single buildSearchRequest(String query, int page, boolean fromSearchScreen) {
        // Only the query and page go into the use case parameter.
        GetRequesterSearchTicketsUseCase.Param param = new GetRequesterSearchTicketsUseCase.Param(query, page);
        // concatMapIterable and concatMapSingle keep tickets in the order the use case returned
        // them. An empty page yields an empty list, and one failed mapping fails the whole Single.
        return UseCaseExtensionKt.invokeRX(requesterSearchUseCase, param)
                .toObservable()
                .concatMapIterable(RequesterTicketSearchPresenter::toIterable3)
                .concatMapSingle(this::mapTicket)
                .toList();
    }
    /**
     * Widens the returned list to an Iterable so it fits concatMapIterable's signature.
     */
    private static Iterable<? extends SupportSearchTicket> toIterable3(List<? extends SupportSearchTicket> list) {
        return list;
    }

    private SingleSource<?> mapTicket(SupportSearchTicket requesterTicket) {
        // Runs the mapper through mapBlocking and returns the result as a SingleSource for
        // concatMapSingle.
        return SuspendMapperKt.mapBlocking(searchTicketMapper, requesterTicket);
    }

}
