/*
 * Builds TicketDetailPresenter3 instances for dependency injection from twenty-one Providers.
 * get() resolves every Provider on each call and casts each value to the matching parameter type
 * of the static createPresenter. It passes them in one fixed positional order, which
 * createPresenter forwards unchanged to the TicketDetailPresenter3 constructor. The constructor,
 * create and createPresenter all share that order. The cast in get() is the reference for which
 * dependency each Provider carries.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.ClosureErrorMapper;
import app.ticket.mapper.ContextMapConverter;
import app.ticket.mapper.TicketActionsMapper;
import app.ticket.mapper.TicketDetailConverter;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.ticket.mapper.TicketNoteConverter;
import app.ticket.mapper2.QuickActionErrorMapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase;

import talnero.features.supportportal.domain.utils.SupportTicketUtils;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

import dagger.internal.Factory;

public final class SupportTicketPresenterFactory implements Factory {
    private final Provider commonInteractor;

    private final Provider context;

    private final Provider ticketInteractor;

    private final Provider ticketPortalInteractor;

    /**
     * Supplies the GetWebViewResourceResponseUseCase.
     */
    private final Provider webViewResourceUseCase;

    private final Provider userInteractor;

    /**
     * Supplies the TicketNoteConverter.
     */
    private final Provider sharedProvider;

    private final Provider quickActionStatusUseCase;

    /**
     * Supplies the AnalyticsTracker.
     */
    private final Provider actionStateProvider;

    /**
     * Supplies the TicketActionsMapper.
     */
    private final Provider entityProvider;

    /**
     * Supplies the TicketFormFieldsMapper.
     */
    private final Provider b0Provider;

    /**
     * Supplies the QuickActionErrorMapper.
     */
    private final Provider sharedProviderTwo;

    /**
     * Supplies the AgentsGroupsRelationUseCase, which is passed last.
     */
    private final Provider agentsGroupsUseCase;

    private final Provider supportTicketUtils;

    /**
     * Supplies the ClosureErrorMapper.
     */
    private final Provider queryProvider;

    /**
     * Supplies the TicketDetailConverter.
     */
    private final Provider entityTwoProvider;

    /**
     * Supplies the ContextMapConverter.
     */
    private final Provider ticketStatusProvider;

    /**
     * Supplies the ticket id String. conversationId also supplies a String, so swapping their two
     * positions still compiles and silently misroutes the ids.
     */
    private final Provider ticketId;

    /**
     * Supplies a Boolean that get() unboxes into createPresenter's boolean parameter, so a null
     * value throws NullPointerException there.
     */
    private final Provider isFeatureEnabled;

    /**
     * Supplies the conversation id String, which sits just after the feature flag.
     */
    private final Provider conversationId;

    private final Provider conversationListUseCase;

    /**
     * Positional order: context, user interactor, common interactor, ticket interactor, portal
     * interactor, web view resource use case, sharedProvider, quick action use case,
     * actionStateProvider, entityProvider, entityTwoProvider, ticketStatusProvider, ticketId,
     * isFeatureEnabled, conversationId, conversation list use case, b0Provider, sharedProviderTwo,
     * queryProvider, supportTicketUtils, agents-groups use case. The Providers are only stored
     * here.
     */
    public SupportTicketPresenterFactory(Provider context, Provider userInteractor,
                                         Provider commonInteractor, Provider ticketInteractor,
                                         Provider ticketPortalInteractor,
                                         Provider webViewResourceUseCase,
                                         Provider sharedProvider,
                                         Provider quickActionStatusUseCase, Provider actionStateProvider, Provider entityProvider, Provider entityTwoProvider, Provider ticketStatusProvider, Provider ticketId, Provider isFeatureEnabled, Provider conversationId, Provider conversationListUseCase, Provider b0Provider, Provider sharedProviderTwo, Provider queryProvider, Provider supportTicketUtils, Provider agentsGroupsUseCase) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.commonInteractor = commonInteractor;
        this.ticketInteractor = ticketInteractor;
        this.ticketPortalInteractor = ticketPortalInteractor;
        this.webViewResourceUseCase = webViewResourceUseCase;
        this.sharedProvider = sharedProvider;
        this.quickActionStatusUseCase = quickActionStatusUseCase;
        this.actionStateProvider = actionStateProvider;
        this.entityProvider = entityProvider;
        this.entityTwoProvider = entityTwoProvider;
        this.ticketStatusProvider = ticketStatusProvider;
        this.ticketId = ticketId;
        this.isFeatureEnabled = isFeatureEnabled;
        this.conversationId = conversationId;
        this.conversationListUseCase = conversationListUseCase;
        this.b0Provider = b0Provider;
        this.sharedProviderTwo = sharedProviderTwo;
        this.queryProvider = queryProvider;
        this.supportTicketUtils = supportTicketUtils;
        this.agentsGroupsUseCase = agentsGroupsUseCase;

    }
    @Override
    public TicketDetailPresenter3 get() {
        // Every Provider is resolved on each call and a new presenter is returned. A value of the
        // wrong type throws ClassCastException at its cast.
        return createPresenter((Context) context.get(), (UserInteractor) userInteractor.get(), (FSCommonInteractor) commonInteractor.get(), (TicketInteractor) ticketInteractor.get(), (TicketPortalInteractor) ticketPortalInteractor.get(), (GetWebViewResourceResponseUseCase) webViewResourceUseCase.get(), (TicketNoteConverter) sharedProvider.get(), (QuickActionStatusUseCase) quickActionStatusUseCase.get(), (AnalyticsTracker) actionStateProvider.get(), (TicketActionsMapper) entityProvider.get(), (TicketDetailConverter) entityTwoProvider.get(), (ContextMapConverter) ticketStatusProvider.get(), (String) ticketId.get(), (Boolean) isFeatureEnabled.get(), (String) conversationId.get(), (ConversationListV1bridgeUseCase) conversationListUseCase.get(), (TicketFormFieldsMapper) b0Provider.get(), (QuickActionErrorMapper) sharedProviderTwo.get(), (ClosureErrorMapper) queryProvider.get(), (SupportTicketUtils) supportTicketUtils.get(), (AgentsGroupsRelationUseCase) agentsGroupsUseCase.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order.
     */
    public static SupportTicketPresenterFactory create(Provider context,
                                                       Provider userInteractor,
                                                       Provider commonInteractor,
                                                       Provider ticketInteractor,
                                                       Provider ticketPortalInteractor,
                                                       Provider webViewResourceUseCase,
                                                       Provider sharedProvider,
                                                       Provider quickActionStatusUseCase, Provider actionStateProvider, Provider entityProvider, Provider entityTwoProvider, Provider ticketStatusProvider, Provider ticketId, Provider isFeatureEnabled, Provider conversationId, Provider conversationListUseCase, Provider b0Provider, Provider sharedProviderTwo, Provider queryProvider, Provider supportTicketUtils, Provider agentsGroupsUseCase) {

        // Passes the Providers on in the constructor's order, which matches this method's.
        return new SupportTicketPresenterFactory(context, userInteractor, commonInteractor, ticketInteractor, ticketPortalInteractor, webViewResourceUseCase, sharedProvider, quickActionStatusUseCase, actionStateProvider, entityProvider, entityTwoProvider, ticketStatusProvider, ticketId, isFeatureEnabled, conversationId, conversationListUseCase, b0Provider, sharedProviderTwo, queryProvider, supportTicketUtils, agentsGroupsUseCase);
    }

    /**
     * Takes values that are already resolved, so manual wiring can build the presenter without
     * Providers. Here isFeatureEnabled is a primitive, so it cannot be null.
     */
    public static TicketDetailPresenter3 createPresenter(Context context,
                                                         UserInteractor userInteractor,
                                                         FSCommonInteractor commonInteractor,
                                                         TicketInteractor ticketInteractor,
                                                         TicketPortalInteractor ticketPortalInteractor,
                                                         GetWebViewResourceResponseUseCase webViewResourceUseCase,
                                                         TicketNoteConverter sharedProvider,
                                                         QuickActionStatusUseCase quickActionStatusUseCase, AnalyticsTracker actionStateProvider, TicketActionsMapper entityProvider, TicketDetailConverter entityTwoProvider, ContextMapConverter ticketStatusProvider, String ticketId, boolean isFeatureEnabled, String conversationId, ConversationListV1bridgeUseCase conversationListUseCase, TicketFormFieldsMapper b0Provider, QuickActionErrorMapper sharedProviderTwo, ClosureErrorMapper queryProvider, SupportTicketUtils supportTicketUtils, AgentsGroupsRelationUseCase agentsGroupsUseCase) {
        // Forwards every argument to the TicketDetailPresenter3 constructor in the order received,
        // so this order must track that constructor's parameters.
        return new TicketDetailPresenter3(context, userInteractor, commonInteractor, ticketInteractor, ticketPortalInteractor, webViewResourceUseCase, sharedProvider, quickActionStatusUseCase, actionStateProvider, entityProvider, entityTwoProvider, ticketStatusProvider, ticketId, isFeatureEnabled, conversationId, conversationListUseCase, b0Provider, sharedProviderTwo, queryProvider, supportTicketUtils, agentsGroupsUseCase);
    }
}
