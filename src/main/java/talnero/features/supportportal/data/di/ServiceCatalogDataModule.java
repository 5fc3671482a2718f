/*
 * Maps ServiceCatalogSupportRepositoryImpl to the ServiceCatalogSupportRepository interface
 * through one abstract binding method; because the class is abstract, it holds no state and has no
 * method body to run.
 */
package talnero.features.supportportal.data.di;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;
import talnero.features.supportportal.data.repository.impl.ServiceCatalogSupportRepositoryImpl;

public abstract class ServiceCatalogDataModule {
   public abstract ServiceCatalogSupportRepository bindTicketSupportRepository(ServiceCatalogSupportRepositoryImpl ticketSupportPortalRepositoryImpl);
}
