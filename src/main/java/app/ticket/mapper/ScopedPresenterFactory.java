package app.ticket.mapper;

import provider.DependencyProvider;

import app.formfield.ui.FormFieldUiMapper;

import factory.Factory;

/**
 * Builds a TicketFormFieldsMapper. Each get() creates a new one from the two providers.
 */
public final class ScopedPresenterFactory
implements Factory<TicketFormFieldsMapper> {
    private final DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider;
    private final DependencyProvider<FormFieldUiMapper> scopeProvider;

    public ScopedPresenterFactory(DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider, DependencyProvider<FormFieldUiMapper> scopeProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    public static ScopedPresenterFactory create(DependencyProvider<kotlinx.coroutines.K_2> dispatcherProvider, DependencyProvider<FormFieldUiMapper> scopeProvider) {
        return new ScopedPresenterFactory(dispatcherProvider, scopeProvider);
    }

    /**
     * Static form for callers holding a K_2 value and a FormFieldUiMapper. The order matches the
     * TicketFormFieldsMapper constructor.
     */
    public static TicketFormFieldsMapper provide(kotlinx.coroutines.K_2 coroutineDispatcher, FormFieldUiMapper presenterUiMapper) {
        return new TicketFormFieldsMapper(coroutineDispatcher, presenterUiMapper);
    }

    @Override
    public TicketFormFieldsMapper get() {
        return ScopedPresenterFactory.provide(dispatcherProvider.get(), scopeProvider.get());
    }
}
