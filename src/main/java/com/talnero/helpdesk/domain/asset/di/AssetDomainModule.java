/*
 * Declares an abstract binding from AssetInteractorImpl to the AssetInteractor interface, so code
 * that depends on the interface can be given the implementation.
 */
package com.talnero.helpdesk.domain.asset.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.interactor.impl.AssetInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class AssetDomainModule {

  public static final int $stable = 0;

  public abstract AssetInteractor bindAssetInteractor(AssetInteractorImpl assetInteractorImpl);
}
