/*
 * Declares an abstract method that takes a DashboardInteractorImpl and returns it as a
 * DashboardInteractor, binding the interface to that implementation.
 */
package com.talnero.helpdesk.domain.dashboard.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.dashboard.interactor.impl.DashboardInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class DashboardDomainModule {
    public static final int $stable = 0;

    public abstract DashboardInteractor bindDashboardInteractor(DashboardInteractorImpl dashboardInteractorImpl);
}
