/*
 * Supplies TicketDetailMapper instances to Dagger from five providers: a coroutine dispatcher, a
 * WorkspacePresentationUtil, a Context, a Portal and a FormatDateUseCase. The constructor and
 * create only capture the providers; nothing is resolved until get() runs. Each get() reads every
 * provider once, in constructor order, and delegates to provide. provide calls the mapper's
 * constructor directly, so each call yields a new mapper.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import app.formfield.WorkspacePresentationUtil;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

public final class PortalDateFactory implements Factory<TicketDetailMapper> {
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<WorkspacePresentationUtil> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Portal> portalProvider;
    private final Provider<FormatDateUseCase> formatterProvider;

    public PortalDateFactory(
            Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
            Provider<WorkspacePresentationUtil> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<Portal> portalProvider,
            Provider<FormatDateUseCase> formatterProvider
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.portalProvider = portalProvider;
        this.formatterProvider = formatterProvider;
    }

    public static PortalDateFactory create(
            Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
            Provider<WorkspacePresentationUtil> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<Portal> portalProvider,
            Provider<FormatDateUseCase> formatterProvider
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
     * Static and provider-free, so a caller that already holds the five values can build the
     * mapper without this factory. The parameter order mirrors the TicketDetailMapper constructor.
     */
    public static TicketDetailMapper provide(
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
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
        // The Portal is read here on every call. A mapper built later therefore gets whatever
        // value the Portal provider returns at that moment, not at factory creation.
        return provide(
                dispatcherProvider.get(),
                repositoryProvider.get(),
                contextProvider.get(),
                portalProvider.get(),
                formatterProvider.get()
        );
    }
}
