/*
 * Factory that holds one Provider per constructor argument and builds a new TicketDetailPresenter2
 * on every get(). The providers are raw, so get() casts each value to the parameter type it fills.
 * Several field names do not match the argument they supply: ticketInteractorOrigin gives the
 * Context, useCaseProvider gives the AnalyticsTracker, and groupsProvider gives the
 * ticketSessionId. isPublicProvider fills the readOnly argument, while isReadOnlyProvider fills
 * publicAccess. newInstance builds the same presenter from plain values.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import app.ticket.mapper.TicketDetailConverter;
import app.ticket.mapper.TicketNoteConverter;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

import dagger.internal.Factory;

public final class TicketDetailPresenterProvider implements Factory {

    /**
     * Each provider is tied to one constructor slot by its position in get(), not by its name.
     */
    private final Provider ticketInteractorOrigin;
    private final Provider userInteractor;
    private final Provider fsCommonInteractor;
    private final Provider ticketInteractor;
    private final Provider portalInteractor;
    private final Provider webViewUseCase;
    private final Provider noteProvider;
    private final Provider useCaseProvider;
    private final Provider ticketDetailProvider;
    private final Provider isPublicProvider;
    private final Provider isReadOnlyProvider;
    private final Provider publicTicketIdProvider;
    private final Provider groupsProvider;
    private final Provider agentsGroupsProvider;

    public TicketDetailPresenterProvider(Provider ticketInteractorOrigin, Provider userInteractor, Provider fsCommonInteractor, Provider ticketInteractor, Provider portalInteractor, Provider webViewUseCase, Provider noteProvider, Provider useCaseProvider, Provider ticketDetailProvider, Provider isPublicProvider, Provider isReadOnlyProvider, Provider publicTicketIdProvider, Provider groupsProvider, Provider agentsGroupsProvider) {
        this.ticketInteractorOrigin = ticketInteractorOrigin;
        this.userInteractor = userInteractor;
        this.fsCommonInteractor = fsCommonInteractor;
        this.ticketInteractor = ticketInteractor;
        this.portalInteractor = portalInteractor;
        this.webViewUseCase = webViewUseCase;
        this.noteProvider = noteProvider;
        this.useCaseProvider = useCaseProvider;
        this.ticketDetailProvider = ticketDetailProvider;
        this.isPublicProvider = isPublicProvider;
        this.isReadOnlyProvider = isReadOnlyProvider;
        this.publicTicketIdProvider = publicTicketIdProvider;
        this.groupsProvider = groupsProvider;
        this.agentsGroupsProvider = agentsGroupsProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static TicketDetailPresenterProvider create(Provider ticketInteractorOrigin, Provider userInteractor, Provider fsCommonInteractor, Provider ticketInteractor, Provider portalInteractor, Provider webViewUseCase, Provider noteProvider, Provider useCaseProvider, Provider ticketDetailProvider, Provider isPublicProvider, Provider isReadOnlyProvider, Provider publicTicketIdProvider, Provider groupsProvider, Provider agentsGroupsProvider) {
        return new TicketDetailPresenterProvider(ticketInteractorOrigin, userInteractor, fsCommonInteractor, ticketInteractor, portalInteractor, webViewUseCase, noteProvider, useCaseProvider, ticketDetailProvider, isPublicProvider, isReadOnlyProvider, publicTicketIdProvider, groupsProvider, agentsGroupsProvider);
    }

    /**
     * Passes its arguments straight through, in order, to the TicketDetailPresenter2 constructor.
     */
    public static TicketDetailPresenter2 newInstance(Context context, UserInteractor userInteractor, FSCommonInteractor fsCommonInteractor, TicketInteractor ticketInteractor, TicketPortalInteractor ticketPortalInteractor, GetWebViewResourceResponseUseCase webViewResourceResponseUseCase, TicketNoteConverter noteUseCase, AnalyticsTracker analyticsTracker, TicketDetailConverter ticketDetailUseCase, boolean isReadOnly, boolean isPublicDashboard, String publicTicketId, String ticketSessionId, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        return new TicketDetailPresenter2(context, userInteractor, fsCommonInteractor, ticketInteractor, ticketPortalInteractor, webViewResourceResponseUseCase, noteUseCase, analyticsTracker, ticketDetailUseCase, isReadOnly, isPublicDashboard, publicTicketId, ticketSessionId, agentsGroupsRelationUseCase);
    }

    @Override
    public TicketDetailPresenter2 get() {
        // Each call asks every provider again and returns a new presenter. A null Boolean throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        return newInstance((Context) ticketInteractorOrigin.get(), (UserInteractor) userInteractor.get(), (FSCommonInteractor) fsCommonInteractor.get(), (TicketInteractor) ticketInteractor.get(), (TicketPortalInteractor) portalInteractor.get(), (GetWebViewResourceResponseUseCase) webViewUseCase.get(), (TicketNoteConverter) noteProvider.get(), (AnalyticsTracker) useCaseProvider.get(), (TicketDetailConverter) ticketDetailProvider.get(), (Boolean) isPublicProvider.get(), (Boolean) isReadOnlyProvider.get(), (String) publicTicketIdProvider.get(), (String) groupsProvider.get(), (AgentsGroupsRelationUseCase) agentsGroupsProvider.get());
    }
}
