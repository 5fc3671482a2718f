/*
 * Builds TicketOcsPresenter instances for dependency injection from five Providers. Each get()
 * call pulls one value from every Provider, casts it to the type the presenter constructor expects
 * and passes the values through the static createPresenter. Wiring code can also call create to
 * build the factory, or createPresenter to build a presenter from values it already has. All three
 * use the same argument order: context, user interactor, ticket interactor, common interactor,
 * agents-groups use case.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import dagger.internal.Factory;

public final class AgentGroupsPresenterFactory implements Factory {
    private final Provider commonInteractor;

    private final Provider context;

    private final Provider ticketInteractor;

    private final Provider userInteractor;

    private final Provider agentsGroupsRelationUseCase;

    /**
     * The Providers are only stored, so no dependency is resolved until get() runs. Callers must
     * follow this parameter order, not the field declaration order.
     */
    public AgentGroupsPresenterFactory(Provider context,
                                       Provider userInteractor,
                                       Provider ticketInteractor,
                                       Provider commonInteractor,
                                       Provider agentsGroupsRelationUseCase) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.ticketInteractor = ticketInteractor;
        this.commonInteractor = commonInteractor;
        this.agentsGroupsRelationUseCase = agentsGroupsRelationUseCase;
    }

    @Override
    public TicketOcsPresenter get() {
        // Each call asks every Provider again and returns a new presenter. A Provider value of the
        // wrong type throws ClassCastException at its cast.
        return createPresenter((Context) context.get(), (UserInteractor) userInteractor.get(), (TicketInteractor) ticketInteractor.get(), (FSCommonInteractor) commonInteractor.get(), (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCase.get());
    }

    public static AgentGroupsPresenterFactory create(Provider context,
                                                     Provider userInteractor,
                                                     Provider ticketInteractor,
                                                     Provider commonInteractor,
                                                     Provider agentsGroupsRelationUseCase) {
        return new AgentGroupsPresenterFactory(context, userInteractor, ticketInteractor, commonInteractor, agentsGroupsRelationUseCase);
    }

    public static TicketOcsPresenter createPresenter(Context context,
                                                     UserInteractor userInteractor,
                                                     TicketInteractor ticketInteractor,
                                                     FSCommonInteractor commonInteractor,
                                                     AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        // Arguments reach the TicketOcsPresenter constructor in the order they arrive.
        return new TicketOcsPresenter(context, userInteractor, ticketInteractor, commonInteractor, agentsGroupsRelationUseCase);
    }
}
