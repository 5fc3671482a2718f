package app.ticket.presenter;

import al.a_2;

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

import pd.c_2;

/**
 * Factory that builds a new TicketDetailPresenter2 on every get(). It holds one provider per
 * constructor argument.
 */
public final class TicketDetailPresenterProvider implements c_2 {

    private final a_2 ticketInteractorOrigin;
    private final a_2 userInteractor;
    private final a_2 fsCommonInteractor;
    private final a_2 ticketInteractor;
    private final a_2 portalInteractor;
    private final a_2 webViewUseCase;
    private final a_2 noteProvider;
    private final a_2 useCaseProvider;
    private final a_2 ticketDetailProvider;
    private final a_2 isPublicProvider;
    private final a_2 isReadOnlyProvider;
    private final a_2 publicTicketIdProvider;
    private final a_2 groupsProvider;
    private final a_2 agentsGroupsProvider;

    /**
     * Providers are only stored here. Nothing is resolved until get() is called.
     */
    public TicketDetailPresenterProvider(a_2 ticketInteractorOrigin, a_2 userInteractor, a_2 fsCommonInteractor, a_2 ticketInteractor, a_2 portalInteractor, a_2 webViewUseCase, a_2 noteProvider, a_2 useCaseProvider, a_2 ticketDetailProvider, a_2 isPublicProvider, a_2 isReadOnlyProvider, a_2 publicTicketIdProvider, a_2 groupsProvider, a_2 agentsGroupsProvider) {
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
     * Static creation path taking the same fourteen providers in the same order as the
     * constructor.
     */
    public static TicketDetailPresenterProvider create(a_2 ticketInteractorOrigin, a_2 userInteractor, a_2 fsCommonInteractor, a_2 ticketInteractor, a_2 portalInteractor, a_2 webViewUseCase, a_2 noteProvider, a_2 useCaseProvider, a_2 ticketDetailProvider, a_2 isPublicProvider, a_2 isReadOnlyProvider, a_2 publicTicketIdProvider, a_2 groupsProvider, a_2 agentsGroupsProvider) {
        return new TicketDetailPresenterProvider(ticketInteractorOrigin, userInteractor, fsCommonInteractor, ticketInteractor, portalInteractor, webViewUseCase, noteProvider, useCaseProvider, ticketDetailProvider, isPublicProvider, isReadOnlyProvider, publicTicketIdProvider, groupsProvider, agentsGroupsProvider);
    }

    /**
     * Arguments go straight to the TicketDetailPresenter2 constructor in the same order.
     * isReadOnly becomes its readOnly parameter and isPublicDashboard its publicAccess parameter.
     */
    public static TicketDetailPresenter2 newInstance(Context context, UserInteractor userInteractor, FSCommonInteractor fsCommonInteractor, TicketInteractor ticketInteractor, TicketPortalInteractor ticketPortalInteractor, GetWebViewResourceResponseUseCase webViewResourceResponseUseCase, TicketNoteConverter noteUseCase, AnalyticsTracker analyticsTracker, TicketDetailConverter ticketDetailUseCase, boolean isReadOnly, boolean isPublicDashboard, String publicTicketId, String ticketSessionId, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        return new TicketDetailPresenter2(context, userInteractor, fsCommonInteractor, ticketInteractor, ticketPortalInteractor, webViewResourceResponseUseCase, noteUseCase, analyticsTracker, ticketDetailUseCase, isReadOnly, isPublicDashboard, publicTicketId, ticketSessionId, agentsGroupsRelationUseCase);
    }

    @Override
    public TicketDetailPresenter2 get() {
        // Values bind by position, not by field name. The two Boolean slots and the two String
        // slots share a type, so a reordering still compiles. Unboxing a null Boolean throws
        // NullPointerException.
        return newInstance((Context) ticketInteractorOrigin.get(), (UserInteractor) userInteractor.get(), (FSCommonInteractor) fsCommonInteractor.get(), (TicketInteractor) ticketInteractor.get(), (TicketPortalInteractor) portalInteractor.get(), (GetWebViewResourceResponseUseCase) webViewUseCase.get(), (TicketNoteConverter) noteProvider.get(), (AnalyticsTracker) useCaseProvider.get(), (TicketDetailConverter) ticketDetailProvider.get(), (Boolean) isPublicProvider.get(), (Boolean) isReadOnlyProvider.get(), (String) publicTicketIdProvider.get(), (String) groupsProvider.get(), (AgentsGroupsRelationUseCase) agentsGroupsProvider.get());
    }
}
