/*
 * Assembles a FilterViewEditPresenter from eleven untyped providers: interactors for users, the
 * ticket portal and changes, two filter use cases, two form-field mappers, a ModuleType2, a filter
 * id string and a list of filters. Each call to get() reads every provider once, casts the values
 * and passes them to the static create, which forwards them unchanged and in the same order to the
 * presenter constructor. newInstance is a static wrapper over the constructor, and create serves
 * callers that already hold the concrete values.
 */
package app.ticket2;

import javax.inject.Provider;

import android.content.Context;

import app.ticket.mapper2.FormFieldFilterMapper;
import app.ticket.mapper2.TicketFormFieldListMapper;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.list.GetTicketFiltersWithFormDetailUseCase;
import talnero.features.ticket.domain.usecase.list.GetUnSavedFiltersWithFromDetailsUseCase;

import account.ModuleType2;

import java.util.List;

import dagger.internal.Factory;

public final class TicketPortalFactory implements Factory<FilterViewEditPresenter> {
    private final Provider userInteractorProvider;

    private final Provider contextProvider;

    private final Provider ticketPortalInteractorProvider;

    private final Provider changeInteractorProvider;

    private final Provider getTicketFiltersUseCaseProvider;

    private final Provider getUnsavedFiltersUseCaseProvider;

    private final Provider ticketFormFieldListMapperProvider;

    private final Provider formFieldFilterMapperProvider;

    /**
     * Supplies the ModuleType2 value, which get() casts to that type.
     */
    private final Provider moduleTypeProvider;

    /**
     * Supplies the String filter id, which is passed on without any check, so a null here reaches
     * the presenter as null.
     */
    private final Provider filterIdProvider;

    /**
     * Supplies a raw List whose element type is never checked here, so its contents reach the
     * presenter as given.
     */
    private final Provider filtersProvider;

    /**
     * Parameter order mirrors the FilterViewEditPresenter constructor exactly. Every provider has
     * the same type Provider, so two swapped arguments still compile and only fail when get() casts
     * them.
     */
    public TicketPortalFactory(Provider userInteractorProvider,
                               Provider contextProvider,
                               Provider ticketPortalInteractorProvider,
                               Provider changeInteractorProvider,
                               Provider getTicketFiltersUseCaseProvider,
                               Provider getUnsavedFiltersUseCaseProvider,
                               Provider ticketFormFieldListMapperProvider,
                               Provider formFieldFilterMapperProvider,
                               Provider moduleTypeProvider,
                               Provider filterIdProvider,
                               Provider filtersProvider) {
        // The providers are only stored here; none of them is called or validated until get().
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.ticketPortalInteractorProvider = ticketPortalInteractorProvider;
        this.changeInteractorProvider = changeInteractorProvider;
        this.getTicketFiltersUseCaseProvider = getTicketFiltersUseCaseProvider;
        this.getUnsavedFiltersUseCaseProvider = getUnsavedFiltersUseCaseProvider;
        this.ticketFormFieldListMapperProvider = ticketFormFieldListMapperProvider;
        this.formFieldFilterMapperProvider = formFieldFilterMapperProvider;
        this.moduleTypeProvider = moduleTypeProvider;
        this.filterIdProvider = filterIdProvider;
        this.filtersProvider = filtersProvider;
    }

    @Override
    public FilterViewEditPresenter get() {
        // Java evaluates these arguments left to right, so the providers are read in constructor
        // order from the user interactor to the filters, and each call builds a new presenter
        // through create. A provider holding the wrong type throws ClassCastException here, not
        // when the factory is built.
        return create((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (TicketPortalInteractor) this.ticketPortalInteractorProvider.get(), (ChangeInteractor) this.changeInteractorProvider.get(), (GetTicketFiltersWithFormDetailUseCase) this.getTicketFiltersUseCaseProvider.get(), (GetUnSavedFiltersWithFromDetailsUseCase) this.getUnsavedFiltersUseCaseProvider.get(), (TicketFormFieldListMapper) this.ticketFormFieldListMapperProvider.get(), (FormFieldFilterMapper) this.formFieldFilterMapperProvider.get(), (ModuleType2) this.moduleTypeProvider.get(), (String) this.filterIdProvider.get(), (List) this.filtersProvider.get());
    }

    public static TicketPortalFactory newInstance(Provider userInteractorProvider,
                                                  Provider contextProvider,
                                                  Provider ticketPortalInteractorProvider,
                                                  Provider changeInteractorProvider,
                                                  Provider getTicketFiltersUseCaseProvider,
                                                  Provider getUnsavedFiltersUseCaseProvider,
                                                  Provider ticketFormFieldListMapperProvider,
                                                  Provider formFieldFilterMapperProvider,
                                                  Provider moduleTypeProvider,
                                                  Provider filterIdProvider,
                                                  Provider filtersProvider) {
        // Delegates straight to the constructor with the arguments in the same order, so the
        // ordering rule stated there applies here as well.
        return new TicketPortalFactory(userInteractorProvider, contextProvider, ticketPortalInteractorProvider, changeInteractorProvider, getTicketFiltersUseCaseProvider, getUnsavedFiltersUseCaseProvider, ticketFormFieldListMapperProvider, formFieldFilterMapperProvider, moduleTypeProvider, filterIdProvider, filtersProvider);
    }

    public static FilterViewEditPresenter create(UserInteractor userInteractor,
                                         Context context,
                                         TicketPortalInteractor ticketPortalInteractor,
                                         ChangeInteractor changeInteractor,
                                         GetTicketFiltersWithFormDetailUseCase getTicketFiltersUseCase,
                                         GetUnSavedFiltersWithFromDetailsUseCase getUnsavedFiltersUseCase,
                                         TicketFormFieldListMapper ticketFormFieldListMapper,
                                         FormFieldFilterMapper formFieldFilterMapper,
                                         ModuleType2 moduleType,
                                         String filterId,
                                         List filters) {
        // create does no wiring of its own and only calls the presenter constructor with its
        // eleven arguments in order. If that constructor's signature changes, this method, get()
        // and the provider fields must all change with it.
        return new FilterViewEditPresenter(userInteractor, context, ticketPortalInteractor, changeInteractor, getTicketFiltersUseCase, getUnsavedFiltersUseCase, ticketFormFieldListMapper, formFieldFilterMapper, moduleType, filterId, filters);
    }
}
