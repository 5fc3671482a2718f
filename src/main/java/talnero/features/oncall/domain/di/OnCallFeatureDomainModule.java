/*
 * Abstract module with no state whose one abstract method accepts an OnCallInteractorImpl and
 * returns it typed as OnCallInteractor, declaring that implementation for the interface.
 */
package talnero.features.oncall.domain.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.oncall.domain.interactor.OnCallInteractor;
import talnero.features.oncall.domain.interactor.OnCallInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class OnCallFeatureDomainModule {
    public static final int $stable = 0;

    public abstract OnCallInteractor bindOnCallInteractor(OnCallInteractorImpl interactor);
}
