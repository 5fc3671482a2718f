/*
 * Abstract module with no state whose single abstract method takes an OnCallRepositoryImpl and
 * returns it typed as OnCallRepository, declaring that implementation for the interface.
 */
package talnero.features.oncall.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.oncall.data.repository.OnCallRepository;
import talnero.features.oncall.data.repository.impl.OnCallRepositoryImpl;

@StabilityInferred(parameters = 1)
public abstract class OnCallFeatureDataModule {
    public static final int $stable = 0;

    public abstract OnCallRepository bindOnCallRepository(OnCallRepositoryImpl repository);
}
