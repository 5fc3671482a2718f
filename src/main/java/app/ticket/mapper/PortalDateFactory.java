package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import app.formfield.WorkspacePresentationUtil;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import factory.Factory;

/**
 * Builds a TicketDetailMapper from five providers. No instance is cached, so every get() asks each
 * provider again.
 */
public final class PortalDateFactory implements Factory<TicketDetailMapper> {
    private final DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider;
    private final DependencyProvider<WorkspacePresentationUtil> repositoryProvider;
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<Portal> portalProvider;
    private final DependencyProvider<FormatDateUseCase> formatterProvider;

    public PortalDateFactory(
            DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider,
            DependencyProvider<WorkspacePresentationUtil> repositoryProvider,
            DependencyProvider<Context> contextProvider,
            DependencyProvider<Portal> portalProvider,
            DependencyProvider<FormatDateUseCase> formatterProvider
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.portalProvider = portalProvider;
        this.formatterProvider = formatterProvider;
    }

    public static PortalDateFactory create(
            DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider,
            DependencyProvider<WorkspacePresentationUtil> repositoryProvider,
            DependencyProvider<Context> contextProvider,
            DependencyProvider<Portal> portalProvider,
            DependencyProvider<FormatDateUseCase> formatterProvider
    ) {
        return new PortalDateFactory(
                dispatcherProvider,
                repositoryProvider,
                contextProvider,
                portalProvider,
                formatterProvider
        );
    }

    /**
     * Static builder for callers that already hold the values. The five arguments are passed
     * positionally, so they must stay in constructor order: K_2 value, workspace util, Context,
     * Portal, date use case.
     */
    public static TicketDetailMapper provide(
            kotlinx.coroutines.K_2 coroutineDispatcher,
            WorkspacePresentationUtil workspaceRepository,
            Context context,
            Portal portal,
            FormatDateUseCase formatDateUseCase
    ) {
        return new TicketDetailMapper(
                coroutineDispatcher,
                workspaceRepository,
                context,
                portal,
                formatDateUseCase
        );
    }

    @Override
    public TicketDetailMapper get() {
        // The Portal is read on each get(), so each mapper keeps whichever portal the provider
        // gave when it was built.
        return provide(
                dispatcherProvider.get(),
                repositoryProvider.get(),
                contextProvider.get(),
                portalProvider.get(),
                formatterProvider.get()
        );
    }
}
