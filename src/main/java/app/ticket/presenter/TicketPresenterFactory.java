/*
 * Dagger factory for TicketListPresenter. The constructor and newInstance only store providers, so
 * nothing is resolved until get() runs. get() calls each provider once, left to right, casts the
 * result to the matching createPresenter parameter type and passes it on. Every call therefore
 * yields a new presenter built from whatever the providers return at that moment. createPresenter
 * is a plain pass-through to the TicketListPresenter constructor and can be called directly with
 * resolved values. For many fields, the cast in get(), not the field's name, tells what the
 * binding must supply; the field comments give each position and the type read from it.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.usecase.AgentTicketListV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketSortUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketListV1BridgeUseCase;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase;
import talnero.features.ticket.domain.usecase.actions.CloseTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteForeverTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.PickUpTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionAgentGroupUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionPriorityUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.features.ticket.domain.usecase.actions.RestoreTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.SpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnSpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.list.ClearTicketFilterListUseCase;
import talnero.features.ticket.domain.usecase.list.GetTicketFilterDetailUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import account.Option;

import app.analytics2.AnalyticsTracker;

import app.ticket.mapper.FilterSectionConverter;
import app.ticket.mapper.StatusUpdateConverter;
import app.ticket.mapper.TicketActionConverter;
import app.ticket.mapper.TicketFilterSectionConverter;
import app.ticket.mapper.TicketItemMapper;
import app.ticket.mapper.TicketSortOptionMapper;

import app.ticket.mapper2.GetAgentTicketListParamMapper;
import app.ticket.mapper2.QuickActionErrorMapper;
import app.ticket.mapper2.TicketQueryMapper;

import dagger.internal.Factory;

/**
 * Builds a TicketListPresenter from 41 injected values. Every dependency is held as the same type
 * Provider, so the compiler cannot tell them apart. The constructor, newInstance and get() must keep
 * one shared parameter order. A swap still compiles and only shows up as a ClassCastException, or
 * a wrong object, when get() runs.
 */
public final class TicketPresenterFactory implements Factory {
    /**
     * Position 1, read as Context.
     */
    private final Provider contextProvider;

    /**
     * Positions 2 to 7 hold the interactors in this order: user, ticket, settings, ticket portal,
     * announcement and FSCommonInteractor. Each is cast to the interactor type its field name
     * gives.
     */
    private final Provider userInteractorProvider;

    private final Provider ticketInteractorProvider;

    private final Provider settingsInteractorProvider;

    private final Provider ticketPortalInteractorProvider;

    private final Provider announcementInteractorProvider;

    private final Provider fsCommonInteractorProvider;

    /**
     * Positions 8 to 17 hold ticket action use cases in this order: status, priority and
     * agent-group quick actions, delete, delete forever, restore, spam, unspam, pick up and close.
     * Each is cast to the use case type its field name gives.
     */
    private final Provider quickActionStatusUseCaseProvider;

    private final Provider quickActionPriorityUseCaseProvider;

    private final Provider quickActionAgentGroupUseCaseProvider;

    private final Provider deleteTicketsUseCaseProvider;

    private final Provider deleteForeverTicketsUseCaseProvider;

    private final Provider restoreTicketsUseCaseProvider;

    private final Provider spamTicketsUseCaseProvider;

    private final Provider unSpamTicketsUseCaseProvider;

    private final Provider pickUpTicketsUseCaseProvider;

    private final Provider closeTicketsUseCaseProvider;

    /**
     * Position 18. get() casts its value to AnalyticsTracker, and that value becomes
     * createPresenter's analytics argument, so this binding must supply an AnalyticsTracker.
     */
    private final Provider sessionProvider;

    /**
     * Position 19, read as TicketActionConverter.
     */
    private final Provider ticketRepositoryProvider;

    /**
     * Position 20, read as TicketItemMapper.
     */
    private final Provider accountProvider;

    /**
     * Position 21, read as TicketFilterSectionConverter.
     */
    private final Provider ticketFieldsProvider;

    /**
     * Position 22, read as FilterSectionConverter. It sits next to TicketFilterSectionConverter at
     * 21, so keep the two in this order in every list.
     */
    private final Provider preferencesProvider;

    /**
     * Position 23, read as TicketSortOptionMapper.
     */
    private final Provider featureFlagsProvider;

    /**
     * Position 24, read as StatusUpdateConverter.
     */
    private final Provider remoteConfigProvider;

    /**
     * Position 25, read as MoveTicketWorkspaceUseCase.
     */
    private final Provider moveTicketWorkspaceUseCaseProvider;

    /**
     * Position 26, read as QuickActionErrorMapper.
     */
    private final Provider clientProvider;

    /**
     * Position 27, read as Portal.
     */
    private final Provider portalProvider;

    /**
     * Position 28, read as Option and passed as createPresenter's option argument.
     */
    private final Provider workspaceInfoProvider;

    /**
     * Position 29, read as Boolean and unboxed into the primitive isAgent parameter. A null from
     * this provider makes get() throw NullPointerException at the unboxing.
     */
    private final Provider isAgentProvider;

    /**
     * Positions 30 to 36 each read the type their field name gives, in this order: agent ticket
     * list bridge, agents-groups relation, requester ticket list bridge, ticket sort, support
     * portal interactor, filter detail, and ticket details with form fields.
     */
    private final Provider agentTicketListV1BridgeUseCaseProvider;

    private final Provider agentsGroupsRelationUseCaseProvider;

    private final Provider requesterTicketListV1BridgeUseCaseProvider;

    private final Provider getTicketSortUseCaseProvider;

    private final Provider ticketSupportPortalInteractorProvider;

    private final Provider getTicketFilterDetailUseCaseProvider;

    private final Provider ticketDetailsAgentWithFormFieldsUseCaseProvider;

    /**
     * Position 37, read as GetAgentTicketListParamMapper.
     */
    private final Provider ticketFilterProvider;

    /**
     * Must yield a TicketFlutterInteractor, which becomes the filterListMapper argument.
     */
    private final Provider ticketListProvider;

    /**
     * Position 39, right after the provider at 38; read as TicketQueryMapper.
     */
    private final Provider ticketAttachmentProvider;

    /**
     * Positions 40 and 41, the last two, are read as ClearTicketFilterListUseCase and
     * GetTicketCreateFormAgentUseCase.
     */
    private final Provider clearTicketFilterListUseCaseProvider;

    private final Provider getTicketCreateFormAgentUseCaseProvider;

    /**
     * The parameter order matches the field list, newInstance and the order get() reads the
     * fields. Every parameter is Provider, so reordering here without reordering every caller compiles
     * and silently mixes up dependencies.
     */
    public TicketPresenterFactory(Provider contextProvider, Provider userInteractorProvider,
            Provider ticketInteractorProvider, Provider settingsInteractorProvider,
            Provider ticketPortalInteractorProvider,
            Provider announcementInteractorProvider,
            Provider fsCommonInteractorProvider,
            Provider quickActionStatusUseCaseProvider,
            Provider quickActionPriorityUseCaseProvider,
            Provider quickActionAgentGroupUseCaseProvider,
            Provider deleteTicketsUseCaseProvider,
            Provider deleteForeverTicketsUseCaseProvider,
            Provider restoreTicketsUseCaseProvider,
            Provider spamTicketsUseCaseProvider,
            Provider unSpamTicketsUseCaseProvider,
            Provider pickUpTicketsUseCaseProvider,
            Provider closeTicketsUseCaseProvider, Provider sessionProvider,
            Provider ticketRepositoryProvider, Provider accountProvider,
            Provider ticketFieldsProvider, Provider preferencesProvider,
            Provider featureFlagsProvider, Provider remoteConfigProvider,
            Provider moveTicketWorkspaceUseCaseProvider,
            Provider clientProvider, Provider portalProvider,
            Provider workspaceInfoProvider, Provider isAgentProvider,
            Provider agentTicketListV1BridgeUseCaseProvider,
            Provider agentsGroupsRelationUseCaseProvider,
            Provider requesterTicketListV1BridgeUseCaseProvider,
            Provider getTicketSortUseCaseProvider,
            Provider ticketSupportPortalInteractorProvider,
            Provider getTicketFilterDetailUseCaseProvider,
            Provider ticketDetailsAgentWithFormFieldsUseCaseProvider,
            Provider ticketFilterProvider, Provider ticketListProvider,
            Provider ticketAttachmentProvider,
            Provider clearTicketFilterListUseCaseProvider,
            Provider getTicketCreateFormAgentUseCaseProvider) {
        // Plain assignments with no provider called. A provider bound to the wrong type therefore
        // goes unnoticed until get() runs.
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.ticketPortalInteractorProvider = ticketPortalInteractorProvider;
        this.announcementInteractorProvider = announcementInteractorProvider;
        this.fsCommonInteractorProvider = fsCommonInteractorProvider;
        this.quickActionStatusUseCaseProvider = quickActionStatusUseCaseProvider;
        this.quickActionPriorityUseCaseProvider = quickActionPriorityUseCaseProvider;
        this.quickActionAgentGroupUseCaseProvider = quickActionAgentGroupUseCaseProvider;
        this.deleteTicketsUseCaseProvider = deleteTicketsUseCaseProvider;
        this.deleteForeverTicketsUseCaseProvider = deleteForeverTicketsUseCaseProvider;
        this.restoreTicketsUseCaseProvider = restoreTicketsUseCaseProvider;
        this.spamTicketsUseCaseProvider = spamTicketsUseCaseProvider;
        this.unSpamTicketsUseCaseProvider = unSpamTicketsUseCaseProvider;
        this.pickUpTicketsUseCaseProvider = pickUpTicketsUseCaseProvider;
        this.closeTicketsUseCaseProvider = closeTicketsUseCaseProvider;
        this.sessionProvider = sessionProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.accountProvider = accountProvider;
        this.ticketFieldsProvider = ticketFieldsProvider;
        this.preferencesProvider = preferencesProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.moveTicketWorkspaceUseCaseProvider = moveTicketWorkspaceUseCaseProvider;
        this.clientProvider = clientProvider;
        this.portalProvider = portalProvider;
        this.workspaceInfoProvider = workspaceInfoProvider;
        this.isAgentProvider = isAgentProvider;
        this.agentTicketListV1BridgeUseCaseProvider = agentTicketListV1BridgeUseCaseProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.requesterTicketListV1BridgeUseCaseProvider = requesterTicketListV1BridgeUseCaseProvider;
        this.getTicketSortUseCaseProvider = getTicketSortUseCaseProvider;
        this.ticketSupportPortalInteractorProvider = ticketSupportPortalInteractorProvider;
        this.getTicketFilterDetailUseCaseProvider = getTicketFilterDetailUseCaseProvider;
        this.ticketDetailsAgentWithFormFieldsUseCaseProvider = ticketDetailsAgentWithFormFieldsUseCaseProvider;
        this.ticketFilterProvider = ticketFilterProvider;
        this.ticketListProvider = ticketListProvider;
        this.ticketAttachmentProvider = ticketAttachmentProvider;
        this.clearTicketFilterListUseCaseProvider = clearTicketFilterListUseCaseProvider;
        this.getTicketCreateFormAgentUseCaseProvider = getTicketCreateFormAgentUseCaseProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in positions 1 to
     * 41. A bad binding throws at its own cast after every earlier provider has already run. For
     * example, if sessionProvider yields something other than an AnalyticsTracker, the first 17
     * providers are called and then the cast at position 18 throws ClassCastException, before
     * createPresenter runs. Each successful call builds a new presenter.
     */
    @Override
    public TicketListPresenter get() {
        return createPresenter((Context) contextProvider.get(), (UserInteractor) userInteractorProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(), (TicketPortalInteractor) ticketPortalInteractorProvider.get(), (AnnouncementInteractor) announcementInteractorProvider.get(), (FSCommonInteractor) fsCommonInteractorProvider.get(), (QuickActionStatusUseCase) quickActionStatusUseCaseProvider.get(), (QuickActionPriorityUseCase) quickActionPriorityUseCaseProvider.get(), (QuickActionAgentGroupUseCase) quickActionAgentGroupUseCaseProvider.get(), (DeleteTicketsUseCase) deleteTicketsUseCaseProvider.get(), (DeleteForeverTicketsUseCase) deleteForeverTicketsUseCaseProvider.get(), (RestoreTicketsUseCase) restoreTicketsUseCaseProvider.get(), (SpamTicketsUseCase) spamTicketsUseCaseProvider.get(), (UnSpamTicketsUseCase) unSpamTicketsUseCaseProvider.get(), (PickUpTicketsUseCase) pickUpTicketsUseCaseProvider.get(), (CloseTicketsUseCase) closeTicketsUseCaseProvider.get(), (AnalyticsTracker) sessionProvider.get(), (TicketActionConverter) ticketRepositoryProvider.get(), (TicketItemMapper) accountProvider.get(), (TicketFilterSectionConverter) ticketFieldsProvider.get(), (FilterSectionConverter) preferencesProvider.get(), (TicketSortOptionMapper) featureFlagsProvider.get(), (StatusUpdateConverter) remoteConfigProvider.get(), (MoveTicketWorkspaceUseCase) moveTicketWorkspaceUseCaseProvider.get(), (QuickActionErrorMapper) clientProvider.get(), (Portal) portalProvider.get(), (Option) workspaceInfoProvider.get(), (Boolean) isAgentProvider.get(), (AgentTicketListV1BridgeUseCase) agentTicketListV1BridgeUseCaseProvider.get(), (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCaseProvider.get(), (RequesterTicketListV1BridgeUseCase) requesterTicketListV1BridgeUseCaseProvider.get(), (GetTicketSortUseCase) getTicketSortUseCaseProvider.get(), (TicketSupportPortalInteractor) ticketSupportPortalInteractorProvider.get(), (GetTicketFilterDetailUseCase) getTicketFilterDetailUseCaseProvider.get(), (TicketDetailsAgentWithFormFieldsUseCase) ticketDetailsAgentWithFormFieldsUseCaseProvider.get(), (GetAgentTicketListParamMapper) ticketFilterProvider.get(), (app.ticket.flutter.TicketFlutterInteractor) ticketListProvider.get(), (TicketQueryMapper) ticketAttachmentProvider.get(), (ClearTicketFilterListUseCase) clearTicketFilterListUseCaseProvider.get(), (GetTicketCreateFormAgentUseCase) getTicketCreateFormAgentUseCaseProvider.get());
    }

    /**
     * Static form of the constructor, taking the same 41 providers in the same order.
     */
    public static TicketPresenterFactory newInstance(Provider contextProvider,
            Provider userInteractorProvider,
            Provider ticketInteractorProvider,
            Provider settingsInteractorProvider,
            Provider ticketPortalInteractorProvider,
            Provider announcementInteractorProvider,
            Provider fsCommonInteractorProvider,
            Provider quickActionStatusUseCaseProvider,
            Provider quickActionPriorityUseCaseProvider,
            Provider quickActionAgentGroupUseCaseProvider,
            Provider deleteTicketsUseCaseProvider,
            Provider deleteForeverTicketsUseCaseProvider,
            Provider restoreTicketsUseCaseProvider,
            Provider spamTicketsUseCaseProvider,
            Provider unSpamTicketsUseCaseProvider,
            Provider pickUpTicketsUseCaseProvider,
            Provider closeTicketsUseCaseProvider, Provider sessionProvider,
            Provider ticketRepositoryProvider, Provider accountProvider,
            Provider ticketFieldsProvider, Provider preferencesProvider,
            Provider featureFlagsProvider, Provider remoteConfigProvider,
            Provider moveTicketWorkspaceUseCaseProvider,
            Provider clientProvider, Provider portalProvider,
            Provider workspaceInfoProvider, Provider isAgentProvider,
            Provider agentTicketListV1BridgeUseCaseProvider,
            Provider agentsGroupsRelationUseCaseProvider,
            Provider requesterTicketListV1BridgeUseCaseProvider,
            Provider getTicketSortUseCaseProvider,
            Provider ticketSupportPortalInteractorProvider,
            Provider getTicketFilterDetailUseCaseProvider,
            Provider ticketDetailsAgentWithFormFieldsUseCaseProvider,
            Provider ticketFilterProvider, Provider ticketListProvider,
            Provider ticketAttachmentProvider,
            Provider clearTicketFilterListUseCaseProvider,
            Provider getTicketCreateFormAgentUseCaseProvider) {
        // Forwards every provider unchanged and in order; a swap here compiles just as it would in
        // the constructor.
        return new TicketPresenterFactory(contextProvider, userInteractorProvider, ticketInteractorProvider, settingsInteractorProvider, ticketPortalInteractorProvider, announcementInteractorProvider, fsCommonInteractorProvider, quickActionStatusUseCaseProvider, quickActionPriorityUseCaseProvider, quickActionAgentGroupUseCaseProvider, deleteTicketsUseCaseProvider, deleteForeverTicketsUseCaseProvider, restoreTicketsUseCaseProvider, spamTicketsUseCaseProvider, unSpamTicketsUseCaseProvider, pickUpTicketsUseCaseProvider, closeTicketsUseCaseProvider, sessionProvider, ticketRepositoryProvider, accountProvider, ticketFieldsProvider, preferencesProvider, featureFlagsProvider, remoteConfigProvider, moveTicketWorkspaceUseCaseProvider, clientProvider, portalProvider, workspaceInfoProvider, isAgentProvider, agentTicketListV1BridgeUseCaseProvider, agentsGroupsRelationUseCaseProvider, requesterTicketListV1BridgeUseCaseProvider, getTicketSortUseCaseProvider, ticketSupportPortalInteractorProvider, getTicketFilterDetailUseCaseProvider, ticketDetailsAgentWithFormFieldsUseCaseProvider, ticketFilterProvider, ticketListProvider, ticketAttachmentProvider, clearTicketFilterListUseCaseProvider, getTicketCreateFormAgentUseCaseProvider);
    }

    /**
     * The parameter names here, such as analytics, option and filterListMapper, are the names the
     * presenter receives. Match against them, not the provider field names, when checking the
     * order.
     */
    public static TicketListPresenter createPresenter(Context context, UserInteractor userInteractor,
            TicketInteractor ticketInteractor, SettingsInteractor settingsInteractor,
            TicketPortalInteractor ticketPortalInteractor,
            AnnouncementInteractor announcementInteractor,
            FSCommonInteractor fsCommonInteractor,
            QuickActionStatusUseCase quickActionStatusUseCase,
            QuickActionPriorityUseCase quickActionPriorityUseCase,
            QuickActionAgentGroupUseCase quickActionAgentGroupUseCase,
            DeleteTicketsUseCase deleteTicketsUseCase,
            DeleteForeverTicketsUseCase deleteForeverTicketsUseCase,
            RestoreTicketsUseCase restoreTicketsUseCase, SpamTicketsUseCase spamTicketsUseCase,
            UnSpamTicketsUseCase unSpamTicketsUseCase,
            PickUpTicketsUseCase pickUpTicketsUseCase,
            CloseTicketsUseCase closeTicketsUseCase, AnalyticsTracker analytics,
            TicketActionConverter ticketActionConverter, TicketItemMapper ticketItemMapper,
            TicketFilterSectionConverter ticketFilterSectionConverter,
            FilterSectionConverter filterSectionConverter,
            TicketSortOptionMapper ticketSortOptionMapper,
            StatusUpdateConverter statusUpdateConverter,
            MoveTicketWorkspaceUseCase moveTicketWorkspaceUseCase,
            QuickActionErrorMapper quickActionErrorMapper, Portal portal, Option option,
            boolean isAgent, AgentTicketListV1BridgeUseCase agentTicketListV1BridgeUseCase,
            AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
            RequesterTicketListV1BridgeUseCase requesterTicketListV1BridgeUseCase,
            GetTicketSortUseCase getTicketSortUseCase,
            TicketSupportPortalInteractor ticketSupportPortalInteractor,
            GetTicketFilterDetailUseCase getTicketFilterDetailUseCase,
            TicketDetailsAgentWithFormFieldsUseCase ticketDetailsAgentWithFormFieldsUseCase,
            GetAgentTicketListParamMapper getAgentTicketListParamMapper,
            app.ticket.flutter.TicketFlutterInteractor filterListMapper, TicketQueryMapper ticketQueryMapper,
            ClearTicketFilterListUseCase clearTicketFilterListUseCase,
            GetTicketCreateFormAgentUseCase getTicketCreateFormAgentUseCase) {
        // Passes all 41 arguments to the TicketListPresenter constructor in the same order.
        return new TicketListPresenter(context, userInteractor, ticketInteractor, settingsInteractor, ticketPortalInteractor, announcementInteractor, fsCommonInteractor, quickActionStatusUseCase, quickActionPriorityUseCase, quickActionAgentGroupUseCase, deleteTicketsUseCase, deleteForeverTicketsUseCase, restoreTicketsUseCase, spamTicketsUseCase, unSpamTicketsUseCase, pickUpTicketsUseCase, closeTicketsUseCase, analytics, ticketActionConverter, ticketItemMapper, ticketFilterSectionConverter, filterSectionConverter, ticketSortOptionMapper, statusUpdateConverter, moveTicketWorkspaceUseCase, quickActionErrorMapper, portal, option, isAgent, agentTicketListV1BridgeUseCase, agentsGroupsRelationUseCase, requesterTicketListV1BridgeUseCase, getTicketSortUseCase, ticketSupportPortalInteractor, getTicketFilterDetailUseCase, ticketDetailsAgentWithFormFieldsUseCase, getAgentTicketListParamMapper, filterListMapper, ticketQueryMapper, clearTicketFilterListUseCase, getTicketCreateFormAgentUseCase);
    }
}
