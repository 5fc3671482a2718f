/*
 * Assembles a TicketDetailPresenter from forty-one injected providers: the context, interactors,
 * ticket action use cases, mappers, two strings and a flag, and the translation and approval
 * pieces. The constructor and create only store the providers, so nothing is resolved until get().
 * get() calls each provider once, casts the result to the matching parameter type and hands
 * everything to newInstance, which calls the presenter constructor in the same order. Because the
 * providers are raw, the constructor, create, get() and newInstance line up only by position. A
 * misplaced provider of a different type fails with a ClassCastException in get(). Two providers
 * of the same type, such as the two String ones, are swapped without any error.
 */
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

import javax.inject.Provider;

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

import dagger.internal.Factory;

public final class TicketActionsFactory implements Factory {
    /**
     * Resolved first in get(); its value is cast to Context and becomes the first presenter
     * argument.
     */
    private final Provider contextProvider;

    /**
     * Cast to UserInteractor, the second argument; a separate dependency from the
     * AuthenticatedUserInteractor supplied by authenticatedUserProvider.
     */
    private final Provider userInteractorProvider;

    /**
     * Cast to FSCommonInteractor, the third argument.
     */
    private final Provider commonInteractorProvider;

    /**
     * Cast to TicketInteractor, the fourth argument.
     */
    private final Provider ticketInteractorProvider;

    /**
     * Cast to TicketPortalInteractor, the fifth argument.
     */
    private final Provider portalInteractorProvider;

    /**
     * The ten providers from here through webViewUseCaseProvider feed arguments six to fifteen in
     * declaration order, starting with DeleteTicketsUseCase.
     */
    private final Provider deleteUseCaseProvider;

    /**
     * Cast to DeleteForeverTicketsUseCase, argument seven; it sits next to deleteUseCaseProvider
     * and has a different type, so swapping the two fails at the cast rather than silently.
     */
    private final Provider deleteForeverUseCaseProvider;

    /**
     * Cast to RestoreTicketsUseCase, argument eight.
     */
    private final Provider restoreUseCaseProvider;

    /**
     * Cast to SpamTicketsUseCase, argument nine; its counterpart unSpamUseCaseProvider follows as
     * argument ten.
     */
    private final Provider spamUseCaseProvider;

    private final Provider unSpamUseCaseProvider;

    /**
     * Cast to WatchTicketsUseCase, argument eleven; unWatchUseCaseProvider follows as argument
     * twelve.
     */
    private final Provider watchUseCaseProvider;

    private final Provider unWatchUseCaseProvider;

    /**
     * Despite the broader name, its value is cast to QuickActionStatusUseCase, argument thirteen.
     */
    private final Provider quickActionUseCaseProvider;

    /**
     * Cast to PickUpTicketsUseCase, argument fourteen.
     */
    private final Provider pickUpUseCaseProvider;

    /**
     * Cast to GetWebViewResourceResponseUseCase, argument fifteen, the last of the use case run
     * that began at deleteUseCaseProvider.
     */
    private final Provider webViewUseCaseProvider;

    /**
     * Cast to UserAccountsBinding from the mapper package, argument sixteen.
     */
    private final Provider userAccountsBindingProvider;

    /**
     * Cast to AnalyticsTracker, argument seventeen.
     */
    private final Provider analyticsTrackerProvider;

    /**
     * This provider and the next four supply the mappers passed as arguments eighteen to
     * twenty-two: ticket actions, due-by options, default agent choice, closure errors and
     * quick-action errors.
     */
    private final Provider actionsMapperProvider;

    /**
     * Cast to DueByOptionMapper, argument nineteen.
     */
    private final Provider dueByOptionMapperProvider;

    /**
     * Cast to DefaultAgentChoiceMapper, argument twenty.
     */
    private final Provider agentChoiceMapperProvider;

    /**
     * Cast to ClosureErrorMapper, argument twenty-one.
     */
    private final Provider closureErrorMapperProvider;

    /**
     * Cast to QuickActionErrorMapper, which comes from the mapper2 package rather than mapper;
     * argument twenty-two.
     */
    private final Provider quickActionErrorMapperProvider;

    /**
     * Its value is cast to String and becomes the clientId argument, number twenty-three.
     */
    private final Provider stringProvider;

    /**
     * Cast to Boolean and then unboxed into the primitive flag, argument twenty-four; a null from
     * this provider therefore throws a NullPointerException inside get().
     */
    private final Provider booleanProvider;

    /**
     * Cast to String and passed as baseUrl, argument twenty-five. It has the same type as
     * stringProvider, so exchanging the two compiles and runs but swaps clientId and baseUrl.
     */
    private final Provider stringProvider2;

    /**
     * Cast to DeleteNoteUseCase, argument twenty-six.
     */
    private final Provider deleteNoteUseCaseProvider;

    /**
     * Cast to UnarchiveTicketUseCase, argument twenty-seven.
     */
    private final Provider unarchiveUseCaseProvider;

    /**
     * Cast to ConversationListV1bridgeUseCase, argument twenty-eight.
     */
    private final Provider conversationListUseCaseProvider;

    /**
     * Cast to AgentsGroupsRelationUseCase, argument twenty-nine.
     */
    private final Provider agentsGroupsUseCaseProvider;

    /**
     * Its value is cast to MoveTicketWorkspaceUseCase and becomes argument thirty.
     */
    private final Provider lantaRixUseCaseProvider;

    /**
     * Cast to TicketUtil, argument thirty-one.
     */
    private final Provider ticketUtilProvider;

    /**
     * Cast to TicketDetailsAgentWithEntireDetailsUseCase, argument thirty-two.
     */
    private final Provider entireDetailsUseCaseProvider;

    /**
     * Cast to TicketDetailMapper, which comes from the mapper2 package, argument thirty-three.
     */
    private final Provider ticketDetailMapperProvider;

    /**
     * Cast to TicketFormMapper2 and passed as the ticketFormMapper parameter, argument
     * thirty-four.
     */
    private final Provider ticketFormMapperProvider;

    /**
     * Cast to GetAgentCurrentAccountPortalUseCase, argument thirty-five.
     */
    private final Provider accountPortalUseCaseProvider;

    /**
     * Cast to SaveTicketSummaryUseCase, argument thirty-six.
     */
    private final Provider ticketSummaryUseCaseProvider;

    /**
     * This provider supplies the language detection use case, argument thirty-seven;
     * translateLangUseCaseProvider supplies the translation use case as argument thirty-eight.
     */
    private final Provider detectLangUseCaseProvider;

    private final Provider translateLangUseCaseProvider;

    /**
     * Cast to AuthenticatedUserInteractor, argument thirty-nine.
     */
    private final Provider authenticatedUserProvider;

    /**
     * Cast to TicketTranslationPresenter, so one presenter object is handed to another as a
     * constructor argument, number forty.
     */
    private final Provider translationPresenterProvider;

    /**
     * Cast to IsParallelApprovalEnabledUseCase, the forty-first and last argument.
     */
    private final Provider approvalUseCaseProvider;

    /**
     * Stores each provider without calling it, so building the factory resolves no dependencies.
     * The parameter order here must match create and the cast order in get(); a mismatch only
     * shows when get() runs.
     */
    public TicketActionsFactory(Provider contextProvider,
                                Provider userInteractorProvider,
                                Provider commonInteractorProvider,
                                Provider ticketInteractorProvider,
                                Provider portalInteractorProvider,
                                Provider deleteUseCaseProvider,
                                Provider deleteForeverUseCaseProvider,
                                Provider restoreUseCaseProvider,
                                Provider spamUseCaseProvider,
                                Provider unSpamUseCaseProvider,
                                Provider watchUseCaseProvider,
                                Provider unWatchUseCaseProvider,
                                Provider quickActionUseCaseProvider,
                                Provider pickUpUseCaseProvider,
                                Provider webViewUseCaseProvider,
                                Provider userAccountsBindingProvider, Provider analyticsTrackerProvider,
                                Provider actionsMapperProvider , Provider dueByOptionMapperProvider,
                                Provider agentChoiceMapperProvider, Provider closureErrorMapperProvider,
                                Provider quickActionErrorMapperProvider, Provider stringProvider,
                                Provider booleanProvider,
                                Provider stringProvider2,
                                Provider deleteNoteUseCaseProvider,
                                Provider unarchiveUseCaseProvider,
                                Provider conversationListUseCaseProvider,
                                Provider agentsGroupsUseCaseProvider,
                                Provider lantaRixUseCaseProvider,
                                Provider ticketUtilProvider,
                                Provider entireDetailsUseCaseProvider,
                                Provider ticketDetailMapperProvider, Provider ticketFormMapperProvider,
                                Provider accountPortalUseCaseProvider,
                                Provider ticketSummaryUseCaseProvider,
                                Provider detectLangUseCaseProvider,
                                Provider translateLangUseCaseProvider,
                                Provider authenticatedUserProvider,
                                Provider translationPresenterProvider,
                                Provider approvalUseCaseProvider) {
        // Assignment order has no effect on behaviour; only the parameter order above is
        // significant.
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

    /**
     * Builds a new presenter on every call. Java evaluates arguments left to right, so the
     * providers run in field order, from contextProvider to approvalUseCaseProvider, each exactly
     * once per call. If one throws, the later ones are not called and no presenter is created.
     */
    @Override
    public TicketDetailPresenter get() {
        // Each cast checks a provider's result against the newInstance parameter type. A wrong
        // binding surfaces here as a ClassCastException naming the actual type, for example a
        // String arriving where Boolean is expected in the twenty-fourth slot.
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
     * Only forwards to the constructor and does no checks, so a null provider is stored and fails
     * later with a NullPointerException when get() calls it.
     */
    public static TicketActionsFactory create(Provider contextProvider,
                                              Provider userInteractorProvider,
                                              Provider commonInteractorProvider,
                                              Provider ticketInteractorProvider,
                                              Provider portalInteractorProvider,
                                              Provider deleteUseCaseProvider,
                                              Provider deleteForeverUseCaseProvider,
                                              Provider restoreUseCaseProvider,
                                              Provider spamUseCaseProvider,
                                              Provider unSpamUseCaseProvider,
                                              Provider watchUseCaseProvider,
                                              Provider unWatchUseCaseProvider,
                                              Provider quickActionUseCaseProvider,
                                              Provider pickUpUseCaseProvider,
                                              Provider webViewUseCaseProvider,
                                              Provider userAccountsBindingProvider,
                                              Provider analyticsTrackerProvider,
                                              Provider actionsMapperProvider,
                                              Provider dueByOptionMapperProvider,
                                              Provider agentChoiceMapperProvider,
                                              Provider closureErrorMapperProvider,
                                              Provider quickActionErrorMapperProvider,
                                              Provider stringProvider,
                                              Provider booleanProvider,
                                              Provider stringProvider2,
                                              Provider deleteNoteUseCaseProvider,
                                              Provider unarchiveUseCaseProvider,
                                              Provider conversationListUseCaseProvider,
                                              Provider agentsGroupsUseCaseProvider,
                                              Provider lantaRixUseCaseProvider,
                                              Provider ticketUtilProvider,
                                              Provider entireDetailsUseCaseProvider,
                                              Provider ticketDetailMapperProvider,
                                              Provider ticketFormMapperProvider,
                                              Provider accountPortalUseCaseProvider,
                                              Provider ticketSummaryUseCaseProvider,
                                              Provider detectLangUseCaseProvider,
                                              Provider translateLangUseCaseProvider,
                                              Provider authenticatedUserProvider,
                                              Provider translationPresenterProvider,
                                              Provider approvalUseCaseProvider) {
        // Argument order must mirror the constructor exactly; every slot, including the two String
        // providers, is matched by position only.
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
     * Builds the presenter directly from resolved values, with no providers involved. The flag
     * parameter is a primitive boolean, so a direct caller cannot pass null, unlike the Boolean
     * that get() unboxes from booleanProvider.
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
        // Forwards all forty-one values in the order they were received; the presenter receives
        // clientId, the flag and baseUrl as arguments twenty-three to twenty-five.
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
