/*
 * Dagger factory that builds TicketFormFieldsMapper from a coroutine dispatcher and a
 * FormFieldUiMapper. get() resolves both providers on each call and routes them through the static
 * provide, which creates a new mapper. provide can also be used alone when both values are already
 * at hand.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import app.formfield.ui.FormFieldUiMapper;

import dagger.internal.Factory;

public final class ScopedPresenterFactory
implements Factory<TicketFormFieldsMapper> {
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<FormFieldUiMapper> scopeProvider;

    public ScopedPresenterFactory(Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<FormFieldUiMapper> scopeProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    public static ScopedPresenterFactory create(Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<FormFieldUiMapper> scopeProvider) {
        return new ScopedPresenterFactory(dispatcherProvider, scopeProvider);
    }

    public static TicketFormFieldsMapper provide(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, FormFieldUiMapper presenterUiMapper) {
        return new TicketFormFieldsMapper(coroutineDispatcher, presenterUiMapper);
    }

    @Override
    public TicketFormFieldsMapper get() {
        // The dispatcher is resolved first and the FormFieldUiMapper second, matching the mapper's
        // constructor order.
        return ScopedPresenterFactory.provide(dispatcherProvider.get(), scopeProvider.get());
    }
}
