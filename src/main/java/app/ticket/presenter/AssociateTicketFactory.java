/*
 * Builds a TicketAssociationPresenter from seven injected providers. get() takes one value from
 * each provider, casts it to the type newInstance expects and passes them on in a fixed order. The
 * providers are raw, so the constructor, create and get() match them by argument position alone. A
 * provider placed in the wrong slot still compiles, but get() then fails with a
 * ClassCastException.
 */
package app.ticket.presenter;

import app.ticket.mapper.TicketHeaderMapper;
import app.ticket.mapper.TicketListItemConverter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.ticket.flutter.TicketFlutterInteractor;

import dagger.internal.Factory;

public final class AssociateTicketFactory implements Factory {
    private final Provider userProvider;

    private final Provider ticketProvider;

    /**
     * Despite its name, its value is cast to TicketListItemConverter, the third presenter
     * argument.
     */
    private final Provider portalProvider;

    /**
     * Its value is cast to String and becomes the assetId argument.
     */
    private final Provider stringProvider;

    private final Provider typeProvider;

    private final Provider accountsFlowProvider;

    /**
     * Its value is cast to TicketHeaderMapper and reaches the presenter through the parameter
     * named metaData.
     */
    private final Provider headerMapperProvider;

    public AssociateTicketFactory(Provider userProvider,
                                  Provider ticketProvider, Provider portalProvider,
                                  Provider stringProvider, Provider typeProvider,
                                  Provider accountsFlowProvider, Provider headerMapperProvider) {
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
        // Each call asks every provider for a value, left to right in argument order, and returns
        // a new presenter; nothing is cached between calls.
        return newInstance((UserInteractor)userProvider.get(), (TicketInteractor)ticketProvider.get(), (TicketListItemConverter)portalProvider.get(), (String)stringProvider.get(), (TicketDomainConstants.AssociateTicketToChangeType)typeProvider.get(), (TicketFlutterInteractor)accountsFlowProvider.get(), (TicketHeaderMapper)headerMapperProvider.get());
    }

    public static AssociateTicketFactory create(Provider userProvider,
                                                Provider ticketProvider, Provider portalProvider,
                                                Provider stringProvider, Provider typeProvider,
                                                Provider accountsFlowProvider, Provider headerMapperProvider) {
        return new AssociateTicketFactory(userProvider,  ticketProvider, portalProvider, stringProvider, typeProvider, accountsFlowProvider, headerMapperProvider);
    }

    /**
     * Takes values that are already resolved, so no providers are involved, and passes them to the
     * presenter constructor in the same order.
     */
    public static TicketAssociationPresenter newInstance(UserInteractor userInteractor2, TicketInteractor ticketInteractor3,
                                                  TicketListItemConverter ticketListItemConverter, String assetId,
                                                  TicketDomainConstants.AssociateTicketToChangeType type, TicketFlutterInteractor accountsFlow, TicketHeaderMapper metaData) {
        return new TicketAssociationPresenter(userInteractor2, ticketInteractor3, ticketListItemConverter, assetId, type, accountsFlow, metaData);
    }
}
