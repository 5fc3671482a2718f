/*
 * Assembles ticket screens' dependencies by hand from the app graph's accessors. Each public
 * method returns nested lambdas: the outer one takes the screen's arguments, the inner one
 * receives the activity or fragment and sets its fields, so nothing is constructed until injection
 * runs and every run builds new objects around whatever the accessors return. The detail overview
 * builds one repository, note converter, portal interactor and socket connection, hands them to
 * three candidate presenters and lets a selector keep one. Summary, resolution-notes and reply
 * screens instead receive a ViewModelFactory whose class-keyed providers construct their models
 * lazily.
 */
package com.talnero.helpdesk.app.di;

import injection.TicketMergeComponent;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivityInjector;
import app.ticket.presenter.ValidateMergeTicketsPresenterFactory;
import talnero.features.ticket.domain.usecase.actions.ValidateMergeTicketsUseCase;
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
import app.ticket.mapper.TicketActionsMapper;
import app.ticket.mapper2.QuickActionErrorMapper;
import app.di.factories.AdditionalActionMapper;
import talnero.features.ticket.domain.usecase.actions.util.PickUpTicketsErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;
import app.ticket.mapper2.TicketMergeItemMapper;
import app.factory5.TicketMergeAdapterFactory;

import app.factory5.ListAdapterFactory;
import app.factory5.TicketPortalFactory;
import app.factory5.TicketSearchFactory;
import app.formfield.WorkspacePresentationUtil;
import app.localization.LocalizedStringProvider;
import app.ticket.mapper.TicketDetailMapper;
import app.ticket.mapper.TicketListItemConverter;
import app.ticket.presenter.ItemListPresenterFactory;
import app.ticket.presenter.MultiTicketDetailsPresenterFactory;
import app.ticket.presenter.RelatedTicketsPresenterFactory2;
import app.ticket.presenter.UserListPresenterFactory;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.ticket.activity.AddChildTicketActivityInjector;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketListActivityInjector;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketPropertiesActivityInjector;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkMoveFailedTicketListActivityInjector;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketSearchFragmentInjector;
import com.talnero.helpdesk.v2.domain.ticket.mapper.SupportSearchTicketV1Mapper;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import injection.AddChildTicketComponent;
import injection.BulkCloseFailedListComponent;
import injection.BulkCloseFailedPropertiesComponent;
import injection.BulkMoveFailedListComponent;
import injection.TicketSearchComponent;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import talnero.features.ticket.data.repository.impl.TicketRepositoryImpl;
import talnero.features.ticket.domain.helper.mapper.TicketDetailsAgentWithFormFieldsMapper;
import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.features.ticket.domain.usecase.AssociateChildTicketsUseCase;
import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.features.ticket.domain.usecase.conversation.util.RelatedTicketsErrorParser;
import talnero.features.ticket.domain.usecase.relatedtickets.GetSearchedRelatedTicketsUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase;
import app.converters.RhsMenuItemMapper;
import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase_Factory;
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketDetailOverviewFragmentInjector;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import app.ticket.presenter.TicketDetailPresenterProvider;
import app.factory5.TicketDetailPresenterFactory;
import app.ticket.mapper.ClosureErrorMapper;
import app.ticket.mapper.ContextMapConverter;
import app.ticket.mapper.ContextUserFactory;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.ticket.presenter.SupportTicketPresenterFactory;
import talnero.features.supportportal.domain.utils.SupportTicketUtils;
import validation.FormFieldPropertyClosureValidation;
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase;
import talnero.features.ticket.domain.usecase.conversation.GetConversationListUseCase;
import talnero.features.ticket.domain.usecase.conversation.GetConversationListRequesterUseCase;
import talnero.features.ticket.domain.interactor.impl.TicketFeatureInteractorImpl;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import app.ticket.mapper.TicketNoteConverterFactory;
import app.factory5.FreddyFactory;
import app.freddy.socket.FreddyConnection;
import app.ticket.formref.TicketTranslationPresenter;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase_Factory;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase_Factory;
import app.analytics2.AnalyticsTracker;
import ticket.summary2.SummaryViewModel;
import app.resolutionnotes.di.ResolutionNotesFactory;
import app.resolutionnotes.di.ResolutionNotesViewModel;
import talnero.features.ticket.domain.usecase.resolutionnotes.FreddyGenerateResolutionNotesUseCase_Factory;
import talnero.features.ticket.domain.usecase.resolutionnotes.GenerateResolutionNotesUseCase_Factory;
import ui.filteractions.FilterActionsProvider;
import viewmodel.ViewModelFactory;
import talnero.features.ticket.domain.usecase.summary.FreddyGenerateTicketSummaryUseCase;
import talnero.features.ticket.domain.usecase.summary.GenerateTicketSummaryUseCase;
import talnero.libraries.common.business.data.datasource.socket.CommonBusinessSocketController;
import talnero.libraries.common.business.domain.usecase.GetRtsParamUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddySocketUseCase;
import java.util.HashMap;
import talnero.features.ticket.domain.usecase.resolutionnotes.SetResolutionNotesUseCase;
import talnero.features.ticket.domain.usecase.resolutionnotes.util.ResolutionNotesErrorParser;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import java.util.Map;
import javax.inject.Provider;
import attachment.AttachmentMapper;
import app.ticket.mapper2.TicketSummaryMapper;
import app.di6.RelativeTimeFormatter;
import talnero.libraries.common.business.domain.interactor.impl.AccountPrivilegeInteractorImpl;
import com.talnero.helpdesk.v2.domain.common.util.WebViewPrivateInlineRequestCheckerImpl_Factory;

/**
 * The ticket screens' components (add child ticket, ticket search, bulk close and bulk move failures), built from
 * the bindings of {@link DaggerAppComponent}, which hands its accessors on to this class.
 */
final class TicketComponents {
    /**
     * The graph that supplies every shared binding; it is the class's only state, and the
     * injectors read it each time they run rather than when a builder is returned.
     */
    private final DaggerAppComponent graph;

    /**
     * Only stores the graph; no accessor is called here, so an accessor that cannot answer fails
     * later, when an injector lambda executes.
     */
    TicketComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * Row converter fixed to Portal.AGENT_PORTAL; unlike the search and add-child screens it does
     * not ask TicketPortalFactory, so the bulk-failure lists always format rows the agent-portal
     * way. A new converter comes back on every call.
     */
    private TicketListItemConverter ticketListItemConverter() {
        return new TicketListItemConverter(graph.context(), Portal.AGENT_PORTAL,
                new FormatDateUseCaseJava(graph.formatDateUseCase()),
                new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get()),
                new LocalizedStringProvider(graph.context()));
    }

    /**
     * failedTickets from the outer lambda go unchanged into the presenter; the list data source
     * from ListAdapterFactory depends only on context and settings, not on the tickets.
     */
    BulkCloseFailedListComponent.Builder bulkCloseFailedTicketListComponent() {
        return failedTickets -> activity -> {
            UserInteractor userInteractor = graph.userInteractorProvider.get();
            // The injector class's static setters assign the activity's fields; the presenter is
            // set before the data source, though neither setter reads the other's value.
            TicketBulkCloseFailedTicketListActivityInjector.injectPresenter(activity,
                    UserListPresenterFactory.createUserList(userInteractor, ticketListItemConverter(), failedTickets));
            TicketBulkCloseFailedTicketListActivityInjector.injectDataSource(activity,
                    ListAdapterFactory.Companion.createListAdapter(graph.context(), graph.settingsInteractor()));
        };
    }

    /**
     * Same two-level shape as the bulk-close list, but the presenter comes from
     * ItemListPresenterFactory and the activity receives the settings interactor itself instead of
     * a prebuilt adapter.
     */
    BulkMoveFailedListComponent.Builder bulkMoveFailedTicketListComponent() {
        return failedTickets -> activity -> {
            TicketBulkMoveFailedTicketListActivityInjector.injectPresenter(activity, ItemListPresenterFactory.newInstance(
                    graph.userInteractorProvider.get(), ticketListItemConverter(), failedTickets));
            TicketBulkMoveFailedTicketListActivityInjector.injectSettingsInteractor(activity, graph.settingsInteractor());
        };
    }

    /**
     * The tickets reach only the presenter, whose ValidateMergeTicketsUseCase checks the merge on
     * graph.ticketRepository() and turns failures into messages through MergeTicketsErrorParser;
     * the item mapper formats the rows.
     */
    injection.TicketMergeComponent.Builder ticketMergeComponent() {
        return tickets -> activity -> {
            com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivityInjector.injectPresenter(activity,
                    app.ticket.presenter.ValidateMergeTicketsPresenterFactory.newInstance(
                            graph.userInteractorProvider.get(),
                            new talnero.features.ticket.domain.usecase.actions.ValidateMergeTicketsUseCase(
                                    graph.dispatcher(), graph.ticketRepository(),
                                    new talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser()),
                            new app.localization.LocalizedStringProvider(graph.context()),
                            new app.ticket.mapper2.TicketMergeItemMapper(graph.dispatcher(), graph.context()),
                            tickets));
            // The adapter is built from the event bus and settings alone, and the activity is then
            // given graph.eventBus() too, so the adapter and the screen are wired to the bus the
            // graph returns.
            com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivityInjector.injectAdapter(activity,
                    app.factory5.TicketMergeAdapterFactory.Companion.createTicketMergeAdapter(graph.eventBus(),
                            graph.settingsInteractor()));
            com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivityInjector.injectEventBus(activity,
                    graph.eventBus());
        };
    }

    /**
     * ticketId from the outer lambda identifies the parent ticket; searching uses
     * GetSearchedRelatedTicketsUseCase and linking uses AssociateChildTicketsUseCase, whose
     * failures are parsed by RelatedTicketsErrorParser.
     */
    AddChildTicketComponent.Builder addChildTicketComponentFactory() {
        return ticketId -> activity -> {
            // Created before the presenter so the portal that TicketPortalFactory reports at
            // injection time is fixed into this mapper for the presenter's lifetime.
            TicketDetailMapper ticketDetailMapper = new TicketDetailMapper(graph.dispatcher(),
                    new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get()), graph.context(),
                    TicketPortalFactory.providePortal(graph.ticketInteractor()), graph.formatDateUseCase());
            AddChildTicketActivityInjector.injectPresenter(activity, RelatedTicketsPresenterFactory2.createRelatedTicketsPresenter(
                    graph.userInteractorProvider.get(), ticketId,
                    new GetSearchedRelatedTicketsUseCase(graph.dispatcher(), graph.ticketRepository()),
                    ticketDetailMapper,
                    new AssociateChildTicketsUseCase(graph.dispatcher(), graph.ticketRepository(),
                            new RelatedTicketsErrorParser())));
        };
    }

    /**
     * isFromHomeTicketList passes unchanged into the presenter. The presenter gets both the ticket
     * interactor and a requester-side search through GetRequesterSearchTicketsUseCase, whose
     * results SupportSearchTicketV1Mapper maps.
     */
    TicketSearchComponent.Builder ticketSearchComponentFactory() {
        return isFromHomeTicketList -> fragment -> {
            // Converter built inline with the portal read from the ticket interactor at injection
            // time, in contrast to the fixed agent portal of the private helper used by the bulk
            // lists.
            TicketListItemConverter converter = new TicketListItemConverter(graph.context(),
                    TicketPortalFactory.providePortal(graph.ticketInteractor()),
                    new FormatDateUseCaseJava(graph.formatDateUseCase()),
                    new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get()),
                    new LocalizedStringProvider(graph.context()));
            TicketSearchFragmentInjector.injectPresenter(fragment, TicketSearchFactory.Companion.create(
                    graph.userInteractorProvider.get(), graph.ticketInteractor(), graph.analyticsTracker(), converter,
                    isFromHomeTicketList,
                    new GetRequesterSearchTicketsUseCase(graph.dispatcher(), graph.ticketSupportPortalRepository()),
                    new SupportSearchTicketV1Mapper(graph.dispatcher(), graph.context())));
            // The adapter needs only context and settings and is injected separately from the
            // presenter; neither call depends on the other.
            TicketSearchFragmentInjector.injectAdapter(fragment,
                    TicketSearchFactory.Companion.createListAdapter(graph.context(), graph.settingsInteractor()));
        };
    }

    /** The ticket detail graph: only the detail screen's own component is part of it here. */
    injection.DetailComponent.Builder detailComponentBuilder() {
        // entityId from the outer builder is captured by the members below: the overview
        // presenters get it as their ids, and freddyConnectionProvider passes it to
        // freddySocketComponent as both session id and ticket id, while the RHS menu uses the
        // ticketId of its own builder.
        return entityId -> new injection.DetailComponent() {
            @Override
            public injection.TicketDetailComponent.Builder ticketDetailBuilder() {
                // (module, ticketId) fill only the activity's presenter: an RHS menu presenter
                // whose entries come from GetRHSMenuListUseCase on the common business repository
                // and are mapped by RhsMenuItemMapper. No other activity field is set here.
                return (module, ticketId) -> activity -> activity.presenter = app.ticket.presenter.RhsMenuPresenterFactory
                        .createPresenter(graph.context(), graph.userInteractorProvider.get(), graph.fsCommonInteractor(),
                                module, ticketId,
                                new GetRHSMenuListUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                                new RhsMenuItemMapper(graph.dispatcher(), graph.context()), graph.analyticsTracker());
            }

            @Override
            public app.approval.injector.ModuleApprovalChildComponent.ChildFactory childFactory() {
                // Any call throws the UnsupportedOperationException built by unreachable(), so
                // nothing can obtain an approval child factory from this graph.
                throw unreachable();
            }

            @Override
            public injection.TicketDetailOverviewComponent.Builder ticketDetailOverviewBuilder() {
                // The injector first builds the pieces several presenters share (repository,
                // feature interactor, web-view use case, note converter, portal interactor,
                // converters, socket connection), then the agent presenter, then the other two
                // candidates, lets the selector keep one, and sets the fragment's remaining fields
                // last.
                return (ticketId, dueDate, isFlagged, isOutBoundEmail, ticketUID, isCreatorBlocked) -> fragment -> {
                    // Held in a local so every ticket use case built in this injector, including
                    // those inside the lazy suppliers and ticketDetailsWithFormFieldsUseCase, is
                    // created on this one repository object.
                    TicketRepositoryImpl ticketRepository = graph.ticketRepository();
                    // Feature checks combine the authenticated user, user privileges and the
                    // bootstrap account's privileges; this instance is shared by the note
                    // converter and the agent summary mapper.
                    TicketFeatureInteractorImpl ticketFeatureInteractor = new TicketFeatureInteractorImpl(
                            graph.authenticatedUserInteractorProvider.get(), graph.userPrivilegeInteractor(),
                            new AccountPrivilegeInteractorImpl(graph.getBootstrapAccountUseCase()));
                    // One instance is given to all three presenters and then injected into the
                    // fragment, so every part of the overview resolves web-view resources through
                    // the same use case.
                    GetWebViewResourceResponseUseCase webViewResourceUseCase = new GetWebViewResourceResponseUseCase(
                            graph.dispatcher(), graph.commonBusinessRepositoryProvider.get(),
                            WebViewPrivateInlineRequestCheckerImpl_Factory.newInstance());
                    // Shared by all three presenters; the agent presenter receives it through the
                    // field assignment after its creation. Notes are formatted with
                    // FreddyFactory's original-language setting and the feature interactor above.
                    app.ticket.mapper.TicketNoteConverter ticketNoteConverter = TicketNoteConverterFactory.newInstance(graph.context(),
                            graph.userInteractorProvider.get(), new FormatDateUseCaseJava(graph.formatDateUseCase()),
                            graph.userPrivilegeInteractor(), graph.commonInteractor(), ticketFeatureInteractor,
                            FreddyFactory.Companion.getOriginalLanguage());
                    // Read into a local so the portal interactor and the support-portal
                    // implementation wrapped inside it work on the same repository object.
                    talnero.features.supportportal.data.repository.TicketSupportPortalRepository ticketSupportPortalRepository =
                            graph.ticketSupportPortalRepository();
                    com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor ticketPortalInteractor = graph.ticketPortalInteractor(
                            ticketSupportPortalRepository, new talnero.features.supportportal.domain.interactor.impl.TicketSupportPortalPortalInteractorImpl(
                                    ticketSupportPortalRepository, graph.gsonProvider.get()));
                    // Used by the support-ticket and public presenters; its requested-item
                    // converter labels dates through DateLabelFactory, and strings are localized
                    // by a LocalizedStringProvider.
                    app.ticket.mapper.TicketDetailConverter ticketDetailConverter = app.ticket.mapper.TicketDetailConverterFactory.provide(
                            graph.context(), ticketNoteConverter, app.ticket.mapper.ServiceRequestedItemConverterFactory.newInstance(graph.context(),
                                    graph.userInteractorProvider.get(), new FormatDateUseCaseJava(graph.formatDateUseCase()),
                                    app.ticket.mapper.DateLabelFactory.newInstance(graph.dispatcher(), graph.context(), graph.formatDateUseCase())),
                            graph.userInteractorProvider.get(), new FormatDateUseCaseJava(graph.formatDateUseCase()),
                            new LocalizedStringProvider(graph.context()));
                    // Captured by many suppliers below, so every lazily built mapper and the base
                    // URL supplier work with this one interactor object.
                    UserInteractor agentUserInteractor = graph.userInteractorProvider.get();
                    // Wraps the agent and requester conversation-list use cases on the same
                    // repository; this instance is returned by the agent presenter's supplier and
                    // also passed into the entire-details use case.
                    ConversationListV1bridgeUseCase conversationListUseCase = new ConversationListV1bridgeUseCase(graph.dispatcher(),
                            new GetConversationListUseCase(graph.dispatcher(), ticketRepository),
                            new GetConversationListRequesterUseCase(graph.dispatcher(), ticketRepository));
                    // Shared by the entire-details use case and the agent detail mapper, with
                    // attachments mapped by AttachmentMapper.
                    app.date.TicketDetailMapper ticketDetailUtils = new app.date.TicketDetailMapper(graph.context(), graph.formatDateUseCase(),
                            new AttachmentMapper(graph.dispatcher()));
                    // Lists requested items with the same agent interactor the mappers use; only
                    // the agent detail mapper receives it.
                    app.ticket.mapper2.RequestedItemListMapper requestedItemListMapper =
                            new app.ticket.mapper2.RequestedItemListMapper(graph.dispatcher(), agentUserInteractor);
                    // One connection per injection: language detection, translation, the
                    // translation presenter and the agent detail mapper's options all come from
                    // it, so they act on the same connection object.
                    app.freddy.socket.FreddyConnection connection = freddyConnectionProvider().getConnection();
                    // Both use cases are built eagerly here so the presenter's suppliers and
                    // translationPresenter return these same instances rather than new ones.
                    FreddyDetectLangUseCase detectLangUseCase = detectLangUseCase(connection);
                    FreddyTranslateLangUseCase translateLangUseCase = translateLangUseCase(connection);
                    app.ticket.presenter.TicketDetailPresenter agentPresenter = app.ticket.presenter.TicketActionsFactory.create(
                            graph::context, () -> agentUserInteractor, graph::fsCommonInteractor, graph::ticketInteractor,
                            () -> ticketPortalInteractor,
                            () -> new DeleteTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new DeleteForeverTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new RestoreTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new SpamTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new UnSpamTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new WatchTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new UnWatchTicketsUseCase(graph.dispatcher(), ticketRepository),
                            () -> new QuickActionStatusUseCase(graph.dispatcher(), ticketRepository, new QuickActionErrorParser(),
                                    graph.appReviewUseCase()),
                            () -> new PickUpTicketsUseCase(graph.dispatcher(), ticketRepository, new PickUpTicketsErrorParser()),
                            () -> webViewResourceUseCase, app.ticket.mapper.UserAccountsBinding::new, graph::analyticsTracker,
                            () -> new TicketActionsMapper(graph.context(), agentUserInteractor, graph.commonInteractor(),
                                    new LocalizedStringProvider(graph.context())),
                            () -> new app.ticket.mapper.DueByOptionMapper(graph.context(), new FormatDateUseCaseJava(graph.formatDateUseCase())),
                            app.ticket.mapper.DefaultAgentChoiceMapper::new, () -> new ClosureErrorMapper(graph.context()),
                            () -> new QuickActionErrorMapper(graph.dispatcher(), new AdditionalActionMapper(graph.dispatcher(),
                                    graph.context(), new LocalizedStringProvider(graph.context()))),
                            () -> entityId, () -> false, () -> "https://" + agentUserInteractor.getDomainForCurrentAccount(),
                            () -> new talnero.features.ticket.domain.usecase.conversation.DeleteNoteUseCase(graph.dispatcher(), ticketRepository),
                            () -> new UnarchiveTicketUseCase(graph.dispatcher(), ticketRepository), () -> conversationListUseCase,
                            graph::agentsGroupsRelationUseCase,
                            () -> new talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase(graph.dispatcher(), ticketRepository,
                                    new talnero.features.ticket.domain.usecase.actions.util.LantaRixErrorParser()),
                            () -> talnero.features.ticket.domain.helper.util.TicketUtil_Factory.newInstance(
                                    talnero.features.ticket.domain.helper.util.form.TicketFormFieldPropertyValidation_Factory.newInstance()),
                            () -> new com.talnero.helpdesk.v2.domain.ticket.usecase.TicketDetailsAgentWithEntireDetailsUseCase(graph.dispatcher(),
                                    ticketDetailsWithFormFieldsUseCase(ticketRepository), conversationListUseCase,
                                    new talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemsUseCase(graph.dispatcher(),
                                            talnero.libraries.ticket.lib.data.repository.impl.SRRepositoryImpl_Factory.newInstance(
                                                    new talnero.libraries.ticket.lib.data.datasource.remote.SRRemoteDataSource(
                                                            graph.httpClientProvider.get(), graph.globalErrorHandlerProvider.get()),
                                                    talnero.libraries.ticket.lib.data.datasource.local.SRLocalDataSource_Factory.newInstance())),
                                    ticketDetailUtils, graph.getBootstrapAccountUseCase()),
                            () -> new app.ticket.mapper2.TicketDetailMapper(graph.dispatcher(), ticketDetailUtils, requestedItemListMapper,
                                    new TicketSummaryMapper(graph.dispatcher(), graph.formatDateUseCase(), graph.context(),
                                            new RelativeTimeFormatter(graph.context()), graph.userPrivilegeInteractor(),
                                            graph.commonInteractor(), ticketFeatureInteractor, FreddyFactory.Companion.getOriginalLanguage()),
                                    graph.formatDateUseCase(), agentUserInteractor, graph.commonInteractor(), graph.userPrivilegeInteractor(),
                                    ticketFeatureInteractor, new ticketui.TicketUiUtils(), new LocalizedStringProvider(graph.context()),
                                    graph.context(), connection.getOptions()),
                            () -> app.ticket.mapper.ViewModelFactory.newInstance(graph.dispatcher(), graph.formFieldUiMapper(),
                                    new ticketfields.ContactFieldFactory(graph.context(), agentUserInteractor), agentUserInteractor,
                                    graph.context(), new LocalizedStringProvider(graph.context())),
                            graph::getAgentCurrentAccountPortalUseCase,
                            () -> new talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase(graph.dispatcher(), ticketRepository),
                            () -> detectLangUseCase, () -> translateLangUseCase, graph.authenticatedUserInteractorProvider,
                            () -> translationPresenter(connection, detectLangUseCase, translateLangUseCase),
                            graph::isParallelApprovalEnabledUseCase).get();
                    // Assigned after creation so the agent presenter holds the same note converter
                    // object as the support-ticket and public presenters.
                    agentPresenter.ticketNoteConverter = ticketNoteConverter;
                    // A public link (its token in place of the ticket id), the agent or the requester: the detail's presenter.
                    boolean isPublic = ((TicketDetailActivity) fragment.requireActivity()).isPublicTicket();
                    // The cast just above needs the fragment attached, since requireActivity
                    // throws IllegalStateException otherwise, and hosted by a
                    // TicketDetailActivity, or the cast throws ClassCastException.
                    UserInteractor userInteractor = graph.userInteractorProvider.get();
                    // True only when the ticket portal is the requester portal and the user is an
                    // agent: an agent in the requester portal gives true, a non-agent there gives
                    // false, and anyone in another portal gives false.
                    boolean agentInRequesterPortal = TicketPortalFactory.providePortal(graph.ticketInteractor()) == Portal.REQUESTER_PORTAL
                            && userInteractor.getUser().isAgent();
                    // All three candidates are constructed on every injection before
                    // selectPresenter chooses using userInteractor, isPublic and
                    // agentInRequesterPortal. The support-ticket presenter and
                    // TicketDetailPresenterProvider, called with two true flags, both get entityId
                    // for their two id arguments; the agent presenter is the one built above.
                    TicketDetailOverviewFragmentInjector.injectPresenter(fragment, TicketDetailPresenterFactory.INSTANCE.selectPresenter(
                            SupportTicketPresenterFactory.createPresenter(graph.context(), userInteractor, graph.fsCommonInteractor(),
                                    graph.ticketInteractor(), ticketPortalInteractor, webViewResourceUseCase, ticketNoteConverter,
                                    new QuickActionStatusUseCase(graph.dispatcher(), ticketRepository, new QuickActionErrorParser(),
                                            graph.appReviewUseCase()),
                                    graph.analyticsTracker(), ContextUserFactory.provide(graph.context(), userInteractor,
                                            graph.commonInteractor(), new LocalizedStringProvider(graph.context())),
                                    ticketDetailConverter, new ContextMapConverter(graph.context(), userInteractor, graph.gsonProvider.get()),
                                    entityId, false, entityId, new ConversationListV1bridgeUseCase(graph.dispatcher(),
                                            new GetConversationListUseCase(graph.dispatcher(), ticketRepository),
                                            new GetConversationListRequesterUseCase(graph.dispatcher(), ticketRepository)),
                                    new TicketFormFieldsMapper(graph.dispatcher(), graph.formFieldUiMapper()),
                                    new QuickActionErrorMapper(graph.dispatcher(), new AdditionalActionMapper(graph.dispatcher(),
                                            graph.context(), new LocalizedStringProvider(graph.context()))),
                                    new ClosureErrorMapper(graph.context()),
                                    new SupportTicketUtils(new FormFieldPropertyClosureValidation()), graph.agentsGroupsRelationUseCase()),
                            agentPresenter,
                            TicketDetailPresenterProvider.newInstance(graph.context(), userInteractor, graph.fsCommonInteractor(),
                                    graph.ticketInteractor(), ticketPortalInteractor, webViewResourceUseCase, ticketNoteConverter,
                                    graph.analyticsTracker(), ticketDetailConverter, true, true, entityId, entityId,
                                    graph.agentsGroupsRelationUseCase()),
                            userInteractor, isPublic, agentInRequesterPortal));
                    // Remaining fields follow the presenter; the web-view use case injected here
                    // is the same object the presenters already hold.
                    TicketDetailOverviewFragmentInjector.injectEventBus(fragment, graph.eventBus());
                    TicketDetailOverviewFragmentInjector.injectWebViewResourceUseCase(fragment, webViewResourceUseCase);
                    TicketDetailOverviewFragmentInjector.injectUser(fragment, graph.userInteractorProvider.get().getUser());
                    TicketDetailOverviewFragmentInjector.injectAttachmentHelper(fragment, new LocalizedStringProvider(graph.context()));
                };
            }

            @Override
            public injection.FreddySocketComponent.Builder freddySocketBuilder() {
                // Each build() asks freddyConnectionProvider() for a connection, and the component
                // it returns exposes parts of that one connection: getItems wraps its access key,
                // both controller getters return its socket controller, and getSessionId returns
                // its endpoint.
                return () -> {
                    app.freddy.socket.FreddyConnection connection = freddyConnectionProvider().getConnection();
                    return new injection.FreddySocketComponent() {
                        @Override
                        public java.util.List getItems() {
                            // Collections.singletonList gives an immutable list of exactly one
                            // element; add or remove on it throws UnsupportedOperationException.
                            return java.util.Collections.singletonList(connection.getAccessKey());
                        }

                        @Override
                        public talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController getSocketController() {
                            return connection.getSocketController();
                        }

                        @Override
                        public talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController getSocketControllerOrNull() {
                            return connection.getSocketController();
                        }

                        @Override
                        public String getSessionId() {
                            return connection.getEndpoint();
                        }
                    };
                };
            }

            @Override
            public reply.factory.ReplyFactoryComponent.Builder replyFactoryBuilder() {
                // Delegates to this class's replyFactoryBuilder, so reply screens opened through
                // the detail graph get the same wiring as direct callers of that method.
                return TicketComponents.this.replyFactoryBuilder();
            }

            @Override
            public notification.NotificationComponent.Builder notificationBuilder() {
                // Throws like childFactory: this graph provides no notification builder.
                throw unreachable();
            }

            @Override
            public app.freddy.socket.FreddyConnection.FreddyConnectionProvider freddyConnectionProvider() {
                // Each getConnection() asks freddySocketComponent for a connection factory,
                // passing the detail's entityId as both the session id and the ticket id, and
                // creates a connection from it.
                return () -> graph.freddySocketComponent(entityId, entityId).freddyConnectionFactory().create();
            }
        };
    }

    /** Language detection for the detail, on the detection channel of the ticket session's Freddy connection. */
    FreddyDetectLangUseCase detectLangUseCase(FreddyConnection connection) {
        // Takes the connection's endpoint and socket controller, the flutter interactor from the
        // approval components, the graph's JSON provider and a new FSUUIDGenerator on each call;
        // the overview and the resolution-notes tab both pass the connection they already hold.
        return FreddyDetectLangUseCase_Factory.newInstance(graph.dispatcher(), connection.getEndpoint(),
                connection.getSocketController(), graph.approvalComponents.commonLibFlutterInteractor(), new FSUUIDGenerator(),
                graph.jsonProvider.get());
    }

    /** Translation into the user's language, on the translation channel of the same connection. */
    FreddyTranslateLangUseCase translateLangUseCase(FreddyConnection connection) {
        // Takes the connection's access key and socket controller plus the authenticated user and
        // FreddyFactory's default config, with a new FSUUIDGenerator per call; callers pass the
        // same connection they gave detectLangUseCase.
        return FreddyTranslateLangUseCase_Factory.newInstance(graph.dispatcher(), connection.getAccessKey(),
                connection.getSocketController(), graph.approvalComponents.commonLibFlutterInteractor(),
                graph.authenticatedUserInteractorProvider.get(), new FSUUIDGenerator(), graph.jsonProvider.get(),
                FreddyFactory.Companion.createDefaultConfig());
    }

    /** The detail's translation presenter; the connection's content mode is the one the detail's content follows. */
    TicketTranslationPresenter translationPresenter(FreddyConnection connection, FreddyDetectLangUseCase detectLangUseCase,
            FreddyTranslateLangUseCase translateLangUseCase) {
        // A new TicketFeatureInteractorImpl is built on each call; in the overview this method
        // runs only when the agent presenter's supplier for the translation presenter is invoked.
        return new TicketTranslationPresenter(graph.dispatcher(), graph.commonInteractor(),
                new TicketFeatureInteractorImpl(graph.authenticatedUserInteractorProvider.get(), graph.userPrivilegeInteractor(),
                        new AccountPrivilegeInteractorImpl(graph.getBootstrapAccountUseCase())),
                detectLangUseCase, translateLangUseCase, connection.getOptions(), graph.analyticsTracker());
    }

    /** The summary sheet's graph: its model generates the summary once the ticket's RTS channel is subscribed. */
    subcomponents.TicketComponent.Factory summaryComponentFactory() {
        // args pass unchanged into SummaryViewModel. The model, its socket use case that reads RTS
        // parameters and opens a CommonBusinessSocketController over the HTTP client, and the
        // repository-based generation use case are built only when the provider is invoked.
        return args -> fragment -> {
            // Strings and tracker are created once per injection and captured by the provider, so
            // every model it builds shares them.
            LocalizedStringProvider strings = new LocalizedStringProvider(graph.context());
            AnalyticsTracker tracker = graph.analyticsTracker();
            // Keyed by model class so ViewModelFactory can find the creator for a requested model;
            // only SummaryViewModel is registered here.
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            creators.put(SummaryViewModel.class, () -> new SummaryViewModel(args, graph.authenticatedUserInteractorProvider.get(),
                    new FreddyGenerateTicketSummaryUseCase(graph.dispatcher(), new FreddySocketUseCase(graph.dispatcher(),
                            new GetRtsParamUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                            graph.authenticatedUserInteractorProvider.get(),
                            new CommonBusinessSocketController(graph.httpClientProvider.get())),
                            new GenerateTicketSummaryUseCase(graph.dispatcher(), graph.ticketRepository())),
                    new FilterActionsProvider(strings), strings, tracker));
            // Assigned after the map is filled; the provider inside runs later, when the fragment
            // asks the factory for a model.
            fragment.viewModelFactory = new ViewModelFactory(creators);
        };
    }

    /** The resolution notes sheet's graph: its model generates the notes once the ticket's RTS channel is subscribed. */
    subcomponents.SummaryComponent.Factory resolutionNotesComponentFactory() {
        return args -> fragment -> {
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            // ResolutionNotesFactory.provide receives args, a socket-based generation use case
            // built like the summary's, a repository-based one, localized strings and the
            // analytics tracker, all inside the provider so nothing runs before a model is
            // requested.
            creators.put(ResolutionNotesViewModel.class, () -> ResolutionNotesFactory.provide(args,
                    FreddyGenerateResolutionNotesUseCase_Factory.newInstance(graph.dispatcher(), new FreddySocketUseCase(graph.dispatcher(),
                            new GetRtsParamUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                            graph.authenticatedUserInteractorProvider.get(),
                            new CommonBusinessSocketController(graph.httpClientProvider.get())),
                            GenerateResolutionNotesUseCase_Factory.newInstance(graph.dispatcher(), graph.ticketRepository())),
                    new LocalizedStringProvider(graph.context()), graph.analyticsTracker()));
            // Same lazy pattern as the summary sheet: one class key, one provider, run on request.
            fragment.viewModelFactory = new ViewModelFactory(creators);
        };
    }

    /**
     * The resolution-notes tab's graph: its model reads the ticket's notes from its details, deletes them, and
     * translates them on the ticket session's Freddy connection, following that connection's content mode.
     */
    ticket.TicketResolutionNotesComponent.Factory resolutionNotesTabComponentFactory(String ticketSessionId, String ticketId) {
        return args -> fragment -> {
            // Created once per injection, outside the provider, from the session id and ticket id
            // given to this method; its options reach both the notes mapper and the model, and
            // detection and translation are built on it.
            FreddyConnection connection = graph.freddySocketComponent(ticketSessionId, ticketId).freddyConnectionFactory().create();
            // One feature interactor shared by the notes mapper and the model, so both apply the
            // same privilege checks.
            TicketFeatureInteractorImpl ticketFeatureInteractor = new TicketFeatureInteractorImpl(
                    graph.authenticatedUserInteractorProvider.get(), graph.userPrivilegeInteractor(),
                    new AccountPrivilegeInteractorImpl(graph.getBootstrapAccountUseCase()));
            LocalizedStringProvider strings = new LocalizedStringProvider(graph.context());
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            // The model receives the main dispatcher from kotlinx.coroutines while its use cases
            // run on the graph's dispatcher; details are read through TicketDetailsAgentUseCase
            // and saved through SetResolutionNotesUseCase on graph.ticketRepository().
            creators.put(resolutionnote.viewmodel.ResolutionNotesViewModel.class, () -> new resolutionnote.viewmodel.ResolutionNotesViewModel(
                    kotlinx.coroutines.Dispatchers.getMain(), args,
                    new TicketDetailsAgentUseCase(graph.dispatcher(), graph.ticketRepository(), new TicketDetailAgentErrorParser()),
                    new SetResolutionNotesUseCase(graph.dispatcher(), graph.ticketRepository(), new ResolutionNotesErrorParser()),
                    new ticket.resolution.ResolutionNotesMapper(graph.dispatcher(), new RelativeTimeFormatter(graph.context()),
                            graph.userPrivilegeInteractor(), ticketFeatureInteractor, graph.commonInteractor(), strings,
                            connection.getOptions()),
                    strings, graph.analyticsTracker(), detectLangUseCase(connection), translateLangUseCase(connection),
                    graph.commonInteractor(), ticketFeatureInteractor, connection.getOptions()));
            fragment.viewModelFactory = new ViewModelFactory(creators);
        };
    }

    /** The reply, forward and note screen's graph: ViewModelSelector picks its view model by the draft's kind. */
    reply.factory.ReplyFactoryComponent.Builder replyFactoryBuilder() {
        return () -> args -> new reply.factory.ReplyFactoryComponent.ReplyComponent() {
            // A field initializer, so the UUID is generated once when each component object is
            // made and getUuid returns that same value every time; each call with new args makes a
            // new component with a new UUID.
            private final String uuid = new FSUUIDGenerator().generateUUID();

            @Override
            public String getUuid() {
                return uuid;
            }

            @Override
            public void start(com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2Activity activity) {
                // replyViewModelCreators runs on each start call, so starting again gives the
                // activity a new factory with newly built shared dependencies.
                activity.viewModelFactory = new ViewModelFactory(replyViewModelCreators(args));
                // Opens the shared preferences file named here with MODE_PRIVATE, which limits
                // access to this app.
                activity.preferences = graph.context().getSharedPreferences("APP_PREFERENCES", android.content.Context.MODE_PRIVATE);
                activity.eventBus = graph.eventBus();
                activity.analytics = graph.analyticsTracker();
                // The detection channel is built from the user interactor and a fresh UUID
                // generator, not from a ticket session connection.
                activity.detectLangChannel = FreddyFactory.Companion.createDetectionChannel(graph.userInteractorProvider.get(),
                        new FSUUIDGenerator());
            }
        };
    }

    /**
     * Builds once the dependencies the five reply view models share, then wraps each model in a
     * lazy provider. Only one key, ResponseViewModel, is registered, and its provider asks
     * ViewModelSelector which of the five to build from args.
     */
    private Map<Class<?>, Provider<?>> replyViewModelCreators(app.ticket.common.TicketDraft args) {
        kotlinx.coroutines.CoroutineDispatcher d = graph.dispatcher();
        TicketRepositoryImpl repo = graph.ticketRepository();
        talnero.libraries.common.business.data.repository.CommonBusinessRepository common = graph.commonBusinessRepositoryProvider.get();
        talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor user = graph.authenticatedUserInteractorProvider.get();
        talnero.libraries.user.domain.interactor.UserPrivilegeInteractor privileges = graph.userPrivilegeInteractor();
        // Requester autocomplete, web-view resources, requester mapper, strings, response-args
        // mapper and closureErrors are each passed to all five models.
        talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase requesters =
                new talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase(d, common);
        GetWebViewResourceResponseUseCase webViewResources = new GetWebViewResourceResponseUseCase(d, common,
                WebViewPrivateInlineRequestCheckerImpl_Factory.newInstance());
        app.mapper2.AutoCompleteRequesterMapper requesterMapper = new app.mapper2.AutoCompleteRequesterMapper(d);
        LocalizedStringProvider strings = new LocalizedStringProvider(graph.context());
        app.di.factories.AdditionalActionMapper closureErrors = app.di.factories.CoroutineContextFactory.newInstance(d,
                graph.context(), strings);
        app.ticket.reply.ResponseArgsMapper responseArgs = new app.ticket.reply.ResponseArgsMapper(graph.context());
        // Account privileges come from the bootstrap account; the same object goes into features
        // and directly into the reply and forward models.
        AccountPrivilegeInteractorImpl accountPrivileges = new AccountPrivilegeInteractorImpl(graph.getBootstrapAccountUseCase());
        // Shares the user and privilege objects created above, so the reply, add-note and
        // edit-note models see the same privilege state.
        TicketFeatureInteractorImpl features = new TicketFeatureInteractorImpl(user, privileges, accountPrivileges);
        // One upload use case shared by the reply, support reply, forward, add-note and edit-note
        // posting use cases.
        talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase uploads =
                new talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase(d,
                        new talnero.libraries.common.business.domain.usecase.UploadAttachmentUseCase(d, common));
        // The base validation: PostReplyValidation, PostSupportReplyValidation,
        // PostForwardValidation, AddNoteValidation and EditNoteValidation each wrap this same
        // instance.
        talnero.features.ticket.domain.usecase.conversation.util.PostResponseValidation validation =
                new talnero.features.ticket.domain.usecase.conversation.util.PostResponseValidation(
                        new talnero.features.ticket.domain.helper.util.TicketUtil(
                                new talnero.features.ticket.domain.helper.util.form.TicketFormFieldPropertyValidation()));
        // Given to PostReplyUseCase and AddNoteUseCase; the support-reply, forward and edit-note
        // use cases take no error parser here.
        talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser errors =
                new talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser();
        // A lambda, so the model and its own template, email-config and posting use cases are
        // constructed only when get() is called; the shared locals above are captured, not
        // rebuilt.
        Provider<?> replyViewModel = () -> new app.response.presentation.ReplyComposeViewModel(args, requesters, webViewResources,
                new talnero.features.ticket.domain.usecase.conversation.GetReplyTemplateUseCase(d, repo),
                new talnero.features.ticket.domain.usecase.conversation.GetEmailConfigsUseCase(d, repo),
                new talnero.features.ticket.domain.usecase.conversation.GetPrivateNoteReplyTemplateUseCase(d, repo),
                new talnero.features.ticket.domain.usecase.conversation.PostReplyUseCase(d, repo,
                        new talnero.features.ticket.domain.usecase.conversation.util.PostReplyValidation(validation), errors, uploads),
                user, accountPrivileges,
                app.di.factories.PrivilegedDispatcherFactory.newInstance(d, privileges, responseArgs, new app.ticket.reply.ReplyBodyComposer()),
                app.di.factories.PrivilegedRepositoryFactory.newInstance(d, privileges, responseArgs, new app.ticket.reply.ReplyBodyComposer()),
                app.di.factories.RepositoryFactory.newInstance(d, responseArgs), requesterMapper, closureErrors, responseArgs, strings,
                features);
        // Support replies post through PostSupportReplyUseCase, whose validation wraps the shared
        // base validation and which uploads through the shared upload use case.
        Provider<?> supportReply = () -> new app.response.presentation.SupportReplyViewModel(args, user, requesters,
                webViewResources, requesterMapper, closureErrors, responseArgs, strings,
                app.di.factories.ScopedFactory.newInstance(d), app.di.factories.ScopedRepositoryFactory.newInstance(d, responseArgs),
                new talnero.features.ticket.domain.usecase.conversation.PostSupportReplyUseCase(d,
                        new talnero.features.ticket.domain.usecase.conversation.util.PostSupportReplyValidation(validation), repo, uploads));
        // Forward templates are looked up through one use case combining ticket, private-note and
        // public-note forward templates, and posting goes through PostForwardUseCase.
        Provider<?> forward = () -> new app.response.presentation.ForwardViewModel(args, requesters, webViewResources,
                new talnero.features.ticket.domain.usecase.conversation.GetForwardTemplateUseCase(d,
                        new talnero.features.ticket.domain.usecase.conversation.GetTicketForwardTemplateUseCase(d, repo),
                        new talnero.features.ticket.domain.usecase.conversation.GetPrivateNoteForwardTemplateUseCase(d, repo),
                        new talnero.features.ticket.domain.usecase.conversation.GetPublicNoteForwardTemplateUseCase(d, repo)),
                new talnero.features.ticket.domain.usecase.conversation.GetEmailConfigsUseCase(d, repo),
                new talnero.features.ticket.domain.usecase.conversation.PostForwardUseCase(d, repo,
                        new talnero.features.ticket.domain.usecase.conversation.util.PostForwardValidation(validation), uploads),
                user, accountPrivileges,
                app.di.factories.PrivilegedViewModelFactory.newInstance(d, privileges, responseArgs,
                        new app.ticket.reply.QuoteSignatureFormatter(), new AttachmentMapper(d), new attachment.CloudAttachmentMapper(d)),
                app.di.factories.CoroutineDispatcherFactory.newInstance(d, responseArgs), requesterMapper, closureErrors, responseArgs,
                strings);
        // Adding a note also offers agent autocomplete through AutoCompleteAgentUseCase with its
        // mapper and the agent-group relation use case.
        Provider<?> addNote = () -> new app.response.presentation.AddNoteViewModel(args, user, requesters, webViewResources,
                requesterMapper, closureErrors, responseArgs, strings,
                app.di.factories.CoroutineUserRepositoryFactory.newInstance(d, user, privileges, responseArgs),
                new talnero.features.ticket.domain.usecase.conversation.AddNoteUseCase(d, repo,
                        new talnero.features.ticket.domain.usecase.conversation.util.AddNoteValidation(validation), errors, uploads),
                app.di.factories.CoroutineRepositoryFactory.newInstance(d, responseArgs),
                new talnero.libraries.common.business.domain.usecase.AutoCompleteAgentUseCase(d, common),
                new app.mapper2.AutoCompleteAgentMapper(d), graph.agentsGroupsRelationUseCase(), features);
        // Editing a note can also delete and update attachments, each through a
        // multiple-attachment use case built over a single-attachment one.
        Provider<?> editNote = () -> new app.response.presentation.EditNoteViewModel(args, user, requesters, webViewResources,
                requesterMapper, closureErrors, responseArgs, strings,
                app.di.factories.CoroutinePrivilegeFactory.newInstance(d, privileges, responseArgs),
                new talnero.features.ticket.domain.usecase.conversation.EditNoteUseCase(d, repo,
                        new talnero.features.ticket.domain.usecase.conversation.util.EditNoteValidation(validation), uploads,
                        new talnero.libraries.common.business.domain.usecase.DeleteMultipleAttachmentUseCase(d,
                                new talnero.libraries.common.business.domain.usecase.DeleteAttachmentUseCase(d, common)),
                        new talnero.libraries.common.business.domain.usecase.UpdateMultipleAttachmentUseCase(d,
                                new talnero.libraries.common.business.domain.usecase.UpdateAttachmentUseCase(d, common))),
                app.di.factories.CoroutineOnlyFactory.newInstance(d), features);
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        // The selector receives args and all five providers; any provider it leaves uncalled
        // builds nothing.
        creators.put(app.response.presentation.ResponseViewModel.class, () -> reply.factory.ViewModelSelector.INSTANCE
                .provideViewModel(args, replyViewModel, supportReply, forward, addNote, editNote));
        return creators;
    }

    /**
     * Returned rather than thrown; callers write throw unreachable(), which the compiler treats as
     * ending the method, so no return value is needed there.
     */
    private static UnsupportedOperationException unreachable() {
        return new UnsupportedOperationException("not part of the ticket detail graph");
    }

    injection.OcsGroupsComponent.Builder ocsGroupsComponentFactory() {
        // A new TicketOcsPresenter is created on each injection and set through setPresenter
        // rather than a field assignment.
        return () -> activity -> activity.setPresenter(new app.ticket.presenter.TicketOcsPresenter(graph.context(),
                graph.userInteractorProvider.get(), graph.ticketInteractor(), graph.fsCommonInteractor(),
                graph.agentsGroupsRelationUseCase()));
    }

    BulkCloseFailedPropertiesComponent.Builder bulkCloseFailedTicketPropertiesComponent() {
        // (tickets, version) pass unchanged into the presenter, which reads details with form
        // fields through the use case below built on graph.ticketRepository().
        return (tickets, version) -> activity -> TicketBulkCloseFailedTicketPropertiesActivityInjector.injectPresenter(activity,
                MultiTicketDetailsPresenterFactory.newInstance(graph.userInteractorProvider.get(), graph.context(),
                        ticketDetailsWithFormFieldsUseCase(graph.ticketRepository()), tickets, version));
    }

    /** A ticket's details with its form fields: what the ticket's properties form is opened with. */
    private TicketDetailsAgentWithFormFieldsUseCase ticketDetailsWithFormFieldsUseCase(TicketRepositoryImpl ticketRepository) {
        // The form use case integrates field types through a location-hierarchy lookup and a field
        // mapper, and also receives the authenticated user.
        GetTicketFormAgentUseCase getTicketFormAgentUseCase = new GetTicketFormAgentUseCase(graph.dispatcher(),
                ticketRepository, FormFieldTypeIntegrationUseCase_Factory.newInstance(graph.dispatcher(),
                        new GetLocationHierarchyUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                        new FormFieldsIntegrationMapper(graph.dispatcher())),
                graph.authenticatedUserInteractorProvider.get());
        // Combines ticket details parsed by TicketDetailAgentErrorParser, the form, agent-group
        // relations and watcher ids, mapped with a form-field utility for the authenticated user;
        // every call builds new use cases on the repository it is given.
        return new TicketDetailsAgentWithFormFieldsUseCase(graph.dispatcher(),
                new TicketDetailsAgentUseCase(graph.dispatcher(), ticketRepository, new TicketDetailAgentErrorParser()),
                getTicketFormAgentUseCase, graph.agentsGroupsRelationUseCase(),
                new GetWatcherIdsUseCase(graph.dispatcher(), ticketRepository),
                new TicketDetailsAgentWithFormFieldsMapper(graph.dispatcher(),
                        new TicketAgentFromFieldsDomainUtil(graph.authenticatedUserInteractorProvider.get()),
                        graph.authenticatedUserInteractorProvider.get()));
    }
}
