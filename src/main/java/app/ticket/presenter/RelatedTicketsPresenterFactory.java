/*
 * Dagger factory that builds a RelatedTicketsPresenter from thirteen providers passed by position.
 * The constructor stores each provider in a field, and get() reads every provider once, casts the
 * raw values to the presenter's parameter types and passes them to createPresenter.
 * createPresenter calls the presenter constructor in the same order, so each get() returns a new
 * presenter built from fresh provider values. A provider bound at the wrong position shows up as a
 * ClassCastException in get().
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.action.model.FieldActionProvider;
import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.ChildTicketsMapper;
import app.ticket.mapper.ParentTicketMapper;
import app.ticket.mapper.TicketDetailMapper;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.RemoveChildTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetParentRelatedTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetRelatedChildTicketsUseCase;

import dagger.internal.Factory;

import ticket.content.RelatedTicketsUtil;

public final class RelatedTicketsPresenterFactory implements Factory<RelatedTicketsPresenter> {
    private final Provider analyticsProvider;
    private final Provider ticketIdProvider;
    private final Provider ticketTypeProvider;
    private final Provider filterStateProvider;
    private final Provider presenterArgProvider;
    private final Provider childMapperProvider;
    private final Provider combinedUseCaseProvider;
    private final Provider parentUseCaseProvider;
    private final Provider repositoryProvider;
    private final Provider contextProvider;
    private final Provider getParentUseCaseProvider;
    private final Provider getChildTicketsUseCaseProvider;
    private final Provider removeChildUseCaseProvider;

    /**
     * Positions map as 1 UserInteractor, 2 AnalyticsTracker, 3 Context, 4 ticket id, 5 display
     * mode string, 6 filter state, 7 ParentTicketMapper, 8 ChildTicketsMapper, 9
     * TicketDetailMapper, 10 RelatedTicketsUtil, 11 parent use case, 12 child tickets use case, 13
     * remove use case. Some field names differ from what they supply, for example
     * ticketTypeProvider supplies the display mode.
     */
    public RelatedTicketsPresenterFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, Provider dependencyProvider7, Provider dependencyProvider8, Provider dependencyProvider9, Provider dependencyProvider10, Provider dependencyProvider11, Provider dependencyProvider12, Provider dependencyProvider13) {
        this.presenterArgProvider = dependencyProvider;
        this.analyticsProvider = dependencyProvider2;
        this.contextProvider = dependencyProvider3;
        this.ticketIdProvider = dependencyProvider4;
        this.ticketTypeProvider = dependencyProvider5;
        this.filterStateProvider = dependencyProvider6;
        this.childMapperProvider = dependencyProvider7;
        this.combinedUseCaseProvider = dependencyProvider8;
        this.parentUseCaseProvider = dependencyProvider9;
        this.repositoryProvider = dependencyProvider10;
        this.getParentUseCaseProvider = dependencyProvider11;
        this.getChildTicketsUseCaseProvider = dependencyProvider12;
        this.removeChildUseCaseProvider = dependencyProvider13;
    }

    /**
     * Static entry point with the same argument order as the constructor.
     */
    public static RelatedTicketsPresenterFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, Provider dependencyProvider7, Provider dependencyProvider8, Provider dependencyProvider9, Provider dependencyProvider10, Provider dependencyProvider11, Provider dependencyProvider12, Provider dependencyProvider13) {
        return new RelatedTicketsPresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10, dependencyProvider11, dependencyProvider12, dependencyProvider13);
    }

    /**
     * str becomes the presenter's ticketId and str2 its displayMode, by their place in the
     * presenter constructor.
     */
    public static RelatedTicketsPresenter createPresenter(UserInteractor userInteractor, AnalyticsTracker analyticsTracker, Context context, String str, String str2, FieldActionProvider.ActionFieldProperty actionFieldProperty, ParentTicketMapper parentTicketMapper, ChildTicketsMapper childTicketsMapper, TicketDetailMapper ticketDetailMapper, RelatedTicketsUtil relatedTicketsUtil, GetParentRelatedTicketUseCase getParentRelatedTicketUseCase, GetRelatedChildTicketsUseCase getRelatedChildTicketsUseCase, RemoveChildTicketUseCase removeChildTicketUseCase) {
        return new RelatedTicketsPresenter(userInteractor, analyticsTracker, context, str, str2, actionFieldProperty, parentTicketMapper, childTicketsMapper, ticketDetailMapper, relatedTicketsUtil, getParentRelatedTicketUseCase, getRelatedChildTicketsUseCase, removeChildTicketUseCase);
    }

    @Override
    public RelatedTicketsPresenter get() {
        // Providers are read in the presenter's parameter order; because the fields are raw
        // Provider types, each cast is checked only here at runtime.
        return createPresenter((UserInteractor) this.presenterArgProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (Context) this.contextProvider.get(), (String) this.ticketIdProvider.get(), (String) this.ticketTypeProvider.get(), (FieldActionProvider.ActionFieldProperty) this.filterStateProvider.get(), (ParentTicketMapper) this.childMapperProvider.get(), (ChildTicketsMapper) this.combinedUseCaseProvider.get(), (TicketDetailMapper) this.parentUseCaseProvider.get(), (RelatedTicketsUtil) this.repositoryProvider.get(), (GetParentRelatedTicketUseCase) this.getParentUseCaseProvider.get(), (GetRelatedChildTicketsUseCase) this.getChildTicketsUseCaseProvider.get(), (RemoveChildTicketUseCase) this.removeChildUseCaseProvider.get());
    }
}
