/*
 * Supplies TicketFormMapper2 objects for dependency injection from six providers. The constructor
 * and create only store the providers; every get resolves each one, casts it and passes the values
 * to newInstance, which constructs a new mapper each time, so no mapper is shared between calls
 * and each one gets whatever the providers return at that moment.
 */
package app.ticket.mapper;

import app.formfield.ui.FormFieldUiMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import language.FsPirateLanguage;
import ticketfields.ContactFieldFactory;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

public final class ViewModelFactory implements Factory<TicketFormMapper2> {
    /**
     * The providers carry no type parameter, so a wrong binding is not caught when the factory is
     * built and only shows up when get casts the value.
     */
    private final Provider dispatcherProvider;
    private final Provider apiProvider;
    private final Provider storeProvider;
    private final Provider interactorProvider;
    private final Provider contextProvider;
    private final Provider resourceProvider;

    public ViewModelFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        this.dispatcherProvider = dependencyProvider;
        this.apiProvider = dependencyProvider2;
        this.storeProvider = dependencyProvider3;
        this.interactorProvider = dependencyProvider4;
        this.contextProvider = dependencyProvider5;
        this.resourceProvider = dependencyProvider6;
    }

    /**
     * Static path to the constructor; the six providers must be passed in the same order,
     * dispatcher first and resource last, because get relies on that order for its casts.
     */
    public static ViewModelFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        return new ViewModelFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6);
    }

    /**
     * Builds the mapper directly from values already resolved, bypassing the providers, so it can
     * be called without a factory instance.
     */
    public static TicketFormMapper2 newInstance(CoroutineDispatcher coroutineDispatcher, FormFieldUiMapper formFieldUiMapper, ContactFieldFactory contactFieldFactory2, UserInteractor userInteractor, Context provider, FsPirateLanguage iLocalizedString2) {
        return new TicketFormMapper2(coroutineDispatcher, formFieldUiMapper, contactFieldFactory2, userInteractor, provider, iLocalizedString2);
    }

    @Override
    public TicketFormMapper2 get() {
        // Providers are cast in constructor order: dispatcher, FormFieldUiMapper (apiProvider),
        // ContactFieldFactory (storeProvider), UserInteractor, Context, then FsPirateLanguage
        // (resourceProvider). A provider bound out of this order fails here with
        // ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (FormFieldUiMapper) this.apiProvider.get(), (ContactFieldFactory) this.storeProvider.get(), (UserInteractor) this.interactorProvider.get(), (Context) this.contextProvider.get(), (FsPirateLanguage) this.resourceProvider.get());
    }
}
