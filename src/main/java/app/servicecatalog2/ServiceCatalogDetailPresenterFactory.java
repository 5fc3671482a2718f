/*
 * Builds ServiceCatalogDetailPresenter objects from five providers: get() takes one value from
 * each, casts it and passes the values through newInstance in constructor order, while create()
 * wraps the constructor. Binding is by position, so provider names do not always match the types
 * they feed.
 */
package app.servicecatalog2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogDetailUseCase;

import dagger.internal.Factory;

import servicecatalog.mapper.ServiceCatalogDetailMapper;

public final class ServiceCatalogDetailPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider serviceCatalogInteractorProvider;
    /**
     * Despite its name, this provider's value is cast to ServiceCatalogItemDetailViewModel, and
     * newInstance passes it on as the argument named mapper.
     */
    private final Provider mapperProvider;
    private final Provider useCaseProvider;
    private final Provider detailMapperProvider;

    /**
     * Each call builds a new presenter and asks every provider again; a value of the wrong type
     * fails with ClassCastException at its cast.
     */
    @Override
    public ServiceCatalogDetailPresenter get() {
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (ServiceCatalogInteractor) this.serviceCatalogInteractorProvider.get(), (ServiceCatalogItemDetailViewModel) this.mapperProvider.get(), (GetServiceCatalogDetailUseCase) this.useCaseProvider.get(), (ServiceCatalogDetailMapper) this.detailMapperProvider.get());
    }

    /**
     * Only stores the providers; none is called until get(), and none is checked for null.
     */
    public ServiceCatalogDetailPresenterFactory(Provider userInteractorProvider,
        Provider serviceCatalogInteractorProvider, Provider mapperProvider,
        Provider useCaseProvider, Provider detailMapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.useCaseProvider = useCaseProvider;
        this.detailMapperProvider = detailMapperProvider;
    }

    public static ServiceCatalogDetailPresenterFactory create(
        Provider userInteractorProvider,
        Provider serviceCatalogInteractorProvider, Provider mapperProvider,
        Provider useCaseProvider, Provider detailMapperProvider) {
        return new ServiceCatalogDetailPresenterFactory(userInteractorProvider, serviceCatalogInteractorProvider, mapperProvider, useCaseProvider, detailMapperProvider);
    }

    /**
     * Direct construction path, also used by get(); the values reach the presenter unchanged.
     */
    public static ServiceCatalogDetailPresenter newInstance(UserInteractor userInteractor,
        ServiceCatalogInteractor serviceCatalogInteractor,
        ServiceCatalogItemDetailViewModel mapper, GetServiceCatalogDetailUseCase useCase,
        ServiceCatalogDetailMapper detailMapper) {
        return new ServiceCatalogDetailPresenter(userInteractor, serviceCatalogInteractor, mapper, useCase, detailMapper);
    }
}
