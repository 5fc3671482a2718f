/*
 * Pairs ChangeInteractor2Impl with the ChangeInteractor2 interface through one abstract method
 * taking the implementation as parameter.
 */
package talnero.features.change.domain.di;

import talnero.features.change.domain.interactor.ChangeInteractor2;
import talnero.features.change.domain.interactor.impl.ChangeInteractor2Impl;

public abstract class ChangeDomainModule {
    public abstract ChangeInteractor2 bindChange2Interactor(ChangeInteractor2Impl changeInteractor2Impl);
}
