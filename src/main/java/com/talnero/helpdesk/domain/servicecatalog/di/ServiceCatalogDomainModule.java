/*
 * Pairs the ServiceCatalogInteractor interface with ServiceCatalogInteractorImpl through one
 * abstract, bodiless method, so dependency wiring supplies the implementation wherever the
 * interface is required.
 */
package com.talnero.helpdesk.domain.servicecatalog.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.servicecatalog.interactor.impl.ServiceCatalogInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class ServiceCatalogDomainModule {
    public static final int $stable = 0;

    public abstract ServiceCatalogInteractor bindServiceCatalogInteractor(ServiceCatalogInteractorImpl serviceCatalogInteractorImpl);
}
