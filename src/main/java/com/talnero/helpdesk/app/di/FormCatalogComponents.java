/*
 * Builds the form field, attachment, template chooser, preview and service catalog components as
 * nested lambdas. Each method returns a factory, and the factory returns a component. The
 * presenter and its mappers are built only when the component's single method receives the view,
 * fragment or activity. Objects shared across the app come from the one DaggerAppComponent held in
 * graph, through its accessors or through get() on its providers at injection time.
 */
package com.talnero.helpdesk.app.di;

import app.change.di.ChangeWindowConverter;
import app.feature.MaintenanceWindowFieldComponent;
import app.form.field2.ChipSelectFieldInjector;
import app.form.field3.UsedByFieldViewInjector;
import app.formtemplate.converter.FormTemplateConverterFactory;
import app.search2.ChangeWindowPresenter;
import app.search2.LookupFieldPresenter;
import app.ticket2.TicketWebViewPresenterFactory;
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
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserInjector;
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivityInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogAdditionalItemFragmentInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogListFragmentInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogSearchFragmentInjector;
import com.talnero.helpdesk.v2.domain.common.util.WebViewPrivateInlineRequestCheckerImpl_Factory;
import servicecatalog.mapper.CategoryMapper;
import formtemplate.picker.FormTemplatePresenterFactory;
import presentation.AdditionalItemPresenter;
import servicecatalog.mapper2.ServiceCatalogItemMapper;
import ui.formtemplate.FormTemplateChooserCallback;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

/**
 * The form field, attachment and service catalog screens' components, built from the bindings of
 * {@link DaggerAppComponent}, which hands its accessors on to this class.
 */
final class FormCatalogComponents {
    /**
     * This is the only state. Every lambda below reads its dependencies from here when the
     * innermost lambda runs, not when the factory is created.
     */
    private final DaggerAppComponent graph;

    FormCatalogComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * Neither the builder nor the component holds state. Injecting a fragment builds the
     * attachment presenter with a new attachment ItemMapper, which is a different class from the
     * service catalog ItemMapper used further down.
     */
    AttachmentComponent.Builder attachmentComponentBuilder() {
        return () -> fragment -> PresenterInjector.injectPresenter(fragment, AttachmentPresenterFactory.provide(
                graph.context(), graph.analyticsTracker(), graph.userInteractorProvider.get(), new ItemMapper()));
    }

    /**
     * The returned component captures departmentId and hands it to the user search presenter, so
     * each component searches within the department it was created for. The view's event bus is
     * set first.
     */
    UsedByFieldComponent.Factory usedByFieldComponentFactory() {
        return departmentId -> view -> {
            UsedByFieldViewInjector.injectEventBus(view, graph.eventBus());
            UsedByFieldViewInjector.injectPresenter(view, AutoCompleteUserPresenterFactory.provideUserSearchPresenter(
                    graph.userInteractorProvider.get(), assetInteractor(), departmentId));
        };
    }

    /**
     * Builds a new AssetApi on every call, so each used-by field injection gets its own API object
     * around the shared repository, error handler and HTTP client.
     */
    private AssetInteractor assetInteractor() {
        return AssetInteractorImpl_Factory.newInstance(graph.authenticatedUserInteractorProvider.get(),
                new AssetApi(graph.userRepositoryProvider.get(), graph.userNotAvailableErrorHandler(),
                        graph.legacyHttpClientProvider.get()),
                graph.appStoreProvider.get(), graph.appReviewUseCase());
    }

    /**
     * The list, search and additional item components all get their service catalog interactor
     * here, from the graph's support and catalog repositories.
     */
    private ServiceCatalogInteractor serviceCatalogInteractor() {
        return graph.serviceCatalogInteractor(graph.serviceCatalogSupportRepository(), graph.serviceCatalogRepository());
    }

    ServiceCatalogListComponent.Factory serviceCatalogListComponentFactory() {
        return () -> fragment -> {
            // Two ItemMapper classes are in use, so the service catalog one is written with its
            // full package name. The event bus field is assigned directly after the presenter is
            // injected.
            ServiceCatalogListFragmentInjector.injectPresenter(fragment,
                    ServiceCatalogItemsPresenterFactory.newInstance(graph.userInteractorProvider.get(), graph.context(),
                            serviceCatalogInteractor(), graph.analyticsTracker(), new CategoryMapper(),
                            new servicecatalog.mapper.ItemMapper(),
                            graph.serviceCatalogFlutterBridge(),
                            new ServiceCatalogItemMapper(graph.dispatcher())));
            fragment.eventBus = graph.eventBus();
        };
    }

    ServiceCatalogSearchComponent.Factory serviceCatalogSearchComponentFactory() {
        return () -> fragment -> ServiceCatalogSearchFragmentInjector.injectPresenter(fragment,
                new ServiceCatalogSearchPresenter(graph.userInteractorProvider.get(), serviceCatalogInteractor(),
                        new servicecatalog.mapper.ItemMapper(), graph.analyticsTracker()));
    }

    PreviewContentComponent.Factory previewContentComponentFactory() {
        // The three factory arguments go unchanged to the web view presenter. The resource use
        // case is built per injection, with a new private inline request checker.
        return (item, ticketId, shouldRequestAppReview) -> activity -> PreviewContentActivityInjector.injectPresenter(activity,
                TicketWebViewPresenterFactory.create(graph.userInteractorProvider.get(), graph.context(),
                        graph.fsCommonInteractor(), graph.ticketInteractor(),
                        new GetWebViewResourceResponseUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get(),
                                WebViewPrivateInlineRequestCheckerImpl_Factory.newInstance()),
                        item, ticketId, shouldRequestAppReview, graph.appReviewUseCase()));
    }

    ChipSelectFieldComponent.Factory chipSelectFieldComponentFactory() {
        // The six factory arguments reach LookupFieldPresenter in the same order, after the user
        // interactor, context and common interactor. Adding one means changing the factory
        // interface, this lambda and the constructor call together.
        return (fieldName, entityId, entityType, formData, allowOnlyOptions, fieldNames) -> view ->
                ChipSelectFieldInjector.bindPresenter(view, new LookupFieldPresenter(graph.userInteractorProvider.get(),
                        graph.context(), graph.fsCommonInteractor(), fieldName, entityId, entityType, formData,
                        allowOnlyOptions, fieldNames));
    }

    MaintenanceWindowFieldComponent.Factory maintenanceWindowFieldComponentFactory() {
        // Here the view's own setter receives the presenter, unlike the injector calls elsewhere.
        // The user interactor provider is asked twice, once for the presenter and once for the
        // converter.
        return () -> view -> view.setPresenter(new ChangeWindowPresenter(graph.context(),
                graph.userInteractorProvider.get(), graph.changeInteractor(),
                new ChangeWindowConverter(graph.context(), graph.userInteractorProvider.get())));
    }

    FormTemplateChooserCallback.FormTemplateChooserCallbackFactory formTemplateChooserCallbackFactory() {
        // The anonymous callback captures module and accessibleTemplates. Each show call builds
        // its presenter through presenter(), so showing a chooser twice wires two presenters.
        return (module, accessibleTemplates) -> new FormTemplateChooserCallback() {
            @Override
            public void showChooser(com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserFragment fragment) {
                // The plain chooser fragment is wired through its injector, while the WithWs
                // fragment below takes the presenter and event bus through public setters.
                FormTemplateChooserInjector.setPresenter(fragment, presenter());
                FormTemplateChooserInjector.setEventBus(fragment, graph.eventBus());
            }

            @Override
            public void showWsChooser(com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateWithWsChooserFragment fragment) {
                fragment.setPresenter(presenter());
                fragment.setEventBus(graph.eventBus());
            }

            private formtemplate.picker.FormTemplatePresenter presenter() {
                return FormTemplatePresenterFactory.newInstance(graph.userInteractorProvider.get(),
                        graph.formTemplateInteractor(),
                        FormTemplateConverterFactory.newInstance(graph.userInteractorProvider.get()), module,
                        accessibleTemplates);
            }
        };
    }

    AdditionalItemComponent.Factory additionalItemComponentFactory() {
        // itemDetail is captured when the factory is called and passed to the presenter together
        // with the user and service catalog interactors.
        return itemDetail -> fragment -> ServiceCatalogAdditionalItemFragmentInjector.injectPresenter(fragment,
                new AdditionalItemPresenter(graph.userInteractorProvider.get(), serviceCatalogInteractor(), itemDetail));
    }
}
