/*
 * Declares an abstract binding method that ties the ServiceCatalogRepository interface to
 * ServiceCatalogRepositoryImpl for dependency injection.
 */
package talnero.features.ticket.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.ticket.data.repository.ServiceCatalogRepository;
import talnero.features.ticket.data.repository.impl.ServiceCatalogRepositoryImpl;

@StabilityInferred(parameters = 1)
public abstract class ServiceCatalogDataModule {
    public static final int $stable = 0;

    public abstract ServiceCatalogRepository bindServiceCatalogRepository(ServiceCatalogRepositoryImpl serviceCatalogRepositoryImpl);
}
