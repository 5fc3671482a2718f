/*
 * Builds GetServiceCatalogCategoriesUseCase objects for Dagger from four providers: a
 * CoroutineDispatcher named dispatcher, a ServiceCatalogRepository, a CoroutineDispatcher named
 * mainDispatcher, and a servicecatalog.ServiceCatalogInteractor. The constructor and create()
 * store them by position. get() reads each provider, casts its value and forwards all four, in
 * that order, through newInstance() to the use case constructor, so each call returns a new use
 * case.
 */
package talnero.features.ticket.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.ServiceCatalogRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * The fourth provider is stored as serviceCatalogFlutterInteractorProvider, but get() casts its
 * value to servicecatalog.ServiceCatalogInteractor.
 */
public final class GetServiceCatalogCategoriesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider mainDispatcherProvider;
    private final Provider serviceCatalogFlutterInteractorProvider;
    private final Provider serviceCatalogRepositoryProvider;

    /**
     * Order is dispatcher, repository, main dispatcher, interactor. The first and third share the
     * type CoroutineDispatcher, so swapping them passes every cast in get() and quietly reverses
     * the two dispatchers' roles; only swaps across different types end in a ClassCastException.
     */
    public GetServiceCatalogCategoriesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.serviceCatalogRepositoryProvider = dependencyProvider2;
        this.mainDispatcherProvider = dependencyProvider3;
        this.serviceCatalogFlutterInteractorProvider = dependencyProvider4;
    }

    public static GetServiceCatalogCategoriesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new GetServiceCatalogCategoriesUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * The interactor parameter is named ticketSummaryScopeProvider; it is passed as the fourth
     * constructor argument, after the main dispatcher.
     */
    public static GetServiceCatalogCategoriesUseCase newInstance(CoroutineDispatcher dispatcher, ServiceCatalogRepository serviceCatalogRepository, CoroutineDispatcher mainDispatcher, servicecatalog.ServiceCatalogInteractor ticketSummaryScopeProvider) {
        return new GetServiceCatalogCategoriesUseCase(dispatcher, serviceCatalogRepository, mainDispatcher, ticketSummaryScopeProvider);
    }

    /**
     * The four providers are queried left to right in constructor order, so a failing repository
     * provider stops the call before either the main dispatcher or the interactor is requested.
     */
    @Override
    public GetServiceCatalogCategoriesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogRepository) this.serviceCatalogRepositoryProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (servicecatalog.ServiceCatalogInteractor) this.serviceCatalogFlutterInteractorProvider.get());
    }
}
