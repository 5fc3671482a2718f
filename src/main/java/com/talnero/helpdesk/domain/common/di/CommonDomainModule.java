/*
 * Pairs the FSCommonInteractor interface with FSCommonInteractorImpl through one bodiless abstract
 * method that takes the implementation and returns it as the interface type.
 */
package com.talnero.helpdesk.domain.common.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.interactor.impl.FSCommonInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class CommonDomainModule {
    public static final int $stable = 0;

    public abstract FSCommonInteractor bindFSCommonInteractor(FSCommonInteractorImpl interactor);
}
