package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.ticket.formref.TicketTranslationPresenter;
import app.ticket.mapper.ClosureErrorMapper;
import app.ticket.mapper.DefaultAgentChoiceMapper;
import app.ticket.mapper.DueByOptionMapper;
import app.ticket.mapper.TicketActionsMapper;
import app.ticket.mapper.TicketFormMapper2;
import app.ticket.mapper.TicketNoteConverter;
import app.ticket.mapper.UserAccountsBinding;
import app.ticket.mapper2.QuickActionErrorMapper;
import app.ticket.mapper2.TicketDetailMapper;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.TicketDetailsAgentWithEntireDetailsUseCase;

import talnero.features.ticket.domain.helper.util.TicketUtil;
import talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteForeverTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.PickUpTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.features.ticket.domain.usecase.actions.RestoreTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.SpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnSpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnWatchTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnarchiveTicketUseCase;
import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase;
import talnero.features.ticket.domain.usecase.conversation.DeleteNoteUseCase;
import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase;
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Builds a TicketDetailPresenter from forty-one suppliers held as fields. Each get() call asks
 * every supplier again and constructs a new presenter; this class keeps no presenter of its own.
 * Every field must yield the type that its cast in get() names. Otherwise that cast throws
 * ClassCastException when a presenter is requested, not when the factory is built.
 */
public final class TicketActionsFactory implements c_2 {
    /**
     * Must yield an android Context, passed as the first presenter argument.
     */
    private final a_2 contextProvider;

    /**
     * Must yield a UserInteractor.
     */
    private final a_2 userInteractorProvider;

    /**
     * Must yield an FSCommonInteractor.
     */
    private final a_2 commonInteractorProvider;

    /**
     * Must yield a TicketInteractor.
     */
    private final a_2 ticketInteractorProvider;

    /**
     * Must yield a TicketPortalInteractor.
     */
    private final a_2 portalInteractorProvider;

    /**
     * Must yield a DeleteTicketsUseCase, kept apart from the delete-forever supplier below.
     */
    private final a_2 deleteUseCaseProvider;

    /**
     * Must yield a DeleteForeverTicketsUseCase.
     */
    private final a_2 deleteForeverUseCaseProvider;

    /**
     * Must yield a RestoreTicketsUseCase.
     */
    private final a_2 restoreUseCaseProvider;

    /**
     * Must yield a SpamTicketsUseCase.
     */
    private final a_2 spamUseCaseProvider;

    /**
     * Must yield an UnSpamTicketsUseCase.
     */
    private final a_2 unSpamUseCaseProvider;

    /**
     * Must yield a WatchTicketsUseCase.
     */
    private final a_2 watchUseCaseProvider;

    /**
     * Must yield an UnWatchTicketsUseCase.
     */
    private final a_2 unWatchUseCaseProvider;

    /**
     * Must yield a QuickActionStatusUseCase.
     */
    private final a_2 quickActionUseCaseProvider;

    /**
     * Must yield a PickUpTicketsUseCase.
     */
    private final a_2 pickUpUseCaseProvider;

    /**
     * Must yield a GetWebViewResourceResponseUseCase.
     */
    private final a_2 webViewUseCaseProvider;

    /**
     * Must yield the UserAccountsBinding type from app.ticket.mapper.
     */
    private final a_2 userAccountsBindingProvider;

    /**
     * Must yield an AnalyticsTracker.
     */
    private final a_2 analyticsTrackerProvider;

    /**
     * Must yield a TicketActionsMapper.
     */
    private final a_2 actionsMapperProvider;

    /**
     * Must yield a DueByOptionMapper.
     */
    private final a_2 dueByOptionMapperProvider;

    /**
     * Must yield a DefaultAgentChoiceMapper.
     */
    private final a_2 agentChoiceMapperProvider;

    /**
     * Must yield a ClosureErrorMapper.
     */
    private final a_2 closureErrorMapperProvider;

    /**
     * Must yield a QuickActionErrorMapper from the mapper2 package.
     */
    private final a_2 quickActionErrorMapperProvider;

    /**
     * Must yield a String, which becomes clientId. Swapping it with stringProvider2 compiles and
     * passes both casts, but the presenter then gets clientId and baseUrl reversed.
     */
    private final a_2 stringProvider;

    /**
     * Must yield a non-null Boolean. It is unboxed into the primitive boolean parameter after
     * clientId, and a null throws NullPointerException there.
     */
    private final a_2 booleanProvider;

    /**
     * Must yield a String, which becomes baseUrl.
     */
    private final a_2 stringProvider2;

    /**
     * Must yield a DeleteNoteUseCase.
     */
    private final a_2 deleteNoteUseCaseProvider;

    /**
     * Must yield an UnarchiveTicketUseCase.
     */
    private final a_2 unarchiveUseCaseProvider;

    /**
     * Must yield a ConversationListV1bridgeUseCase.
     */
    private final a_2 conversationListUseCaseProvider;

    /**
     * Must yield an AgentsGroupsRelationUseCase.
     */
    private final a_2 agentsGroupsUseCaseProvider;

    /**
     * Must yield a MoveTicketWorkspaceUseCase.
     */
    private final a_2 lantaRixUseCaseProvider;

    /**
     * Must yield a TicketUtil instance, which is passed like any other dependency.
     */
    private final a_2 ticketUtilProvider;

    /**
     * Must yield a TicketDetailsAgentWithEntireDetailsUseCase.
     */
    private final a_2 entireDetailsUseCaseProvider;

    /**
     * Must yield a TicketDetailMapper from the mapper2 package.
     */
    private final a_2 ticketDetailMapperProvider;

    /**
     * Must yield a TicketFormMapper2.
     */
    private final a_2 ticketFormMapperProvider;

    /**
     * Must yield a GetAgentCurrentAccountPortalUseCase.
     */
    private final a_2 accountPortalUseCaseProvider;

    /**
     * Must yield a SaveTicketSummaryUseCase.
     */
    private final a_2 ticketSummaryUseCaseProvider;

    /**
     * Must yield the detect-language use case named in the imports.
     */
    private final a_2 detectLangUseCaseProvider;

    /**
     * Must yield the translate-language use case named in the imports.
     */
    private final a_2 translateLangUseCaseProvider;

    /**
     * Must yield an AuthenticatedUserInteractor, which is a separate type from the UserInteractor
     * above.
     */
    private final a_2 authenticatedUserProvider;

    /**
     * Must yield a TicketTranslationPresenter, which the detail presenter receives as a
     * dependency.
     */
    private final a_2 translationPresenterProvider;

    /**
     * Must yield an IsParallelApprovalEnabledUseCase. It is the last argument in every call chain
     * here.
     */
    private final a_2 approvalUseCaseProvider;

    /**
     * Only stores the suppliers and calls none of them, so a supplier of the wrong type first
     * shows up in get().
     */
    public TicketActionsFactory(a_2 contextProvider,
                                a_2 userInteractorProvider,
                                a_2 commonInteractorProvider,
                                a_2 ticketInteractorProvider,
                                a_2 portalInteractorProvider,
                                a_2 deleteUseCaseProvider,
                                a_2 deleteForeverUseCaseProvider,
                                a_2 restoreUseCaseProvider,
                                a_2 spamUseCaseProvider,
                                a_2 unSpamUseCaseProvider,
                                a_2 watchUseCaseProvider,
                                a_2 unWatchUseCaseProvider,
                                a_2 quickActionUseCaseProvider,
                                a_2 pickUpUseCaseProvider,
                                a_2 webViewUseCaseProvider,
                                a_2 userAccountsBindingProvider, a_2 analyticsTrackerProvider,
                                a_2 actionsMapperProvider , a_2 dueByOptionMapperProvider,
                                a_2 agentChoiceMapperProvider, a_2 closureErrorMapperProvider,
                                a_2 quickActionErrorMapperProvider, a_2 stringProvider,
                                a_2 booleanProvider,
                                a_2 stringProvider2,
                                a_2 deleteNoteUseCaseProvider,
                                a_2 unarchiveUseCaseProvider,
                                a_2 conversationListUseCaseProvider,
                                a_2 agentsGroupsUseCaseProvider,
                                a_2 lantaRixUseCaseProvider,
                                a_2 ticketUtilProvider,
                                a_2 entireDetailsUseCaseProvider,
                                a_2 ticketDetailMapperProvider, a_2 ticketFormMapperProvider,
                                a_2 accountPortalUseCaseProvider,
                                a_2 ticketSummaryUseCaseProvider,
                                a_2 detectLangUseCaseProvider,
                                a_2 translateLangUseCaseProvider,
                                a_2 authenticatedUserProvider,
                                a_2 translationPresenterProvider,
                                a_2 approvalUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.portalInteractorProvider = portalInteractorProvider;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        this.deleteForeverUseCaseProvider = deleteForeverUseCaseProvider;
        this.restoreUseCaseProvider = restoreUseCaseProvider;
        this.spamUseCaseProvider = spamUseCaseProvider;
        this.unSpamUseCaseProvider = unSpamUseCaseProvider;
        this.watchUseCaseProvider = watchUseCaseProvider;
        this.unWatchUseCaseProvider = unWatchUseCaseProvider;
        this.quickActionUseCaseProvider = quickActionUseCaseProvider;
        this.pickUpUseCaseProvider = pickUpUseCaseProvider;
        this.webViewUseCaseProvider = webViewUseCaseProvider;
        this.userAccountsBindingProvider = userAccountsBindingProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.actionsMapperProvider = actionsMapperProvider;
        this.dueByOptionMapperProvider = dueByOptionMapperProvider;
        this.agentChoiceMapperProvider = agentChoiceMapperProvider;
        this.closureErrorMapperProvider = closureErrorMapperProvider;
        this.quickActionErrorMapperProvider = quickActionErrorMapperProvider;
        this.stringProvider = stringProvider;
        this.booleanProvider = booleanProvider;
        this.stringProvider2 = stringProvider2;
        this.deleteNoteUseCaseProvider = deleteNoteUseCaseProvider;
        this.unarchiveUseCaseProvider = unarchiveUseCaseProvider;
        this.conversationListUseCaseProvider = conversationListUseCaseProvider;
        this.agentsGroupsUseCaseProvider = agentsGroupsUseCaseProvider;
        this.lantaRixUseCaseProvider = lantaRixUseCaseProvider;
        this.ticketUtilProvider = ticketUtilProvider;
        this.entireDetailsUseCaseProvider = entireDetailsUseCaseProvider;
        this.ticketDetailMapperProvider = ticketDetailMapperProvider;
        this.ticketFormMapperProvider = ticketFormMapperProvider;
        this.accountPortalUseCaseProvider = accountPortalUseCaseProvider;
        this.ticketSummaryUseCaseProvider = ticketSummaryUseCaseProvider;
        this.detectLangUseCaseProvider = detectLangUseCaseProvider;
        this.translateLangUseCaseProvider = translateLangUseCaseProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.translationPresenterProvider = translationPresenterProvider;
        this.approvalUseCaseProvider = approvalUseCaseProvider;
    }

    @Override
    public TicketDetailPresenter get() {
        // Arguments follow the parameter order of newInstance exactly. The two String suppliers
        // and the Boolean sit between the error mappers and the note use case, and only their
        // position tells them apart.
        return newInstance((Context)contextProvider.get(),
                (UserInteractor)userInteractorProvider.get(),
                (FSCommonInteractor)commonInteractorProvider.get(),
                (TicketInteractor)ticketInteractorProvider.get(),
                (TicketPortalInteractor)portalInteractorProvider.get(),
                (DeleteTicketsUseCase)deleteUseCaseProvider.get(),
                (DeleteForeverTicketsUseCase)deleteForeverUseCaseProvider.get(),
                (RestoreTicketsUseCase)restoreUseCaseProvider.get(),
                (SpamTicketsUseCase)spamUseCaseProvider.get(),
                (UnSpamTicketsUseCase)unSpamUseCaseProvider.get(),
                (WatchTicketsUseCase)watchUseCaseProvider.get(),
                (UnWatchTicketsUseCase)unWatchUseCaseProvider.get(),
                (QuickActionStatusUseCase)quickActionUseCaseProvider.get(),
                (PickUpTicketsUseCase)pickUpUseCaseProvider.get(),
                (GetWebViewResourceResponseUseCase)webViewUseCaseProvider.get(),
                (UserAccountsBinding)userAccountsBindingProvider.get(),
                (AnalyticsTracker)analyticsTrackerProvider.get(),
                (TicketActionsMapper)actionsMapperProvider.get(),
                (DueByOptionMapper)dueByOptionMapperProvider.get(),
                (DefaultAgentChoiceMapper)agentChoiceMapperProvider.get(),
                (ClosureErrorMapper)closureErrorMapperProvider.get(),
                (QuickActionErrorMapper)quickActionErrorMapperProvider.get(),
                (String)stringProvider.get(),
                (Boolean)booleanProvider.get(),
                (String)stringProvider2.get(),
                (DeleteNoteUseCase)deleteNoteUseCaseProvider.get(),
                (UnarchiveTicketUseCase)unarchiveUseCaseProvider.get(),
                (ConversationListV1bridgeUseCase)conversationListUseCaseProvider.get(),
                (AgentsGroupsRelationUseCase)agentsGroupsUseCaseProvider.get(),
                (MoveTicketWorkspaceUseCase)lantaRixUseCaseProvider.get(),
                (TicketUtil)ticketUtilProvider.get(),
                (TicketDetailsAgentWithEntireDetailsUseCase)entireDetailsUseCaseProvider.get(),
                (TicketDetailMapper)ticketDetailMapperProvider.get(),
                (TicketFormMapper2)ticketFormMapperProvider.get(),
                (GetAgentCurrentAccountPortalUseCase)accountPortalUseCaseProvider.get(),
                (SaveTicketSummaryUseCase)ticketSummaryUseCaseProvider.get(),
                (FreddyDetectLangUseCase)detectLangUseCaseProvider.get(),
                (FreddyTranslateLangUseCase)translateLangUseCaseProvider.get(),
                (AuthenticatedUserInteractor)authenticatedUserProvider.get(),
                (TicketTranslationPresenter)translationPresenterProvider.get(),
                (IsParallelApprovalEnabledUseCase)approvalUseCaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. Its parameter order must match the
     * constructor's, which the call below relies on.
     */
    public static TicketActionsFactory create(a_2 contextProvider,
                                              a_2 userInteractorProvider,
                                              a_2 commonInteractorProvider,
                                              a_2 ticketInteractorProvider,
                                              a_2 portalInteractorProvider,
                                              a_2 deleteUseCaseProvider,
                                              a_2 deleteForeverUseCaseProvider,
                                              a_2 restoreUseCaseProvider,
                                              a_2 spamUseCaseProvider,
                                              a_2 unSpamUseCaseProvider,
                                              a_2 watchUseCaseProvider,
                                              a_2 unWatchUseCaseProvider,
                                              a_2 quickActionUseCaseProvider,
                                              a_2 pickUpUseCaseProvider,
                                              a_2 webViewUseCaseProvider,
                                              a_2 userAccountsBindingProvider,
                                              a_2 analyticsTrackerProvider,
                                              a_2 actionsMapperProvider,
                                              a_2 dueByOptionMapperProvider,
                                              a_2 agentChoiceMapperProvider,
                                              a_2 closureErrorMapperProvider,
                                              a_2 quickActionErrorMapperProvider,
                                              a_2 stringProvider,
                                              a_2 booleanProvider,
                                              a_2 stringProvider2,
                                              a_2 deleteNoteUseCaseProvider,
                                              a_2 unarchiveUseCaseProvider,
                                              a_2 conversationListUseCaseProvider,
                                              a_2 agentsGroupsUseCaseProvider,
                                              a_2 lantaRixUseCaseProvider,
                                              a_2 ticketUtilProvider,
                                              a_2 entireDetailsUseCaseProvider,
                                              a_2 ticketDetailMapperProvider,
                                              a_2 ticketFormMapperProvider,
                                              a_2 accountPortalUseCaseProvider,
                                              a_2 ticketSummaryUseCaseProvider,
                                              a_2 detectLangUseCaseProvider,
                                              a_2 translateLangUseCaseProvider,
                                              a_2 authenticatedUserProvider,
                                              a_2 translationPresenterProvider,
                                              a_2 approvalUseCaseProvider) {
        // Positional pass-through. Every argument must stay in the constructor's order; all share
        // one declared type, so a swap compiles silently and fails only at a cast in get(), or not
        // at all for the two Strings.
        return new TicketActionsFactory(contextProvider, userInteractorProvider,
                commonInteractorProvider, ticketInteractorProvider, portalInteractorProvider,
                deleteUseCaseProvider, deleteForeverUseCaseProvider, restoreUseCaseProvider,
                spamUseCaseProvider, unSpamUseCaseProvider, watchUseCaseProvider,
                unWatchUseCaseProvider, quickActionUseCaseProvider, pickUpUseCaseProvider,
                webViewUseCaseProvider, userAccountsBindingProvider, analyticsTrackerProvider, actionsMapperProvider, dueByOptionMapperProvider, agentChoiceMapperProvider,
                closureErrorMapperProvider, quickActionErrorMapperProvider, stringProvider, booleanProvider, stringProvider2,
                deleteNoteUseCaseProvider, unarchiveUseCaseProvider, conversationListUseCaseProvider,
                agentsGroupsUseCaseProvider, lantaRixUseCaseProvider, ticketUtilProvider,
                entireDetailsUseCaseProvider, ticketDetailMapperProvider , ticketFormMapperProvider, accountPortalUseCaseProvider,
                ticketSummaryUseCaseProvider, detectLangUseCaseProvider, translateLangUseCaseProvider,
                authenticatedUserProvider, translationPresenterProvider, approvalUseCaseProvider);
    }

    /**
     * Builds the presenter from resolved dependencies without any supplier; get() delegates here.
     * The flag after clientId is a primitive boolean, so callers going through get() must supply a
     * non-null Boolean.
     */
    public static TicketDetailPresenter newInstance(Context context, UserInteractor
            userInteractor, FSCommonInteractor commonInteractor, TicketInteractor ticketInteractor,
                                                    TicketPortalInteractor portalInteractor,
                                                    DeleteTicketsUseCase deleteTicketsUseCase,
                                                    DeleteForeverTicketsUseCase
                                                            deleteForeverTicketsUseCase,
                                                    RestoreTicketsUseCase restoreTicketsUseCase,
                                                    SpamTicketsUseCase spamTicketsUseCase,
                                                    UnSpamTicketsUseCase unSpamTicketsUseCase,
                                                    WatchTicketsUseCase watchTicketsUseCase,
                                                    UnWatchTicketsUseCase unWatchTicketsUseCase,
                                                    QuickActionStatusUseCase quickActionStatusUseCase,
                                                    PickUpTicketsUseCase pickUpTicketsUseCase,
                                                    GetWebViewResourceResponseUseCase
                                                            getWebViewResourceResponseUseCase,
                                                    UserAccountsBinding userAccountsBinding,
                                                    AnalyticsTracker analyticsTracker,
                                                    TicketActionsMapper ticketActionsMapper,
                                                    DueByOptionMapper dueByOptionMapper,
                                                    DefaultAgentChoiceMapper
                                                            defaultAgentChoiceMapper,
                                                    ClosureErrorMapper closureErrorMapper,
                                                    QuickActionErrorMapper quickActionErrorMapper,
                                                    String clientId, boolean isFlashyPartnerConnectEnabled,
                                                    String baseUrl, DeleteNoteUseCase deleteNoteUseCase,
                                                    UnarchiveTicketUseCase unarchiveTicketUseCase,
                                                    ConversationListV1bridgeUseCase
                                                            conversationListV1bridgeUseCase,
                                                    AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
                                                    MoveTicketWorkspaceUseCase moveTicketWorkspaceUseCase, TicketUtil ticketUtil,
                                                    TicketDetailsAgentWithEntireDetailsUseCase
                                                            ticketDetailsAgentWithEntireDetailsUseCase,
                                                    TicketDetailMapper ticketDetailMapper,
                                                    TicketFormMapper2 ticketFormMapper,
                                                    GetAgentCurrentAccountPortalUseCase
                                                            getAgentCurrentAccountPortalUseCase,
                                                    SaveTicketSummaryUseCase saveTicketSummaryUseCase,
                                                    FreddyDetectLangUseCase freddyDetectLangUseCase,
                                                    FreddyTranslateLangUseCase freddyTranslateLangUseCase,
                                                    AuthenticatedUserInteractor authenticatedUserInteractor,
                                                    TicketTranslationPresenter ticketTranslationPresenter,
                                                    IsParallelApprovalEnabledUseCase
                                                            isParallelApprovalEnabledUseCase) {
        // Forwards every argument in the same order. clientId, the boolean flag and baseUrl are
        // positional and must not be reordered.
        return new TicketDetailPresenter(context, userInteractor, commonInteractor,
                ticketInteractor, portalInteractor, deleteTicketsUseCase,
                deleteForeverTicketsUseCase, restoreTicketsUseCase, spamTicketsUseCase,
                unSpamTicketsUseCase, watchTicketsUseCase, unWatchTicketsUseCase,
                quickActionStatusUseCase,
                pickUpTicketsUseCase,
                getWebViewResourceResponseUseCase, userAccountsBinding,
                analyticsTracker, ticketActionsMapper, dueByOptionMapper,
                defaultAgentChoiceMapper, closureErrorMapper, quickActionErrorMapper,
                clientId, isFlashyPartnerConnectEnabled, baseUrl, deleteNoteUseCase,
                unarchiveTicketUseCase, conversationListV1bridgeUseCase, agentsGroupsRelationUseCase,
                moveTicketWorkspaceUseCase, ticketUtil, ticketDetailsAgentWithEntireDetailsUseCase,
                ticketDetailMapper, ticketFormMapper, getAgentCurrentAccountPortalUseCase,
                saveTicketSummaryUseCase,
                freddyDetectLangUseCase,freddyTranslateLangUseCase, authenticatedUserInteractor,
                ticketTranslationPresenter, isParallelApprovalEnabledUseCase);
    }
}
