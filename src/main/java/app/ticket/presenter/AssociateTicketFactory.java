package app.ticket.presenter;

import app.ticket.mapper.TicketHeaderMapper;
import app.ticket.mapper.TicketListItemConverter;

import al.a_2;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import flow.AccountsFlow;

import pd.c_2;

/**
 * Builds a TicketAssociationPresenter from seven suppliers. Each get() call fetches all seven
 * again and creates a new presenter.
 */
public final class AssociateTicketFactory implements c_2 {
    private final a_2 userProvider;

    private final a_2 ticketProvider;

    /**
     * Supplies the TicketListItemConverter, not a portal object.
     */
    private final a_2 portalProvider;

    /**
     * Its String becomes assetId.
     */
    private final a_2 stringProvider;

    private final a_2 typeProvider;

    private final a_2 accountsFlowProvider;

    /**
     * Supplies the TicketHeaderMapper that is passed as metaData.
     */
    private final a_2 headerMapperProvider;

    public AssociateTicketFactory(a_2 userProvider,
                                  a_2 ticketProvider, a_2 portalProvider,
                                  a_2 stringProvider, a_2 typeProvider,
                                  a_2 accountsFlowProvider, a_2 headerMapperProvider) {
        this.userProvider = userProvider;
        this.ticketProvider = ticketProvider;
        this.portalProvider = portalProvider;
        this.stringProvider = stringProvider;
        this.typeProvider = typeProvider;
        this.accountsFlowProvider = accountsFlowProvider;
        this.headerMapperProvider = headerMapperProvider;
    }

    @Override
    public TicketAssociationPresenter get() {
        // Each supplier's result is cast to the matching parameter type, so a supplier that yields
        // another type throws ClassCastException here. Argument order must match newInstance
        // exactly.
        return newInstance((UserInteractor)userProvider.get(), (TicketInteractor)ticketProvider.get(), (TicketListItemConverter)portalProvider.get(), (String)stringProvider.get(), (TicketDomainConstants.AssociateTicketToChangeType)typeProvider.get(), (AccountsFlow)accountsFlowProvider.get(), (TicketHeaderMapper)headerMapperProvider.get());
    }

    public static AssociateTicketFactory create(a_2 userProvider,
                                                a_2 ticketProvider, a_2 portalProvider,
                                                a_2 stringProvider, a_2 typeProvider,
                                                a_2 accountsFlowProvider, a_2 headerMapperProvider) {
        return new AssociateTicketFactory(userProvider,  ticketProvider, portalProvider, stringProvider, typeProvider, accountsFlowProvider, headerMapperProvider);
    }

    /**
     * Takes already resolved dependencies directly, without going through the suppliers.
     */
    public static TicketAssociationPresenter newInstance(UserInteractor userInteractor2, TicketInteractor ticketInteractor3,
                                                  TicketListItemConverter ticketListItemConverter, String assetId,
                                                  TicketDomainConstants.AssociateTicketToChangeType type, AccountsFlow accountsFlow, TicketHeaderMapper metaData) {
        return new TicketAssociationPresenter(userInteractor2, ticketInteractor3, ticketListItemConverter, assetId, type, accountsFlow, metaData);
    }
}
