package app.servicecatalog2;

import al.a_2;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogDetailUseCase;

import pd.c_2;

import servicecatalog.mapper.ServiceCatalogDetailMapper;

/**
 * Builds a ServiceCatalogDetailPresenter from five providers.
 */
public final class ServiceCatalogDetailPresenterFactory implements c_2 {
    private final a_2 userInteractorProvider;
    private final a_2 serviceCatalogInteractorProvider;
    private final a_2 mapperProvider;
    private final a_2 useCaseProvider;
    private final a_2 detailMapperProvider;

    @Override
    public ServiceCatalogDetailPresenter get() {
        // mapperProvider must supply a ServiceCatalogItemDetailViewModel, and the other providers
        // the types they are cast to. Every call builds a new presenter.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (ServiceCatalogInteractor) this.serviceCatalogInteractorProvider.get(), (ServiceCatalogItemDetailViewModel) this.mapperProvider.get(), (GetServiceCatalogDetailUseCase) this.useCaseProvider.get(), (ServiceCatalogDetailMapper) this.detailMapperProvider.get());
    }

    /**
     * Providers bind by position to the parameters of newInstance. Keep this order in step with
     * that method.
     */
    public ServiceCatalogDetailPresenterFactory(a_2 userInteractorProvider,
        a_2 serviceCatalogInteractorProvider, a_2 mapperProvider,
        a_2 useCaseProvider, a_2 detailMapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.useCaseProvider = useCaseProvider;
        this.detailMapperProvider = detailMapperProvider;
    }

    public static ServiceCatalogDetailPresenterFactory create(
        a_2 userInteractorProvider,
        a_2 serviceCatalogInteractorProvider, a_2 mapperProvider,
        a_2 useCaseProvider, a_2 detailMapperProvider) {
        return new ServiceCatalogDetailPresenterFactory(userInteractorProvider, serviceCatalogInteractorProvider, mapperProvider, useCaseProvider, detailMapperProvider);
    }

    /**
     * Arguments are passed to the ServiceCatalogDetailPresenter constructor in this exact order.
     */
    public static ServiceCatalogDetailPresenter newInstance(UserInteractor userInteractor,
        ServiceCatalogInteractor serviceCatalogInteractor,
        ServiceCatalogItemDetailViewModel mapper, GetServiceCatalogDetailUseCase useCase,
        ServiceCatalogDetailMapper detailMapper) {
        return new ServiceCatalogDetailPresenter(userInteractor, serviceCatalogInteractor, mapper, useCase, detailMapper);
    }
}
