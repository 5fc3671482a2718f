/*
 * A Dagger Factory that assembles a CustomerListViewModel from nine injected providers. create
 * only wraps the providers. Each get() call asks every provider for one value, casts it to the
 * type newInstance expects and passes it on, so each call yields a new view model. The casts in
 * get() decide what each provider must supply, not the field names: several names describe a
 * different kind of object than the one they are cast to.
 */
package app.customer;

import javax.inject.Provider;

import customeraction.CustomerActionMapper;
import customer.list.CustomerListArgs;
import customer.mapper.CustomerFilterMapper;
import customer.mapper.CustomerMapper;
import language.FsPirateLanguage;

import talnero.features.customer.domain.interactor.CustomerInteractor;
import talnero.features.customer.domain.usecase.DeactivateMultipleCustomersUseCase;
import talnero.features.customer.domain.usecase.RestoreMultipleCustomersUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class CustomerActionsProvider implements Factory {
    /**
     * Must supply the CustomerListArgs, which becomes the first view model argument.
     */
    private final Provider contextProvider;
    private final Provider customerInteractorProvider;
    private final Provider deactivateUseCaseProvider;
    /**
     * Cast to CustomerActionMapper in get(), so this provider must supply that type, the seventh
     * argument.
     */
    private final Provider errorProvider;
    /**
     * Cast to CustomerFilterMapper in get(), so this provider must supply that type, the sixth
     * argument.
     */
    private final Provider eventProvider;
    /**
     * Cast to CustomerMapper in get(), so this provider must supply that type, the second
     * argument.
     */
    private final Provider repositoryProvider;
    /**
     * Cast to FsPirateLanguage in get(), so this provider must supply that type, the eighth
     * argument.
     */
    private final Provider resourceProvider;
    private final Provider restoreUseCaseProvider;
    private final Provider userInteractorProvider;

    /**
     * The parameter order differs from the field declaration order, so callers and create must
     * pass providers in this order. Fields are assigned by name, so their declaration order has no
     * effect.
     */
    public CustomerActionsProvider(Provider contextProvider, Provider repositoryProvider, Provider customerInteractorProvider, Provider deactivateUseCaseProvider, Provider restoreUseCaseProvider, Provider eventProvider, Provider errorProvider, Provider resourceProvider, Provider userInteractorProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.customerInteractorProvider = customerInteractorProvider;
        this.deactivateUseCaseProvider = deactivateUseCaseProvider;
        this.restoreUseCaseProvider = restoreUseCaseProvider;
        this.eventProvider = eventProvider;
        this.errorProvider = errorProvider;
        this.resourceProvider = resourceProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static CustomerActionsProvider create(Provider contextProvider, Provider repositoryProvider, Provider customerInteractorProvider, Provider deactivateUseCaseProvider, Provider restoreUseCaseProvider, Provider eventProvider, Provider errorProvider, Provider resourceProvider, Provider userInteractorProvider) {
        return new CustomerActionsProvider(contextProvider, repositoryProvider, customerInteractorProvider, deactivateUseCaseProvider, restoreUseCaseProvider, eventProvider, errorProvider, resourceProvider, userInteractorProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved. Its argument
     * order matches the CustomerListViewModel constructor.
     */
    public static CustomerListViewModel newInstance(CustomerListArgs customerListArgs, CustomerMapper customerMapper, CustomerInteractor customerInteractor, DeactivateMultipleCustomersUseCase deactivateMultipleCustomersUseCase, RestoreMultipleCustomersUseCase restoreMultipleCustomersUseCase, CustomerFilterMapper customerFilterMapper, CustomerActionMapper customerActionMapper, FsPirateLanguage fsPirateLanguage, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new CustomerListViewModel(customerListArgs, customerMapper, customerInteractor, deactivateMultipleCustomersUseCase, restoreMultipleCustomersUseCase, customerFilterMapper, customerActionMapper, fsPirateLanguage, authenticatedUserInteractor);
    }

    @Override
    public CustomerListViewModel get() {
        // Each provider is asked exactly once per call. If a provider yields a different type than
        // its cast, the unchecked cast throws ClassCastException.
        return newInstance((CustomerListArgs) this.contextProvider.get(), (CustomerMapper) this.repositoryProvider.get(), (CustomerInteractor) this.customerInteractorProvider.get(), (DeactivateMultipleCustomersUseCase) this.deactivateUseCaseProvider.get(), (RestoreMultipleCustomersUseCase) this.restoreUseCaseProvider.get(), (CustomerFilterMapper) this.eventProvider.get(), (CustomerActionMapper) this.errorProvider.get(), (FsPirateLanguage) this.resourceProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }
}
