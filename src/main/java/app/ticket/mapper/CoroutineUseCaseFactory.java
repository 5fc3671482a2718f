/*
 * Builds a TicketFormFieldMapper for dependency injection from three providers: a
 * CoroutineDispatcher, a FormFieldUiMapper and a ContactFieldFactory. The constructor and create
 * only store the providers; each get resolves all three and passes them to newInstance, which
 * constructs a new mapper every time.
 */
package app.ticket.mapper;

import app.formfield.ui.FormFieldUiMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import ticketfields.ContactFieldFactory;

public final class CoroutineUseCaseFactory implements Factory<TicketFormFieldMapper> {
    private final Provider dispatcherProvider;
    /**
     * As the casts in get show, apiProvider supplies the FormFieldUiMapper and storeProvider the
     * ContactFieldFactory, whatever their names suggest.
     */
    private final Provider apiProvider;
    private final Provider storeProvider;

    public CoroutineUseCaseFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.apiProvider = dependencyProvider2;
        this.storeProvider = dependencyProvider3;
    }

    public static CoroutineUseCaseFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new CoroutineUseCaseFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TicketFormFieldMapper newInstance(CoroutineDispatcher coroutineDispatcher, FormFieldUiMapper formFieldUiMapper, ContactFieldFactory contactFieldFactory2) {
        return new TicketFormFieldMapper(coroutineDispatcher, formFieldUiMapper, contactFieldFactory2);
    }

    @Override
    public TicketFormFieldMapper get() {
        // Casts follow constructor argument order; a provider bound to another type throws
        // ClassCastException here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (FormFieldUiMapper) this.apiProvider.get(), (ContactFieldFactory) this.storeProvider.get());
    }
}
