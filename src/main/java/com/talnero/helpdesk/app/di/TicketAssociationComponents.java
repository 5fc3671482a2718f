/*
 * Builds the ticket-association screens by hand from the app graph's accessors. Each builder
 * method returns a lambda over the screen's arguments that in turn returns an injector assigning
 * the fragment's fields, so objects are constructed only when injection runs and each run makes
 * new ones. The two private helpers make a list-row converter and a header mapper for a given
 * portal; both association screens read the portal once per injection and pass that one value to
 * both, so rows and headers are formatted for the same portal. Requested-item detail instead
 * assembles a service-request repository from remote and local data sources.
 */
package com.talnero.helpdesk.app.di;

import app.factory5.TicketPortalFactory;
import app.formfield.WorkspacePresentationUtil;
import app.localization.LocalizedStringProvider;
import app.ticket.flutter.TicketFlutterInteractor;
import app.ticket.mapper.AssociatedTicketsMapper2;
import app.ticket.mapper.AssociatedTicketsMapperFactory;
import app.ticket.mapper.RequesterFormMapper;
import app.ticket.mapper.TicketHeaderMapper;
import app.ticket.mapper.TicketListItemConverter;
import app.ticket.mapper2.RequestedCatalogItemMapper;
import app.ticket.presenter.AssociateTicketFactory;
import app.ticket.presenter.ChangeAssociatedTicketsPresenterFactory;
import app.ticket.presenter.RequestedItemDetailPresenter;
import attachment.AttachmentMapper;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import imageloader.ImageLoaderImpl;
import injection.AssociateTicketsComponent;
import injection.AssociatedTicketsComponent;
import injection.RequestedItemDetailComponent;
import talnero.features.ticket.domain.usecase.GetAssociatedTicketsForModuleUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.datasource.local.SRLocalDataSource_Factory;
import talnero.libraries.ticket.lib.data.datasource.remote.SRRemoteDataSource;
import talnero.libraries.ticket.lib.data.repository.impl.SRRepositoryImpl_Factory;
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemDetailUseCase;
import ticket.content.AssociatedTicketsUtils;
import ticketui.TicketUiUtils;

/**
 * The ticket association screens' components (requested item detail, tickets associated with a change, associating
 * tickets to a change), built from the bindings of {@link DaggerAppComponent}, which hands its accessors on to this
 * class.
 */
final class TicketAssociationComponents {
    /**
     * Source of every shared binding and the only state this class keeps; it is read afresh inside
     * each injector, not when the builders are created.
     */
    private final DaggerAppComponent graph;

    /**
     * Only stores the graph; no accessor is called here, so nothing is resolved until an injector
     * lambda runs.
     */
    TicketAssociationComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * Returns a new row converter on each call, formatting for the portal it is given, with dates
     * through a FormatDateUseCaseJava wrapper, workspace labels from the authenticated user and
     * localized strings.
     */
    private TicketListItemConverter ticketListItemConverter(Portal portal) {
        return new TicketListItemConverter(graph.context(), portal, new FormatDateUseCaseJava(graph.formatDateUseCase()),
                new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get()),
                new LocalizedStringProvider(graph.context()));
    }

    /**
     * Header mapper for a portal; each caller below passes the same portal it gave
     * ticketListItemConverter, so list rows and ticket headers agree.
     */
    private TicketHeaderMapper ticketHeaderMapper(Portal portal) {
        return new TicketHeaderMapper(graph.dispatcher(), graph.context(), portal, new TicketUiUtils(),
                new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get()),
                new LocalizedStringProvider(graph.context()));
    }

    RequestedItemDetailComponent.Builder requestedItemDetailComponentFactory() {
        // requestedItemArgs reach only the presenter. The detail use case reads through a
        // service-request repository made of a remote data source over the graph's HTTP client and
        // global error handler plus a local data source, and its results are mapped by
        // RequestedCatalogItemMapper with requester-form and attachment mappers.
        return requestedItemArgs -> fragment -> {
            fragment.presenter = new RequestedItemDetailPresenter(graph.userInteractorProvider.get(),
                    new GetRequestedItemDetailUseCase(graph.dispatcher(), graph.authenticatedUserInteractorProvider.get(),
                            SRRepositoryImpl_Factory.newInstance(new SRRemoteDataSource(graph.httpClientProvider.get(),
                                    graph.globalErrorHandlerProvider.get()), SRLocalDataSource_Factory.newInstance())),
                    new RequestedCatalogItemMapper(new RequesterFormMapper(graph.dispatcher(), graph.context(),
                            graph.formatDateUseCase()), new AttachmentMapper(graph.dispatcher()), graph.dispatcher()),
                    requestedItemArgs);
            // Image loading and the event bus are assigned after the presenter; all three are
            // plain field assignments on the fragment.
            fragment.resourceProvider = new ImageLoaderImpl(graph.context());
            fragment.eventBus = graph.eventBus();
        };
    }

    AssociatedTicketsComponent.Builder associatedTicketsBuilder() {
        return changeId -> fragment -> {
            // Portal read once per injection so the row converter and the header mapper below are
            // built for the same portal.
            Portal portal = TicketPortalFactory.providePortal(graph.ticketInteractor());
            // One utils instance shared by AssociatedTicketsMapperFactory's mapper, the presenter
            // itself and AssociatedTicketsMapper2.
            AssociatedTicketsUtils associatedTicketsUtils = new AssociatedTicketsUtils(new LocalizedStringProvider(graph.context()));
            // Fetched once so the presenter and GetAssociatedTicketsForModuleUseCase hold the same
            // interactor object.
            TicketFlutterInteractor ticketFlutterInteractor = graph.ticketFlutterInteractor();
            fragment.presenter = ChangeAssociatedTicketsPresenterFactory.newInstance(graph.userInteractorProvider.get(),
                    graph.context(), graph.ticketInteractor(), graph.analyticsTracker(), graph.settingsInteractor(),
                    AssociatedTicketsMapperFactory.newInstance(ticketListItemConverter(portal), associatedTicketsUtils),
                    associatedTicketsUtils, changeId,
                    new AssociatedTicketsMapper2(graph.dispatcher(), ticketHeaderMapper(portal), associatedTicketsUtils),
                    ticketFlutterInteractor,
                    new GetAssociatedTicketsForModuleUseCase(graph.dispatcher(), ticketFlutterInteractor));
            fragment.eventBus = graph.eventBus();
        };
    }

    AssociateTicketsComponent.Builder associateTicketsComponentFactory() {
        return (changeId, associateTicketToChangeType) -> fragment -> {
            // Same portal for converter and header mapper; changeId and
            // associateTicketToChangeType pass unchanged into the presenter, which is the only
            // field this injector sets.
            Portal portal = TicketPortalFactory.providePortal(graph.ticketInteractor());
            fragment.presenter = AssociateTicketFactory.newInstance(graph.userInteractorProvider.get(),
                    graph.ticketInteractor(), ticketListItemConverter(portal), changeId, associateTicketToChangeType,
                    graph.ticketFlutterInteractor(), ticketHeaderMapper(portal));
        };
    }
}
