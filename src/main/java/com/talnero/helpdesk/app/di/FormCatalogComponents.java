package com.talnero.helpdesk.app.di;

import app.form.field3.UsedByFieldViewInjector;
import app.servicecatalog2.ServiceCatalogItemsPresenterFactory;
import app.servicecatalog2.ServiceCatalogSearchPresenter;
import asset.presenter.AutoCompleteUserPresenterFactory;
import attachment.mapping.ItemMapper;
import attachment.presentation.AttachmentPresenterFactory;
import com.talnero.helpdesk.data.asset.AssetApi;
import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.interactor.impl.AssetInteractorImpl_Factory;
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.ui.common.attachment.fragment.PresenterInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogListFragmentInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogSearchFragmentInjector;
import servicecatalog.mapper.CategoryMapper;
import servicecatalog.mapper2.ServiceCatalogItemMapper;

/**
 * The form field, attachment and service catalog screens' components, built from the bindings of
 * {@link DaggerAppComponent}, which hands its accessors on to this class.
 */
final class FormCatalogComponents {
    private final DaggerAppComponent graph;

    FormCatalogComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    AttachmentComponent.Builder attachmentComponentBuilder() {
        return () -> fragment -> PresenterInjector.injectPresenter(fragment, AttachmentPresenterFactory.provide(
                graph.context(), graph.analyticsTracker(), graph.userInteractorProvider.get(), new ItemMapper()));
    }

    UsedByFieldComponent.Factory usedByFieldComponentFactory() {
        return departmentId -> view -> {
            UsedByFieldViewInjector.injectEventBus(view, graph.eventBus());
            UsedByFieldViewInjector.injectPresenter(view, AutoCompleteUserPresenterFactory.provideUserSearchPresenter(
                    graph.userInteractorProvider.get(), assetInteractor(), departmentId));
        };
    }

    private AssetInteractor assetInteractor() {
        return AssetInteractorImpl_Factory.newInstance(graph.authenticatedUserInteractorProvider.get(),
                new AssetApi(graph.userRepositoryProvider.get(), graph.userNotAvailableErrorHandler(),
                        graph.legacyHttpClientProvider.get()),
                graph.appStoreProvider.get(), graph.appReviewUseCase());
    }

    private ServiceCatalogInteractor serviceCatalogInteractor() {
        return graph.serviceCatalogInteractor(graph.serviceCatalogSupportRepository(), graph.serviceCatalogRepository());
    }

    ServiceCatalogListComponent.Factory serviceCatalogListComponentFactory() {
        return () -> fragment -> ServiceCatalogListFragmentInjector.injectPresenter(fragment,
                ServiceCatalogItemsPresenterFactory.newInstance(graph.userInteractorProvider.get(), graph.context(),
                        serviceCatalogInteractor(), graph.analyticsTracker(), new CategoryMapper(),
                        new servicecatalog.mapper.ItemMapper(),
                        graph.serviceCatalogFlutterBridge(),
                        new ServiceCatalogItemMapper(graph.dispatcher())));
    }

    ServiceCatalogSearchComponent.Factory serviceCatalogSearchComponentFactory() {
        return () -> fragment -> ServiceCatalogSearchFragmentInjector.injectPresenter(fragment,
                new ServiceCatalogSearchPresenter(graph.userInteractorProvider.get(), serviceCatalogInteractor(),
                        new servicecatalog.mapper.ItemMapper(), graph.analyticsTracker()));
    }
}
