package app.servicecatalog2;

import al.a_2;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.servicecatalog.usecase.ServiceCatalogItemsUseCase;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

import servicecatalog.mapper.CategoryMapper;
import servicecatalog.mapper.ItemMapper;
import servicecatalog.mapper2.ServiceCatalogItemMapper;

/**
 * Builds a ServiceCatalogItemsPresenter from eight providers.
 */
public final class ServiceCatalogItemsPresenterFactory implements c_2 {
    private final a_2 userInteractorProvider;
    private final a_2 contextProvider;
    private final a_2 serviceCatalogInteractorProvider;
    private final a_2 analyticsTrackerProvider;
    private final a_2 categoryMapperProvider;
    private final a_2 itemMapperProvider;
    private final a_2 itemsUseCaseProvider;
    private final a_2 detailMapperProvider;

    @Override
    public ServiceCatalogItemsPresenter get() {
        // Every call asks each provider again and builds a new presenter. Each provider must
        // supply the type it is cast to, or a ClassCastException follows.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (ServiceCatalogInteractor) this.serviceCatalogInteractorProvider.get(), (AnalyticsTracker) this.analyticsTrackerProvider.get(), (CategoryMapper) this.categoryMapperProvider.get(), (ItemMapper) this.itemMapperProvider.get(), (ServiceCatalogItemsUseCase) this.itemsUseCaseProvider.get(), (ServiceCatalogItemMapper) this.detailMapperProvider.get());
    }

    /**
     * Providers are passed on to newInstance by position. Keep this order in line with the
     * presenter constructor.
     */
    public ServiceCatalogItemsPresenterFactory(a_2 userInteractorProvider,
        a_2 contextProvider, a_2 serviceCatalogInteractorProvider,
        a_2 analyticsTrackerProvider, a_2 categoryMapperProvider,
        a_2 itemMapperProvider, a_2 itemsUseCaseProvider,
        a_2 detailMapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.categoryMapperProvider = categoryMapperProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.itemsUseCaseProvider = itemsUseCaseProvider;
        this.detailMapperProvider = detailMapperProvider;
    }

    public static ServiceCatalogItemsPresenterFactory create(a_2 userInteractorProvider,
        a_2 contextProvider, a_2 serviceCatalogInteractorProvider,
        a_2 analyticsTrackerProvider, a_2 categoryMapperProvider,
        a_2 itemMapperProvider, a_2 itemsUseCaseProvider,
        a_2 detailMapperProvider) {
        return new ServiceCatalogItemsPresenterFactory(userInteractorProvider, contextProvider,
            serviceCatalogInteractorProvider, analyticsTrackerProvider, categoryMapperProvider,
            itemMapperProvider, itemsUseCaseProvider, detailMapperProvider);
    }

    /**
     * Builds a presenter directly, without providers. Arguments are passed in the same order as
     * the constructor.
     */
    public static ServiceCatalogItemsPresenter newInstance(UserInteractor userInteractor, Context context,
        ServiceCatalogInteractor serviceCatalogInteractor, AnalyticsTracker analyticsTracker,
        CategoryMapper categoryMapper, ItemMapper itemMapper,
        ServiceCatalogItemsUseCase itemsUseCase, ServiceCatalogItemMapper detailMapper) {
        return new ServiceCatalogItemsPresenter(userInteractor, context, serviceCatalogInteractor,
            analyticsTracker, categoryMapper, itemMapper, itemsUseCase, detailMapper);
    }
}
