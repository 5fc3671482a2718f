/*
 * Builds the ticket create or edit screen's component from the app graph. The factory captures the
 * sixteen create arguments. It returns a component whose inject method reads the shared objects
 * from DaggerAppComponent, builds the mappers, use cases and presenter, and sets them on the
 * fragment. Objects made with new here belong to a single inject call and are not shared between
 * injections. Graph objects such as the context, dispatcher, repositories and interactors come
 * from the graph's own providers.
 */
package com.talnero.helpdesk.app.di;

import android.content.Context;
import app.factory5.TicketFormPresenterFactory;
import app.formfield.BrValidationExcluderUtils;
import app.localization.LocalizedStringProvider;
import app.template.mapper.TemplateListMapper;
import app.ticket.mapper.AgentGroupMapper;
import app.ticket.mapper.TicketFormFieldMapper;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.ticket.mapper.TicketFormMapper;
import app.ticket.mapper.TicketFormMapper2;
import app.ticket.reply.ResponseArgsMapper;
import attachment.AttachmentMapper;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import freddy.responsesuggester.TicketCreateEditFragmentInjector;
import kotlinx.coroutines.CoroutineDispatcher;
import talnero.features.supportportal.domain.usecase.ticket.EditRequesterTicketUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterCreateTicketFormUseCase;
import talnero.features.ticket.data.repository.impl.TicketRepositoryImpl;
import talnero.features.ticket.domain.helper.mapper.TicketCreateFormFieldsMapper;
import talnero.features.ticket.domain.helper.mapper.TicketTemplateDetailsWithFromFieldsMapper;
import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.GetTicketTemplateDetailsUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.GetTicketTemplatesUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.TicketTemplateDetailsWithFromFieldsUseCase;
import talnero.features.ticket.domain.usecase.properties.CreateTicketPropertiesUseCase;
import talnero.features.ticket.domain.usecase.properties.TicketEditPropertiesUseCase;
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser;
import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase_Factory;
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper;
import ticket.helpers.BrValidationDiffBuilder;
import ticketfields.ContactFieldFactory;

/**
 * The ticket create/edit screen's component, built from the bindings of {@link DaggerAppComponent}.
 */
final class TicketCreateEditComponents {
    /**
     * The graph is only read inside inject, so its providers are called when a fragment is
     * injected, not when the factory is made.
     */
    private final DaggerAppComponent graph;

    TicketCreateEditComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * Returns a new lambda on each call. Factory and component each have one abstract method, so
     * the factory is a lambda that returns the component as a second lambda taking the fragment.
     */
    TicketCreateEditComponent.Factory ticketCreateEditComponentFactory() {
        // Nothing in this body runs until inject is called. The sixteen arguments are captured and
        // read at that point.
        return (isTicketCreate, displayId, portal, ticketType, requester, subject, tags, ticketProperties,
                ticketFormFieldValues, statusToBeUpdated, isBulkTicketClose, isUpdatedPropertiesWithoutApi,
                approvalStatus, additionalActions, assetToAssociate, workspaceId) -> fragment -> {
            // These four are read once per inject and passed to many constructors below. So the
            // objects built for one fragment share the same context, dispatcher, user interactor
            // and ticket repository.
            Context context = graph.context();
            CoroutineDispatcher dispatcher = graph.dispatcher();
            UserInteractor userInteractor = graph.userInteractorProvider.get();
            TicketRepositoryImpl ticketRepository = graph.ticketRepository();
            // This one instance goes to TicketFormMapper2, TicketFormFieldMapper and
            // TicketFormMapper.
            ContactFieldFactory contactFieldFactory = new ContactFieldFactory(context, userInteractor);
            // This use case is built once because it goes to both GetTicketCreateFormAgentUseCase
            // and TicketTemplateDetailsWithFromFieldsUseCase. GetRequesterCreateTicketFormUseCase
            // below gets its own separate integration use case, location hierarchy use case and
            // mapper.
            GetTicketFormAgentUseCase getTicketFormAgentUseCase = new GetTicketFormAgentUseCase(dispatcher,
                    ticketRepository, FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher,
                            new GetLocationHierarchyUseCase(dispatcher, graph.commonBusinessRepositoryProvider.get()),
                            new FormFieldsIntegrationMapper(dispatcher)),
                    graph.authenticatedUserInteractorProvider.get());
            // The draft's fields come in either slot of the holder, by the caller that filled it.
            java.util.List fields = ticketProperties != null ? ticketProperties : ticketFormFieldValues;
            // The user interactor set on the fragment is the same instance handed to the
            // presenter, ContactFieldFactory, TicketFormMapper2 and TemplateListMapper.
            TicketCreateEditFragmentInjector.injectUserInteractor(fragment, userInteractor);
            // fields is passed in two adjacent argument positions after tags. For example, with
            // ticketProperties null and ticketFormFieldValues [a, b], both positions get [a, b].
            // Each CreateEditTicketErrorParser and each mapper built with new is a separate
            // instance. authenticatedUserInteractorProvider.get() and
            // agentsGroupsRelationUseCase() are called several times, so whether those return one
            // object depends on the graph's scoping. workspaceId reaches the presenter unchanged,
            // null included.
            TicketCreateEditFragmentInjector.injectPresenter(fragment, TicketFormPresenterFactory.INSTANCE.create(
                    context, graph.fsCommonInteractor(), userInteractor, graph.ticketInteractor(),
                    graph.formTemplateInteractor(), graph.analyticsTracker(),
                    new TicketFormMapper2(dispatcher, graph.formFieldUiMapper(), contactFieldFactory, userInteractor,
                            context, new LocalizedStringProvider(context)),
                    isTicketCreate, displayId, portal, ticketType, requester, tags, fields, fields, additionalActions,
                    statusToBeUpdated, isBulkTicketClose, isUpdatedPropertiesWithoutApi, approvalStatus, assetToAssociate,
                    new EditRequesterTicketUseCase(dispatcher, graph.ticketSupportPortalRepository()),
                    new GetRequesterCreateTicketFormUseCase(dispatcher, graph.ticketSupportPortalRepository(),
                            FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher,
                                    new GetLocationHierarchyUseCase(dispatcher, graph.commonBusinessRepositoryProvider.get()),
                                    new FormFieldsIntegrationMapper(dispatcher))),
                    new TicketFormFieldMapper(dispatcher, graph.formFieldUiMapper(), contactFieldFactory),
                    new TicketFormFieldsMapper(dispatcher, graph.formFieldUiMapper()),
                    new AgentGroupMapper(),
                    new TicketDetailsAgentUseCase(dispatcher, ticketRepository, new TicketDetailAgentErrorParser()),
                    new GetTicketTemplatesUseCase(dispatcher, ticketRepository),
                    new TemplateListMapper(dispatcher, userInteractor),
                    new GetTicketCreateFormAgentUseCase(dispatcher, getTicketFormAgentUseCase,
                            graph.agentsGroupsRelationUseCase(), new TicketCreateFormFieldsMapper(dispatcher)),
                    graph.agentsGroupsRelationUseCase(),
                    new TicketFormMapper(dispatcher, new AttachmentMapper(dispatcher), graph.formFieldUiMapper(),
                            contactFieldFactory),
                    new TicketTemplateDetailsWithFromFieldsUseCase(dispatcher,
                            new GetTicketTemplateDetailsUseCase(dispatcher, ticketRepository), getTicketFormAgentUseCase,
                            graph.agentsGroupsRelationUseCase(),
                            new TicketTemplateDetailsWithFromFieldsMapper(dispatcher,
                                    new TicketAgentFromFieldsDomainUtil(graph.authenticatedUserInteractorProvider.get()),
                                    graph.authenticatedUserInteractorProvider.get())),
                    new TicketEditPropertiesUseCase(dispatcher, ticketRepository,
                            graph.authenticatedUserInteractorProvider.get(), new CreateEditTicketErrorParser(),
                            graph.appReviewUseCase()),
                    new CreateTicketPropertiesUseCase(dispatcher, ticketRepository,
                            graph.authenticatedUserInteractorProvider.get(), graph.uploadMultipleAttachmentUseCase(),
                            new CreateEditTicketErrorParser(), graph.appReviewUseCase()),
                    new ResponseArgsMapper(context), workspaceId,
                    new BrValidationDiffBuilder(new BrValidationExcluderUtils()),
                    graph.getAgentCurrentAccountPortalUseCase()));
        };
    }
}
