/*
 * Builds ServiceCatalogItemsPresenter objects from eight providers. get() asks each provider for a
 * value, casts it to the matching constructor parameter type and passes the values in order
 * through newInstance; create() is a static wrapper around the constructor. Nothing is cached, so
 * each get() call returns a new presenter.
 */
package app.servicecatalog2;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

import servicecatalog.mapper.CategoryMapper;
import servicecatalog.mapper.ItemMapper;
import servicecatalog.mapper2.ServiceCatalogItemMapper;

public final class ServiceCatalogItemsPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider contextProvider;
    /**
     * Supplies the com.talnero ServiceCatalogInteractor, which the presenter uses for the
     * non-agent item path and for loading categories.
     */
    private final Provider serviceCatalogInteractorProvider;
    private final Provider analyticsTrackerProvider;
    private final Provider categoryMapperProvider;
    private final Provider itemMapperProvider;
    /**
     * Supplies servicecatalog.ServiceCatalogInteractor, a different type from the one above; the
     * presenter uses it for agent item pages.
     */
    private final Provider itemsUseCaseProvider;
    /**
     * Supplies the ServiceCatalogItemMapper that the presenter applies to each agent item.
     */
    private final Provider detailMapperProvider;

    /**
     * A provider that returns the wrong type fails with ClassCastException at its cast, before the
     * presenter is constructed.
     */
    @Override
    public ServiceCatalogItemsPresenter get() {
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (ServiceCatalogInteractor) this.serviceCatalogInteractorProvider.get(), (AnalyticsTracker) this.analyticsTrackerProvider.get(), (CategoryMapper) this.categoryMapperProvider.get(), (ItemMapper) this.itemMapperProvider.get(), (servicecatalog.ServiceCatalogInteractor) this.itemsUseCaseProvider.get(), (ServiceCatalogItemMapper) this.detailMapperProvider.get());
    }

    /**
     * Only stores the providers; none is called or checked for null until get().
     */
    public ServiceCatalogItemsPresenterFactory(Provider userInteractorProvider,
        Provider contextProvider, Provider serviceCatalogInteractorProvider,
        Provider analyticsTrackerProvider, Provider categoryMapperProvider,
        Provider itemMapperProvider, Provider itemsUseCaseProvider,
        Provider detailMapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.categoryMapperProvider = categoryMapperProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.itemsUseCaseProvider = itemsUseCaseProvider;
        this.detailMapperProvider = detailMapperProvider;
    }

    public static ServiceCatalogItemsPresenterFactory create(Provider userInteractorProvider,
        Provider contextProvider, Provider serviceCatalogInteractorProvider,
        Provider analyticsTrackerProvider, Provider categoryMapperProvider,
        Provider itemMapperProvider, Provider itemsUseCaseProvider,
        Provider detailMapperProvider) {
        return new ServiceCatalogItemsPresenterFactory(userInteractorProvider, contextProvider,
            serviceCatalogInteractorProvider, analyticsTrackerProvider, categoryMapperProvider,
            itemMapperProvider, itemsUseCaseProvider, detailMapperProvider);
    }

    /**
     * Direct construction path, also used by get(); the argument order must match the presenter
     * constructor, where the two ServiceCatalogInteractor types sit in different positions.
     */
    public static ServiceCatalogItemsPresenter newInstance(UserInteractor userInteractor, Context context,
        ServiceCatalogInteractor serviceCatalogInteractor, AnalyticsTracker analyticsTracker,
        CategoryMapper categoryMapper, ItemMapper itemMapper,
        servicecatalog.ServiceCatalogInteractor itemsUseCase, ServiceCatalogItemMapper detailMapper) {
        return new ServiceCatalogItemsPresenter(userInteractor, context, serviceCatalogInteractor,
            analyticsTracker, categoryMapper, itemMapper, itemsUseCase, detailMapper);
    }
}
